package com.selvalio.paas.agent;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class PaasAgentLoadListener implements ServletContextListener {

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		
	}

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		String agentFilePath = sce.getServletContext().getInitParameter("agentConfigLocation");
		if(agentFilePath != null){
			if(agentFilePath.startsWith("file:")){
				PaasAgentLoader.startup(agentFilePath.replace("file:", ""));
			}else if(agentFilePath.startsWith("classpath:")){
				//获取server部署的绝对路径
				String propFilePath  = sce.getServletContext().getRealPath(agentFilePath.replace("classpath:", ""));
				PaasAgentLoader.startup(propFilePath);
			}else{
				PaasAgentLoader.startup();
			}
		}else{
			PaasAgentLoader.startup();
		}
	}

}
