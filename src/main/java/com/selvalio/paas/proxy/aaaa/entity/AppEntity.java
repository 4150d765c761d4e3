/*
 * Holds one application's data as a bean: identifiers, names, path, remark, a StatusEnum status,
 * an operator number and a version. Each field has a plain getter and setter. Only version has a
 * default.
 */
package com.selvalio.paas.proxy.aaaa.entity;

public class AppEntity {
	private String appId;
	private String appBelong;
	private String portalAppId;
	private String appName;
	private String appCName;
	private String appPath;
	private String appRemark;
	private StatusEnum appStatus;
	private Integer operator;
	/**
	 * New instances start at version 1. setVersion accepts null, after which getVersion returns
	 * null.
	 */
	private Integer version = 1;

	public AppEntity() {

	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppPath() {
		return appPath;
	}

	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}

	public String getAppRemark() {
		return appRemark;
	}

	public void setAppRemark(String appRemark) {
		this.appRemark = appRemark;
	}

	public String getAppBelong() {
		return appBelong;
	}

	public void setAppBelong(String appBelong) {
		this.appBelong = appBelong;
	}

	public void setPortalAppId(String portalAppId) {
		this.portalAppId = portalAppId;
	}

	public String getPortalAppId() {
		return this.portalAppId;
	}

	public void setOperator(Integer operator) {
		this.operator = operator;
	}

	public Integer getOperator() {
		return this.operator;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public Integer getVersion() {
		return this.version;
	}

	public void setAppStatus(StatusEnum appStatus) {
		this.appStatus = appStatus;
	}

	public StatusEnum getAppStatus() {
		return appStatus;
	}

	public void setAppCName(String appCName) {
		this.appCName = appCName;
	}

	public String getAppCName() {
		return appCName;
	}

}
