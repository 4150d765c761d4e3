package com.selvalio.paas.proxy.log;

/**
 * One log record as the LOG service returns it from its queries: the written fields with the
 * record's id and app. JSONMapper fills it, so every property the service sends has a setter.
 */
public class LogObject extends QueryParameterObject {
	private String id;
	private String appId;
	private String appGroupId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppGroupId() {
		return appGroupId;
	}

	public void setAppGroupId(String appGroupId) {
		this.appGroupId = appGroupId;
	}
}
