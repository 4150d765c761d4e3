/*
 * Holds tasks, templates, live instances and history in in-memory maps and counters, shared by the
 * HTTP handler, the minute timer and the broker listener and guarded by the stub's monitor. The
 * stub has to be built through install, because only install opens the broker session and producer
 * that dispatch and onAnswer send through. Install also starts the single daemon timer thread at
 * the next whole minute.
 */
package stubs.paas;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the PaaS task service and its scheduler (an outside product), under "/task": it
 * keeps the registered tasks in memory and answers the task, template, instance and history
 * queries from them (templates: one per registered task class). As the scheduler it dispatches an
 * active task over the broker, an ASAP task at once and a planned one in each minute its plan
 * ("minute hour day month week year") matches: SC001 to the topic named by the task's app id,
 * SC002 to the first app that answers CS001; the CS002 and CS003 answers on
 * taskScheduleQueueDestination make the instance run, then turn it into history.
 */
public class TaskStub {

	static final int ACTIVE = 1, PAUSED = 2; // taskStatus

	static final int TRIGGERED = 1, EXECUTING = 2; // instance status

	private final Map<Integer, JSONObject> tasks = new LinkedHashMap<>();

	private final Map<String, JSONObject> templates = new LinkedHashMap<>();

	private final Map<Long, JSONObject> instances = new LinkedHashMap<>();

	private final List<JSONObject> histories = new ArrayList<>();

	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "task-stub-scheduler");
		t.setDaemon(true);
		return t;
	});

	private int lastTaskId;

	private long lastInstanceId;

	private Session sendSession;

	private MessageProducer producer;

	/**
	 * Serves "/task", listens for the apps' answers on the broker and puts the TASK entry
	 * (SERVICEURL, MQSERVERURL) into the service configuration.
	 */
	public static TaskStub install(PaasStubServer server, String brokerUrl) throws Exception {
		TaskStub stub = new TaskStub();
		Connection connection = new ActiveMQConnectionFactory(brokerUrl).createConnection();
		connection.start();
		stub.sendSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		stub.producer = stub.sendSession.createProducer(null);
		stub.producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
		Session receive = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		receive.createConsumer(receive.createQueue("taskScheduleQueueDestination")).setMessageListener(stub::onAnswer);
		long toNextMinute = 60000 - System.currentTimeMillis() % 60000;
		stub.scheduler.scheduleAtFixedRate(stub::tick, toNextMinute, 60000, TimeUnit.MILLISECONDS);
		server.register("/task", exchange -> {
			try {
				StubHttp.send(exchange, 200, stub.answer(exchange));
			} catch (Exception e) {
				throw new IOException(e);
			}
		});
		JSONObject task = new JSONObject();
		task.put("SERVICEURL", server.baseUrl() + "/task");
		task.put("MQSERVERURL", brokerUrl);
		server.putConfig("TASK", task);
		return stub;
	}

	private synchronized String answer(HttpExchange exchange) throws Exception {
		String method = exchange.getRequestMethod();
		Map<String, String> params = StubHttp.params(exchange);
		// the same paths below /task/service and /task/manage
		String path = StubHttp.subPath(exchange).replaceFirst("^/task/(service|manage)", "");
		String last = path.substring(path.lastIndexOf('/') + 1);
		if (path.equals("/task") && method.equals("POST")) {
			return register(exchange, params).toString();
		}
		if (path.equals("/task")) {
			return new JSONArray(tasks.values()).toString();
		}
		if (path.equals("/template")) {
			return new JSONArray(templates.values()).toString();
		}
		if (path.equals("/template/task")) {
			return select(tasks.values(), "taskClassName", params.get("classname")).toString();
		}
		if (path.equals("/task/instance")) {
			return select(instances.values(), "taskId", params.get("taskId")).toString();
		}
		if (path.equals("/task/instance/history")) {
			return select(histories, "taskId", params.get("taskId")).toString();
		}
		if (path.equals("/findTasks")) {
			return page(new JSONArray(tasks.values()), params).toString();
		}
		if (path.equals("/findTaskInstance")) {
			return page(select(instances.values(), "status", params.get("status")), params).toString();
		}
		JSONObject task = tasks.get(Integer.valueOf(last));
		JSONObject reply = new JSONObject();
		if (method.equals("GET")) {
			return task == null ? reply.toString() : reply.put("task", task).toString();
		}
		reply.put("success", task != null);
		if (task == null) {
			reply.put("errorMsg", "no task " + last);
		} else if (method.equals("DELETE")) {
			tasks.remove(task.getInt("taskId"));
		} else {
			task.put("taskStatus", path.startsWith("/task/pause/") ? PAUSED : ACTIVE);
		}
		return reply.toString();
	}

	private JSONObject register(HttpExchange exchange, Map<String, String> params) throws Exception {
		JSONObject task = new JSONObject();
		task.put("taskId", ++lastTaskId);
		for (String name : new String[] { "taskName", "taskDesc", "taskClassName", "taskType", "taskPlan",
				"taskApplyIp", "remarks" }) {
			task.putOpt(name, params.get(name));
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (String name : new String[] { "taskBeginTime", "taskEndTime" }) {
			if (params.get(name) != null) {
				task.put(name, format.parse(params.get(name)).getTime());
			}
		}
		if (params.get("userId") != null) {
			task.put("userId", Integer.parseInt(params.get("userId")));
		}
		task.put("taskArgsMap", new JSONObject(params.get("taskArgs")));
		task.put("taskStatus", ACTIVE);
		task.put("createDate", System.currentTimeMillis());
		task.put("appId", exchange.getRequestHeaders().getFirst("APPID"));
		task.put("appGroupId", exchange.getRequestHeaders().getFirst("APPGROUPID"));
		tasks.put(lastTaskId, task);
		if (!templates.containsKey(task.getString("taskClassName"))) {
			JSONObject template = new JSONObject();
			template.put("id", templates.size() + 1);
			template.put("createDate", task.getLong("createDate"));
			template.put("taskClassName", task.getString("taskClassName"));
			template.put("taskTemplateName", task.getString("taskClassName").replaceAll(".*\\.", ""));
			template.put("developer", task.getString("appId"));
			template.put("status", ACTIVE);
			templates.put(task.getString("taskClassName"), template);
		}
		if ("ASAP".equals(task.optString("taskType"))) {
			scheduler.execute(() -> dispatch(task));
		}
		return new JSONObject().put("success", true).put("taskId", lastTaskId);
	}

	private static JSONArray select(Iterable<JSONObject> rows, String key, String value) {
		JSONArray selected = new JSONArray();
		for (JSONObject row : rows) {
			if (row.optString(key).equals(value)) {
				selected.put(row);
			}
		}
		return selected;
	}

	private static JSONObject page(JSONArray rows, Map<String, String> params) throws Exception {
		int size = Integer.parseInt(params.get("pageSize"));
		int from = (Integer.parseInt(params.get("pageNumber")) - 1) * size;
		JSONArray result = new JSONArray();
		for (int i = Math.max(from, 0); i < Math.min(from + size, rows.length()); i++) {
			result.put(rows.get(i));
		}
		return new JSONObject().put("totalCount", rows.length()).put("result", result);
	}

	/**
	 * Once a minute: dispatches the active planned tasks whose plan and time span match now.
	 */
	private synchronized void tick() {
		Calendar now = Calendar.getInstance();
		for (JSONObject task : tasks.values()) {
			if (task.optInt("taskStatus") == ACTIVE && !"ASAP".equals(task.optString("taskType"))
					&& task.optLong("taskBeginTime", 0) <= now.getTimeInMillis()
					&& task.optLong("taskEndTime", Long.MAX_VALUE) >= now.getTimeInMillis()
					&& matches(task.optString("taskPlan"), now)) {
				dispatch(task);
			}
		}
	}

	static boolean matches(String plan, Calendar now) {
		String[] fields = plan.split("\\s");
		int[] values = { now.get(Calendar.MINUTE), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.DAY_OF_MONTH),
				now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_WEEK) - 1, now.get(Calendar.YEAR) };
		int[] lowest = { 0, 0, 1, 1, 0, 1970 };
		for (int i = 0; i < values.length; i++) {
			if (!fields[i].isEmpty() && !matches(fields[i], values[i], lowest[i], now)) {
				return false;
			}
		}
		return true;
	}

	private static boolean matches(String field, int value, int lowest, Calendar now) {
		for (String item : field.split(",")) {
			if (item.equals("L")) {
				if (value == now.getActualMaximum(Calendar.DAY_OF_MONTH)) {
					return true;
				}
				continue;
			}
			String[] stepped = item.split("/");
			String[] range = stepped[0].split("-");
			int from = range[0].equals("*") ? lowest : Integer.parseInt(range[0]);
			int to = range[0].equals("*") ? Integer.MAX_VALUE : Integer.parseInt(range[range.length - 1]);
			int step = stepped.length > 1 ? Integer.parseInt(stepped[1]) : 1;
			if (value >= from && value <= to && (value - from) % step == 0) {
				return true;
			}
		}
		return false;
	}

	private synchronized void dispatch(JSONObject task) {
		try {
			JSONObject instance = new JSONObject(task.toString());
			instance.put("id", ++lastInstanceId);
			instance.put("status", TRIGGERED);
			instances.put(lastInstanceId, instance);
			JSONArray applyIps = new JSONArray();
			for (String ip : task.optString("taskApplyIp").split(",")) {
				if (!ip.trim().isEmpty()) {
					applyIps.put(ip.trim());
				}
			}
			JSONObject sc001 = message("SC001", instance);
			sc001.put("taskApplyIp", applyIps);
			send(sendSession.createTopic(task.getString("appId")), sc001);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private JSONObject message(String msgCode, JSONObject instance) throws Exception {
		JSONObject msg = new JSONObject();
		msg.put("msgCode", msgCode);
		msg.put("taskId", instance.getInt("taskId"));
		msg.put("taskClassName", instance.getString("taskClassName"));
		msg.put("appId", instance.getString("appId"));
		msg.put("instanceId", instance.getLong("id"));
		return msg;
	}

	private void send(javax.jms.Destination destination, JSONObject msg) throws Exception {
		synchronized (producer) {
			producer.send(destination, sendSession.createTextMessage(msg.toString()));
		}
	}

	/**
	 * CS001: the first app to answer gets SC002; CS002: the instance runs; CS003: it becomes
	 * history.
	 */
	private synchronized void onAnswer(Message message) {
		try {
			JSONObject answer = new JSONObject(((TextMessage) message).getText());
			JSONObject instance = instances.get(answer.getLong("instanceId"));
			if (instance == null) {
				return;
			}
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			String msgCode = answer.getString("msgCode");
			if (msgCode.equals("CS001") && !instance.has("targetIp")) {
				instance.put("targetIp", answer.getString("localIp"));
				JSONObject sc002 = message("SC002", instance);
				sc002.put("targetIp", answer.getString("localIp"));
				sc002.put("taskContextData", instance.getJSONObject("taskArgsMap"));
				send(sendSession.createTopic(instance.getString("appId")), sc002);
			} else if (msgCode.equals("CS002")) {
				instance.put("status", EXECUTING);
				instance.put("taskActBeginTime", format.parse(answer.getString("taskActualBeginTime")).getTime());
			} else if (msgCode.equals("CS003")) {
				instances.remove(instance.getLong("id"));
				instance.put("taskCreateDate", instance.getLong("createDate"));
				instance.put("createDate", System.currentTimeMillis());
				instance.put("taskActBeginTime", format.parse(answer.getString("taskActualBeginTime")).getTime());
				instance.put("taskActEndTime", format.parse(answer.getString("taskActualEndTime")).getTime());
				instance.put("isComplete", answer.getBoolean("isComplete"));
				instance.putOpt("taskException", answer.optString("taskException", null));
				histories.add(instance);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
