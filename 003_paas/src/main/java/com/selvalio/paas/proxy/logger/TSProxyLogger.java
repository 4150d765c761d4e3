package com.selvalio.paas.proxy.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A utility helper for logging the calling info from TechServiceProxy.
 *
 */
 public class TSProxyLogger
 {
 	
	private static Logger logger = LoggerFactory.getLogger(TSProxyLogger.class);

 	/**
 	 * Writes five space-separated fields in a fixed order: start time, service name, URL, response
 	 * code, cost time. All three levels use the same layout.
 	 */
 	public static void info(long startTime, String serviceName, String serviceURL, int responseCode, long costTime)
 	{
        Object[] paramObject = new Object[] {startTime, serviceName, serviceURL, responseCode, costTime};
 		logger.info("{} {} {} {} {}", paramObject);
 	}
 	
	public static void debug(long startTime, String serviceName, String serviceURL, int responseCode, long costTime) {
		Object[] paramObject = new Object[] {startTime, serviceName, serviceURL, responseCode, costTime};
		logger.debug("{} {} {} {} {}", paramObject);
	}
	
	public static void error(long startTime, String serviceName, String serviceURL, int responseCode, long costTime) {
		Object[] paramObject = new Object[] {startTime, serviceName, serviceURL, responseCode, costTime};
		logger.error("{} {} {} {} {}", paramObject);
	}
 	
}
