package stubs.paas;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the DAAS service's data-source orders (an outside product). It keeps the
 * data-source configuration of each app that it is handed (app id -> JSON array of entries with
 * virDBName, clusterConnStr, driver, username, password and pool sizes) and answers
 * GET /daas/service/order/{appId} with that app's array, 404 for an app it has none for.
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
}
