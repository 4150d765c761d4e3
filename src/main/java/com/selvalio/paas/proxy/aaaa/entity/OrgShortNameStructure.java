/*
 * Serializable pair of OrgShortNameEntity values, the short-name counterpart of OrgStructure.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * The province and city companies of an org, by short name.
 */
public class OrgShortNameStructure implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Either company may be null; serializing the pair works because OrgShortNameEntity is itself
	 * Serializable.
	 */
	private OrgShortNameEntity provinceCompany;
	private OrgShortNameEntity cityCompany;

	public OrgShortNameEntity getProvinceCompany() {
		return provinceCompany;
	}

	public void setProvinceCompany(OrgShortNameEntity provinceCompany) {
		this.provinceCompany = provinceCompany;
	}

	public OrgShortNameEntity getCityCompany() {
		return cityCompany;
	}

	public void setCityCompany(OrgShortNameEntity cityCompany) {
		this.cityCompany = cityCompany;
	}
}
