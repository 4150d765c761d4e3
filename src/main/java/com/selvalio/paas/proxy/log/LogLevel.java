/*
 * Five log level names; ordinal() follows declaration order, DEBUG first, FATAL last.
 */
package com.selvalio.paas.proxy.log;

public enum LogLevel {
	DEBUG,
	INFO,
	WARN,
	ERROR,
	FATAL
}
