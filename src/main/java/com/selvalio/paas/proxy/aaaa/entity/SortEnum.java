/*
 * Sort direction constants whose getOrder returns the keyword text, DESC or ASC.
 */
package com.selvalio.paas.proxy.aaaa.entity;

public enum SortEnum {
	DESC("DESC"),
	ASC("ASC");
	
	private String order;
	
	SortEnum(String order){
		this.order=order;
	}
	
	public String getOrder(){
		return this.order;
	}
}
