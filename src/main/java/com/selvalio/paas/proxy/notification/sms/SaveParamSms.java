/*
 * Gathers the arguments for sending one SMS into a mutable bean: identifiers, the receiving
 * number, sender name, content, a request time and a module id. Each sits behind a getter and
 * setter that only store and return the value. Nothing is validated or defaulted, so fields that
 * are never set stay null.
 */
package com.selvalio.paas.proxy.notification.sms;

import java.util.Date;

/**
 * The arguments of SmsService.sendSmsService as one bean.
 */
public class SaveParamSms {
	private String serviceToken;
	private String appId;
	private String noticeId;
	private String instanceId;
	private String provinceId;
	private String userId;
	/**
	 * The number is kept as text, so leading zeros or a plus sign survive, and no format or length
	 * check happens here.
	 */
	private String receiveNumber;
	private String sendName;
	/**
	 * isServiceNum is a String, not a boolean, so any text is accepted and passed on as it is.
	 * Readers must agree on which values it holds.
	 */
	private String isServiceNum;
	private String sendContent;
	/**
	 * The setter keeps the caller's Date instance rather than a copy, so later changes to that
	 * Date show up here.
	 */
	private Date requestTime;
	private String moduleId;

	public String getServiceToken() {
		return serviceToken;
	}

	public void setServiceToken(String serviceToken) {
		this.serviceToken = serviceToken;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getReceiveNumber() {
		return receiveNumber;
	}

	public void setReceiveNumber(String receiveNumber) {
		this.receiveNumber = receiveNumber;
	}

	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public String getIsServiceNum() {
		return isServiceNum;
	}

	public void setIsServiceNum(String isServiceNum) {
		this.isServiceNum = isServiceNum;
	}

	public String getSendContent() {
		return sendContent;
	}

	public void setSendContent(String sendContent) {
		this.sendContent = sendContent;
	}

	public Date getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(Date requestTime) {
		this.requestTime = requestTime;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
}
