package com.selvalio.paas.appfw.config.bean;

import java.io.Serializable;

/**
 * ConfigurationBean is the parent class to all the configuration enabled beans. It implements {@link
 * Serializable}
 * 
 */
public class ConfigurationBean implements Serializable {
  private static final long serialVersionUID = 1L;
}
