package stubs.paas;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the PaaS stand-in: the records that a service stand-in keeps (field name to text, times
 * as yyyy-MM-dd HH:mm:ss, as the proxies send them) and the queries over them.
 */
public class StubRecords {

	private static final String TIME = "yyyy-MM-dd HH:mm:ss";

	private final List<Map<String, String>> records = new ArrayList<>();

	/** The properties of the reply bean, in the order they are answered. */
	private final String[] fields;

	/** The fields that queries match: the answered ones and the kept-only ones. */
	private final List<String> matched = new ArrayList<>();

	/**
	 * @param fields the properties of the reply bean; those ending in "Time" hold times
	 * @param keptOnly fields that are kept and matched but not answered
	 */
	public StubRecords(String[] fields, String... keptOnly) {
		this.fields = fields;
		matched.addAll(List.of(fields));
		matched.addAll(List.of(keptOnly));
	}

	/**
	 * Keeps the non-empty values of record, in place of a kept record with the same idField value.
	 */
	public synchronized void put(String idField, Map<String, String> record) {
		Map<String, String> kept = new LinkedHashMap<>();
		record.forEach((k, v) -> {
			if (v != null && !v.isEmpty()) {
				kept.put(k, v);
			}
		});
		records.removeIf(r -> r.get(idField).equals(kept.get(idField)));
		records.add(kept);
	}

	/**
	 * The kept records whose field equals each non-empty parameter named like one, and whose times
	 * lie within each range. ranges holds triples: from-parameter, to-parameter, time field.
	 */
	public synchronized List<Map<String, String>> select(Map<String, String> params, String... ranges) {
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> r : records) {
			boolean match = true;
			for (String field : matched) {
				String wanted = params.get(field);
				match &= wanted == null || wanted.isEmpty() || wanted.equals(r.get(field));
			}
			for (int i = 0; i < ranges.length; i += 3) {
				String from = params.get(ranges[i]), to = params.get(ranges[i + 1]), time = r.get(ranges[i + 2]);
				match &= from == null || time != null && time.compareTo(from) >= 0;
				match &= to == null || time != null && time.compareTo(to) <= 0;
			}
			if (match) {
				found.add(r);
			}
		}
		return found;
	}

	/**
	 * Page pageNo (from 1) of pageSize records; all of them without a pageSize.
	 */
	public static List<Map<String, String>> page(List<Map<String, String>> found, String pageSize, String pageNo) {
		if (pageSize == null) {
			return found;
		}
		int size = Integer.parseInt(pageSize);
		int from = (pageNo == null ? 0 : Integer.parseInt(pageNo) - 1) * size;
		return found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));
	}

	/**
	 * The records as the reply bean's JSON, with times in ISO-8601 as the service's JAXB output has
	 * them.
	 */
	public JSONArray toJson(List<Map<String, String>> found) throws JSONException {
		JSONArray array = new JSONArray();
		for (Map<String, String> r : found) {
			JSONObject obj = new JSONObject();
			for (String field : fields) {
				String value = r.get(field);
				if (value != null && field.endsWith("Time")) {
					value = iso(value);
				}
				if (value != null) {
					obj.put(field, value);
				}
			}
			array.put(obj);
		}
		return array;
	}

	static String iso(String time) {
		return LocalDateTime.parse(time, DateTimeFormatter.ofPattern(TIME)).atZone(ZoneId.systemDefault())
				.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern(TIME));
	}
}
