package com.selvalio.paas.appfw.config.bean;

/**
 * ApplicationDBConfigurationBean models the application's database configuration (bean appDBBean).
 */
public class ApplicationDBConfigurationBean extends ConfigurationBean {

  private static final long serialVersionUID = 1L;
}
