/*
 * Describes one enumeration item: its identity (id, code, name, description), the app and module
 * it belongs to, a parent item id, a lifecycle status with an active date range, two behaviour
 * flags, audit ids and five spare text attributes. EnumType pairs one of these with its list of
 * EnumValue rows. The class holds data only; no method checks the date range, the parent link or
 * the status.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * One enum item (the definition an enum type is named by); appId and moduleId travel as
 * targetAppId and targetModuleId, the flags as 1/0.
 */
public class EnumItem implements Serializable {

	/**
	 * Fixed, so serialized instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer enumItemId;
	private String enumItemCode;
	private String enumItemName;
	private String enumItemDesc;
	private String appId;
	private String moduleId;
	/**
	 * parentEnumItemId refers to another EnumItem by id; nothing in this class checks that the
	 * item exists.
	 */
	private Integer parentEnumItemId;
	/**
	 * lifeCircleStatus is an unconstrained Integer; no set of allowed codes is defined in this
	 * class.
	 */
	private Integer lifeCircleStatus;
	/**
	 * getStartActiveDate and getEndActiveDate return the stored Date object itself, and
	 * java.util.Date is mutable, so a caller that changes the returned Date changes this item.
	 * Nothing here checks that start precedes end or that either is set.
	 */
	private Date startActiveDate;
	private Date endActiveDate;
	private Integer createdBy;
	private Integer lastUpdatedBy;
	/**
	 * Boxed Boolean flags: null, true and false are distinct, and unboxing a null throws
	 * NullPointerException.
	 */
	private Boolean allowCustomizationFlag;
	private Boolean setValueByOrgFlag;
	/**
	 * attribute1 to attribute5 are untyped spare text slots with no meaning fixed by this class;
	 * they are declared here, as EnumItem does not extend ObjectConfigEntity.
	 */
	private String attribute1;
	private String attribute2;
	private String attribute3;
	private String attribute4;
	private String attribute5;

	public Integer getEnumItemId() {
		return enumItemId;
	}

	public void setEnumItemId(Integer enumItemId) {
		this.enumItemId = enumItemId;
	}

	public String getEnumItemCode() {
		return enumItemCode;
	}

	public void setEnumItemCode(String enumItemCode) {
		this.enumItemCode = enumItemCode;
	}

	public String getEnumItemName() {
		return enumItemName;
	}

	public void setEnumItemName(String enumItemName) {
		this.enumItemName = enumItemName;
	}

	public String getEnumItemDesc() {
		return enumItemDesc;
	}

	public void setEnumItemDesc(String enumItemDesc) {
		this.enumItemDesc = enumItemDesc;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public Integer getParentEnumItemId() {
		return parentEnumItemId;
	}

	public void setParentEnumItemId(Integer parentEnumItemId) {
		this.parentEnumItemId = parentEnumItemId;
	}

	public Integer getLifeCircleStatus() {
		return lifeCircleStatus;
	}

	public void setLifeCircleStatus(Integer lifeCircleStatus) {
		this.lifeCircleStatus = lifeCircleStatus;
	}

	public Date getStartActiveDate() {
		return startActiveDate;
	}

	public void setStartActiveDate(Date startActiveDate) {
		this.startActiveDate = startActiveDate;
	}

	public Date getEndActiveDate() {
		return endActiveDate;
	}

	public void setEndActiveDate(Date endActiveDate) {
		this.endActiveDate = endActiveDate;
	}

	public Integer getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Integer createdBy) {
		this.createdBy = createdBy;
	}

	public Integer getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public void setLastUpdatedBy(Integer lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}

	public Boolean getAllowCustomizationFlag() {
		return allowCustomizationFlag;
	}

	public void setAllowCustomizationFlag(Boolean allowCustomizationFlag) {
		this.allowCustomizationFlag = allowCustomizationFlag;
	}

	public Boolean getSetValueByOrgFlag() {
		return setValueByOrgFlag;
	}

	public void setSetValueByOrgFlag(Boolean setValueByOrgFlag) {
		this.setValueByOrgFlag = setValueByOrgFlag;
	}

	public String getAttribute1() {
		return attribute1;
	}

	public void setAttribute1(String attribute1) {
		this.attribute1 = attribute1;
	}

	public String getAttribute2() {
		return attribute2;
	}

	public void setAttribute2(String attribute2) {
		this.attribute2 = attribute2;
	}

	public String getAttribute3() {
		return attribute3;
	}

	public void setAttribute3(String attribute3) {
		this.attribute3 = attribute3;
	}

	public String getAttribute4() {
		return attribute4;
	}

	public void setAttribute4(String attribute4) {
		this.attribute4 = attribute4;
	}

	public String getAttribute5() {
		return attribute5;
	}

	public void setAttribute5(String attribute5) {
		this.attribute5 = attribute5;
	}
}
