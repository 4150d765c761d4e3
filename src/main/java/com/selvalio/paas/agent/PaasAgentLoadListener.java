package com.selvalio.paas.agent;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 技术能力Agent加载监听器: reads paas-agent-config.properties and starts the PaasAgent, which
 * registers with the cm server and blocks the start until the cm has answered.
 * The context parameter agentConfigLocation names the file: "file:" a path, "classpath:" a
 * resource; else paas-agent-config.properties on the classpath.
 */
public class PaasAgentLoadListener implements ServletContextListener {

    private static final Logger log = LoggerFactory.getLogger(PaasAgentLoadListener.class);

    private static String configFilePathName = "paas-agent-config.properties";
    private static Properties prop;
    private static PaasSysInfo sysInfo = PaasSysInfo.getInstance();

    /**
     * A missing file makes the stream null and load throw; any failure becomes a
     * RuntimeException, so startup stops.
     */
    private static void loadAgentProperties(String agentFilePath) {
        try {
            InputStream is;
            if(agentFilePath != null && agentFilePath.startsWith("file:")){
                is = new FileInputStream(agentFilePath.replace("file:", ""));
            }else if(agentFilePath != null && agentFilePath.startsWith("classpath:")){
                is = PaasAgentLoadListener.class.getClassLoader().getResourceAsStream(agentFilePath.replace("classpath:", ""));
            }else{
                is = PaasAgentLoadListener.class.getClassLoader().getResourceAsStream(configFilePathName);
            }
            prop = new Properties();
            prop.load(is);
            is.close();
        }catch (Throwable e) {
            throw new RuntimeException("config-file cannot be load: "+(agentFilePath == null ? configFilePathName : agentFilePath));
        }
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        loadAgentProperties(sce.getServletContext().getInitParameter("agentConfigLocation"));
        String cmMaster =prop.getProperty("cm_master");
        String systemCode = prop.getProperty("system_code");
        if(cmMaster == null){
            throw new RuntimeException("CM Server is not config in paas-agent-config.properties!");
        }
        // cm_master is expected as host:port
        String[] cm = cmMaster.split(":");
        if(cm.length!=2){
            throw new RuntimeException("CM Server is configed invalid in paas-agent-config.properties!");
        }
        // An address already set on the shared PaasSysInfo is kept; cm_master only fills it
        // when it is empty.
        if(sysInfo.getIpAddress()==null) {
            sysInfo.setIpAddress("http://" + cmMaster + "/");
        }
        sysInfo.setSystemCode(systemCode);
        log.info("========PaasAgent startup with cm {}===========", cmMaster);
        // Stores app_id, connects to the cm and waits for its answer.
        PaasAgentLoader.startup(prop);
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }
}
