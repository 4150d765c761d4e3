/*
 * Pairs three constants with fixed column strings and looks a constant up by that string.
 */
package com.selvalio.paas.proxy.aaaa.entity;

public enum AppGroupSortColumnEnum {
	NAME("name"), CNAME("cname"), STATUS("status");

	private String column;

	private AppGroupSortColumnEnum(String column) {
		this.column = column;
	}

	public String getColumn() {
		return column;
	}

	/**
	 * Matches the column strings case-sensitively, not the constant names: "cname" gives CNAME,
	 * while "CNAME", unknown text or null give null.
	 */
	public static AppGroupSortColumnEnum getColumnEnum(String value) {
		if (NAME.column.equals(value)) {
			return NAME;
		} else if (CNAME.column.equals(value)) {
			return CNAME;
		} else if (STATUS.column.equals(value)) {
			return STATUS;
		} else {
			return null;
		}
	}
}
