package stubs.paas;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request and response helpers for the PaaS stand-in handlers.
 */
public class StubHttp {

	/**
	 * Raw request body.
	 */
	public static byte[] body(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			in.transferTo(out);
		}
		return out.toByteArray();
	}

	/**
	 * Query-string and form-body parameters (application/x-www-form-urlencoded, UTF-8); the body
	 * wins over the query string. Reads the body.
	 */
	public static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new LinkedHashMap<>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		parse(new String(body(exchange), StandardCharsets.UTF_8), params);
		return params;
	}

	private static void parse(String text, Map<String, String> into) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/**
	 * The path below the handler's prefix, e.g. "/logd/queryDB" for "/log/logd/queryDB".
	 */
	public static String subPath(HttpExchange exchange) {
		String path = exchange.getRequestURI().getPath();
		return path.substring(exchange.getHttpContext().getPath().length());
	}

	public static void send(HttpExchange exchange, int status, String text) throws IOException {
		send(exchange, status, text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
	}

	public static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * A non-200 answer: status and body.
	 */
	public static class Reply extends RuntimeException {
		final int status;

		public Reply(int status, String body) {
			super(body);
			this.status = status;
		}
	}

	/**
	 * The body of an answer, from the parameters (blank ones left out) and the path below the
	 * handler's prefix split at "/".
	 */
	public interface Answer {
		String answer(Map<String, String> params, String[] path) throws Exception;
	}

	/**
	 * A handler that computes its answer while holding lock; a Reply gives its status and body.
	 */
	public static HttpHandler answering(Object lock, Answer answer) {
		return exchange -> {
			Map<String, String> p = params(exchange);
			// a null form value arrives as "key="
			p.values().removeIf(String::isEmpty);
			String[] path = subPath(exchange).split("/");
			int status = 200;
			String body;
			try {
				synchronized (lock) {
					body = answer.answer(p, path);
				}
			} catch (Reply r) {
				status = r.status;
				body = r.getMessage();
			} catch (Exception e) {
				throw new IOException(e);
			}
			send(exchange, status, body);
		};
	}

	/**
	 * Wraps a handler so that an exception becomes a 500 answer carrying its stack trace.
	 */
	static HttpHandler guarded(HttpHandler handler) {
		return exchange -> {
			try {
				handler.handle(exchange);
			} catch (Exception e) {
				StringWriter trace = new StringWriter();
				e.printStackTrace(new PrintWriter(trace));
				send(exchange, 500, trace.toString());
			} finally {
				exchange.close();
			}
		};
	}
}
