/*
 * Serializable holder for one role's dimension value, shaped like AppRoleEntityRel but keyed by
 * cloudRoleId and without a row id.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * One dimension value (a DimensionEnum code and an id) of a role.
 */
public class RoleDimensionsData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer cloudRoleId;
	/**
	 * Text code compared with equals; nothing here checks it against DimensionEnum.
	 */
	private String dimension;
	private String dimensionId;

	public Integer getCloudRoleId() {
		return cloudRoleId;
	}

	public void setCloudRoleId(Integer cloudRoleId) {
		this.cloudRoleId = cloudRoleId;
	}

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public String getDimensionId() {
		return dimensionId;
	}

	public void setDimensionId(String dimensionId) {
		this.dimensionId = dimensionId;
	}
}
