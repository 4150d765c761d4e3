package com.selvalio.paas.proxy.notification.email;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of e-mail template query results together with the total match count.
 */
public class PaasEmailTemplateResult {
	private int recordCount;
	private List<PaasEmailTemplateEntity> element = new ArrayList();

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public List<PaasEmailTemplateEntity> getElement() {
		return element;
	}

	public void setElement(List<PaasEmailTemplateEntity> element) {
		this.element = element;
	}
}
