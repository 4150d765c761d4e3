package com.selvalio.paas.appfw;

/**
 * Constants commonly used through and all across ucloud system.
 */
public class BaseConstants {

	/** Constant for system separator ('/' or '\') */
	public static String SYSTEM_SEPARATOR = System.getProperty("file.separator");

	/** Constant for system path */
	public static String SYSTEM_PATH = System.getProperty("user.dir");

	/** Constant for application home directory */
	public static String APP_HOME = "";

	/** Constant for the application name */
	public static String APP_NAME = "";

	/** Constants for date validations */
	public static int YEAR_MAX = 2099;

	public static int YEAR_MIN = 1900;

}
