/*
 * Serializable bean for one time-limit configuration row. It holds its own id, the id of the rule
 * line it belongs to, an activity definition id, the limit value, an active flag, an active date
 * range, a description and the last updater. Getters and setters store and return values with no
 * checks.
 */
package com.selvalio.paas.proxy.sysconfig;

import java.io.Serializable;
import java.util.Date;

/**
 * The time limit of one workflow activity under a rule line.
 */
public class TimeLimitConfigEntity implements Serializable {

	/**
	 * Fixed at 1L; changing it makes Java serialization reject instances written with the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	private Integer timeLimitConfigId;
	/**
	 * Refers to a TimeLimitRuleLineEntity only by its id number, and nothing here loads or checks
	 * that line.
	 */
	private Integer timeLimitRuleLineId;
	private String activityDefId;
	/**
	 * A boxed Integer with no unit recorded here, where null means unset. Unboxing a null into an
	 * int throws NullPointerException.
	 */
	private Integer timeLimitValue;
	private Integer activeFlag;
	private Date startActiveDate;
	/**
	 * The start and end dates are not compared, and the setters keep the caller's Date objects.
	 */
	private Date endActiveDate;
	private String description;
	private Integer lastUpdatedBy;

	public Integer getTimeLimitConfigId() {
		return timeLimitConfigId;
	}

	public void setTimeLimitConfigId(Integer timeLimitConfigId) {
		this.timeLimitConfigId = timeLimitConfigId;
	}

	public Integer getTimeLimitRuleLineId() {
		return timeLimitRuleLineId;
	}

	public void setTimeLimitRuleLineId(Integer timeLimitRuleLineId) {
		this.timeLimitRuleLineId = timeLimitRuleLineId;
	}

	public String getActivityDefId() {
		return activityDefId;
	}

	public void setActivityDefId(String activityDefId) {
		this.activityDefId = activityDefId;
	}

	public Integer getTimeLimitValue() {
		return timeLimitValue;
	}

	public void setTimeLimitValue(Integer timeLimitValue) {
		this.timeLimitValue = timeLimitValue;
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
