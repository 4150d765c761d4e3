package com.selvalio.paas.proxy.aaaa.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

/**
 * JSON text to and from beans, with Jackson. Properties a bean lacks are skipped, bare scalars
 * ("true", "5") parse to their wrapper types, and untyped values come back as LinkedHashMap and
 * List. Failures are thrown unchecked, as IllegalArgumentException.
 */
public class JSONUtils {

	private static final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static String toString(Object obj) {
		try {
			return mapper.writeValueAsString(obj);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Null or blank text gives null.
	 */
	public static <T> T toEntity(String json, Class<T> entityClass) {
		if (json == null || json.trim().isEmpty()) {
			return null;
		}
		try {
			return mapper.readValue(json, entityClass);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Null or blank text gives null.
	 */
	public static <T> List<T> toList(String json, Class<T> objectClass) {
		if (json == null || json.trim().isEmpty()) {
			return null;
		}
		try {
			return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, objectClass));
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
}
