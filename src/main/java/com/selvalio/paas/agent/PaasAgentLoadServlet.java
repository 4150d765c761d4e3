/*
 * Servlet whose initialization starts the PaaS agent, picking how its configuration is loaded from
 * the agentConfigLocation init parameter.
 */
package com.selvalio.paas.agent;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PaasAgentLoadServlet extends HttpServlet {
	
	private static final long serialVersionUID = 1L;
	
	public void init(ServletConfig config) throws ServletException{
		Enumeration<String> paraNames = config.getInitParameterNames();
		String agentFilePath = "";
		// Scans every init parameter name; only agentConfigLocation is kept, and without it the
		// path stays empty.
		while(paraNames.hasMoreElements()){
			String para = paraNames.nextElement();
			if(para.equals("agentConfigLocation")){
				agentFilePath = config.getInitParameter(para);
			}
		}
		// A file: prefix is stripped and the rest loaded from the filesystem, a classpath: prefix
		// from the class path; any other value, or none, uses the default class path file.
		if(!"".equals(agentFilePath)){
			if(agentFilePath.startsWith("file:")){
				PaasAgentLoader.startup(agentFilePath.replace("file:", ""));
			}else if(agentFilePath.startsWith("classpath:")){
				PaasAgentLoader.startupByClassPath(agentFilePath.replace("classpath:", ""));
			}else{
				PaasAgentLoader.startup();
			}
		}else{
			PaasAgentLoader.startup();
		}
	} 
	
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		System.out.println("==> doGet!!!");
		
		// The base HttpServlet answers GET as not supported.
		super.doGet(req, resp);
	}

}
