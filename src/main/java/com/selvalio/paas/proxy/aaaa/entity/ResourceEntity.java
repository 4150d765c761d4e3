/*
 * Serializable holder for one application resource: id, application, name, type, path, parent
 * path, remark and ordering, all set without checks.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * A resource (menu or view) of an application, addressed by its path.
 */
public class ResourceEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed numeric id, null when unset; the other seven fields are text.
	 */
	private Integer resourceID;
	/**
	 * Same text form as GroupEntity.appID.
	 */
	private String appID;
	private String resourceName;
	private String resourceType;
	private String resourcePath;
	/**
	 * Stored as given, with no trimming or normalising of slashes.
	 */
	private String parentPath;
	private String resourceRemark;
	/**
	 * Stored as text, so a String sort puts "10" before "9"; parse it to a number for numeric
	 * order.
	 */
	private String orderSort;

	public Integer getResourceID() {
		return resourceID;
	}

	public void setResourceID(Integer resourceID) {
		this.resourceID = resourceID;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	public String getParentPath() {
		return parentPath;
	}

	public void setParentPath(String parentPath) {
		this.parentPath = parentPath;
	}

	public String getResourceRemark() {
		return resourceRemark;
	}

	public void setResourceRemark(String resourceRemark) {
		this.resourceRemark = resourceRemark;
	}

	public String getOrderSort() {
		return orderSort;
	}

	public void setOrderSort(String orderSort) {
		this.orderSort = orderSort;
	}
}
