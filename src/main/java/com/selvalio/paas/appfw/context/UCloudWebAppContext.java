/*
 * Binds the shared application context to a servlet container: the first getInstance call creates
 * it, makes resources load through the servlet context, and publishes it under the root web
 * application context attribute.
 */
package com.selvalio.paas.appfw.context;

import com.selvalio.paas.appfw.exception.ConfigurationException;

import javax.servlet.ServletContext;

import org.springframework.context.support.GenericApplicationContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.ServletContextResourceLoader;

public class UCloudWebAppContext extends UCloudAppContext implements WebApplicationContext {

  ServletContext servletContext = null;

  public ServletContext getServletContext()
  {
    return this.servletContext;
  }


  public UCloudWebAppContext(ServletContext sc) {
    servletContext = sc;
  }

  /**
   * Only the first call builds and registers the instance; later calls ignore sc and return the
   * stored one.
   */
  public static UCloudWebAppContext getInstance(ServletContext sc) {
    if (applicationContext == null) {
      applicationContext = new UCloudWebAppContext(sc);
      applicationContext.setResourceLoader(new ServletContextResourceLoader(sc));
      sc.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE,
          applicationContext);
    }
    return (UCloudWebAppContext) applicationContext;
  }


  /**
   * Builds a fresh master context whose resources resolve through this context, then parses the
   * configuration XML into it.
   */
  @Override
  protected void loadConfigXml() throws ConfigurationException {
    GenericApplicationContext masterContext = new GenericApplicationContext();
    masterContext.setResourceLoader(this);
    loadConfigXml(masterContext);
  }

}
