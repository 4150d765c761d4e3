package com.selvalio.paas.agent.cm.common;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名工具: HmacSHA256 of the data under the key (the SECRETKEY the cm gives a TS app), as
 * lower-case hex, so that it travels in a query string unencoded.
 */
public class EncryptUtil {

	public static String doSign(String data, String key) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		return HexFormat.of().formatHex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
	}
}
