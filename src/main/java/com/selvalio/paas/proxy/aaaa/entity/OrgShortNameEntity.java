/*
 * Serializable holder for an org's id, short name and orgCName, used as the element type of
 * OrgShortNameStructure.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * The short name (简称) of an org.
 */
public class OrgShortNameEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null means unset; unboxing it then throws NullPointerException.
	 */
	private Integer orgId;
	private String orgShortName;
	private String orgCName;

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getOrgShortName() {
		return orgShortName;
	}

	public void setOrgShortName(String orgShortName) {
		this.orgShortName = orgShortName;
	}

	public String getOrgCName() {
		return orgCName;
	}

	public void setOrgCName(String orgCName) {
		this.orgCName = orgCName;
	}
}
