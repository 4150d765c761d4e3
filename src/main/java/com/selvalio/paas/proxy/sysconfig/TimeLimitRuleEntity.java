/*
 * Serializable bean for one time-limit rule row. It holds an id and name, a process model id, a
 * general flag and org id, a Java class name and method name with a description, and a value data
 * type enum id with a description. It also holds an active flag and date range, a description and
 * the last updater. Every accessor is a plain read or write, so all fields default to null and no
 * combination of them is enforced.
 */
package com.selvalio.paas.proxy.sysconfig;

import java.io.Serializable;
import java.util.Date;

/**
 * Admin row of a time-limit rule; the run-time view of a rule is vo.TimeLimitRuleEntity.
 */
public class TimeLimitRuleEntity implements Serializable {

	/**
	 * Stays 1L so that instances serialized earlier still deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Integer timeLimitRuleId;
	private String timeLimitRuleName;
	private String processModelId;
	/**
	 * generalFlag and activeFlag are Integer rather than Boolean, and no range is enforced. Values
	 * such as 0, 1, 2 or null are all stored as given.
	 */
	private Integer generalFlag;
	private Integer orgId;
	/**
	 * javaClassName and methodName are only text here. Nothing in this class loads the class or
	 * calls the method, so a misspelled name goes unnoticed until some reader acts on it.
	 */
	private String javaClassName;
	private String methodName;
	private String methodDesc;
	/**
	 * An Integer id kept as is; nothing here maps it to a type or checks valueDesc against it.
	 */
	private Integer valueDataTypeEnumId;
	private String valueDesc;
	private Integer activeFlag;
	/**
	 * startActiveDate and endActiveDate are not compared, and the setters keep the caller's Date
	 * objects.
	 */
	private Date startActiveDate;
	private Date endActiveDate;
	private String description;
	private Integer lastUpdatedBy;

	public Integer getTimeLimitRuleId() {
		return timeLimitRuleId;
	}

	public void setTimeLimitRuleId(Integer timeLimitRuleId) {
		this.timeLimitRuleId = timeLimitRuleId;
	}

	public String getTimeLimitRuleName() {
		return timeLimitRuleName;
	}

	public void setTimeLimitRuleName(String timeLimitRuleName) {
		this.timeLimitRuleName = timeLimitRuleName;
	}

	public String getProcessModelId() {
		return processModelId;
	}

	public void setProcessModelId(String processModelId) {
		this.processModelId = processModelId;
	}

	public Integer getGeneralFlag() {
		return generalFlag;
	}

	public void setGeneralFlag(Integer generalFlag) {
		this.generalFlag = generalFlag;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getJavaClassName() {
		return javaClassName;
	}

	public void setJavaClassName(String javaClassName) {
		this.javaClassName = javaClassName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getMethodDesc() {
		return methodDesc;
	}

	public void setMethodDesc(String methodDesc) {
		this.methodDesc = methodDesc;
	}

	public Integer getValueDataTypeEnumId() {
		return valueDataTypeEnumId;
	}

	public void setValueDataTypeEnumId(Integer valueDataTypeEnumId) {
		this.valueDataTypeEnumId = valueDataTypeEnumId;
	}

	public String getValueDesc() {
		return valueDesc;
	}

	public void setValueDesc(String valueDesc) {
		this.valueDesc = valueDesc;
	}

	public Integer getActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(Integer activeFlag) {
		this.activeFlag = activeFlag;
	}

	public Date getStartActiveDate() {
		return startActiveDate;
	}

	public void setStartActiveDate(Date startActiveDate) {
		this.startActiveDate = startActiveDate;
	}

	public Date getEndActiveDate() {
		return endActiveDate;
	}

	public void setEndActiveDate(Date endActiveDate) {
		this.endActiveDate = endActiveDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public void setLastUpdatedBy(Integer lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}
}
