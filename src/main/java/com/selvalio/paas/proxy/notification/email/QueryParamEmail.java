/*
 * Gathers every criterion of one e-mail query, fifteen string and date properties, into a single
 * mutable bean, so a caller can set only the ones it needs and leave the rest null. Most names
 * match PaasEmailEntity's fields. Where that entity has a single statusTime, this bean has
 * startTime and endTime, and it adds pageSize and pageNo for paging. No setter validates or
 * converts its argument.
 */
package com.selvalio.paas.proxy.notification.email;

import java.util.Date;

/**
 * The arguments of EmailService.queryEmailService as one bean.
 */
public class QueryParamEmail {
	/**
	 * Appears in every parameter bean of this package and in neither entity class.
	 */
	private String serviceToken;
	private String appId;
	private String moduleId;
	private String noticeId;
	private String instanceId;
	private String sourceAddress;
	private String receiveAddress;
	private String sendName;
	private String sendContent;
	/**
	 * Nothing checks that startTime comes before endTime, and both Dates are held by reference,
	 * not copied.
	 */
	private Date startTime;
	private Date endTime;
	private String sendStatus;
	private String configId;
	/**
	 * The paging values are strings, not ints: text such as "20" and "2" is stored unparsed, and
	 * non-numeric text such as "abc" is accepted just the same.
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

	public String getSourceAddress() {
		return sourceAddress;
	}

	public void setSourceAddress(String sourceAddress) {
		this.sourceAddress = sourceAddress;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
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
