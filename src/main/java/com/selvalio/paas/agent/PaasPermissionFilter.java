/*
 * Servlet filter that lets a request through only when it carries the APPGROUPID, APPID,
 * APPINSTANCEID and TOKEN headers and the token equals the one held by PaasSysInfo. Other requests
 * get a 401 naming the caller's ids and this service's ids.
 */
package com.selvalio.paas.agent;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaasPermissionFilter implements Filter {
	
	private static Logger logger = LoggerFactory.getLogger(PaasPermissionFilter.class);

	@Override
	public void destroy() {

	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		
		String appGroupId = null;
		String appId = null;
		String appInstanceId = null;
		String token = null;
		boolean pass = true;
		
		PaasSysInfo sysInfo = PaasSysInfo.getInstance();
		HttpServletRequest req = (HttpServletRequest)request;
		
		//head里面携带访问用户相关信息
		appGroupId = req.getHeader("APPGROUPID");
		// Missing id headers are only logged here; a missing TOKEN is not logged, and rejection is
		// decided below.
		if(appGroupId==null)logger.warn("header appGroupId = null");
		
		appId = req.getHeader("APPID");
		if(appId==null)logger.warn("header appId = null");
		
		appInstanceId = req.getHeader("APPINSTANCEID");
		if(appInstanceId==null)logger.warn("header appInstanceId = null");
		
		token = req.getHeader("TOKEN");
		
		/**
		 * 客户端如果不携带用户信息header，则拒绝（无权限）访问
		 */
		if(token==null||appGroupId==null||appId==null||appInstanceId==null){
			pass = false;
		}else if(!token.equals(sysInfo.getToken())){
			/**
			 * 客户端携带的目标访问用户信息不一致（无权限）拒绝访问
			 */
			pass = false;
		}
		// Only the token value is compared; the three id headers need only be present.
		if(pass)chain.doFilter(request, response);
		else{
			HttpServletResponse resp = (HttpServletResponse)response;
			response.setContentType("text/html;charset=UTF-8");
			// Missing headers appear as null in the reason text, e.g. App null:null:null.
			resp.sendError(HttpServletResponse.SC_UNAUTHORIZED, "App " + appGroupId + ":" + appId + ":" + appInstanceId
					+ " access service " + sysInfo.getAppGroupId() + ":" + sysInfo.getAppId() + ":" + sysInfo.getAppInstanceId() 
					+ " error! Cause it doesn't have permission to access it!");
		}
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		
	}

}
