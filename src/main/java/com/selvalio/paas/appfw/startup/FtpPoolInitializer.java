/*
 * Ties the FTP manager to the lifecycle hooks: init calls init and destroy calls finalize on the
 * object returned by FTPManager.getInstance().
 */
package com.selvalio.paas.appfw.startup;

import com.selvalio.paas.appfw.exception.ConfigurationException;
import com.selvalio.paas.appfw.pool.ftp.FTPManager;

import org.springframework.context.ApplicationContext;

public class FtpPoolInitializer implements ApplicationInitializer
{
	@Override
	public void destroy(ApplicationContext pAppContext) throws ConfigurationException
	{
		FTPManager.getInstance().finalize();
	}

	@Override
	public void init(ApplicationContext pAppContext) throws ConfigurationException
	{
		FTPManager.getInstance().init();
	}
}
