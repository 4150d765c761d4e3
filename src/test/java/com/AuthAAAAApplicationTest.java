/*
 * Boots the program once through AgentStandIns and checks it over real HTTP on its random port. It
 * covers the context and agent registration, the permission filter on /extservice and the signed
 * SSO login. The get helper sends a GET with optional header pairs and returns the body as a
 * string. The SSO test first re-registers the agent as a TS app so that PaasManagement holds a
 * security key. It then signs requests with EncryptUtil.doSign over the path and query.
 */
package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvalio.paas.agent.AgentStandIns;
import com.selvalio.paas.agent.cm.common.EncryptUtil;
import com.selvalio.paas.agent.cm.common.PaasManagement;
import com.selvalio.paas.agent.servlet.SsoLoginServlet;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.context.ApplicationContext;

/**
 * Inherits the single program and agent that AgentStandIns starts, so state changed here is seen
 * by other tests that share them.
 */
class AuthAAAAApplicationTest extends AgentStandIns {

    @Autowired
    private ApplicationContext context;

    @LocalServerPort
    private int port;

    @Test
    void contextStartsAndServesItsPort() {
        assertTrue(context.containsBean("authAAAAApplication"));
        // LocalServerPort injects the random port actually bound, so it is positive once the
        // server runs.
        assertTrue(port > 0);
        // the agent has registered with the CM while the program started
        assertTrue(sysInfo.isLoadFinished());
        // TEST comes from the system_code line that AgentStandIns writes into the agent config.
        assertEquals("TEST", sysInfo.getSystemCode());
    }

    @Test
    void permissionFilterWantsTheAppHeadersAndTheAgentsToken() throws Exception {
        // A request without the app headers is refused with 401.
        assertEquals(401, get("/extservice").statusCode());
        // Header name and value pairs in order, so index 7 is the TOKEN value.
        String[] caller = {"APPGROUPID", "PAAS", "APPID", "other-app", "APPINSTANCEID", "1", "TOKEN", "wrong"};
        assertEquals(401, get("/extservice", caller).statusCode());
        // With the agent's own token the request passes the filter.
        caller[7] = sysInfo.getToken();
        // past the filter, below the ext-service servlet (whose services load once, at its first call)
        assertEquals(404, get("/extservice/none", caller).statusCode());
    }

    @Test
    void ssoLoginWithTheTsKeysSignatureSetsTheSessionUser() throws Exception {
        // Makes the CMs answer app type TS, so that after registering again the agent holds a
        // security key.
        reRegister("TS", APP_ID);
        String key = PaasManagement.getInstance().getSecurityKey();
        // A time in milliseconds from now is fresh enough to be accepted; on success, url=portal
        // becomes the management url.
        String query = "username=ann&time=" + System.currentTimeMillis() + "&url=portal";
        // The signature covers the path and the query up to, but not including, &sig.
        String sig = EncryptUtil.doSign("/ssoLogin?" + query, key);
        String signed = "/ssoLogin?" + query + "&sig=" + sig;
        // Collects SsoLoginServlet's log events so the test can check that the valid signature
        // never appears in them.
        ListAppender<ILoggingEvent> logs = new ListAppender<>();
        logs.start();
        ((Logger) LoggerFactory.getLogger(SsoLoginServlet.class)).addAppender(logs);
        // Cleared so that a later value of portal can only come from a successful login.
        PaasManagement.getInstance().setPaasMgmtUrl(null);
        // a wrong signature neither sets the management url nor finds the right one in the log
        assertTrue(get("/ssoLogin?" + query + "&sig=0a").body().startsWith("SSOLOGIN:"));
        assertNull(PaasManagement.getInstance().getPaasMgmtUrl());
        assertTrue(logs.list.stream().noneMatch(event -> event.getFormattedMessage().contains(sig)));
        // nothing unsigned may follow sig, and an old link is refused
        assertTrue(get(signed + "&username=bob").body().startsWith("SSOLOGIN:"));
        // time=1 is signed correctly but long past, so it must be refused.
        String old = "username=ann&time=1&url=portal";
        assertTrue(get("/ssoLogin?" + old + "&sig=" + EncryptUtil.doSign("/ssoLogin?" + old, key)).body()
                .startsWith("SSOLOGIN:"));
        HttpResponse<String> login = get(signed);
        // A successful login redirects to the server root and starts a session cookie.
        assertEquals(302, login.statusCode());
        assertEquals("http://127.0.0.1:" + port + "/", login.headers().firstValue("Location").get());
        assertTrue(login.headers().firstValue("Set-Cookie").get().startsWith("JSESSIONID="));
        assertEquals("portal", PaasManagement.getInstance().getPaasMgmtUrl());
        // an app the CM did not make a TS has no key
        PaasManagement.getInstance().setSecurityKey(null);
        // The key is restored in finally so that later tests sharing the agent still find it, even
        // when the assertion fails.
        try {
            assertEquals("This am is not ts~!", get(signed).body());
        } finally {
            PaasManagement.getInstance().setSecurityKey(key);
        }
    }

    /**
     * Headers are set only when some are given, because HttpRequest.Builder.headers rejects an
     * empty array; they must come as name and value pairs.
     */
    private HttpResponse<String> get(String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path));
        if (headers.length > 0) {
            request.headers(headers);
        }
        // Uses a new client for each call and reads the whole body as a string.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
