package com.selvalio.paas.agent;

import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 技术能力Agent加载监听器<br>
 * 
 */

public class PaasAgentLoadListener implements ServletContextListener{
	
	private static Logger logger = LogManager.getLogger(PaasAgentLoadListener.class);
	private static String configFilePathName = "paas-agent-config.properties";
	private static Properties prop;
	private static PaasSysInfo sysInfo = PaasSysInfo.getInstance();
	
	/**
	 * 缺省在classpath下加载，默认配置文件为:"paas-agent-config.properties"<br>
	 */
	private static void loadAgentPropertiesWithClassPath(){
		try {
			// A missing resource gives a null stream, so load fails; that and any other Throwable
			// are rethrown as one RuntimeException naming the file.
			InputStream is = PaasAgentLoadListener.class.getClassLoader().getResourceAsStream(configFilePathName);
			prop = new Properties();
		    prop.load(is);
		} catch (Throwable e) {
			throw new RuntimeException("config-file cannot be load: "+configFilePathName);
		} 
	}

	public void contextInitialized(ServletContextEvent sce) {
		if(prop == null)
		{
			loadAgentPropertiesWithClassPath();
		}
		
		if(prop!=null)
		{
			String cmMaster = prop.getProperty("cm_master");
			prop.getProperty("app_id");
			
			
			//handle cmMaster
			if(cmMaster==null)
			{
				throw new RuntimeException("CM Server is not config in paas-agent-config.properties!");
			}
			String[] cm = cmMaster.split(":");
			if(cm.length!=2)
			{
				throw new RuntimeException("CM Server is configed invalid in paas-agent-config.properties!");
			}
			// An address already set on the shared PaasSysInfo is kept; cm_master only fills it
			// when it is empty.
			if(sysInfo.getIpAddress()==null)
			{
				sysInfo.setIpAddress("http://"+cmMaster+"/");
			}
		}
		else
		{
			logger.info("========PaasAgent startup failed,please check paas-agent-config.properties!===========");
		}

	}

	public void contextDestroyed(ServletContextEvent sce) {

	}

}
