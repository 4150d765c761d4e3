/*
 * Wraps one list of beans in a serializable bean with a plain getter and setter.
 */
package com.selvalio.paas.appfw.config.bean;

import java.io.Serializable;
import java.util.List;

public class ListConfigBean implements Serializable {
  
  List beanList;

  public List getBeanList() {
    return beanList;
  }

  public void setBeanList(List p_beanList) {
    beanList = p_beanList;
  }
  
}
