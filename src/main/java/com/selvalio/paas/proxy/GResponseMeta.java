/*
 * Bean for the code and message of an envelope's meta part. toString quotes both, e.g.
 * GResponseMeta{code='0', message='ok'}; null shows as 'null'.
 */
package com.selvalio.paas.proxy;

/**
 * The meta part of a GResponse envelope.
 */
public class GResponseMeta {

	private String code;

	private String message;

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

	@Override
	public String toString() {
		return "GResponseMeta{" +
				"code='" + code + '\'' +
				", message='" + message + '\'' +
				'}';
	}
}
