/*
 * Carries a result as a meta part with code and message plus an untyped data payload, and can be
 * built from a SimpleResponse.
 */
package com.selvalio.paas.proxy;

public class GResponse {

	/**
	 * Created with each instance, so getMeta returns non-null unless setMeta(null) was called.
	 */
	private GResponseMeta meta = new GResponseMeta();

	private Object data;

	public GResponse(){

	}

	public GResponse(String code, String message){
		meta.setCode(code);
		meta.setMessage(message);
	}

	public GResponseMeta getMeta() {
		return meta;
	}

	public void setMeta(GResponseMeta meta) {
		this.meta = meta;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public static GResponse convert(SimpleResponse simpleResponse) {
		GResponse gResponse = new GResponse();
		// On null input this still returns a new response, with data null and meta left as
		// constructed.
		if (simpleResponse != null) {
			gResponse.getMeta().setCode(simpleResponse.getCode());
			gResponse.getMeta().setMessage(simpleResponse.getMessage());
			gResponse.setData(simpleResponse.getData());
		}
		return gResponse;
	}

	@Override
	public String toString() {
		return "GResponse{" +
				"meta=" + meta +
				", data=" + data +
				'}';
	}
}
