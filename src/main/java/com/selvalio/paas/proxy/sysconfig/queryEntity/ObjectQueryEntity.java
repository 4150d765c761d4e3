/*
 * Abstract base for the object-spec query beans. It holds the filters they share and gets paging
 * and sorting by extending PageBean, while the subclasses add their own fields on top. Every
 * accessor is a direct field read or write with no conversion, so values reach the query exactly
 * as set.
 */
package com.selvalio.paas.proxy.sysconfig.queryEntity;

import com.selvalio.paas.proxy.sysconfig.PageBean;

import java.io.Serializable;

/**
 * Query fields shared by the object-spec find methods: audit fields, date bounds (text, sent as
 * given, e.g. "2024-01-31 00:00:00"), isfuzzy for partial text matches, and paging from PageBean.
 */
public abstract class ObjectQueryEntity extends PageBean implements Serializable {

	/**
	 * Fixed at 1L; each subclass declares its own.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * createdBy, lastUpdatedBy and deletedBy are Integer ids, and null leaves them unset.
	 */
	private Integer createdBy;
	private Integer lastUpdatedBy;
	private Integer deletedBy;
	/**
	 * Kept as a plain Integer; nothing here increments or compares it.
	 */
	private Integer recordVersion;
	/**
	 * deletedFlag and isfuzzy are boxed Booleans, so each has three states: true, false and null.
	 */
	private Boolean deletedFlag;
	private Boolean isfuzzy;
	private String description;
	/**
	 * attribute1 to attribute5 are free text with no fixed meaning in this class.
	 */
	private String attribute1;
	private String attribute2;
	private String attribute3;
	private String attribute4;
	private String attribute5;
	/**
	 * Each begin and end pair is two independent strings. Nothing checks their format or that
	 * begin comes before end, so a swapped or malformed pair is stored as given.
	 */
	private String begincreationDate;
	private String endcreationDate;
	private String beginlastUpdateDate;
	private String endlastUpdateDate;
	private String begindeletionDate;
	private String enddeletionDate;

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

	public Integer getDeletedBy() {
		return deletedBy;
	}

	public void setDeletedBy(Integer deletedBy) {
		this.deletedBy = deletedBy;
	}

	public Integer getRecordVersion() {
		return recordVersion;
	}

	public void setRecordVersion(Integer recordVersion) {
		this.recordVersion = recordVersion;
	}

	public Boolean getDeletedFlag() {
		return deletedFlag;
	}

	public void setDeletedFlag(Boolean deletedFlag) {
		this.deletedFlag = deletedFlag;
	}

	/**
	 * isfuzzy is only stored here; how it affects matching is decided by whatever builds the query
	 * from this bean.
	 */
	public Boolean getIsfuzzy() {
		return isfuzzy;
	}

	public void setIsfuzzy(Boolean isfuzzy) {
		this.isfuzzy = isfuzzy;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public String getBegincreationDate() {
		return begincreationDate;
	}

	public void setBegincreationDate(String begincreationDate) {
		this.begincreationDate = begincreationDate;
	}

	public String getEndcreationDate() {
		return endcreationDate;
	}

	public void setEndcreationDate(String endcreationDate) {
		this.endcreationDate = endcreationDate;
	}

	public String getBeginlastUpdateDate() {
		return beginlastUpdateDate;
	}

	public void setBeginlastUpdateDate(String beginlastUpdateDate) {
		this.beginlastUpdateDate = beginlastUpdateDate;
	}

	public String getEndlastUpdateDate() {
		return endlastUpdateDate;
	}

	public void setEndlastUpdateDate(String endlastUpdateDate) {
		this.endlastUpdateDate = endlastUpdateDate;
	}

	public String getBegindeletionDate() {
		return begindeletionDate;
	}

	public void setBegindeletionDate(String begindeletionDate) {
		this.begindeletionDate = begindeletionDate;
	}

	public String getEnddeletionDate() {
		return enddeletionDate;
	}

	public void setEnddeletionDate(String enddeletionDate) {
		this.enddeletionDate = enddeletionDate;
	}
}
