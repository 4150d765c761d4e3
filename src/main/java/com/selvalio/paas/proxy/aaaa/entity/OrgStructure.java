/*
 * Serializable pair of OrgEntity values, one for the province and one for the city company.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * The province and city companies an org belongs to (itself included).
 */
public class OrgStructure implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Serializing this object needs OrgEntity to be Serializable too, or NotSerializableException
	 * is thrown when a value is set.
	 */
	private OrgEntity provinceCompany;
	private OrgEntity cityCompany;

	public OrgEntity getProvinceCompany() {
		return provinceCompany;
	}

	public void setProvinceCompany(OrgEntity provinceCompany) {
		this.provinceCompany = provinceCompany;
	}

	public OrgEntity getCityCompany() {
		return cityCompany;
	}

	public void setCityCompany(OrgEntity cityCompany) {
		this.cityCompany = cityCompany;
	}
}
