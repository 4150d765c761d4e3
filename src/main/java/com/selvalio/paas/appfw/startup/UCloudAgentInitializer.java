/*
 * Implements both lifecycle hooks with empty bodies, so listing this class only creates an
 * instance and runs nothing else.
 */
package com.selvalio.paas.appfw.startup;

import com.selvalio.paas.appfw.exception.ConfigurationException;

import org.springframework.context.ApplicationContext;

public class UCloudAgentInitializer implements ApplicationInitializer
{
	@Override
	public void destroy(ApplicationContext pAppContext) throws ConfigurationException
	{
	}

	@Override
	public void init(ApplicationContext pAppContext) throws ConfigurationException
	{
	}
}
