/*
 * Keeps one shared object whose state is read and changed only through plain getters and setters,
 * with no checks or locking. Some fields are volatile and the rest are not.
 */
package com.selvalio.paas.agent;

/**
 * Process-wide holder for agent identity and the service base address, shared by the listener and
 * the proxy. The fields the agent's reader thread writes are volatile.
 */
public class PaasSysInfo {

	/**
	 * Built when the class loads and never reassigned, so getInstance never returns null and all
	 * callers share this one object.
	 */
	private static PaasSysInfo instance=new PaasSysInfo();
	private volatile String token;
	private volatile String appGroupId;
	/**
	 * appId, ipAddress, startupAlready and systemCode are not volatile, so a value set on one
	 * thread is only sure to be seen on another if those threads synchronize some other way.
	 */
	private String appId;
	private volatile String appInstanceId;
	private String ipAddress;
	private boolean startupAlready=false;
	private volatile boolean loadFinished=false;
	/**
	 * Holds 15000 until setHeartCheckInterval replaces it, and being volatile, this long is read
	 * and written atomically.
	 */
	private volatile long heartCheckInterval =15000L;
	private String systemCode;

	public static PaasSysInfo getInstance() {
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

	public String getSystemCode() {
		return systemCode;
	}

	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}
}
