/*
 * Holds one e-mail record's eleven properties in a mutable bean: noticeId, appId, moduleId and
 * instanceId, the source and receive addresses, sendName and sendContent, sendStatus, configId and
 * statusTime. Most of these names reappear as filters in QueryParamEmail, which has startTime and
 * endTime where this class has statusTime.
 */
package com.selvalio.paas.proxy.notification.email;

import java.util.Date;

/**
 * One sent e-mail as the EMAIL service returns it from its queries; JSONMapper fills it.
 */
public class PaasEmailEntity {
	private String noticeId;
	private String appId;
	private String moduleId;
	private String instanceId;
	private String sourceAddress;
	private String receiveAddress;
	private String sendName;
	private String sendContent;
	/**
	 * Plain text with no fixed set of values in this class, so any comparison has to be done on
	 * the string.
	 */
	private String sendStatus;
	private String configId;
	/**
	 * Stored and returned by reference: the setter keeps the caller's Date, so later changes to
	 * that object show up here as well.
	 */
	private Date statusTime;

	public String getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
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

	public Date getStatusTime() {
		return statusTime;
	}

	public void setStatusTime(Date statusTime) {
		this.statusTime = statusTime;
	}
}
