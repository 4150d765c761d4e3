/*
 * Runs TechServiceProxy against an in-process HTTP server on loopback that records, per path, the
 * last request's method, body and identity headers. A service's base address comes either from
 * putConfig or, when none is configured, from the PaasSysInfo ipAddress plus the service name. The
 * identity headers come from the PaasSysInfo singleton, filled once before all tests. Paths ending
 * in /missing answer 404 with a short text, and all other paths answer 200 with two lines.
 */
package com.selvalio.paas.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TechServiceProxyTest {

    private static HttpServer server;
    private static String base;
    /** what the last request to each path carried: method, headers, body */
    private static final Map<String, String> seen = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> seenHeaders = new ConcurrentHashMap<>();

    @BeforeAll
    static void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; base is then built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // Stored as the method, a space, then the body, so a GET without a body reads as "GET
            // ".
            seen.put(path, exchange.getRequestMethod() + " " + body.toString(StandardCharsets.UTF_8));
            for (String h : new String[] {"TOKEN", "APPID", "APPINSTANCEID", "APPGROUPID"}) {
                // Keyed as path#header; a header the request did not carry is stored as null.
                seenHeaders.put(path + "#" + h, exchange.getRequestHeaders().get(h));
            }
            int status = path.endsWith("/missing") ? 404 : 200;
            byte[] answer = (path.endsWith("/missing") ? "no such thing" : "line one\nline two")
                    .getBytes(StandardCharsets.UTF_8);
            // The exact byte length is announced, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        PaasSysInfo info = PaasSysInfo.getInstance();
        info.setToken("tok-1");
        info.setAppId("app-1");
        info.setAppInstanceId("inst-1");
        info.setAppGroupId("grp-1");
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    @AfterEach
    void clearIpAddress() {
        // PaasSysInfo is one shared instance, so resetting ipAddress keeps one test's gateway
        // address from routing another test's unconfigured service.
        PaasSysInfo.getInstance().setIpAddress(null);
    }

    private static String header(String path, String name) {
        // Returns the first value the request carried under that header name.
        return seenHeaders.get(path + "#" + name).get(0);
    }

    @Test
    void getAndFormPostCarryIdentityHeadersAndFormValues() throws Exception {
        TechServiceProxy.putConfig("LOG", base + "/log");

        // The configured base plus the call path gives /log/read on the server.
        CallResult get = TechServiceProxy.call("LOG", "/read", HttpMethod.GET);
        assertEquals(200, get.getStatus());
        // The two answer lines come back joined, without the newline between them.
        assertEquals("line oneline two", get.getBody());
        assertEquals("GET ", seen.get("/log/read"));
        assertEquals("tok-1", header("/log/read", "TOKEN"));
        assertEquals("app-1", header("/log/read", "APPID"));
        assertEquals("inst-1", header("/log/read", "APPINSTANCEID"));
        assertEquals("grp-1", header("/log/read", "APPGROUPID"));

        Map<String, String> form = new HashMap<>();
        form.put("name", "x y&z");
        CallResult post = TechServiceProxy.call("LOG", "/write", HttpMethod.POST, null, form);
        assertEquals(200, post.getStatus());
        // The form is URL-encoded: the space becomes + and & becomes %26, so the value cannot
        // split into a second field.
        assertEquals("POST name=x+y%26z", seen.get("/log/write"));
        assertEquals("tok-1", header("/log/write", "TOKEN"));
    }

    @Test
    void unconfiguredServiceIsReachedAtIpAddressPlusServiceName() throws Exception {
        PaasSysInfo.getInstance().setIpAddress(base + "/");

        // PAOOS has no config, so the URL is ipAddress + PAOOS + path: base/ + PAOOS + /aaaa/...
        // gives the path checked below.
        CallResult result = TechServiceProxy.call("PAOOS", "/aaaa/userservice/getUserInfo.do", HttpMethod.GET);

        assertEquals(200, result.getStatus());
        assertEquals("GET ", seen.get("/PAOOS/aaaa/userservice/getUserInfo.do"));
    }

    @Test
    void nonOkAnswerComesBackWithItsStatusAndBody() throws Exception {
        TechServiceProxy.putConfig("FILE", base + "/file");

        CallResult result = TechServiceProxy.call("FILE", "/missing", HttpMethod.GET);

        // A 404 is handed back as a CallResult with its status and body, not thrown.
        assertEquals(404, result.getStatus());
        assertEquals("no such thing", result.getBody());
    }

    @Test
    void unconfiguredServiceWithoutIpAddressFails() {
        // Relies on clearIpAddress having left ipAddress null, so the service has neither a config
        // entry nor a gateway address.
        assertThrows(PaasException.class, () -> TechServiceProxy.call("NOWHERE", "/x", HttpMethod.GET));
    }
}
