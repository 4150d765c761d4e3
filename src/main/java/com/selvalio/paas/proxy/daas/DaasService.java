/*
 * Proxy for the service named DAAS that keeps a logger and a shard web-service path constant, and
 * adds no methods of its own.
 */
package com.selvalio.paas.proxy.daas;

import com.selvalio.paas.proxy.TechServiceProxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DaasService extends TechServiceProxy{
	private static Logger logger=LoggerFactory.getLogger(DaasService.class);
	protected static final String DAASSHARD_WS_PATH="/service/shard/";
	protected static final String SERVICE_NAME="DAAS";
	
	
	
	
}
