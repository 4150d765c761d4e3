/*
 * Dimension constants, each paired with an upper-case string code, plus a reverse lookup from code
 * to constant.
 */
package com.selvalio.paas.proxy.aaaa.entity.metadata;

public enum DimensionEnum {

	//产品id
	Product("PRODUCT_ID"),		//产品
	Major("MAJOR_ID"),			//专业
	Org("ORG_ID"),						//组织
	Area("AREA_ID"),			//地域
	
	AbstractRole("ABSTRACT_ROLE_ID"),		//抽象角色
	ManagementLine("MANAGEMENT_LINE_ID"),	//管线
	NetworkLayer("NETWORK_LAYER_ID"),		//网络层次
	
	BelongCompany("BELONG_COMPANY_ID"),		//所属公司
	MgrDept("MGR_DEPT_ID"),				//统筹部门
	
	UsedDept("USED_DEPT_ID"),				//使用部门
	BelongArea("BELONG_AREA_ID"),			//所属地区ID
	ServerSpec("SERVER_SPEC_ID"),			//服务器规格ID
	CompanyWithSubordinate("COMPANY_SUBORDINATE_ID"), //公司及下属ID
	DeptWithSubordinate("DEPT_SUBORDINATE_ID"),  //部门及下属ID
	OrgType("ORG_TYPE_ID"),  
	AppGroup("APP_GROUP_ID"),  //业务分类 ID
	/**
	 * Unlike the others, its code has no _ID suffix.
	 */
	RoleResourceScope("ROLE_RESOURCE_SCOPE");
	
	
	private String dimension;
	
	DimensionEnum(String dimension){
		this.dimension=dimension;
	}
	
	public String getDimension(){
		return this.dimension;
	}
	
	/**
	 * Scans values() in declaration order with an exact, case-sensitive equals, so "ORG_ID" gives
	 * Org, while "org_id", an unknown code or null gives null.
	 */
	public static DimensionEnum getDimension(String dimension){
		for(DimensionEnum value : DimensionEnum.values()){
			if(value.getDimension().equals(dimension)){
				return value;
			}
		}
		return null;
	}
}
