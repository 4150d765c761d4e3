/*
 * Serializable holder linking two org ids through a relation row id.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * Relates an org to a partner org.
 */
public class OrgParterRelEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer orgId;
	/**
	 * Getter and setter share the parterId spelling, so any rename must change all three together.
	 */
	private Integer parterId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public Integer getParterId() {
		return parterId;
	}

	public void setParterId(Integer parterId) {
		this.parterId = parterId;
	}
}
