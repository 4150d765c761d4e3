/*
 * Keeps uploaded files in memory under a random UUID, with their metadata in a second map, and
 * picks the action from the first path segment after /file and the file id from the next. Since
 * handle is synchronized, both maps change under one lock. Upload and fileStorage need no existing
 * file; every other action answers 404 for an unknown id.
 */
package stubs.paas;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the PaaS FILE service (an outside server), on the path prefix /file: keeps the
 * uploaded files in memory with their metadata, and serves modify, download, fileInfo, delete,
 * fileStorage and generatePubUrl from them. Metadata travels in URL-encoded headers.
 */
public class FileStub {

	/** The capacity of every storage, in bytes. */
	private static final long MAX_SIZE = 1L << 30;

	private static final String[] META = {"STORAGENAME", "FILENAME", "KEYWORDS", "DESC", "OPERATOR"};

	private final Map<String, Map<String, String>> infos = new LinkedHashMap<>();

	private final Map<String, byte[]> contents = new LinkedHashMap<>();

	private final String baseUrl;

	private FileStub(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public static void install(PaasStubServer server) {
		FileStub stub = new FileStub(server.baseUrl() + "/file");
		server.register("/file", exchange -> {
			try {
				stub.handle(exchange);
			} catch (JSONException e) {
				throw new IOException(e);
			}
		});
		server.putConfig("FILE", server.baseUrl() + "/file");
	}

	private synchronized void handle(HttpExchange exchange) throws IOException, JSONException {
		String[] path = StubHttp.subPath(exchange).split("/");
		String action = path.length > 1 ? path[1] : "", name = path.length > 2 ? path[2] : "";
		Map<String, String> info = infos.get(name);
		if (action.equals("upload")) {
			String uuid = UUID.randomUUID().toString();
			infos.put(uuid, info = new LinkedHashMap<>());
			info.put("CREATETIME", StubRecords.now());
			store(exchange, info, uuid);
			StubHttp.send(exchange, 200, uuid);
		} else if (action.equals("fileStorage")) {
			long curSize = 0;
			for (Map<String, String> i : infos.values()) {
				curSize += name.equals(i.get("STORAGENAME")) ? Long.parseLong(i.get("FILESIZE")) : 0;
			}
			StubHttp.send(exchange, 200, new JSONObject().put("maxSize", MAX_SIZE).put("curSize", curSize).toString());
		} else if (info == null) {
			StubHttp.send(exchange, 404, "no such file: " + name);
		} else if (action.equals("modify")) {
			store(exchange, info, name);
			StubHttp.send(exchange, 200, name);
		} else if (action.equals("download")) {
			Headers headers = exchange.getResponseHeaders();
			for (String key : new String[] {"FILENAME", "KEYWORDS", "DESC", "FILESIZE", "CREATETIME"}) {
				headers.set(key, URLEncoder.encode(info.get(key), StandardCharsets.UTF_8));
			}
			StubHttp.send(exchange, 200, contents.get(name));
		} else if (action.equals("fileInfo")) {
			JSONObject obj = new JSONObject().put("storageName", info.get("STORAGENAME"))
					.put("fileName", info.get("FILENAME")).put("keywords", info.get("KEYWORDS"))
					.put("desc", info.get("DESC")).put("operator", info.get("OPERATOR"))
					.put("fileSize", Long.parseLong(info.get("FILESIZE")))
					.put("createTime", StubRecords.iso(info.get("CREATETIME")));
			StubHttp.send(exchange, 200, obj.toString());
		} else if (action.equals("delete")) {
			infos.remove(name);
			contents.remove(name);
			StubHttp.send(exchange, 200, name);
		} else if (action.equals("generatePubUrl")) {
			StubHttp.send(exchange, 200, baseUrl + "/download/" + name);
		} else {
			StubHttp.send(exchange, 404, "no such FILE path: " + action);
		}
	}

	/**
	 * Takes the metadata headers that the request carries and, when it has a body, the new content.
	 */
	private void store(HttpExchange exchange, Map<String, String> info, String uuid) throws IOException {
		for (String key : META) {
			String value = exchange.getRequestHeaders().getFirst(key);
			if (value != null) {
				info.put(key, URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		byte[] body = StubHttp.body(exchange);
		if (body.length > 0 || !contents.containsKey(uuid)) {
			contents.put(uuid, body);
			info.put("FILESIZE", String.valueOf(body.length));
		}
	}
}
