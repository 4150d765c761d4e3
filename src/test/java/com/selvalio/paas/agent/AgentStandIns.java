package com.selvalio.paas.agent;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stubs.StubLauncher;
import stubs.cm.CmStubServer;
import stubs.paas.AaaaStub;
import stubs.paas.CacheStub;
import stubs.paas.PaasStubServer;
import stubs.paas.TaskStub;

/**
 * The program started as its main class starts it, with its agent registered with a CM stand-in
 * (and a second one as cm_slave), both on free ports and kept for the whole test run, pushing the
 * PaaS stand-in (AAAA, CACHE, TASK) and an ActiveMQ broker (MQ, TASK). Tests that start the program
 * extend this, so that they share one program and one agent.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class AgentStandIns {

    public static final String APP_ID = "test-app";

    public static PaasStubServer paas;

    public static String brokerUrl;

    protected static CmStubServer master;

    protected static CmStubServer slave;

    /** the DONECODE both CMs answer with; -1: they answer nothing */
    protected static volatile int doneCode = 0;

    private static String configLocation;

    protected final PaasSysInfo sysInfo = PaasSysInfo.getInstance();

    @DynamicPropertySource
    static void agentConfig(DynamicPropertyRegistry registry) {
        registry.add("server.servlet.context-parameters.agentConfigLocation", AgentStandIns::start);
    }

    public static synchronized String start() {
        if (configLocation != null) {
            return configLocation;
        }
        try {
            paas = new PaasStubServer(0).start();
            brokerUrl = StubLauncher.startBroker("tcp://127.0.0.1:0");
            AaaaStub.install(paas);
            CacheStub.install(paas, System.getProperty("memcached.servers", "127.0.0.1:11211"));
            TaskStub.install(paas, brokerUrl);
            JSONObject queue = new JSONObject().put("URL", brokerUrl).put("OPTYPE", "RW").put("DESTINATIONTYPE", 0);
            paas.putConfig("MQ", new JSONArray().put(new JSONObject().put("AGENT.QUEUE", queue)));
            master = cm(0);
            slave = cm(0);
            File config = File.createTempFile("paas-agent-config", ".properties");
            config.deleteOnExit();
            Files.writeString(config.toPath(), "cm_master=127.0.0.1:" + master.getPort() + "\ncm_slave=127.0.0.1:"
                    + slave.getPort() + "\napp_id=" + APP_ID + "\nsystem_code=TEST\n");
            configLocation = "file:" + config.getPath();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // the first heartbeat round sleeps before the CM's interval has come
        PaasSysInfo.getInstance().setHeartCheckInterval(200);
        return configLocation;
    }

    protected static CmStubServer cm(int port) throws IOException {
        CmStubServer cm = new CmStubServer(port, paas) {
            @Override
            protected JSONObject answer(int commandId, int privateValue, JSONObject body) throws JSONException {
                JSONObject answer = super.answer(commandId, privateValue, body);
                return answer == null || doneCode == 0 ? answer : doneCode < 0 ? null : answer.put("DONECODE", doneCode);
            }
        };
        cm.appType = "TS";
        cm.heartCheckInterval = 200;
        return cm.start();
    }

    /**
     * Drops the agent's connection and waits until it has registered again, as appId, with the
     * CMs now answering appType.
     */
    protected void reRegister(String appType, String appId) {
        master.appType = appType;
        slave.appType = appType;
        sysInfo.setAppId(appId);
        String instance = sysInfo.getAppInstanceId();
        master.dropAgents();
        slave.dropAgents();
        await(() -> !Objects.equals(instance, sysInfo.getAppInstanceId()) && sysInfo.isLoadFinished());
    }

    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * How many frames the CM took for commandId whose body holds each of the texts.
     */
    protected static long count(CmStubServer cm, int commandId, String... texts) {
        return cm.frames().stream().filter(f -> f.startsWith(commandId + " ") && Stream.of(texts).allMatch(f::contains)).count();
    }
}
