/*
 * Ties ten organisation categories each to a code string from "1" to "10", with statusOf to look
 * one up by its code.
 */
package com.selvalio.paas.proxy.aaaa.entity;

public enum OrgCategoryEnum {
	GroupCompany("1"), GroupDept("2"), ProvinceCompany("3"), ProvinceDept("4"), CityCompany("5"),
	CityDept("6"), CountyCompany("7"), CountyDept("8"), AgencyCompany("9"), AgencyDept("10");

	private final String orgCategory;

	OrgCategoryEnum(String orgCategory) {
		this.orgCategory = orgCategory;
	}

	public String getOrgCategory() {
		return orgCategory;
	}

	/**
	 * Scans values() for an equal code, so "10" gives AgencyDept. Null, " 1" or any unknown code
	 * throws IllegalArgumentException rather than returning null.
	 */
	public static OrgCategoryEnum statusOf(String category) {
		for (OrgCategoryEnum value : values()) {
			if (value.getOrgCategory().equals(category)) {
				return value;
			}
		}
		throw new IllegalArgumentException("No StatusEnum.getStatus() equals :" + category);
	}
}
