package stubs.cm;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubs.paas.PaasStubServer;

/**
 * Stand-in for the config-management (CM) server, a server that commands the PaaS apps (not
 * rebuilt): it lets the agent register and run. On 127.0.0.1 it reads frames (4-byte length that
 * counts itself, commandId, privateValue, UTF-8 JSON; big-endian) and answers:
 * 1001 with DONECODE 0, ids, TOKEN, HEARTCHECKINTERVAL and APPTYPE (settings); 1003 and 1005 with
 * the service configuration of the PaaS stand-in; 1004 with a SECRETKEY; 1006 and 1008-1011 by
 * echoing the request with DONECODE 0 and PRIVATEVALUE (1008 with a LIST of the registered apps).
 * 1002, 1007 and the rest get no answer. A line "commandId json" on its input is sent to every
 * agent. Every frame is printed. A connection that starts with a letter is HTTP: it is passed on
 * to the PaaS stand-in, the gateway the apps reach at http://cm_master/.
 */
public class CmStubServer {

	private final ServerSocket server;

	private final PaasStubServer paas;

	private final List<Socket> agents = new CopyOnWriteArrayList<>();

	private final List<String> frames = new CopyOnWriteArrayList<>();

	private final Set<String> apps = new LinkedHashSet<>();

	private final String token = UUID.randomUUID().toString();

	private final String secretKey = UUID.randomUUID().toString();

	/** BM, TS or BS */
	public volatile String appType = "BM";

	/** milliseconds between the agent's heartbeats */
	public volatile long heartCheckInterval = 15000L;

	/**
	 * Binds 127.0.0.1 on the given port (0 takes a free one).
	 */
	public CmStubServer(int port, PaasStubServer paas) throws IOException {
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress("127.0.0.1", port));
		this.paas = paas;
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public String token() {
		return token;
	}

	public String secretKey() {
		return secretKey;
	}

	/**
	 * Every frame the agents sent, as "commandId privateValue body".
	 */
	public List<String> frames() {
		return frames;
	}

	public CmStubServer start() {
		daemon(() -> {
			while (!server.isClosed()) {
				try {
					Socket socket = server.accept();
					daemon(() -> serve(socket));
				} catch (IOException e) {
					// closed
				}
			}
		});
		return this;
	}

	/**
	 * Closes the agents' connections; they reconnect and register again.
	 */
	public void dropAgents() {
		for (Socket agent : agents) {
			close(agent);
		}
	}

	public void stop() {
		close(server);
		dropAgents();
	}

	/**
	 * Sends the lines of input ("2002 {\"HBINTERVAL\":5000}") to every agent, until it ends.
	 */
	public void readCommands(InputStream input) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			line = line.trim();
			int space = line.indexOf(' ');
			try {
				int commandId = Integer.parseInt(space < 0 ? line : line.substring(0, space));
				String body = space < 0 ? "{}" : new JSONObject(line.substring(space + 1)).toString();
				for (Socket agent : agents) {
					send(agent, commandId, 0, body);
				}
			} catch (NumberFormatException | JSONException e) {
				System.out.println("CM: type commandId json, e.g. 2002 {\"HBINTERVAL\":5000}");
			}
		}
	}

	private void serve(Socket socket) {
		try {
			PushbackInputStream in = new PushbackInputStream(socket.getInputStream());
			int first = in.read();
			if (first < 0) {
				return;
			}
			in.unread(first);
			if (Character.isLetter(first)) {
				forward(socket, in);
				return;
			}
			agents.add(socket);
			DataInputStream data = new DataInputStream(in);
			while (true) {
				int length = data.readInt();
				int commandId = data.readInt();
				int privateValue = data.readInt();
				byte[] body = new byte[length - 12];
				data.readFully(body);
				String text = new String(body, StandardCharsets.UTF_8);
				frames.add(commandId + " " + privateValue + " " + text);
				System.out.println("CM <- " + commandId + " " + privateValue + " " + text);
				JSONObject answer = answer(commandId, privateValue, new JSONObject(text.isEmpty() ? "{}" : text));
				if (answer != null) {
					send(socket, commandId, privateValue, answer.toString());
				}
			}
		} catch (IOException | JSONException e) {
			// the connection ended
		} finally {
			agents.remove(socket);
			close(socket);
		}
	}

	/**
	 * The answer to one frame, or null for none.
	 */
	protected JSONObject answer(int commandId, int privateValue, JSONObject body) throws JSONException {
		switch (commandId) {
		case 1001:
			synchronized (apps) {
				apps.add(body.optString("APPID"));
			}
			return new JSONObject().put("DONECODE", 0).put("APPINSTANCEID", UUID.randomUUID().toString())
					.put("APPGROUPID", "PAAS").put("TOKEN", token).put("HEARTCHECKINTERVAL", heartCheckInterval)
					.put("APPTYPE", appType);
		case 1003:
		case 1005:
			return new JSONObject(paas.serviceConfig().toString());
		case 1004:
			return new JSONObject().put("SECRETKEY", secretKey);
		case 1008:
			body.put("LIST", appList());
		case 1006:
		case 1009:
		case 1010:
		case 1011:
			return body.put("DONECODE", 0).put("PRIVATEVALUE", privateValue);
		default:
			return null;
		}
	}

	/**
	 * One system holding every app that registered: {sys_id, cname, biz_type: [{biz_apps: [{key, value}]}]}.
	 */
	private JSONArray appList() throws JSONException {
		JSONArray bizApps = new JSONArray();
		synchronized (apps) {
			for (String app : apps) {
				bizApps.put(new JSONObject().put("key", app).put("value", app));
			}
		}
		JSONObject bizType = new JSONObject().put("biz_apps", bizApps);
		return new JSONArray().put(new JSONObject().put("sys_id", "PAAS").put("cname", "PaaS").put("biz_type",
				new JSONArray().put(bizType)));
	}

	private static void send(Socket socket, int commandId, int privateValue, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		synchronized (socket) {
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			out.writeInt(12 + bytes.length);
			out.writeInt(commandId);
			out.writeInt(privateValue);
			out.write(bytes);
			out.flush();
		}
		System.out.println("CM -> " + commandId + " " + privateValue + " " + body);
	}

	/**
	 * Pipes an HTTP connection to the PaaS stand-in and back.
	 */
	private void forward(Socket socket, InputStream in) throws IOException {
		Socket target = new Socket("127.0.0.1", paas.getPort());
		daemon(() -> pipe(socket, target, in));
		pipe(target, socket, target.getInputStream());
	}

	private static void pipe(Socket from, Socket to, InputStream in) {
		try {
			OutputStream out = to.getOutputStream();
			in.transferTo(out);
		} catch (IOException e) {
			// either side ended
		} finally {
			close(from);
			close(to);
		}
	}

	private static void close(java.io.Closeable closeable) {
		try {
			closeable.close();
		} catch (IOException e) {
			// already closed
		}
	}

	private static void daemon(Runnable runnable) {
		Thread thread = new Thread(runnable, "cm-stub");
		thread.setDaemon(true);
		thread.start();
	}
}
