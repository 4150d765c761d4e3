/*
 * Plain serializable holder for the three ids of an account, with no checks in its setters.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * An account of a user; portalAccountId is the login account.
 */
public class AccountEntity implements Serializable {

	/**
	 * Fixed at 1, so Java deserialization accepts older streams as long as this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so null means the id is unset; unboxing it to int then throws
	 * NullPointerException.
	 */
	private Integer cloudAccountId;
	private Integer cloudUserId;
	private String portalAccountId;

	public Integer getCloudAccountId() {
		return cloudAccountId;
	}

	public void setCloudAccountId(Integer cloudAccountId) {
		this.cloudAccountId = cloudAccountId;
	}

	public Integer getCloudUserId() {
		return cloudUserId;
	}

	public void setCloudUserId(Integer cloudUserId) {
		this.cloudUserId = cloudUserId;
	}

	public String getPortalAccountId() {
		return portalAccountId;
	}

	public void setPortalAccountId(String portalAccountId) {
		this.portalAccountId = portalAccountId;
	}
}
