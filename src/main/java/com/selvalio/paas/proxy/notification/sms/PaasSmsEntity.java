/*
 * Holds one SMS record's thirteen properties in a mutable bean: appId, configId, instanceId,
 * noticeId, provinceId, resId and userId, the receiveNumber, sendName and sendContent, an
 * isServiceNum field, and sendStatus with statusTime. The properties are declared in alphabetical
 * order. Unlike PaasEmailEntity it has no moduleId, although QueryParamSms has one.
 */
package com.selvalio.paas.proxy.notification.sms;

import java.util.Date;

/**
 * One sent SMS as the SMS service returns it from its queries; JSONMapper fills it.
 */
public class PaasSmsEntity {
	private String appId;
	private String configId;
	private String instanceId;
	/**
	 * This is a String, not a boolean: the text is kept as is, with no conversion to true or false
	 * here.
	 */
	private String isServiceNum;
	private String noticeId;
	private String provinceId;
	/**
	 * Stored as a String, so leading zeros and a '+' prefix survive; no format check happens here.
	 */
	private String receiveNumber;
	private String resId;
	private String sendContent;
	private String sendName;
	private String sendStatus;
	/**
	 * The setter keeps the caller's Date, not a copy, and the getter returns that same object.
	 */
	private Date statusTime;
	private String userId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getIsServiceNum() {
		return isServiceNum;
	}

	public void setIsServiceNum(String isServiceNum) {
		this.isServiceNum = isServiceNum;
	}

	public String getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getReceiveNumber() {
		return receiveNumber;
	}

	public void setReceiveNumber(String receiveNumber) {
		this.receiveNumber = receiveNumber;
	}

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String getSendContent() {
		return sendContent;
	}

	public void setSendContent(String sendContent) {
		this.sendContent = sendContent;
	}

	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}

	public Date getStatusTime() {
		return statusTime;
	}

	public void setStatusTime(Date statusTime) {
		this.statusTime = statusTime;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
