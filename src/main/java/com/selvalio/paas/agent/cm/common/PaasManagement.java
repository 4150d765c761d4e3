/*
 * Holds process-wide settings in one lazily built instance: the key that the 1004 handler stores
 * and SsoLoginServlet signs with, and the management URL taken from a valid login.
 */
package com.selvalio.paas.agent.cm.common;

import javax.servlet.http.HttpServletRequest;

/**
 * 配置单例类
 *
 */
public class PaasManagement {
	private String secretKey;
	private String paasMgmtUrl;
	
	public String getSecurityKey(){
		return secretKey;
	}
	
	public void setSecurityKey(String securityKey){
		secretKey = securityKey;
	}
	public String getPaasMgmtUrl() {
		return paasMgmtUrl;
	}

	public void setPaasMgmtUrl(String paasMgmtUrl) {
		this.paasMgmtUrl = paasMgmtUrl;
	}
	
	private static PaasManagement paasManagement = null;
	private PaasManagement(){}
	 public static synchronized PaasManagement getInstance(){
	        if (paasManagement == null) {
	        	paasManagement = new PaasManagement();
	        }
	        return paasManagement;
	    }
	 /**
	  * 获取登录用户的名称
	  */
	public static String getUserName(HttpServletRequest req) {
		// Reads the session attribute SsoLoginServlet sets after a valid signature; null when the
		// session has no such attribute.
		return (String)req.getSession().getAttribute("username");
	} 
}
