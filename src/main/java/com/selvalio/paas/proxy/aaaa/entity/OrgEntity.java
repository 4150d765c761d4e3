/*
 * Holds one organisation record as a plain serializable bean: numeric ids, many code and name
 * strings, contact and location text, validity dates and record timestamps. Each instance field is
 * private, with a getter and a setter that store and return values unchanged and apply no checks
 * or cross-field rules. No field has an initializer, so all of them start null. OrgStructureExt
 * holds two of these as headquarters references.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;
import java.util.Date;

public class OrgEntity implements Serializable{

    /**
     * Held at 1L so that serialized forms stay readable after fields are added. Changing this
     * value makes forms written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * A boxed Integer, so an unset id is null rather than 0, and unboxing it into an int throws
	 * NullPointerException. cloudOrgCounter and commandType behave the same way.
	 */
	private Integer cloudOrgId;

	/** 父节点id */
	private Integer parentCloudOrgId;

	private Integer cloudOrgCounter;

	private String mdmOrgCode;

	/** 人力组织编码  */
	private String hrOrgCode;

	/** 部门名称 */
	private String orgName;

	/** 部门名称显示部分 */
	private String orgNameDisplay;

	/** 部门层级 */
	private String cuncOrgClass;

	/** 部门域 */
	private String cuncOrgScope;

	/** 父节点编号 */
	private String parentOrgCode;

	/** 部门编码 */
	private String ouClassCode;

	/** 部门名称 */
	private String ouClassName;

	private String parentTrainCode;

	/** EMAIL */
	private String orgEmail;

	/** 部门代码 */
	private String orgCode;

	private String flexValue;

	/** 专业代码 */
	private String specialityCode;

	/** 部门排序号 */
	private String orgSort;

	/** 部门启用时间 */
	private Date orgStartDate;

	/** 部门禁用时间 */
	private Date orgEndDate;

	/** 上级领导人员代码 */
	private String managerCode;

	/** 邮政编码 */
	private String postalCode;

	private String telephoneNumber;

	/** 传真号码 */
	private String faxNumber;

	/** 所属地点  */
	private String site;

	/** 集团层面部门代码 */
	private String bigOrgCode;

	private String hzYesNo;

	/** 所属国家  */
	private String country;

	/** 所属城市 */
	private String city;

	/** 所属地址 */
	private String address;

	private String orgLevel;

	/** 部门标识 */
	private String validFlag;

	private String managerName;

	/** 国家名称 */
	private String countryName;

	/** 地域名称 */
	private String areaName;

	private String parentOrgName;

	private String mdmCode;

	/**
	 * Stored as a raw string. OrgCategoryEnum.statusOf maps the strings "1" through "10" to
	 * categories and throws IllegalArgumentException for any other value, null included.
	 */
	private String orgCategory;

	/**
	 * 单位代码
	 */
	private String companyCode;

	private Integer commandType;

	private String employeeNumber;

	private String priKey;

	private String batchId;

	/**
	 * Date is mutable and getCreateTime returns the stored reference, so changing that Date also
	 * changes this entity. updateTime behaves the same way.
	 */
	private Date createTime;

	private Date updateTime;

	private String companyOrgCode;

	public Integer getCloudOrgId() {
		return cloudOrgId;
	}

	public void setCloudOrgId(Integer cloudOrgId) {
		this.cloudOrgId = cloudOrgId;
	}

	public Integer getParentCloudOrgId() {
		return parentCloudOrgId;
	}

	public void setParentCloudOrgId(Integer parentCloudOrgId) {
		this.parentCloudOrgId = parentCloudOrgId;
	}

	public String getMdmOrgCode() {
		return mdmOrgCode;
	}

	public void setMdmOrgCode(String mdmOrgCode) {
		this.mdmOrgCode = mdmOrgCode;
	}

	public String getHrOrgCode() {
		return hrOrgCode;
	}

	public void setHrOrgCode(String hrOrgCode) {
		this.hrOrgCode = hrOrgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgNameDisplay() {
		return orgNameDisplay;
	}

	public void setOrgNameDisplay(String orgNameDisplay) {
		this.orgNameDisplay = orgNameDisplay;
	}

	public String getCuncOrgClass() {
		return cuncOrgClass;
	}

	public void setCuncOrgClass(String cuncOrgClass) {
		this.cuncOrgClass = cuncOrgClass;
	}

	public String getCuncOrgScope() {
		return cuncOrgScope;
	}

	public void setCuncOrgScope(String cuncOrgScope) {
		this.cuncOrgScope = cuncOrgScope;
	}

	public String getParentOrgCode() {
		return parentOrgCode;
	}

	public void setParentOrgCode(String parentOrgCode) {
		this.parentOrgCode = parentOrgCode;
	}

	public String getOuClassCode() {
		return ouClassCode;
	}

	public void setOuClassCode(String ouClassCode) {
		this.ouClassCode = ouClassCode;
	}

	public String getOuClassName() {
		return ouClassName;
	}

	public void setOuClassName(String ouClassName) {
		this.ouClassName = ouClassName;
	}

	public String getParentTrainCode() {
		return parentTrainCode;
	}

	public void setParentTrainCode(String parentTrainCode) {
		this.parentTrainCode = parentTrainCode;
	}

	public String getOrgEmail() {
		return orgEmail;
	}

	public void setOrgEmail(String orgEmail) {
		this.orgEmail = orgEmail;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getFlexValue() {
		return flexValue;
	}

	public void setFlexValue(String flexValue) {
		this.flexValue = flexValue;
	}

	public String getSpecialityCode() {
		return specialityCode;
	}

	public void setSpecialityCode(String specialityCode) {
		this.specialityCode = specialityCode;
	}

	public String getOrgSort() {
		return orgSort;
	}

	public void setOrgSort(String orgSort) {
		this.orgSort = orgSort;
	}

	public Date getOrgStartDate() {
		return orgStartDate;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so later changes the caller makes to it
	 * show here. setOrgEndDate works the same way.
	 */
	public void setOrgStartDate(Date orgStartDate) {
		this.orgStartDate = orgStartDate;
	}

	public Date getOrgEndDate() {
		return orgEndDate;
	}

	public void setOrgEndDate(Date orgEndDate) {
		this.orgEndDate = orgEndDate;
	}

	public String getManagerCode() {
		return managerCode;
	}

	public void setManagerCode(String managerCode) {
		this.managerCode = managerCode;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getTelephoneNumber() {
		return telephoneNumber;
	}

	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getBigOrgCode() {
		return bigOrgCode;
	}

	public void setBigOrgCode(String bigOrgCode) {
		this.bigOrgCode = bigOrgCode;
	}

	public String getHzYesNo() {
		return hzYesNo;
	}

	public void setHzYesNo(String hzYesNo) {
		this.hzYesNo = hzYesNo;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOrgLevel() {
		return orgLevel;
	}

	public void setOrgLevel(String orgLevel) {
		this.orgLevel = orgLevel;
	}

	public String getValidFlag() {
		return validFlag;
	}

	public void setValidFlag(String validFlag) {
		this.validFlag = validFlag;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getParentOrgName() {
		return parentOrgName;
	}

	public void setParentOrgName(String parentOrgName) {
		this.parentOrgName = parentOrgName;
	}

	public String getMdmCode() {
		return mdmCode;
	}

	public void setMdmCode(String mdmCode) {
		this.mdmCode = mdmCode;
	}

	/**
	 * Accepts any string, including codes that statusOf would reject, so a bad value fails only
	 * when it is converted.
	 */
	public void setOrgCategory(String orgCategory) {
		this.orgCategory = orgCategory;
	}

	public String getOrgCategory() {
		return orgCategory;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public Integer getCommandType() {
		return commandType;
	}

	public void setCommandType(Integer commandType) {
		this.commandType = commandType;
	}

	public String getEmployeeNumber() {
		return employeeNumber;
	}

	public void setEmployeeNumber(String employeeNumber) {
		this.employeeNumber = employeeNumber;
	}

	public String getPriKey() {
		return priKey;
	}

	public void setPriKey(String priKey) {
		this.priKey = priKey;
	}

	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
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

	public Integer getCloudOrgCounter() {
		return cloudOrgCounter;
	}

	public void setCloudOrgCounter(Integer cloudOrgCounter) {
		this.cloudOrgCounter = cloudOrgCounter;
	}

	public String getCompanyOrgCode() {
		return companyOrgCode;
	}

	public void setCompanyOrgCode(String companyOrgCode) {
		this.companyOrgCode = companyOrgCode;
	}
}
