package com.selvalio.paas.proxy;

/**
 * Flat response: code, message and data, turned into a GResponse by GResponse.convert.
 */
public class SimpleResponse {

	private String code;

	private String message;

	private Object data;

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

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
