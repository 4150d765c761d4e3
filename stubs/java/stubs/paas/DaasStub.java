package stubs.paas;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the DAAS service's data-source orders (an outside product). It keeps the
 * data-source configuration of each app that it is handed (app id -> JSON array of entries with
 * virDBName, clusterConnStr, driver, username, password and pool sizes) and answers
 * GET /daas/service/order/{appId} with that app's array, 404 for an app it has none for. Handed
 * the shards (JSON objects with shardingId, shardingName and shardType), it also answers
 * GET /daas/service/shard/{shardType} with the shards of that type, 404 for a type it has none of.
 */
public class DaasStub {

	public static final String PREFIX = "/daas";

	/**
	 * Serves the orders and points DAAS, the service's address, at this server.
	 */
	public static void install(PaasStubServer server, JSONObject orders) {
		server.register(PREFIX + "/service/order/", exchange -> {
			String appId = StubHttp.subPath(exchange);
			JSONArray entries = orders.optJSONArray(appId);
			if (!"GET".equals(exchange.getRequestMethod()) || entries == null) {
				StubHttp.send(exchange, 404, "no data sources for app " + appId);
				return;
			}
			StubHttp.send(exchange, 200, entries.toString());
		});
		server.putConfig("DAAS", server.baseUrl() + PREFIX);
	}

	/**
	 * Serves the shards and points DAAS at this server.
	 */
	public static void installShards(PaasStubServer server, JSONArray shards) {
		server.register(PREFIX + "/service/shard/", exchange -> {
			String shardType = StubHttp.subPath(exchange);
			JSONArray ofType = new JSONArray();
			for (int i = 0; i < shards.length(); i++) {
				if (shardType.equals(shards.optJSONObject(i).optString("shardType"))) {
					ofType.put(shards.optJSONObject(i));
				}
			}
			if (!"GET".equals(exchange.getRequestMethod()) || ofType.length() == 0) {
				StubHttp.send(exchange, 404, "no shards of type " + shardType);
				return;
			}
			StubHttp.send(exchange, 200, ofType.toString());
		});
		server.putConfig("DAAS", server.baseUrl() + PREFIX);
	}
}
