/*
 * Serializable bean for one line of a time-limit rule. It holds its id, the owning rule's id, a
 * line number, a comparison operator enum id, and a from and to condition value. It also carries
 * the usual active flag, date range, description and updater. It only holds these values; no
 * comparison is evaluated here.
 */
package com.selvalio.paas.proxy.sysconfig;

import java.io.Serializable;
import java.util.Date;

/**
 * One line of a time-limit rule: the condition a characteristic value must meet.
 */
public class TimeLimitRuleLineEntity implements Serializable {

	/**
	 * 1L, as in the other time-limit entities; changing it breaks reading earlier serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	private Integer timeLimitRuleLineId;
	/**
	 * Links the line to a TimeLimitRuleEntity by id only. TimeLimitConfigEntity in turn points
	 * here through timeLimitRuleLineId, and nothing in these classes checks either link.
	 */
	private Integer timeLimitRuleId;
	/**
	 * The line's number within its rule; nothing here keeps it unique or in order.
	 */
	private Integer timeLimitRuleLineNum;
	private Integer comparisonOperatorEnumId;
	/**
	 * Both bounds are text whatever the operator, and either may be null. Any numeric comparison
	 * needs the reader to parse them first; as text, "10" sorts before "9".
	 */
	private String conditionValueFrom;
	private String conditionValueTo;
	private Integer activeFlag;
	private Date startActiveDate;
	/**
	 * The active dates are not compared with each other, and the setters share the caller's Date
	 * objects.
	 */
	private Date endActiveDate;
	private String description;
	private Integer lastUpdatedBy;

	public Integer getTimeLimitRuleLineId() {
		return timeLimitRuleLineId;
	}

	public void setTimeLimitRuleLineId(Integer timeLimitRuleLineId) {
		this.timeLimitRuleLineId = timeLimitRuleLineId;
	}

	public Integer getTimeLimitRuleId() {
		return timeLimitRuleId;
	}

	public void setTimeLimitRuleId(Integer timeLimitRuleId) {
		this.timeLimitRuleId = timeLimitRuleId;
	}

	public Integer getTimeLimitRuleLineNum() {
		return timeLimitRuleLineNum;
	}

	public void setTimeLimitRuleLineNum(Integer timeLimitRuleLineNum) {
		this.timeLimitRuleLineNum = timeLimitRuleLineNum;
	}

	public Integer getComparisonOperatorEnumId() {
		return comparisonOperatorEnumId;
	}

	public void setComparisonOperatorEnumId(Integer comparisonOperatorEnumId) {
		this.comparisonOperatorEnumId = comparisonOperatorEnumId;
	}

	public String getConditionValueFrom() {
		return conditionValueFrom;
	}

	public void setConditionValueFrom(String conditionValueFrom) {
		this.conditionValueFrom = conditionValueFrom;
	}

	public String getConditionValueTo() {
		return conditionValueTo;
	}

	public void setConditionValueTo(String conditionValueTo) {
		this.conditionValueTo = conditionValueTo;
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
