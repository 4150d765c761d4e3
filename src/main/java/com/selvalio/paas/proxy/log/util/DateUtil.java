package com.selvalio.paas.proxy.log.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting for the log and task proxies.
 */
public class DateUtil {

	/**
	 * Formats a date with the given SimpleDateFormat pattern; a null date gives null.
	 */
	public static String format(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(pattern).format(date);
	}
}
