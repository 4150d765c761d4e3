package com.selvalio.paas.appfw.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Gives static access to the beans of the running application context. Declared as a bean, it is
 * handed that context when the context starts.
 */
public class SpringApplicationContext implements ApplicationContextAware {

  private static ApplicationContext context;

  public void setApplicationContext(ApplicationContext p_context) {
    context = p_context;
  }

  /**
   * The bean of that name, or null when there is none (the callers test for null).
   */
  public static Object getBean(String beanName) {
    return context.containsBean(beanName) ? context.getBean(beanName) : null;
  }
}
