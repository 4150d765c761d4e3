/*
 * Pairs five constants with column strings that equal the field names of AppEntity, such as
 * "appCName".
 */
package com.selvalio.paas.proxy.aaaa.entity;

public enum AppSortColumnEnum {
	APP_BLONG("appBelong"), APP_NAME("appName"), APP_CNAME("appCName"), APP_PATH("appPath"), STATUS("appStatus");
	
	private String column;
	
	private AppSortColumnEnum(String column) {
		this.column = column;
	}
	
	public String getColumn() {
		return column;
	}
}
