package com.selvalio.paas.proxy;

/**
 * Outcome of one service call: HTTP status, response body and elapsed milliseconds.
 */
public class CallResult {

	private int status;

	private String body;

	private long costtime;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public long getCosttime() {
		return costtime;
	}

	public void setCosttime(long costtime) {
		this.costtime = costtime;
	}
}
