/*
 * Four HTTP request methods, as enum constants.
 */
package com.selvalio.paas.proxy;

/**
 * 
 * HTTP方法枚举
 * 
 */

public enum HttpMethod {
	/**
	 * HEAD, PATCH and other verbs have no constant here.
	 */
	GET ,POST,PUT, DELETE;
	
}
