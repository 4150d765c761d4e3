package com.selvalio.paas.agent;

/**
 * 保存PaasAgent全局变量(静态存储方式)
 * 
 *
 */
public class PaasSysInfo {
	/**
	 * Shared instance created when the class loads; the listener and the proxy both read and write
	 * this one object.
	 */
	private static PaasSysInfo instance = new PaasSysInfo();
	//PaasAgent token
	private String token;
	//应用分组ID
	private String appGroupId;
	
	//应用ID
	private String appId;
	
	//应用实例ID
	private String appInstanceId;
	
	//CM服务地址
	private String ipAddress;
	
	//paasagent是否已经成功启动
	private boolean startupAlready = false;
	
	//服务是否启动完成
	private boolean loadFinished = false;
	
	/**
	 * Default heartbeat check interval, replaced through setHeartCheckInterval.
	 */
	private long heartCheckInterval = 15000;
	public PaasSysInfo(){}
	
	public static PaasSysInfo getInstance()
	{
		return instance;
	}
	
	public boolean isStartupAlready() {
		return startupAlready;
	}

	public void setStartupAlready(boolean startupAlready) {
		this.startupAlready = startupAlready;
	}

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

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	
}
