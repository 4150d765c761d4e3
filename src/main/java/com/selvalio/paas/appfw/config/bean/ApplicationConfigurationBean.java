package com.selvalio.paas.appfw.config.bean;

import java.util.List;

/**
 * ApplicationConfigurationBean models application configuration.
 * This bean will contain all the sub-system configuration.
 * 
 */
public class ApplicationConfigurationBean extends ConfigurationBean {

  private static final long serialVersionUID = 1L;
  
  /** apptype of application. */
  private String appType;
  
  private String extendConfigXml;

  public String getAppType() {
    return appType;
  }

  public void setAppType(String appType) {
    this.appType = appType;
  }

  public String getExtendConfigXml() {
    return extendConfigXml;
  }

  public void setExtendConfigXml(String extendConfigXml) {
    this.extendConfigXml = extendConfigXml;
  }

  // List of ApplicationInitializer to perform initializing activity
  private List m_applicationInitializerClass;

  /**
   * Get ApplicationInitializer class list
   * 
   * @return List of application initializer
   */
  public List getApplicationInitializerClass() {
    return m_applicationInitializerClass;
  }

  /**
   * Set ApplicationInitializer class list
   * 
   * @param p_applicationInitializerClass
   */
  public void setApplicationInitializerClass(List p_applicationInitializerClass) {
    m_applicationInitializerClass = p_applicationInitializerClass;
  }

}
