package stubs.paas;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the PaaS LOG service (an outside server), on the path prefix /log: keeps the records
 * that /logd/writeMongDB writes and answers /logd/queryDB and /logd/queryLogSupportSort from them,
 * as {"jaxbObject":{"log":[...],"totalCount":n}}.
 */
public class LogStub {

	private final StubRecords logs = new StubRecords(new String[] {"id", "appId", "appGroupId", "orgId",
			"refBizId", "userId", "opDateTime", "logLevel", "operType", "operSubType", "operObjId", "operObjType",
			"operObjSubType", "logContent"});

	public static void install(PaasStubServer server) {
		LogStub stub = new LogStub();
		server.register("/log", exchange -> {
			try {
				stub.handle(exchange);
			} catch (JSONException e) {
				throw new IOException(e);
			}
		});
		server.putConfig("LOG", server.baseUrl() + "/log");
	}

	private void handle(HttpExchange exchange) throws IOException, JSONException {
		String path = StubHttp.subPath(exchange);
		Map<String, String> params = StubHttp.params(exchange);
		// the app's own ids come as APPID and APPGROUPID, the id and page number under two names
		rename(params, "APPID", "appId");
		rename(params, "APPGROUPID", "appGroupId");
		rename(params, "logId", "id");
		rename(params, "pageNumber", "pageNo");
		if (path.equals("/logd/writeMongDB")) {
			String id = UUID.randomUUID().toString().replace("-", "");
			params.put("id", id);
			logs.put("id", params);
			StubHttp.send(exchange, 200, id);
		} else if (path.equals("/logd/queryDB") || path.equals("/logd/queryLogSupportSort")) {
			List<Map<String, String>> found = logs.select(params, "startTime", "endTime", "opDateTime");
			String keyWord = params.get("logContentKeyWord");
			if (keyWord != null) {
				found.removeIf(r -> !r.get("logContent").contains(keyWord));
			}
			String column = params.get("sortColumn");
			if (column != null) {
				Comparator<Map<String, String>> order = Comparator.comparing(r -> r.getOrDefault(column, ""));
				found.sort("DESC".equalsIgnoreCase(params.get("sortDirection")) ? order.reversed() : order);
			}
			JSONObject answer = new JSONObject();
			answer.put("log", logs.toJson(StubRecords.page(found, params.get("pageSize"), params.get("pageNo"))));
			answer.put("totalCount", found.size());
			StubHttp.send(exchange, 200, new JSONObject().put("jaxbObject", answer).toString());
		} else {
			StubHttp.send(exchange, 404, "no such LOG path: " + path);
		}
	}

	private static void rename(Map<String, String> params, String from, String to) {
		if (params.containsKey(from)) {
			params.put(to, params.remove(from));
		}
	}
}
