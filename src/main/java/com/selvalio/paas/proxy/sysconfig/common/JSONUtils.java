package com.selvalio.paas.proxy.sysconfig.common;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

/**
 * JSON text to and from beans for the sysconfig and DAAS proxies: toEntity and toList parse as
 * the AAAA proxies' JSONUtils does (Jackson; unknown properties skipped, a bare number gives an
 * Integer, failures thrown unchecked as IllegalArgumentException).
 */
public class JSONUtils extends com.selvalio.paas.proxy.aaaa.util.JSONUtils {

	private static final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * A JSON object whose values are all of one bean type, keyed by its property names. Null or
	 * blank text gives null.
	 */
	public static <T> Map<String, T> toMap(String json, Class<T> valueClass) {
		if (json == null || json.trim().isEmpty()) {
			return null;
		}
		try {
			return mapper.readValue(json, mapper.getTypeFactory().constructMapType(Map.class, String.class, valueClass));
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * A list of strings as a JSON array, e.g. ["a","b"].
	 */
	public static String list2json(List<String> list) {
		return toString(list);
	}
}
