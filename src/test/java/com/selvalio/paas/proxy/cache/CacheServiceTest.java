/*
 * Exercises CacheService against a live memcached server, with a PaasStubServer started once per
 * class to serve the CACHE configuration and node statistics. Before every test the good CACHE
 * entry is pushed again through TechServiceProxy, so a test that installs a broken config cannot
 * affect the next one. Tests use distinct keys under a "cache." prefix because they all share one
 * memcached instance.
 */
package com.selvalio.paas.proxy.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.TechServiceProxy;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.paas.CacheStub;
import stubs.paas.PaasStubServer;

/**
 * Runs against the memcached server that .ci/run starts (setting memcached.servers, default
 * 127.0.0.1:11211).
 */
class CacheServiceTest {

    private static PaasStubServer paas;

    /**
     * JUnit creates a new test instance per method, so each test gets its own CacheService. Which
     * pool it uses still depends on the config pushed through TechServiceProxy.
     */
    private final CacheService cache = new CacheService();

    @BeforeAll
    static void startStub() throws Exception {
        // Port 0 asks the OS for any free port.
        paas = new PaasStubServer(0);
        // The cache handlers are installed before paas.start(). The memcached address can be
        // overridden with the memcached.servers system property.
        CacheStub.install(paas, System.getProperty("memcached.servers", "127.0.0.1:11211"));
        paas.start();
        // The app id lives on the process-wide PaasSysInfo singleton, not on the CacheService.
        PaasSysInfo.getInstance().setAppId("cache-app");
    }

    @AfterAll
    static void stopStub() {
        paas.stop();
    }

    /** the CACHE entry as the CM's 1003 push stores it: rebuilds the pool on the next call */
    private static void pushConfig(String json) throws Exception {
        JSONObject cache = new JSONObject(json);
        cache.put("update", true);
        TechServiceProxy.putConfig("CACHE", cache);
    }

    @BeforeEach
    void configure() throws Exception {
        // Restores the server's CACHE entry because JUnit does not fix test order, and
        // aConfigThatCannotStartThePool... leaves a config that cannot start a pool.
        pushConfig(paas.serviceConfig().getJSONObject("CACHE").toString());
    }

    @Test
    void setGetAddDeleteAndDeleteAll() {
        assertTrue(cache.set("cache.k1", "v1"));
        assertEquals("v1", cache.get("cache.k1"));
        // The test expects add to refuse a key that already exists and leave its value untouched,
        // while set overwrites it.
        assertFalse(cache.add("cache.k1", "other"));
        assertEquals("v1", cache.get("cache.k1"));
        assertTrue(cache.set("cache.k1", "v2"));
        assertEquals("v2", cache.get("cache.k1"));
        assertTrue(cache.add("cache.k2", 42));
        assertTrue(cache.delete("cache.k1"));
        assertNull(cache.get("cache.k1"));
        // deleteAll clears every entry, so cache.k2 is gone even though it was never deleted on
        // its own.
        assertTrue(cache.deleteAll());
        assertNull(cache.get("cache.k2"));
    }

    @Test
    void entriesExpireAndAPastExpiryIsRefused() throws Exception {
        // Two seconds ahead of the local clock.
        Date soon = new Date(System.currentTimeMillis() + 2000);
        assertTrue(cache.set("cache.short", "v", soon));
        assertTrue(cache.add("cache.short2", "v", soon));
        assertEquals("v", cache.get("cache.short"));
        // the expiry is an absolute time on the server's clock, which may lag this one a little
        for (int i = 0; i < 80 && cache.get("cache.short") != null; i++) {
            Thread.sleep(250);
        }
        assertNull(cache.get("cache.short"));
        // cache.short2 is not polled: it shares the same expiry, so once cache.short has gone it
        // should have gone too.
        assertNull(cache.get("cache.short2"));

        // One second in the past; the test expects both calls to refuse it and to store nothing.
        Date past = new Date(System.currentTimeMillis() - 1000);
        assertFalse(cache.set("cache.past", "v", past));
        assertFalse(cache.add("cache.past", "v", past));
        assertNull(cache.get("cache.past"));
    }

    @Test
    void aConfigThatCannotStartThePoolLeavesEveryOperationEmpty() throws Exception {
        // This config has SERVERLIST but no POOLNAME or SERVICEURL. The test expects every call to
        // fail quietly (false, null, null) rather than throw.
        pushConfig("{\"SERVERLIST\":\"127.0.0.1:11211\"}");
        assertFalse(cache.set("cache.k3", "v"));
        assertNull(cache.get("cache.k3"));
        assertNull(cache.getMC());
    }

    @Test
    void nodeListStatsAndHistoryComeFromTheMemcachedServer() {
        String[] nodes = cache.getNodeList();
        assertEquals(1, nodes.length);
        // Expects one node of the form "1:" followed by a positive number with no leading zero,
        // for example "1:1".
        assertTrue(nodes[0].matches("1:[1-9][0-9]*"), nodes[0]);

        cache.set("cache.counted", "v");
        // The set just above makes sure node 1's set-command counter is above zero.
        CacheStat stat = cache.getNodeStats(1);
        assertTrue(stat.getCmdSet() > 0);
        assertTrue(stat.getTime() > 0);

        // Expects the history to have at least two entries, with the first one matching the stat
        // just read.
        List<CacheStat> history = cache.getNodeMonitorLog(1, new Date(), 1);
        assertTrue(history.size() >= 2);
        assertEquals(stat.getCmdSet(), history.get(0).getCmdSet());
    }

    @Test
    void statsFromAnUnreachableServiceComeBackEmpty() throws Exception {
        // SERVICEURL points at port 1 on localhost, so the statistics calls cannot connect. The
        // test expects null, a zero-count stat and an empty list rather than exceptions.
        pushConfig("{\"POOLNAME\":\"paas\",\"SERVERLIST\":\"127.0.0.1:11211\",\"SERVICEURL\":\"http://127.0.0.1:1/cache\"}");
        assertNull(cache.getNodeList());
        assertEquals(0, cache.getNodeStats(1).getCmdSet());
        assertTrue(cache.getNodeMonitorLog(1, new Date(), 1).isEmpty());
    }
}
