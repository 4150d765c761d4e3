/*
 * Two sort-direction constants, each holding its own upper-case name as text.
 */
package com.selvalio.paas.proxy.common;

public enum SortDirectionEnum {

	ASC("ASC"), DESC("DESC");
	
	private String direction;
	
	private SortDirectionEnum(String s){
		this.direction = s;
	}
	
	public String getDirection() {
		return direction;
	}
	
	/**
	 * The match is exact and case-sensitive, so "asc", null or unknown input returns null.
	 */
	public static SortDirectionEnum getSortDirection(String direction){
		for(SortDirectionEnum e : SortDirectionEnum.values()){
			if(e.getDirection().equals(direction)){
				return e;
			}
		}
		return null;
	}
}
