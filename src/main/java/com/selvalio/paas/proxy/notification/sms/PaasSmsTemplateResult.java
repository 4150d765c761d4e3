package com.selvalio.paas.proxy.notification.sms;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of SMS template query results together with the total match count.
 */
public class PaasSmsTemplateResult {
	private int recordCount;
	private List<PaasSmsTemplateEntity> element = new ArrayList();

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public List<PaasSmsTemplateEntity> getElement() {
		return element;
	}

	public void setElement(List<PaasSmsTemplateEntity> element) {
		this.element = element;
	}
}
