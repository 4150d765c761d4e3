/*
 * Holds one SMS template's nine properties in a mutable bean. Its fields match
 * PaasEmailTemplateEntity's by name and type, and PaasSmsTemplateResult carries a page of them.
 * The two classes share no supertype, so a change to one leaves the other as it was.
 */
package com.selvalio.paas.proxy.notification.sms;

import java.util.Date;

/**
 * One SMS template as the SMS service returns it; JSONMapper fills it.
 */
public class PaasSmsTemplateEntity {
	private String recordId;
	private String appId;
	private String templateName;
	private String templateDesc;
	private String templateContent;
	private Date recordTime;
	/**
	 * Free text; this class holds no list of allowed statuses.
	 */
	private String recordStatus;
	private String createName;
	/**
	 * Like recordTime, held by reference: the setter stores the caller's Date and the getter
	 * returns that same object.
	 */
	private Date createTime;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateDesc() {
		return templateDesc;
	}

	public void setTemplateDesc(String templateDesc) {
		this.templateDesc = templateDesc;
	}

	public String getTemplateContent() {
		return templateContent;
	}

	public void setTemplateContent(String templateContent) {
		this.templateContent = templateContent;
	}

	public Date getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Date recordTime) {
		this.recordTime = recordTime;
	}

	public String getRecordStatus() {
		return recordStatus;
	}

	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
