/*
 * Serializable holder for one org-area relation row; it links by id only and holds no OrgEntity or
 * AreaEntity.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * Relates an org to a province (S) or city (M) area.
 */
public class OrgAreaRelEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of the relation row itself, null when unset.
	 */
	private Integer relationshipId;
	/**
	 * Integer, while areaId is text, matching the types of UserEntity.cloudOrgId and
	 * AreaEntity.areaId.
	 */
	private Integer cloudOrgId;
	private String areaId;
	private String areaType;

	public Integer getRelationshipId() {
		return relationshipId;
	}

	public void setRelationshipId(Integer relationshipId) {
		this.relationshipId = relationshipId;
	}

	public Integer getCloudOrgId() {
		return cloudOrgId;
	}

	public void setCloudOrgId(Integer cloudOrgId) {
		this.cloudOrgId = cloudOrgId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaType() {
		return areaType;
	}

	public void setAreaType(String areaType) {
		this.areaType = areaType;
	}
}
