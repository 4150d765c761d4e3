package com.selvalio.paas.appfw.context;

import com.selvalio.paas.appfw.BaseConfigBeanConstants;
import com.selvalio.paas.appfw.config.bean.ApplicationConfigurationBean;
import com.selvalio.paas.appfw.config.bean.ApplicationDBConfigurationBean;
import com.selvalio.paas.appfw.exception.ConfigurationException;
import com.selvalio.paas.appfw.startup.ApplicationInitializer;
import com.selvalio.paas.appfw.util.TextUtils;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.AutowiredAnnotationBeanPostProcessor;
import org.springframework.beans.factory.annotation.CustomAutowireConfigurer;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.FileSystemResource;

public class UCloudAppContext extends GenericApplicationContext {

  /** String Constant for application Type */
  public static String APP_TYPE;

  /** String Constant for application Name */
  public static String APP_NAME;

  /** String Constant for application Home */
  public static String APP_HOME;

  /** String Constant for application configuration directory */
  public static String APP_CONFIG_DIR;

  /** String Constant for application configuration file */
  public static final String MASTER_APP_CONFIG_FILE = "applicationContext.xml";

  /** String Constant for log configuration directory */
  public static String APP_LOG_DIR;

  protected static UCloudAppContext applicationContext;

  public static UCloudAppContext getInstance() {
    if (applicationContext == null)
      applicationContext = new UCloudAppContext();
    return applicationContext;
  }


  // hidden constructor
  protected UCloudAppContext() {
    APP_NAME = System.getProperty("app.name");

    if (APP_NAME != null) { // server mode
      APP_HOME = System.getProperty("app.home");
    } else { // local mode
      APP_HOME = new File(getClass().getClassLoader().getResource(File.separator).getPath()).getParent();
      System.out.println("-------APP home is" + APP_HOME);
    }

    if (APP_HOME == null)
    {
      APP_CONFIG_DIR = null;
      APP_LOG_DIR = null;
    }
    else
    {
      APP_CONFIG_DIR = new File(APP_HOME + File.separator + "WEB-INF", "config").getPath();// run env
      APP_LOG_DIR = new File(APP_HOME + File.separator + "WEB-INF", "log").getPath();
    }
  }

  // constants for mapping the status
  public static final int SYS_STATUS_ACTIVE = 1;

  public static final int SYS_STATUS_SHUTTING_DOWN = 2;

  public static final int SYS_STATUS_INACTIVE = 3;

  // list of class for application initializing
  protected List m_applicationInitializerClass;

  protected boolean m_isPreInitSuccessful;

  protected static boolean m_isInitialized = false;

  // Class loader used to load the application initializer classes, if set
  protected ClassLoader m_classLoader;

  // Application Initializer error status with the default being error free
  protected boolean m_isApplicationInitializerError;

  /**
   * Initialize the application once: load the configuration and run the application
   * initializers.
   */
  public void init() {
    if (!m_isInitialized) {
      try {
        loadConfigXml();
        m_isInitialized = true;
        invokeApplicationInitializer(false);
      } catch (ConfigurationException e) {
        e.printStackTrace();
      }
    }
  }


  public boolean isInitialized() {
    return m_isInitialized;
  }


  protected void loadConfigXml(GenericApplicationContext masterContext)
      throws ConfigurationException {

    masterContext.addBeanFactoryPostProcessor(new CustomAutowireConfigurer());
    masterContext.registerBeanDefinition("AutowiredAnnotationBeanPostProcessor",
        new RootBeanDefinition(AutowiredAnnotationBeanPostProcessor.class));
    // load the configuration and parse bean into context
    XmlBeanDefinitionReader xmlReader = new XmlBeanDefinitionReader(masterContext);

    File masterConfigFile = new File(APP_CONFIG_DIR, MASTER_APP_CONFIG_FILE);

    if (!masterConfigFile.exists()) {
      throw new ConfigurationException("The application configuration file, '"
          + masterConfigFile.getPath() + "', does not exist");
    }

    xmlReader.loadBeanDefinitions(new FileSystemResource(masterConfigFile));

    setParent(masterContext);

    // read from the master's bean factory: this context is not refreshed yet
    ApplicationConfigurationBean appCfgBean = (ApplicationConfigurationBean) masterContext
        .getBeanFactory().getBean(BaseConfigBeanConstants.BEAN_APPLICATIONCONFIG);
    if (appCfgBean == null) {
      throw new ConfigurationException(
          "Error deserializing ApplicationConfigurationBean: ApplicationConfigurationBean is null");
    }
    APP_TYPE = appCfgBean.getAppType();
    String extendConfigXml = appCfgBean.getExtendConfigXml();
    if (TextUtils.isNotNullNotEmpty(extendConfigXml)) {
      String[] extendConfigXmls = extendConfigXml.split(",");
      for (int i = 0; i < extendConfigXmls.length; i++) {
        File extendConfigFile = new File(APP_CONFIG_DIR, extendConfigXmls[i]);
        if (!extendConfigFile.exists()) {
          throw new ConfigurationException("The application configuration file, '"
              + extendConfigFile.getPath() + "', does not exist");
        }
        xmlReader.loadBeanDefinitions(new FileSystemResource(extendConfigFile));
      }
    }
    masterContext.refresh();
    refresh();

  }

  // forUcloudWebAppContext

  protected void loadConfigXml() throws ConfigurationException {
    GenericApplicationContext masterContext = new GenericApplicationContext();
    masterContext.setResourceLoader(this);
    loadConfigXml(masterContext);
  }


  /**
   * Method to load/return ApplicationConfigurationBean
   * 
   * @return: ApplicationConfigurationBean main bean for Application
   */
  public static ApplicationConfigurationBean getApplicationConfigurationBean() {
    return (ApplicationConfigurationBean) applicationContext
        .getBean(BaseConfigBeanConstants.BEAN_APPLICATIONCONFIG);

  }

  /**
   * Method to load/return ApplicationDBConfigurationBean
   * 
   * @return: ApplicationDBConfigurationBean
   */
  public ApplicationDBConfigurationBean getApplicationDBConfigurationBean() {
    return (ApplicationDBConfigurationBean) applicationContext
        .getBean(BaseConfigBeanConstants.DB_BEAN_APPLICATIONCONFIG);

  }


  /**
   * Validate the directory specified in the system property 'app.home'. This
   * is the directory where configuration files, which are used to initialize
   * the application, are kept.
   * 
   * @throws ConfigurationException
   */
  protected void validateApplicationHome() throws ConfigurationException {
    File appHomeObject = new File(APP_HOME);

    if (!appHomeObject.exists()) {
      throw new ConfigurationException("The app.home directory specified, '"
          + APP_HOME + "', does not exist");
    }

    if (!appHomeObject.isDirectory()) {
      throw new ConfigurationException("The app.home directory specified, '"
          + APP_HOME + "', is not a directory");
    }
  }

  /**
   * Create the application log directory if it does not exist yet.
   * 
   * @throws ConfigurationException
   */
  protected void generateStartupLog() throws ConfigurationException {
    File appLogDirObject = new File(APP_LOG_DIR);

    if (!appLogDirObject.exists()) {
      appLogDirObject.mkdirs();
    }
  }

  /**
   * Method to invoke all the configured ApplicationInitializer classes, in reverse
   * order on shutdown.
   * 
   * @param p_isShutdown
   * @return false if no initializers are configured or one of them failed
   */
  protected boolean invokeApplicationInitializer(boolean p_isShutdown) {

    this.m_applicationInitializerClass =
        getApplicationConfigurationBean().getApplicationInitializerClass();

    if (this.m_applicationInitializerClass == null || this.m_applicationInitializerClass.size() == 0)
      return false;
    else {
      if (p_isShutdown) {
        Collections.reverse(m_applicationInitializerClass);
      }

      String applicationInitializerClass = null;
      Class applicationInitializerClassObject = null;
      boolean isError = false;

      for (Iterator initializerClasses = m_applicationInitializerClass.iterator(); initializerClasses
          .hasNext();) {
        applicationInitializerClass = (String) initializerClasses.next();

        try {
          if (this.m_classLoader != null)
            applicationInitializerClassObject =
                Class.forName(applicationInitializerClass, true, this.m_classLoader);
          else
            applicationInitializerClassObject = Class.forName(applicationInitializerClass);

          ApplicationInitializer initializer =
              (ApplicationInitializer) applicationInitializerClassObject.newInstance();
          if (p_isShutdown)
            initializer.destroy(this);
          else
            initializer.init(this);
        } catch (ClassNotFoundException e) {
          isError = true;
          e.printStackTrace();
        } catch (InstantiationException e) {
          isError = true;
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          isError = true;
          e.printStackTrace();
        } catch (ConfigurationException e) {
          isError = true;
          e.printStackTrace();
        }
      }
      return !isError;
    }
  }

  public void destroy() {
    invokeApplicationInitializer(true);
  }


}
