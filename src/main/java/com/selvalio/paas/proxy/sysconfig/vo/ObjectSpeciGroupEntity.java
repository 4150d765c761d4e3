/*
 * Serializable bean for a group of object specs, holding an id, a name, a common flag and a class
 * and method name pair, with plain accessors and a toString over all five fields.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;

/**
 * Group of object specs. Serializable, as the ObjectTypeEntity that holds it.
 */
public class ObjectSpeciGroupEntity implements Serializable {
	/**
	 * An int, so an unset id reads as 0.
	 */
	private int objectSpeciGroupId;
	private String objectSpeciGroupName;
	/**
	 * A primitive boolean, so a new instance reads false until setCommonFlag is called.
	 */
	private boolean commonFlag;// common 共同的，一般的，普通的
	/**
	 * Class and method names kept as plain strings. Nothing here checks that they resolve.
	 */
	private String objectSpeciJavaClass;
	/**
	 * Set apart from objectSpeciJavaClass, so either one may be null while the other holds a
	 * value.
	 */
	private String objectSpeciJavaMethod;

	public int getObjectSpeciGroupId() {
		return objectSpeciGroupId;
	}

	public void setObjectSpeciGroupId(int objectSpeciGroupId) {
		this.objectSpeciGroupId = objectSpeciGroupId;
	}

	public String getObjectSpeciGroupName() {
		return objectSpeciGroupName;
	}

	public void setObjectSpeciGroupName(String objectSpeciGroupName) {
		this.objectSpeciGroupName = objectSpeciGroupName;
	}

	public boolean isCommonFlag() {
		return commonFlag;
	}

	public void setCommonFlag(boolean commonFlag) {
		this.commonFlag = commonFlag;
	}

	public String getObjectSpeciJavaClass() {
		return objectSpeciJavaClass;
	}

	public void setObjectSpeciJavaClass(String objectSpeciJavaClass) {
		this.objectSpeciJavaClass = objectSpeciJavaClass;
	}

	public String getObjectSpeciJavaMethod() {
		return objectSpeciJavaMethod;
	}

	public void setObjectSpeciJavaMethod(String objectSpeciJavaMethod) {
		this.objectSpeciJavaMethod = objectSpeciJavaMethod;
	}

	@Override
	public String toString() {
		// String concatenation turns null fields into the text null here, so this never throws on
		// unset strings.
		return "ObjectSpeciGroupEntity [objectSpeciGroupId=" + objectSpeciGroupId + ", objectSpeciGroupName="
				+ objectSpeciGroupName + ", commonFlag=" + commonFlag + ", objectSpeciJavaClass=" + objectSpeciJavaClass
				+ ", objectSpeciJavaMethod=" + objectSpeciJavaMethod + "]";
	}

}
