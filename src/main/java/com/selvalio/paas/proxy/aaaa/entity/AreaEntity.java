/*
 * Serializable holder for one area: its id, display name and type letter.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * A province (S) or city (M) area.
 */
public class AreaEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as text here, while UserEntity carries area ids as Integer, so matching the two needs a
	 * conversion.
	 */
	private String areaId;
	private String areaName;
	private String areaType;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaType() {
		return areaType;
	}

	public void setAreaType(String areaType) {
		this.areaType = areaType;
	}
}
