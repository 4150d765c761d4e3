/*
 * A serializable, mutable role record holding an id, name, activation status and remark, owning
 * application, type, creation and update times, a sort order and an Integer named belongBu. It
 * also holds a role code, an account id and five reserved strings, all marked deprecated. Every
 * field is read and written only through a matching getter and setter, with no checks, conversion
 * or defaults, so a new instance has every field null until it is set.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 角色实体类
 * 
 */
public class RoleEntity implements Serializable {
	/**
	 * Fixed at 1L rather than computed, so Java serialization does not reject a stream just
	 * because fields were added or removed.
	 */
	private static final long serialVersionUID = 1L;
	
	private Integer cloudRoleId;				//云角色Id	
	private String roleName;			//角色名称
	/**
	 * Still stored and exposed through deprecated accessors; using them only raises compiler
	 * deprecation warnings, and the value is kept as usual.
	 */
	@Deprecated
	private String roleCode;			//角色代码
	private String activeStatus;		//激活状态
	@Deprecated
	private String roleAccountId;		//角色账户Id
	private String roleApp;				//角色所属应用
	private String activeRemark;     //激活状态备注
	private String roleType;		//角色类型
	private Date createTime;				//角色创建时间
	private Date updateTime;				//角色修改时间
	/**
	 * Held as text, not a number: compared as strings, "10" comes before "9".
	 */
	private String orderSort;		//排列顺序
	private Integer belongBu;
	
	/**
	 * Five deprecated placeholder strings with plain accessors; nothing in this class reads or
	 * fills them.
	 */
	@Deprecated
	private String reserved1;  //预留字段1
	@Deprecated
	private String reserved2;  //预留字段2
	@Deprecated
	private String reserved3;  //预留字段3
	@Deprecated
	private String reserved4;  //预留字段4
	@Deprecated
	private String reserved5;  //预留字段5
	

	/**
	 * Leaves every field null; callers populate the entity through the setters.
	 */
	public RoleEntity(){		
	}

	public Integer getCloudRoleId() {
		return cloudRoleId;
	}

	public void setCloudRoleId(Integer cloudRoleId) {
		this.cloudRoleId = cloudRoleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	@Deprecated
	public String getRoleCode() {
		return roleCode;
	}

	@Deprecated
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getActiveStatus() {
		return activeStatus;
	}

	public void setActiveStatus(String activeStatus) {
		this.activeStatus = activeStatus;
	}

	@Deprecated
	public String getRoleAccountId() {
		return roleAccountId;
	}

	@Deprecated
	public void setRoleAccountId(String roleAccountId) {
		this.roleAccountId = roleAccountId;
	}

	public String getActiveRemark() {
		return activeRemark;
	}

	public void setActiveRemark(String activeRemark) {
		this.activeRemark = activeRemark;
	}

	public String getRoleType() {
		return roleType;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	@Deprecated
	public String getReserved1() {
		return reserved1;
	}

	@Deprecated
	public void setReserved1(String reserved1) {
		this.reserved1 = reserved1;
	}

	@Deprecated
	public String getReserved2() {
		return reserved2;
	}

	@Deprecated
	public void setReserved2(String reserved2) {
		this.reserved2 = reserved2;
	}

	@Deprecated
	public String getReserved3() {
		return reserved3;
	}

	@Deprecated
	public void setReserved3(String reserved3) {
		this.reserved3 = reserved3;
	}

	@Deprecated
	public String getReserved4() {
		return reserved4;
	}

	@Deprecated
	public void setReserved4(String reserved4) {
		this.reserved4 = reserved4;
	}

	@Deprecated
	public String getReserved5() {
		return reserved5;
	}

	@Deprecated
	public void setReserved5(String reserved5) {
		this.reserved5 = reserved5;
	}

	public String getOrderSort() {
		return orderSort;
	}

	public void setOrderSort(String orderSort) {
		this.orderSort = orderSort;
	}

	public String getRoleApp() {
		return roleApp;
	}

	public void setRoleApp(String roleApp) {
		this.roleApp = roleApp;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getBelongBu() {
		return belongBu;
	}

	public void setBelongBu(Integer belongBu) {
		this.belongBu = belongBu;
	}	
	
}
