package com.selvalio.paas.proxy.log;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of log query results together with the total match count reported by the service.
 */
public class PaasLogResult {
	private int recordCount;
	private List<LogObject> element = new ArrayList();

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	public List<LogObject> getElement() {
		return element;
	}

	public void setElement(List<LogObject> element) {
		this.element = element;
	}
}
