/*
 * Gathers every criterion of one SMS query, seventeen properties, into a single mutable bean, so a
 * caller can fill only some and leave the rest null. It mirrors QueryParamEmail, with provinceId,
 * userId, receiveNumber and isServiceNum in place of the two address fields. Compared with
 * PaasSmsEntity it adds moduleId and paging, has startTime and endTime where the entity has
 * statusTime, and has no resId.
 */
package com.selvalio.paas.proxy.notification.sms;

import java.util.Date;

/**
 * The arguments of SmsService.querySmsService as one bean.
 */
public class QueryParamSms {
	/**
	 * Has no counterpart in PaasSmsEntity.
	 */
	private String serviceToken;
	private String appId;
	/**
	 * PaasSmsEntity has no moduleId, so this criterion cannot be checked against a returned
	 * record.
	 */
	private String moduleId;
	private String noticeId;
	private String instanceId;
	private String provinceId;
	private String userId;
	private String receiveNumber;
	private String sendName;
	/**
	 * Text, like the entity's field of the same name; no boolean conversion happens here.
	 */
	private String isServiceNum;
	private String sendContent;
	/**
	 * Start and end are set separately; nothing here requires both, checks their order, or copies
	 * the Date objects.
	 */
	private Date startTime;
	private Date endTime;
	private String sendStatus;
	private String configId;
	/**
	 * The paging values are Strings stored unparsed: non-numeric text such as "abc" is accepted
	 * exactly like "20".
	 */
	private String pageSize;
	private String pageNo;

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

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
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

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}
}
