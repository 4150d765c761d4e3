package stubs.paas;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the PaaS EMAIL and SMS services (outside servers), on the path prefixes /email and
 * /sms: keeps what send and save-template are given (nothing is delivered) and answers query and
 * get-template from it. Every answer is {"response":"<JSON text>"} holding httpCode, result and
 * errorMsg.
 */
public class NotificationStub {

	private static final String[] TEMPLATE = {"recordId", "appId", "templateName", "templateDesc", "templateContent",
			"recordTime", "recordStatus", "createName", "createTime"};

	private final StubRecords sent;

	private final StubRecords templates = new StubRecords(TEMPLATE);

	/** The field that holds the receiver, required by send. */
	private final String receiver;

	private NotificationStub(StubRecords sent, String receiver) {
		this.sent = sent;
		this.receiver = receiver;
	}

	public static void install(PaasStubServer server) {
		install(server, "EMAIL", "/email", new NotificationStub(new StubRecords(new String[] {"noticeId", "appId",
				"moduleId", "instanceId", "sourceAddress", "receiveAddress", "sendName", "sendContent", "sendStatus",
				"configId", "statusTime"}), "receiveAddress"));
		install(server, "SMS", "/sms", new NotificationStub(new StubRecords(new String[] {"appId", "configId",
				"instanceId", "isServiceNum", "noticeId", "provinceId", "receiveNumber", "resId", "sendContent",
				"sendName", "sendStatus", "statusTime", "userId"}, "moduleId"), "receiveNumber"));
	}

	private static void install(PaasStubServer server, String service, String prefix, NotificationStub stub) {
		server.register(prefix, exchange -> {
			try {
				stub.handle(exchange);
			} catch (JSONException e) {
				throw new IOException(e);
			}
		});
		server.putConfig(service, server.baseUrl() + prefix);
	}

	private void handle(HttpExchange exchange) throws IOException, JSONException {
		String path = StubHttp.subPath(exchange).replaceAll("^/(email|sms)/|/$", "");
		Map<String, String> params = StubHttp.params(exchange);
		if (params.containsKey("moduleID")) {
			params.put("moduleId", params.remove("moduleID"));
		}
		JSONObject response = new JSONObject().put("httpCode", "200");
		if (path.equals("send")) {
			if (params.get(receiver) == null) {
				response.put("httpCode", "400").put("errorMsg", receiver + " is required");
			} else {
				params.putIfAbsent("noticeId", UUID.randomUUID().toString());
				params.put("sendStatus", "1");
				params.put("statusTime", StubRecords.now());
				sent.put("noticeId", params);
				response.put("result", params.get("noticeId"));
			}
		} else if (path.equals("save-template")) {
			String id = params.containsKey("templateId") ? params.get("templateId") : UUID.randomUUID().toString();
			params.put("recordId", id);
			templates.put("recordId", params);
			response.put("result", id);
		} else if (path.equals("query")) {
			response.put("result", page(sent, sent.select(params, "startTime", "endTime", "statusTime"), params));
		} else if (path.equals("get-template")) {
			response.put("result", page(templates, templates.select(params, "startRecordTime", "endRecordTime",
					"recordTime", "startCreateTime", "endCreateTime", "createTime"), params));
		} else {
			StubHttp.send(exchange, 404, "no such path: " + path);
			return;
		}
		StubHttp.send(exchange, 200, new JSONObject().put("response", response.toString()).toString());
	}

	private static JSONObject page(StubRecords records, List<Map<String, String>> found, Map<String, String> params)
			throws JSONException {
		return new JSONObject()
				.put("element", records.toJson(StubRecords.page(found, params.get("pageSize"), params.get("pageNo"))))
				.put("recordCount", found.size());
	}
}
