package stubs.paas;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.json.JSONObject;

/**
 * Stand-in for the PaaS technical-service servers (an outside product): one HTTP server on
 * 127.0.0.1 with one path prefix per service. Each service stand-in installs its handler here and
 * puts its entry into serviceConfig(), the configuration the CM pushes to an app (1003), so that
 * the program's proxies reach this server.
 */
public class PaasStubServer {

	private final HttpServer server;

	private final JSONObject serviceConfig = new JSONObject();

	/**
	 * Binds 127.0.0.1 on the given port; 0 takes a free one.
	 */
	public PaasStubServer(int port) throws IOException {
		// answers go out at once rather than waiting on the client's delayed ACK
		System.setProperty("sun.net.httpserver.nodelay", "true");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		// the report service's address: ReportRedirectService only builds its display URL from it
		putConfig("RPT", baseUrl() + "/rpt/service");
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/**
	 * http://127.0.0.1:port, without a trailing slash.
	 */
	public String baseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/**
	 * Serves every path that starts with prefix (e.g. "/log").
	 */
	public void register(String prefix, HttpHandler handler) {
		server.createContext(prefix, StubHttp.guarded(handler));
	}

	/**
	 * The service configuration that points at this server, keyed by service name as the CM sends
	 * it.
	 */
	public JSONObject serviceConfig() {
		return serviceConfig;
	}

	public void putConfig(String serviceName, Object value) {
		try {
			serviceConfig.put(serviceName, value);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	public PaasStubServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}
}
