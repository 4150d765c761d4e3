/*
 * Writes one log record per call at info, debug or error level, as a fastjson JSON array holding
 * start time, service name, service URL, response code and cost time.
 */
package com.selvalio.paas.proxy.logger;

import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TSProxyLogger {

    private static final Logger log = LoggerFactory.getLogger(TSProxyLogger.class);

    public static void info(long startTime, String serviceName, String serviceURL, int responseCode, long costTime){
        // Values are positional, so start 1000, service "svc", URL "/a", code 200 and cost 35 log
        // as [1000,"svc","/a",200,35].
        Object[] paramObject = {startTime, serviceName, serviceURL, responseCode, costTime};
        log.info(JSON.toJSONString(paramObject));
    }

    public static void debug(long startTime, String serviceName, String serviceURL, int responseCode, long costTime){
        Object[] paramObject = {startTime, serviceName, serviceURL, responseCode, costTime};
        // The JSON string is built even when debug logging is disabled.
        log.debug(JSON.toJSONString(paramObject));
    }

    public static void error(long startTime, String serviceName, String serviceURL, int responseCode, long costTime){
        Object[] paramObject = {startTime, serviceName, serviceURL, responseCode, costTime};
        log.error(JSON.toJSONString(paramObject));
    }

}
