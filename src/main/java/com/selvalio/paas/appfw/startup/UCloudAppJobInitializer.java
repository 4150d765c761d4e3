/*
 * Implements both lifecycle hooks with empty bodies, so listing this class only creates an
 * instance and runs nothing else.
 */
package com.selvalio.paas.appfw.startup;

import com.selvalio.paas.appfw.exception.ConfigurationException;

import org.springframework.context.ApplicationContext;

public class UCloudAppJobInitializer implements ApplicationInitializer
{
	@Override
	public void init(ApplicationContext p_appContext) throws ConfigurationException
	{
	}

	@Override
	public void destroy(ApplicationContext p_appContext) throws ConfigurationException
	{
	}
}
