/*
 * Gathers the input of one e-mail send, nine properties, into a mutable bean. Its fields are
 * PaasEmailEntity's without noticeId, sendStatus, configId and statusTime, plus serviceToken and
 * requestTime.
 */
package com.selvalio.paas.proxy.notification.email;

import java.util.Date;

/**
 * The arguments of EmailService.sendEmailService as one bean.
 */
public class SaveParamEmail {
	private String serviceToken;
	private String appId;
	private String moduleId;
	private String instanceId;
	private String sourceAddress;
	/**
	 * Held as one string; no splitting and no format check happen in this class.
	 */
	private String receiveAddress;
	private String sendName;
	private String sendContent;
	/**
	 * Not filled in automatically: it stays null until set, and the setter keeps the caller's Date
	 * object rather than a copy.
	 */
	private Date requestTime;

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

	public Date getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(Date requestTime) {
		this.requestTime = requestTime;
	}
}
