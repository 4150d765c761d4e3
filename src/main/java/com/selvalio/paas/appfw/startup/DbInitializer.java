/*
 * Implements both lifecycle hooks by printing a fixed message to standard output; neither hook
 * reads the context or throws.
 */
package com.selvalio.paas.appfw.startup;

import com.selvalio.paas.appfw.exception.ConfigurationException;

import org.springframework.context.ApplicationContext;

public class DbInitializer implements ApplicationInitializer
{
	@Override
	public void destroy(ApplicationContext pAppContext) throws ConfigurationException
	{
		System.out.println("on destroy DbInitializer");
	}

	@Override
	public void init(ApplicationContext pAppContext) throws ConfigurationException
	{
		System.out.println("on init DbInitializer");
	}
}
