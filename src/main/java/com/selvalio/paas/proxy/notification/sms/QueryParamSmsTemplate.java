/*
 * Holds the query arguments for SMS templates as one mutable bean. These are a service token and
 * app id, text filters, two pairs of Date bounds and paging values, each reached through a plain
 * getter and setter pair. No method checks, trims, converts or copies anything, so every field
 * starts as null and keeps exactly what was last set.
 */
package com.selvalio.paas.proxy.notification.sms;

import java.util.Date;

/**
 * The arguments of SmsService.querySmsTemplateService as one bean.
 */
public class QueryParamSmsTemplate {
	private String serviceToken;
	private String appId;
	private String recordId;
	private String templateName;
	private String templateDesc;
	private String templateContent;
	/**
	 * startRecordTime and endRecordTime sit side by side with no check that start comes before
	 * end, and either may be null. The setter stores the caller's own Date object, so changing
	 * that Date later also changes this bean.
	 */
	private Date startRecordTime;
	private Date endRecordTime;
	private String recordStatus;
	private String createName;
	/**
	 * createTimeStart and createTimeEnd follow the same rule as the record time bounds: there is
	 * no ordering check, and the Date reference is shared with the caller.
	 */
	private Date createTimeStart;
	private Date createTimeEnd;
	/**
	 * pageSize and pageNo are text, not numbers, and nothing here parses them. A value such as
	 * "abc" or "-1" is stored as given, and any numeric check falls to whoever reads them.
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

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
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

	public Date getStartRecordTime() {
		return startRecordTime;
	}

	public void setStartRecordTime(Date startRecordTime) {
		this.startRecordTime = startRecordTime;
	}

	public Date getEndRecordTime() {
		return endRecordTime;
	}

	public void setEndRecordTime(Date endRecordTime) {
		this.endRecordTime = endRecordTime;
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
