package com.selvalio.paas.appfw.db;

/**
 * Password of a data-source entry of the DAAS configuration. The code that writes that
 * configuration is not part of this program and nothing here says how a password would be
 * encoded, so decString takes it as plain text and returns it unchanged.
 */
public class PaaswordEncUtil {

	public static String decString(String password) {
		return password;
	}
}
