/*
 * Serializable holder for one user's ids, names, contacts, area ids, session id and nested org,
 * all set without checks.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * A user of the AAAA directory. org is the user's organisation where the service sends it.
 */
public class UserEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so a user not yet stored can carry null here.
	 */
	private Integer cloudUserId;
	private String userName;
	private String empName;
	/**
	 * Held beside org and not derived from it; nothing here keeps the two in step, so they may
	 * differ or either be null.
	 */
	private Integer cloudOrgId;
	private String mobilePhone;
	private String email;
	private String salaryType;
	/**
	 * Integer here while AreaEntity.areaId is text, so Integer.valueOf is needed to match them,
	 * and it throws NumberFormatException on non-numeric ids.
	 */
	private Integer maintenanceAreaId;
	/**
	 * Boxed like maintenanceAreaId; null when unset.
	 */
	private Integer marketingAreaId;
	/**
	 * Travels with the user when serialized, since the field is not transient.
	 */
	private String sessionID;
	/**
	 * Stored by reference; serializing a UserEntity also serializes this OrgEntity, which then
	 * must be Serializable.
	 */
	private OrgEntity org;

	public Integer getCloudUserId() {
		return cloudUserId;
	}

	public void setCloudUserId(Integer cloudUserId) {
		this.cloudUserId = cloudUserId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public Integer getCloudOrgId() {
		return cloudOrgId;
	}

	public void setCloudOrgId(Integer cloudOrgId) {
		this.cloudOrgId = cloudOrgId;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSalaryType() {
		return salaryType;
	}

	public void setSalaryType(String salaryType) {
		this.salaryType = salaryType;
	}

	public Integer getMaintenanceAreaId() {
		return maintenanceAreaId;
	}

	public void setMaintenanceAreaId(Integer maintenanceAreaId) {
		this.maintenanceAreaId = maintenanceAreaId;
	}

	public Integer getMarketingAreaId() {
		return marketingAreaId;
	}

	public void setMarketingAreaId(Integer marketingAreaId) {
		this.marketingAreaId = marketingAreaId;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public OrgEntity getOrg() {
		return org;
	}

	public void setOrg(OrgEntity org) {
		this.org = org;
	}
}
