/*
 * Holds the eleven properties of one log record in a mutable bean, with no checks and no derived
 * values. LogObject extends it with an id and two app fields, so a record read back has every
 * property a written one has.
 */
package com.selvalio.paas.proxy.log;

import java.util.Date;

/**
 * The fields of one log record, as LogService.writeLogService writes them.
 */
public class QueryParameterObject {
	private String orgId;
	private String refBizId;
	private String userId;
	/**
	 * The setter keeps the caller's Date object itself, not a copy, and the getter returns that
	 * same object, so a later setTime on it changes this record too.
	 */
	private Date opDateTime;
	/**
	 * The level, type and sub-type fields are free text; this class enforces no set of allowed
	 * values.
	 */
	private String logLevel;
	private String operType;
	private String operSubType;
	private String operObjId;
	private String operObjType;
	private String operObjSubType;
	private String logContent;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getRefBizId() {
		return refBizId;
	}

	public void setRefBizId(String refBizId) {
		this.refBizId = refBizId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getOpDateTime() {
		return opDateTime;
	}

	public void setOpDateTime(Date opDateTime) {
		this.opDateTime = opDateTime;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public String getOperSubType() {
		return operSubType;
	}

	public void setOperSubType(String operSubType) {
		this.operSubType = operSubType;
	}

	public String getOperObjId() {
		return operObjId;
	}

	public void setOperObjId(String operObjId) {
		this.operObjId = operObjId;
	}

	public String getOperObjType() {
		return operObjType;
	}

	public void setOperObjType(String operObjType) {
		this.operObjType = operObjType;
	}

	public String getOperObjSubType() {
		return operObjSubType;
	}

	public void setOperObjSubType(String operObjSubType) {
		this.operObjSubType = operObjSubType;
	}

	public String getLogContent() {
		return logContent;
	}

	public void setLogContent(String logContent) {
		this.logContent = logContent;
	}
}
