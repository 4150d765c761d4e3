/*
 * Serializable holder for one row linking roleId to a typed entityId.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * Grants a role one value (entityId) of a dimension (entityType, a DimensionEnum code).
 */
public class AppRoleEntityRel implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of the link row itself, separate from roleId; null when unset.
	 */
	private Integer relId;
	private Integer roleId;
	private String entityType;
	/**
	 * Stored as text whatever the entityType, so compare it with equals, not ==.
	 */
	private String entityId;

	public Integer getRelId() {
		return relId;
	}

	public void setRelId(Integer relId) {
		this.relId = relId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
}
