package com.selvalio.paas.agent;

public class PaasSysInfo {
	
	private static PaasSysInfo instance = new PaasSysInfo();
	private String token;
	private String appGroupId;
	private String appId;
	private String appInstanceId;
	
	public static PaasSysInfo getInstance(){
		return instance;
	}
	
	private boolean startupAlready = false;
	private boolean loadFinished = false;

	public boolean isStartupAlready() {
		return startupAlready;
	}

	public void setStartupAlready(boolean startupAlready) {
		this.startupAlready = startupAlready;
	}


	/**
	 * 心跳检测间隔
	 */
	private long heartCheckInterval = 1000 * 15;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getAppGroupId() {
		return appGroupId;
	}

	public void setAppGroupId(String appGroupId) {
		this.appGroupId = appGroupId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppInstanceId() {
		return appInstanceId;
	}

	public void setAppInstanceId(String appInstanceId) {
		this.appInstanceId = appInstanceId;
	}

	public long getHeartCheckInterval() {
		return heartCheckInterval;
	}

	public void setHeartCheckInterval(long heartCheckInterval) {
		this.heartCheckInterval = heartCheckInterval;
	}

	public boolean isLoadFinished() {
		return loadFinished;
	}

	public void setLoadFinished(boolean loadFinished) {
		this.loadFinished = loadFinished;
	}
	
}
