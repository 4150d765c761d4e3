/*
 * Starts the Spring web context through the parent listener, then copies the app.name init
 * parameter and the web root's real path into JVM system properties. A static flag under a static
 * lock limits this to the first context per class loader. Shutdown only delegates to the parent.
 */
package com.selvalio.paas.appfw.web;

import java.io.File;

import javax.servlet.ServletContextEvent;

import org.springframework.web.context.ContextLoaderListener;

public class WebApplicationListener extends ContextLoaderListener
{

    private static boolean m_isInitialized = false;

    private static Object m_lock = new Object();

    @Override
    public void contextInitialized(ServletContextEvent p_event)
    {
        super.contextInitialized(p_event);

        synchronized (m_lock)
        {
            if (m_isInitialized == false)
            {
                String tmpAppName = p_event.getServletContext()
                        .getInitParameter("app.name");
                System.setProperty("app.name", tmpAppName);

                String tmpAppHome = p_event.getServletContext().getRealPath(
                        File.separator);
                System.out.println("appHome is " + tmpAppHome);
                System.setProperty("app.home", tmpAppHome);

                m_isInitialized = true;
            }
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent p_event)
    {
        super.contextDestroyed(p_event);
    }
}
