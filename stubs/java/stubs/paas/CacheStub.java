package stubs.paas;

import com.sun.net.httpserver.HttpExchange;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the PaaS cache service's statistics (an outside product), under "/cache": it reads
 * the statistics of the memcached servers it is pointed at ("host:port;host:port", instance ids
 * 1, 2, ... in that order). Every statistics read is kept as a sample, and historyStats answers
 * the kept samples of an instance from the start day over period days.
 */
public class CacheStub {

	static final String[] STATS = { "bytes", "bytesRead", "bytesWritten", "cmdGet", "cmdSet",
			"connectionStructures", "currConnections", "currItems", "getHits", "getMisses",
			"totalConnections", "totalItems", "time" };

	private final String[] servers;

	private final List<JSONObject> samples = new ArrayList<>();

	private CacheStub(String serverList) {
		servers = serverList.split(";");
	}

	/**
	 * Serves "/cache" and puts the CACHE entry (POOLNAME, SERVERLIST, SERVICEURL) into the
	 * service configuration.
	 */
	public static void install(PaasStubServer server, String serverList) throws Exception {
		CacheStub stub = new CacheStub(serverList);
		server.register("/cache", exchange -> {
			try {
				StubHttp.send(exchange, 200, stub.answer(exchange));
			} catch (Exception e) {
				throw new IOException(e);
			}
		});
		JSONObject cache = new JSONObject();
		cache.put("POOLNAME", "paas");
		cache.put("SERVERLIST", serverList);
		cache.put("SERVICEURL", server.baseUrl() + "/cache");
		server.putConfig("CACHE", cache);
	}

	private String answer(HttpExchange exchange) throws Exception {
		Map<String, String> params = StubHttp.params(exchange);
		String path = StubHttp.subPath(exchange);
		if (path.equals("/nodeList")) {
			JSONArray nodes = new JSONArray();
			for (int i = 0; i < servers.length; i++) {
				JSONObject node = new JSONObject();
				node.put("instanceId", i + 1);
				node.put("maxbytes", Long.parseLong(stats(servers[i]).get("limit_maxbytes")));
				nodes.put(node);
			}
			return nodes.toString();
		}
		if (path.equals("/runningStats")) {
			return sample(Integer.parseInt(params.get("instanceId"))).toString();
		}
		if (path.equals("/historyStats")) {
			int id = Integer.parseInt(params.get("id"));
			sample(id);
			long from = new SimpleDateFormat("yyyy-MM-dd").parse(params.get("start")).getTime() / 1000;
			long to = from + Long.parseLong(params.get("period")) * 86400;
			JSONArray history = new JSONArray();
			synchronized (samples) {
				for (JSONObject s : samples) {
					if (s.getInt("instanceId") == id && s.getLong("time") >= from && s.getLong("time") < to) {
						history.put(s);
					}
				}
			}
			return history.toString();
		}
		throw new IllegalArgumentException("no such path: " + path);
	}

	/**
	 * Reads one instance's statistics, keeps them and returns them in the caller's field names.
	 */
	private JSONObject sample(int instanceId) throws Exception {
		Map<String, String> raw = stats(servers[instanceId - 1]);
		JSONObject stat = new JSONObject();
		for (String name : STATS) {
			stat.put(name, Long.parseLong(raw.get(name.replaceAll("([A-Z])", "_$1").toLowerCase())));
		}
		stat.put("instanceId", instanceId);
		synchronized (samples) {
			samples.add(stat);
		}
		return stat;
	}

	/**
	 * The "stats" command of the memcached text protocol.
	 */
	static Map<String, String> stats(String hostPort) throws IOException {
		String[] hp = hostPort.trim().split(":");
		Map<String, String> stats = new HashMap<>();
		try (Socket socket = new Socket(hp[0], Integer.parseInt(hp[1]))) {
			socket.getOutputStream().write("stats\r\n".getBytes(StandardCharsets.US_ASCII));
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
			for (String line = in.readLine(); line != null && !line.equals("END"); line = in.readLine()) {
				String[] parts = line.split(" ");
				stats.put(parts[1], parts[2]);
			}
		}
		return stats;
	}
}
