/*
 * Drives the agent against the inherited master and slave CM servers and checks the frames each
 * app type sends and the state the agent keeps. Most tests call reRegister with an app type and
 * id. They then compare frame counts read through count before and after, so the checks hold
 * whatever earlier tests already sent. Master, sysInfo, doneCode and TechServiceProxy's
 * configuration are shared between tests. For that reason, the tests that change doneCode, the
 * heartbeat interval or the master restore them in finally blocks. Waits on the agent's own
 * threads go through await, and fixed sleeps are used only where a test must show that nothing
 * happens.
 */
package com.selvalio.paas.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvalio.paas.agent.cm.AgentTaskManager;
import com.selvalio.paas.agent.cm.common.PaasManagement;
import com.selvalio.paas.agent.service.AppBindTSService;
import com.selvalio.paas.agent.service.AppConfigChangeService;
import com.selvalio.paas.agent.service.QueryAMListService;
import com.selvalio.paas.agent.service.ResourceAssignService;
import com.selvalio.paas.agent.service.TSConfigChangeService;

import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.report.ReportRedirectService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.jms.Connection;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class AgentTest extends AgentStandIns {

    /**
     * App id whose registration sends none of 1003, 1004 or 1005, as
     * studioAppRegistersWithoutAskingForConfiguration shows; the services test also uses it to
     * call the TS-side services.
     */
    private static final String STUDIO = "PaaS_MGMT_STUDIO";

    @Test
    void tsAppRegistersAndTakesItsSecretKey() {
        // Counting before and after makes the check independent of how many 1004 frames setup or
        // earlier tests produced.
        long asked = count(master, 1004, APP_ID);
        reRegister("TS", APP_ID);
        assertEquals(master.token(), sysInfo.getToken());
        assertEquals("PAAS", sysInfo.getAppGroupId());
        assertEquals(200, sysInfo.getHeartCheckInterval());
        // The registration frame is matched as exact text: code, a 0, then the JSON with the app
        // id, so spacing and key order matter.
        assertTrue(master.frames().contains("1001 0 {\"APPID\":\"" + APP_ID + "\"}"));
        assertEquals(asked + 1, count(master, 1004, APP_ID));
        // The secret key the master hands out must end up in PaasManagement's security key.
        assertEquals(master.secretKey(), PaasManagement.getInstance().getSecurityKey());
    }

    /** the configuration as the proxies read it */
    static class Config extends TechServiceProxy {
        /**
         * Returns whatever is stored under the name: a String URL for AAAA or LOG, and a
         * JSONObject for CACHE and TASK in the tests below.
         */
        static Object get(String service) {
            return getConfig(service);
        }
    }

    @Test
    void bmAppTakesTheServiceConfigurationAndListensForTasks() throws Exception {
        long asked = count(master, 1003, APP_ID);
        reRegister("BM", APP_ID);
        assertEquals(asked + 1, count(master, 1003, APP_ID));
        // Plain services are stored as the pushed base URL plus the service name, while CACHE and
        // TASK are JSON objects whose fields carry the URL.
        assertEquals(paas.baseUrl() + "/AAAA", Config.get("AAAA"));
        assertEquals(paas.baseUrl() + "/cache", ((JSONObject) Config.get("CACHE")).getString("SERVICEURL"));
        // Compared as text because the stored and the pushed JSONObject are different instances.
        assertEquals(paas.serviceConfig().get("MQ").toString(), Config.get("MQ").toString());
        assertEquals(brokerUrl, ((JSONObject) Config.get("TASK")).getString("MQSERVERURL"));
        // The report URL is built from the base URL, with the report name as raq and the app id
        // appended.
        assertEquals(paas.baseUrl() + "/rpt/report/display?raq=sales.raq&appId=" + APP_ID,
                ReportRedirectService.getInstance().fetchReport("sales.raq"));
        // TaskMqClient subscribes to the topic named by the app id
        Connection connection = new ActiveMQConnectionFactory(brokerUrl).createConnection();
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The broker reports consumers of the app-id topic on this advisory topic, including
            // consumers that exist before this one starts, so a message within 20 seconds shows
            // the agent's subscription.
            assertNotNull(session.createConsumer(session.createTopic("ActiveMQ.Advisory.Consumer.Topic." + APP_ID)).receive(20000));
        } finally {
            connection.close();
        }
    }

    @Test
    void bsAppTakesTheServiceConfiguration() {
        // Stores a placeholder first, so the assertion after registration passes only if the BS
        // registration overwrote AAAA.
        TechServiceProxy.putConfig("AAAA", "none");
        long asked = count(master, 1005, APP_ID);
        reRegister("BS", APP_ID);
        assertEquals(asked + 1, count(master, 1005, APP_ID));
        assertEquals(paas.baseUrl() + "/AAAA", Config.get("AAAA"));
    }

    @Test
    void changeNoticesApplyAnd2005OnlyOfType0() throws Exception {
        reRegister("BM", APP_ID);
        // as CacheService leaves the stored CACHE once it has built its client from it
        ((JSONObject) Config.get("CACHE")).put("update", false);
        try {
            // One command per line. The type-1 2005 for LOG must not apply, so LOG keeps the value
            // that 2002 set, while the type-0 2005 changes AAAA.
            master.readCommands(new ByteArrayInputStream(("2002 {\"HBINTERVAL\":300,\"LOG\":\"http://127.0.0.1:1/a\"}\n"
                    + "2005 {\"TYPE\":\"0\",\"AAAA\":\"http://127.0.0.1:1/b\"}\n"
                    + "2005 {\"TYPE\":\"1\",\"LOG\":\"http://127.0.0.1:1/c\"}\n"
                    + "2006 {\"CACHE\":{\"SERVICEURL\":\"http://127.0.0.1:1/d\"}}\n").getBytes(StandardCharsets.UTF_8)));
            await(() -> ((JSONObject) Config.get("CACHE")).optBoolean("update"));
            assertEquals("http://127.0.0.1:1/d", ((JSONObject) Config.get("CACHE")).getString("SERVICEURL"));
            assertEquals(300, sysInfo.getHeartCheckInterval());
            assertEquals("http://127.0.0.1:1/a", Config.get("LOG"));
            assertEquals("http://127.0.0.1:1/b", Config.get("AAAA"));
        } finally {
            // Registering again brings back the configuration and interval the master pushes,
            // which undoes the notices for later tests.
            reRegister("BM", APP_ID);
        }
    }

    @Test
    void studioAppRegistersWithoutAskingForConfiguration() {
        // Sums all three codes across every app id, since none of them may go out for the studio
        // id.
        long asked = count(master, 1003) + count(master, 1004) + count(master, 1005);
        reRegister("TS", STUDIO);
        assertEquals(master.token(), sysInfo.getToken());
        assertEquals(asked, count(master, 1003) + count(master, 1004) + count(master, 1005));
        reRegister("TS", APP_ID);
    }

    @Test
    void aNonZeroDoneCodeLeavesItUnregistered() throws Exception {
        reRegister("TS", APP_ID);
        String instance = sysInfo.getAppInstanceId();
        long asked = count(master, 1004);
        // Makes the master's replies carry done code 1, so the registration that follows the drop
        // does not complete.
        doneCode = 1;
        try {
            master.dropAgents();
            await(() -> !sysInfo.isLoadFinished());
            // The sleep gives the agent time to retry. An unchanged instance id and no new 1004
            // show that no registration succeeded in that time.
            Thread.sleep(300);
            assertFalse(sysInfo.isLoadFinished());
            assertEquals(instance, sysInfo.getAppInstanceId());
            assertEquals(asked, count(master, 1004));
        } finally {
            doneCode = 0;
            reRegister("TS", APP_ID);
        }
    }

    @Test
    void heartbeatsComeAtTheIntervalTheCmPushed() throws Exception {
        try {
            master.heartCheckInterval = 100;
            reRegister("TS", APP_ID);
            long fast = heartbeats();
            master.heartCheckInterval = 500;
            reRegister("TS", APP_ID);
            long slow = heartbeats();
            // Over 1.2 seconds, a 100 ms interval gives about 12 beats and 500 ms about 2, so at
            // least 5 and more than twice slow leave room for timing jitter.
            assertTrue(fast >= 5 && fast > 2 * slow, fast + " against " + slow);
        } finally {
            master.heartCheckInterval = 200;
            reRegister("TS", APP_ID);
        }
    }

    /**
     * Counts the 1002 frames for this app and instance during a 1.2 second sleep; filtering by
     * instance keeps beats from an earlier registration out of the count.
     */
    private long heartbeats() throws InterruptedException {
        String instance = sysInfo.getAppInstanceId();
        long before = count(master, 1002, APP_ID, instance);
        Thread.sleep(1200);
        return count(master, 1002, APP_ID, instance) - before;
    }

    @Test
    void reconnectsAndRegistersAgainAfterTheCmDrops() {
        reRegister("TS", APP_ID);
        long registrations = count(master, 1001);
        String instance = sysInfo.getAppInstanceId();
        master.dropAgents();
        // Waits until a new registration frame has gone out, the agent holds a new instance id,
        // and loading has finished.
        await(() -> count(master, 1001) > registrations && !instance.equals(sysInfo.getAppInstanceId())
                && sysInfo.isLoadFinished());
    }

    @Test
    void fallsBackToTheSlaveWhileTheMasterIsDown() throws Exception {
        reRegister("TS", APP_ID);
        // Kept so the new master can start on the same port the agent keeps trying.
        int port = master.getPort();
        master.stop();
        try {
            await(() -> slave.token().equals(sysInfo.getToken()) && sysInfo.isLoadFinished());
        } finally {
            master = cm(port);
            // Dropping the slave's agents makes the agent reconnect, and the await then requires
            // it to end up holding the new master's token.
            slave.dropAgents();
            await(() -> master.token().equals(sysInfo.getToken()) && sysInfo.isLoadFinished());
        }
    }

    @Test
    void servicesAreTrueOnDoneCodeZeroAndFalseOnAnother() throws Exception {
        JSONObject request = new JSONObject().put("ID", "1");
        reRegister("TS", STUDIO);
        assertTrue(new TSConfigChangeService().execute(request));
        assertTrue(new AppBindTSService().execute(request));
        reRegister("TS", APP_ID);
        assertTrue(new AlarmService().send(request));
        assertTrue(new ResourceAssignService().execute(request));
        long changes = count(master, 1010);
        assertTrue(new AppConfigChangeService().execute(request));
        // a config change, not a resource assignment (1009)
        assertEquals(changes + 1, count(master, 1010));
        doneCode = 1;
        try {
            assertFalse(new TSConfigChangeService().execute(request));
            assertFalse(new AppBindTSService().execute(request));
            assertFalse(new AlarmService().send(request));
            assertFalse(new ResourceAssignService().execute(request));
            assertFalse(new AppConfigChangeService().execute(request));
            // QueryAMListService signals a nonzero done code with null rather than false.
            assertNull(new QueryAMListService().execute(new JSONObject().put("TYPE", "ONE")));
        } finally {
            doneCode = 0;
        }
    }

    @Test
    void aReplyNoRequestWaitsForIsDropped() throws Exception {
        reRegister("TS", APP_ID);
        // late replies to timed-out requests, whose ids the next requests reuse
        JSONObject stale = new JSONObject().put("DONECODE", 1);
        // Fills ids 10 to 9999 with failing replies; execute below must still be true, so these
        // unrequested replies must not be taken as its answer.
        for (int id = 10; id < 10000; id++) {
            AgentTaskManager.getInstance().updateTask(id, stale);
        }
        assertTrue(new ResourceAssignService().execute(new JSONObject()));
    }

    @Test
    void aServiceTheCmDoesNotAnswerIsFalse() throws Exception {
        // Restored in finally, since later tests rely on doneCode being 0.
        doneCode = -1;
        try {
            assertFalse(new AlarmService().send(new JSONObject()));
        } finally {
            doneCode = 0;
        }
    }

    @Test
    void queryAmListAnswersTheRegisteredAppsAndKeepsTheWholeList() throws Exception {
        reRegister("TS", APP_ID);
        QueryAMListService service = new QueryAMListService();
        JSONArray list = service.execute(new JSONObject().put("TYPE", "ONE"));
        // A TYPE ONE query answers a list whose first entry has the group id PAAS as sys_id.
        assertEquals("PAAS", list.getJSONObject(0).getString("sys_id"));
        long queries = count(master, 1008);
        service.execute(new JSONObject().put("TYPE", "ALL"));
        service.execute(new JSONObject().put("TYPE", "ALL"));
        // Two ALL queries may cost at most one 1008 frame, so the second is answered from the list
        // the service kept.
        assertTrue(count(master, 1008) <= queries + 1);
        // Lookups by id come from the kept list; for this app the name equals its id, and PAAS
        // maps to PaaS.
        assertEquals(APP_ID, service.getAppNameByAppId(APP_ID));
        assertEquals("PaaS", service.getSysNameBySysID("PAAS"));
    }

    @Test
    void performanceGoesToTheCmAs1007() throws Exception {
        // Waits until the agent has finished loading, since this test may run before any that
        // registers.
        await(sysInfo::isLoadFinished);
        new PerformanceService().send(new JSONObject().put("CPU", 3));
        // The frame shows the JSON passed on unchanged after code 1007 and a 0.
        await(() -> master.frames().contains("1007 0 {\"CPU\":3}"));
    }
}
