package com.selvalio.paas.proxy.notification.util;

import java.util.Date;

/**
 * Date formatting for the e-mail, SMS and sysconfig proxies; the same rule as the log proxy's.
 */
public class DateUtil {

	/**
	 * Formats a date with the given SimpleDateFormat pattern; a null date gives null.
	 */
	public static String format(Date date, String pattern) {
		return com.selvalio.paas.proxy.log.util.DateUtil.format(date, pattern);
	}
}
