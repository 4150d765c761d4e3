package com.selvalio.paas.proxy.notification.sms;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of SMS query results together with the total match count reported by the service.
 */
public class PaasSmsResult {
	private int recordCount;
	private List<PaasSmsEntity> element = new ArrayList();

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public List<PaasSmsEntity> getElement() {
		return element;
	}

	public void setElement(List<PaasSmsEntity> element) {
		this.element = element;
	}
}
