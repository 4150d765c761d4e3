package com.selvalio.paas.proxy.notification.util;

/**
 * String checks used before the proxies build their requests.
 */
public class StringUtils {

	/**
	 * True when the value is neither null nor empty after trimming.
	 */
	public static boolean isNotNull(String value) {
		return !isNullOrEmpty(value);
	}

	/**
	 * True when the value is null or empty after trimming.
	 */
	public static boolean isNullOrEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	/**
	 * True when the value is null or at most maxLength characters long.
	 */
	public static boolean isMaxLength(String value, int maxLength) {
		return value == null || value.length() <= maxLength;
	}
}
