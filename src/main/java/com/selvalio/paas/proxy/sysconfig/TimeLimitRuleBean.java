/*
 * Serializable holder for one time-limit rule: its id and name, the process model and org it
 * belongs to, a Java class name and method name with descriptions of the method and its return
 * value, an active flag with start and end dates, and who updated it. It extends PageBean, so the
 * same object also carries the fields it inherits. Each field is a nullable wrapper or reference
 * with a plain getter and setter that performs no checks.
 */
package com.selvalio.paas.proxy.sysconfig;

import java.io.Serializable;
import java.util.Date;

public class TimeLimitRuleBean extends PageBean implements Serializable {
	/**
	 * Fixed at 1 so serialized instances stay readable while it is unchanged; changing it makes
	 * beans serialized earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Integer timeLimitRuleId; //规则Id
	private String timeLimitRuleName; //规则名称
	private String processModelId; //流程图Id
	private Integer generalFlag; //通用标志
	private Integer orgId; //机构Id
	private String javaClassName; //Java类名
	private String methodName; //方法名称
	private String methodDesc; //方法描述
	private Integer valueDataTypeEnumId; //返回值类型
	private String valueDesc; //返回值描述
	private Integer activeFlag; //启用标志
	private Date startActiveDate; //启用时间
	private Date endActiveDate; //结束时间
	private String description; //描述
	private Integer updatedBy; //更新人
	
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
	/**
	 * The Date is stored by reference, not copied, so changing it after this call also changes the
	 * bean's start date; the same holds for getStartActiveDate and for the end date accessors.
	 */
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
	public Integer getUpdatedBy() {
		return updatedBy;
	}
	public void setUpdatedBy(Integer updatedBy) {
		this.updatedBy = updatedBy;
	}
}
