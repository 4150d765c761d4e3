/*
 * Role type constants keyed by the string codes "0", "1" and "2", with a reverse lookup.
 */
package com.selvalio.paas.proxy.aaaa.entity.metadata;

/**
 * 
 * 角色类型
 *
 */
public enum RoleTypeEnum {

	FunctionRole("0"),
	ProcessRole("1"),
	DataRole("2");
	
	private String roleType;
	
	RoleTypeEnum(String roleType){
		this.roleType = roleType;
	}
	
	public String getRoleType() {
		return roleType;
	}

	/**
	 * Exact string match: "1" gives ProcessRole, while "01", "3" or null give null.
	 */
	public static RoleTypeEnum getRoleTypeEnum(String roleType){
		for(RoleTypeEnum value : RoleTypeEnum.values()){
			if(value.getRoleType().equals(roleType)){
				return value;
			}
		}
		return null;
	}
}
