package com.selvalio.paas.proxy.aaaa.entity;

/**
 * Outcome of an AAAA write: success, the code (the reply body or the status) and a message.
 */
public class AAAAResult {

	private boolean result;
	private String code;
	private String message;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
