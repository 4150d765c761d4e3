package com.selvalio.paas.proxy.notification.email;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of email query results together with the total match count reported by the service.
 */
public class PaasEmailResult {
	private int recordCount;
	/**
	 * Starts as an empty list, but the parser may replace it with null, so it can be null after a
	 * query.
	 */
	private List<PaasEmailEntity> element=new ArrayList();
	private String errorMsg;

	/**
	 * @return the recordCount
	 */
	public int getRecordCount() {
		return recordCount;
	}

	/**
	 * @param recordCount
	 *            the recordCount to set
	 */
	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	/**
	 * @return the element
	 */
	public List<PaasEmailEntity> getElement() {
		return element;
	}

	/**
	 * @param element
	 *            the element to set
	 */
	public void setElement(List<PaasEmailEntity> element) {
		this.element = element;
	}

}
