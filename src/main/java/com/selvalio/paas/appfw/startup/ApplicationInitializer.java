/*
 * Declares the two lifecycle hooks, init and destroy, that each receive the Spring application
 * context.
 */
package com.selvalio.paas.appfw.startup;

import com.selvalio.paas.appfw.exception.ConfigurationException;

import org.springframework.context.ApplicationContext;

public interface ApplicationInitializer
{
	public void init(ApplicationContext pAppContext) throws ConfigurationException;
	public void destroy(ApplicationContext pAppContext) throws ConfigurationException;
}
