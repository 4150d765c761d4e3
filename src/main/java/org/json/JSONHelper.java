package org.json;

/**
 * Null-safe accessors over org.json: each getter returns the given default when the object is
 * null, the key is missing or the value has another type, and throws no checked exception.
 */
public class JSONHelper {

	public static int getInt(JSONObject obj, String key, int defaultValue) {
		try {
			return obj == null ? defaultValue : obj.getInt(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static String getString(JSONObject obj, String key, String defaultValue) {
		try {
			return obj == null || obj.isNull(key) ? defaultValue : obj.getString(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static JSONArray getJSONArray(JSONObject obj, String key, JSONArray defaultValue) {
		try {
			return obj == null ? defaultValue : obj.getJSONArray(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static JSONObject getJSONObject(JSONObject obj, String key, JSONObject defaultValue) {
		try {
			return obj == null ? defaultValue : obj.getJSONObject(key);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static JSONObject getJSONObject(JSONArray array, int index, JSONObject defaultValue) {
		try {
			return array == null ? defaultValue : array.getJSONObject(index);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * Parses a JSON object text; null or blank text gives null. Malformed text throws
	 * JSONException, which the callers catch beside the other org.json errors.
	 */
	public static JSONObject string2JSONObject(String text) throws JSONException {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		return new JSONObject(text);
	}

	public static String jsonObject2String(JSONObject obj) {
		return obj == null ? null : obj.toString();
	}
}
