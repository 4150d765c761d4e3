/*
 * Serializable holder for one group's id, application, name, type, remark and active status, all
 * set without checks.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * An account group (员工组).
 */
public class GroupEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The only numeric field; null until set, and unboxing it then throws NullPointerException.
	 */
	private Integer groupID;
	/**
	 * Application id kept as text, as in ResourceEntity.appID, so the two compare with equals.
	 */
	private String appID;
	private String groupName;
	private String groupType;
	private String groupRemark;
	/**
	 * Free text rather than StatusEnum, so any value received is kept as it is.
	 */
	private String activeStatus;

	public Integer getGroupID() {
		return groupID;
	}

	public void setGroupID(Integer groupID) {
		this.groupID = groupID;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public String getGroupRemark() {
		return groupRemark;
	}

	public void setGroupRemark(String groupRemark) {
		this.groupRemark = groupRemark;
	}

	public String getActiveStatus() {
		return activeStatus;
	}

	public void setActiveStatus(String activeStatus) {
		this.activeStatus = activeStatus;
	}
}
