/*
 * Loads the agent's properties from a class path resource, a file or a given Properties object,
 * then starts the link to the CM servers. Every entry point ends in the no-argument startup, which
 * parses cm_master and optional cm_slave and stores app_id in PaasSysInfo. It creates the
 * AgentHandler for the master and starts a HeartCheckThread over the server list, then waits for
 * PaasSysInfo to report loading finished. The static prop is shared, so once set it is reused
 * rather than reloaded.
 */
package com.selvalio.paas.agent;

import com.selvalio.paas.agent.cm.AgentHandler;
import com.selvalio.paas.agent.cm.CmServer;
import com.selvalio.paas.agent.cm.HeartCheckThread;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaasAgentLoader {
	
	private static Logger logger = LoggerFactory.getLogger(PaasAgentLoader.class);
	
	/**
	 * Resource name for class path loading; startupByClassPath overwrites it for all later loads.
	 */
	private static String configFilePathName = "paas-agent-config.properties";
	
	private static Properties prop;
	
	private static final long LOAD_TIME_OUT = 60000;
	
	/**
	 * 将配置文件加载到内存中
	 */
	private static void loadAgentPropertiesWithClassPath(){
		try{
			// A missing resource yields a null stream, whose load fails and is rethrown with the
			// resource name.
			InputStream is = PaasAgentLoader.class.getClassLoader().getResourceAsStream(PaasAgentLoader.configFilePathName);
			prop = new Properties();
			prop.load(is); 
		}catch(Throwable e){
			throw new RuntimeException("config-file cannot be load: " + PaasAgentLoader.configFilePathName);
		}
	}
	
	/**
	 * 启动PaasAgent
	 */
	public static void startup(){
		if(prop==null){
			PaasAgentLoader.loadAgentPropertiesWithClassPath();
		}
		if(prop!=null){
			String cmMaster = prop.getProperty("cm_master");
			String cmSlave = prop.getProperty("cm_slave");
			
			String appId = prop.getProperty("app_id");
			
			CmServer[] cmServer = null;
			
			// One slot without a usable cm_slave, two otherwise; a blank value counts as absent.
			if(cmSlave==null || "".equals(cmSlave.trim())){
				cmServer = new CmServer[1];
			}else{
				cmServer = new CmServer[2];
			}
			
			if(cmMaster != null ){
				String[] cm = cmMaster.split(":");
				// Values must be host:port with exactly one colon, e.g. cmhost:7001 gives ip
				// cmhost and port 7001; a non-numeric port throws NumberFormatException.
				if(cm.length == 2){
					CmServer server = new CmServer();
					server.setIp(cm[0]);
					server.setPort(Integer.parseInt(cm[1]));
					cmServer[0] = server;
					
					if(cmSlave!=null){
						String[] cm1 =cmSlave.split(":");
						if(cm1.length == 2){
							CmServer server1 = new CmServer();
							server1.setIp(cm1[0]);
							server1.setPort(Integer.parseInt(cm1[1]));
							cmServer[1] = server1;
							AgentHandler.slaveIP = cm1[0];
							AgentHandler.slavePort = Integer.parseInt(cm1[1]);
						}
					}
					
					PaasSysInfo sysInfo = PaasSysInfo.getInstance();
					sysInfo.setAppId(appId);
					AgentHandler.getInstance(cmServer[0].getIp(), cmServer[0].getPort()); //将AgentHandler实例化
					
					HeartCheckThread heartCheck = new HeartCheckThread(cmServer);
					heartCheck.start();
					
					//等待加载完成, at most LOAD_TIME_OUT: then the start goes on while the heartbeat keeps connecting
					long waitUntil = System.currentTimeMillis() + LOAD_TIME_OUT;
					// Checks once a second and swallows interrupts; after 60000 ms it logs an
					// error and returns without the success message, leaving the heartbeat thread
					// running.
					while(true){
						try {
							Thread.sleep(1000);
							if(PaasSysInfo.getInstance().isLoadFinished()){
								break;
							}
							if(System.currentTimeMillis() > waitUntil){
								logger.error("========PaasAgent has no answer from the CM after " + LOAD_TIME_OUT + " ms, startup goes on unloaded!===========");
								return;
							}
						} catch (InterruptedException e) {}
					}

					logger.info("========PaasAgent startup succeed!===========");
				}else{
					throw new RuntimeException("CM Server is configed invalid in paas-agent-config.properties!");
				}
			}else{
				throw new RuntimeException("CM Server is not config in paas-agent-config.properties!");
			}
		}else{
			logger.info("========PaasAgent startup failed,please check paas-agent-config.properties!===========");
		}
	}
	
	/**
	 * 启动PaasAgent
	 * @param agentFilePath 代理配置文件路径
	 */
	public static void startup(String agentFilePath){
		
		// A null or empty path skips file loading, so startup falls back to the class path file
		// unless prop is already set.
		if(agentFilePath!=null && !"".equals(agentFilePath)){
			InputStream input=null; 
			try {
				//文件路径转换为InputStream
				input=new FileInputStream(agentFilePath); 
				prop = new Properties();
				prop.load(input);   ///加载属性列表
			} catch (Throwable e) {
				throw new RuntimeException("config-file cannot be load: " + 
						PaasAgentLoader.configFilePathName + " with path:" + agentFilePath);
			}
			finally{
				if(input!=null){
					try {
						input.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
					
			}
		}
		PaasAgentLoader.startup();
	}
	
	/**
	 * 配置文件在类路径中
	 * @param classPath 配置文件在类路径上的路径
	 */
	public static void startupByClassPath(String classPath){
		PaasAgentLoader.configFilePathName = classPath;
		PaasAgentLoader.startup();
	}
	
	/**
	 * 显式传入参数启动
	 * @param propParam 配置属性
	 */
	public static void startup(Properties propParam){
		// A null argument makes startup load the class path file.
		PaasAgentLoader.prop = propParam;
		PaasAgentLoader.startup();
	}

}
