/*
 * Describes one value within an enumeration item: its own id, number, code, name and description,
 * the owning item by both id and code, an optional parent value, a sort position, a lifecycle
 * status with an active date range, an org id, audit ids and five spare text attributes. EnumType
 * holds a list of these under one EnumItem. The class is a data holder and keeps no rule between
 * its fields.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * One value of an enum item.
 */
public class EnumValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer enumValueId;
	/**
	 * enumItemId and enumItemCode both point at the owning EnumItem; each is stored as given, and
	 * nothing keeps the two consistent.
	 */
	private Integer enumItemId;
	private String enumItemCode;
	/**
	 * enumValueNum and sortNum are independent Integers, and neither is checked for uniqueness or
	 * range here.
	 */
	private Integer enumValueNum;
	private String enumValueCode;
	private String enumValueName;
	private String enumValueDesc;
	/**
	 * parentEnumValueId names another EnumValue by id; this class does not check that it exists or
	 * that it belongs to the same item.
	 */
	private Integer parentEnumValueId;
	/**
	 * No ordering is applied here, and comparing a null sortNum with Integer.compareTo throws
	 * NullPointerException, so any sort on it must handle null.
	 */
	private Integer sortNum;
	private Integer lifeCircleStatus;
	/**
	 * The getters return the stored mutable Date itself, so changes a caller makes to it show up
	 * in this value.
	 */
	private Date startActiveDate;
	private Date endActiveDate;
	/**
	 * orgId is Integer here, while ConfigItemValueEntity holds orgId as String.
	 */
	private Integer orgId;
	private Integer createdBy;
	private Integer lastUpdatedBy;
	/**
	 * Spare untyped text slots with no meaning fixed by this class.
	 */
	private String attribute1;
	private String attribute2;
	private String attribute3;
	private String attribute4;
	private String attribute5;

	public Integer getEnumValueId() {
		return enumValueId;
	}

	public void setEnumValueId(Integer enumValueId) {
		this.enumValueId = enumValueId;
	}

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

	public Integer getEnumValueNum() {
		return enumValueNum;
	}

	public void setEnumValueNum(Integer enumValueNum) {
		this.enumValueNum = enumValueNum;
	}

	public String getEnumValueCode() {
		return enumValueCode;
	}

	public void setEnumValueCode(String enumValueCode) {
		this.enumValueCode = enumValueCode;
	}

	public String getEnumValueName() {
		return enumValueName;
	}

	public void setEnumValueName(String enumValueName) {
		this.enumValueName = enumValueName;
	}

	public String getEnumValueDesc() {
		return enumValueDesc;
	}

	public void setEnumValueDesc(String enumValueDesc) {
		this.enumValueDesc = enumValueDesc;
	}

	public Integer getParentEnumValueId() {
		return parentEnumValueId;
	}

	public void setParentEnumValueId(Integer parentEnumValueId) {
		this.parentEnumValueId = parentEnumValueId;
	}

	public Integer getSortNum() {
		return sortNum;
	}

	public void setSortNum(Integer sortNum) {
		this.sortNum = sortNum;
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

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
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
