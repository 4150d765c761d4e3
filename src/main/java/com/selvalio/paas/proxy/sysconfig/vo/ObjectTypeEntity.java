/*
 * Serializable bean for an object type: its id, code, name, app group and app ids and a Boolean
 * flag, plus lists of ObjectSpeciGroupEntity and ObjectTableEntity. Every method reads or writes
 * one field except toString.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;
import java.util.List;

public class ObjectTypeEntity implements Serializable{
	private int objectTypeId;
	private String objectTypeCode;
	private String objectTypeName;
	/**
	 * Spelled appgGoupId in the field, getter and setter, so the bean property keeps that spelling
	 * for any mapping by name.
	 */
	private String appgGoupId;
	private String appId;
	/**
	 * Boolean wrapper: null when unset, and unboxing it then throws NullPointerException.
	 */
	private Boolean configPredefAttrFlag;
	
	private List<ObjectSpeciGroupEntity> objectSpeciGroupEntityList;
	/**
	 * A list despite the singular name; the getter returns the stored list itself, null until set.
	 */
	private List<ObjectTableEntity> objectTableEntity;
	
	public int getObjectTypeId() {
		return objectTypeId;
	}
	public void setObjectTypeId(int objectTypeId) {
		this.objectTypeId = objectTypeId;
	}
	public String getObjectTypeCode() {
		return objectTypeCode;
	}
	public void setObjectTypeCode(String objectTypeCode) {
		this.objectTypeCode = objectTypeCode;
	}
	public String getObjectTypeName() {
		return objectTypeName;
	}
	public void setObjectTypeName(String objectTypeName) {
		this.objectTypeName = objectTypeName;
	}
	public String getAppgGoupId() {
		return appgGoupId;
	}
	public void setAppgGoupId(String appgGoupId) {
		this.appgGoupId = appgGoupId;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public Boolean getConfigPredefAttrFlag() {
		return configPredefAttrFlag;
	}
	public void setConfigPredefAttrFlag(Boolean configPredefAttrFlag) {
		this.configPredefAttrFlag = configPredefAttrFlag;
	}
	public List<ObjectSpeciGroupEntity> getObjectSpeciGroupEntityList() {
		return objectSpeciGroupEntityList;
	}
	public void setObjectSpeciGroupEntityList(List<ObjectSpeciGroupEntity> objectSpeciGroupEntityList) {
		this.objectSpeciGroupEntityList = objectSpeciGroupEntityList;
	}
	public List<ObjectTableEntity> getObjectTableEntity() {
		return objectTableEntity;
	}
	public void setObjectTableEntity(List<ObjectTableEntity> objectTableEntity) {
		this.objectTableEntity = objectTableEntity;
	}
	/**
	 * Nested lists print through their elements' toString, so output grows with each list.
	 */
	@Override
	public String toString() {
		return "ObjectTypeEntity [objectTypeId=" + objectTypeId + ", objectTypeCode=" + objectTypeCode
				+ ", objectTypeName=" + objectTypeName + ", appgGoupId=" + appgGoupId + ", appId=" + appId
				+ ", configPredefAttrFlag=" + configPredefAttrFlag + ", objectSpeciGroupEntityList="
				+ objectSpeciGroupEntityList + ", objectTableEntity=" + objectTableEntity + "]";
	}
	
	
}
