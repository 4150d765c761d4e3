package com.selvalio.paas.proxy.common;

import java.util.List;

/**
 * One page of a paged query: the total number of matching rows and the rows of this page.
 */
public class Pagination {

	private long totalCount;

	private List result;

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public List getResult() {
		return result;
	}

	public void setResult(List result) {
		this.result = result;
	}
}
