package com.selvalio.paas.proxy.logger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TSProxyLogger {

	private static Logger logger = LogManager.getLogger(TSProxyLogger.class);

	/**
	 * Values go out in a fixed order: start time, service name, URL, response code, cost time. All
	 * three methods share this order, so keep it the same in each.
	 */
	public static void info(long startTime, String serviceName, String serviceURL, int responseCode, long costTime) {
		Object[] paramObject = { startTime, serviceName, serviceURL, responseCode, costTime };
		logger.info(paramObject);
	}

	public static void debug(long startTime, String serviceName, String serviceURL, int responseCode, long costTime) {
		Object[] paramObject = { startTime, serviceName, serviceURL, responseCode, costTime };
		logger.debug(paramObject);
	}
	public static void error(long startTime, String serviceName, String serviceURL, int responseCode, long costTime) {
		Object[] paramObject = { startTime, serviceName, serviceURL, responseCode, costTime };
		logger.error(paramObject);
	}
}
