package com.selvalio.paas.agent;

import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 读取classpath下的paas-agent-config.properties文件
 * @ClassName PaasAgentLoadListener
 * @Description: 读取classpath下的paas-agent-config.properties文件
 */
public class PaasAgentLoadListener implements ServletContextListener {

    private static final Logger log = LoggerFactory.getLogger(PaasAgentLoadListener.class);

    private static String configFilePathName = "paas-agent-config.properties";
    private static Properties prop;
    private static PaasSysInfo sysInfo = PaasSysInfo.getInstance();

    /**
     * A missing file makes getResourceAsStream return null and load throw; any failure becomes a
     * RuntimeException, so startup stops.
     */
    private static void loadAgentPropertiesWithClassPath() {
        try {
            InputStream is = PaasAgentLoadListener.class.getClassLoader().getResourceAsStream(configFilePathName);
            prop = new Properties();
            prop.load(is);
        }catch (Throwable e) {
            throw new RuntimeException("config-file cannot be load: "+configFilePathName);
        }
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {

        // The properties are loaded once and reused on later context starts.
        if(prop==null){
            loadAgentPropertiesWithClassPath();
        }
        if(prop!=null){
            String cmMaster =prop.getProperty("cm_master");
            String appId = prop.getProperty("app_id");
            String systemCode = prop.getProperty("system_code");
            if(cmMaster == null){
                throw new RuntimeException("CM Server is not config in paas-agent-config.properties!");
            }
            // cm_master is expected as host:port
            String[] cm = cmMaster.split(":");
            if(cm.length!=2){
                throw new RuntimeException("CM Server is configed invalid in paas-agent-config.properties!");
            }

            if(sysInfo.getIpAddress()==null) {
                sysInfo.setIpAddress("http://" + cmMaster + "/");
            }

            // The base address is already stored before this check can fail.
            if(systemCode==null){
                throw new RuntimeException("CM Server is not config in paas-agent-config.properties!");
            }
            sysInfo.setSystemCode(systemCode);
        }else{
            log.info("========PaasAgent startup failed,please check paas-agent-config.properties!===========");
        }

    }



    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }
}
