/*
 * Holds an access token, its expiry time as unparsed text, and a long renewal field that starts at
 * 0, with toString rendering all three.
 */
package com.selvalio.paas.proxy.aaaa.entity;

public class TokenResponse {

	private String accessToken;
	private String expTime;
	private long renewal = 0;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getExpTime() {
		return expTime;
	}

	public void setExpTime(String expTime) {
		this.expTime = expTime;
	}

	public long getRenewal() {
		return renewal;
	}

	public void setRenewal(long renewal) {
		this.renewal = renewal;
	}

	/**
	 * For token a, expiry b and the default renewal, the output is TokenResponse{accessToken='a',
	 * expTime='b', renewal=0}.
	 */
	@Override
	public String toString() {
		return "TokenResponse{" + "accessToken='" + accessToken + '\'' +
				", expTime='" + expTime + '\'' +
				", renewal=" + renewal +
				'}';
	}
}
