/*
 * Gathers the criteria of one e-mail template query, twelve properties, into a single mutable
 * bean. The names follow PaasEmailTemplateEntity, except that each of its two Dates becomes a pair
 * here: recordTimeStart with recordTimeEnd, and createTimeStart with createTimeEnd. Unlike
 * QueryParamEmail it has no pageSize or pageNo. Every field starts null, and no setter checks or
 * converts its argument.
 */
package com.selvalio.paas.proxy.notification.email;

import java.util.Date;

/**
 * The arguments of EmailService.queryEmailTemplateService as one bean.
 */
public class QueryParamEmailTemplete {
	private String serviceToken;
	private String appId;
	private String templateName;
	private String templateDesc;
	private String templateContent;
	private String recordStatus;
	/**
	 * Matches PaasEmailTemplateEntity's recordId, whereas SaveParamEmailTemplete has templateId
	 * and no recordId.
	 */
	private String recordId;
	/**
	 * No order is enforced within either pair: a start later than its end is stored as given, and
	 * each Date is kept by reference.
	 */
	private Date recordTimeStart;
	private Date recordTimeEnd;
	private Date createTimeStart;
	private Date createTimeEnd;
	private String createName;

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

	public String getRecordStatus() {
		return recordStatus;
	}

	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public Date getRecordTimeStart() {
		return recordTimeStart;
	}

	public void setRecordTimeStart(Date recordTimeStart) {
		this.recordTimeStart = recordTimeStart;
	}

	public Date getRecordTimeEnd() {
		return recordTimeEnd;
	}

	public void setRecordTimeEnd(Date recordTimeEnd) {
		this.recordTimeEnd = recordTimeEnd;
	}

	public Date getCreateTimeStart() {
		return createTimeStart;
	}

	public void setCreateTimeStart(Date createTimeStart) {
		this.createTimeStart = createTimeStart;
	}

	public Date getCreateTimeEnd() {
		return createTimeEnd;
	}

	public void setCreateTimeEnd(Date createTimeEnd) {
		this.createTimeEnd = createTimeEnd;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}
}
