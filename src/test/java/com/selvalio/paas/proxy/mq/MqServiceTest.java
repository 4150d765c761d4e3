/*
 * Runs MqService against a real ActiveMQ broker started on a free port, with the MQ configuration
 * given as the JSON array of destination maps that pushConfig builds. Each destination carries a
 * broker URL, an OPTYPE of R, W or RW that gates send, query and listen, and a DESTINATIONTYPE of
 * 0 for the queues and 1 for mq.topic. Some tests use JMS directly on the same broker to plant
 * messages or watch producer advisories. Tests that swap the configuration put the first broker
 * back in finally blocks, because the MQ entry is process-wide.
 */
package com.selvalio.paas.proxy.mq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.TechServiceProxy;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.StubLauncher;

class MqServiceTest {

    /**
     * Holds the URL with the port actually bound, as returned by startBroker.
     */
    private static String brokerUrl;

    private final MqService mq = new MqService();

    @BeforeAll
    static void startBroker() throws Exception {
        // Port 0 lets the broker bind any free port; the returned URL is used from then on.
        brokerUrl = StubLauncher.startBroker("tcp://127.0.0.1:0");
        pushConfig(brokerUrl);
    }

    /** the MQ entry as the CM's 1003 push stores it: the array parsed from the message */
    private static void pushConfig(String url) throws Exception {
        String dest = "{\"URL\":\"" + url + "\",\"OPTYPE\":\"%s\",\"DESTINATIONTYPE\":%d}";
        // Two array elements: the first holds mq.queue, mq.topic and mq.readonly, the second
        // mq.writeonly, mq.second and mq.down. mq.down has its URL replaced by port 1 so that it
        // cannot connect.
        String mq = "[{\"mq.queue\":" + String.format(dest, "RW", 0) + ",\"mq.topic\":" + String.format(dest, "RW", 1)
                + ",\"mq.readonly\":" + String.format(dest, "R", 0) + "},{\"mq.writeonly\":" + String.format(dest, "W", 0)
                + ",\"mq.second\":" + String.format(dest, "RW", 0)
                + ",\"mq.down\":" + String.format(dest, "RW", 0).replace(url, "tcp://127.0.0.1:1") + "}]";
        // Reading the "MQ" key back out of the wrapper object hands putConfig a JSONArray instance
        // rather than a string.
        TechServiceProxy.putConfig("MQ", new JSONObject("{\"MQ\":" + mq + "}").get("MQ"));
    }

    private static JSONObject msg(int n) throws Exception {
        return new JSONObject().put("n", n);
    }

    @Test
    void sendThenQueryOnAQueueAndOnATopic() throws Exception {
        // The second argument accepts 0 and 60000, while -1 is refused later in the tests.
        mq.send("mq.queue", 0, msg(1));
        mq.send("mq.queue", 60000, msg(2));
        // A one-second query returns both messages, in the order they were sent.
        JSONArray queued = mq.query("mq.queue", 1000);
        assertEquals("[{\"n\":1},{\"n\":2}]", queued.toString());

        // a topic keeps nothing for later subscribers: the query has to be waiting
        CompletableFuture<JSONArray> topic = queryTopic();
        // Gives the background query a second to subscribe before the send, because of the topic
        // behaviour described above.
        Thread.sleep(1000);
        mq.send("mq.topic", 0, msg(3));
        // Bounded at 10 s so a lost message fails the test instead of hanging it.
        assertEquals("[{\"n\":3}]", topic.get(10, TimeUnit.SECONDS).toString());
    }

    /** A query of mq.topic, waiting (3 s after the last message) in another thread. */
    private CompletableFuture<JSONArray> queryTopic() {
        return CompletableFuture.supplyAsync(() -> {
            try {
                // 3000 ms is the wait after the last message, and 10 caps the number of messages,
                // as the two-argument limit in the non-JSON test shows.
                return mq.query("mq.topic", 3000, 10);
            } catch (PaasException e) {
                // Supplier cannot throw checked exceptions, so the failure is wrapped and surfaces
                // from get() as an ExecutionException.
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    void aQueryEndingLeavesAnotherQueryOnTheSameBrokerReceiving() throws Exception {
        CompletableFuture<JSONArray> topic = queryTopic();
        // Lets the topic query subscribe before the other query runs.
        Thread.sleep(1000);
        // A short query on a different destination of the same broker ends first. The topic query
        // must still receive afterwards, so ending one query must not tear down what the other is
        // using.
        mq.query("mq.queue", 500);
        mq.send("mq.topic", 0, msg(13));
        assertEquals("[{\"n\":13}]", topic.get(10, TimeUnit.SECONDS).toString());
    }

    @Test
    void aNonJsonMessageFailsTheQueryAndLeavesTheMessagesBeforeIt() throws Exception {
        // A raw JMS connection to plant a message that MqService itself would never send.
        Connection connection = new ActiveMQConnectionFactory(brokerUrl).createConnection();
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageProducer producer = session.createProducer(session.createQueue("mq.queue"));
            // Two JSON texts first, then one that is not JSON.
            for (String text : new String[] { msg(14).toString(), msg(15).toString(), "not JSON" }) {
                producer.send(session.createTextMessage(text));
            }
            // Reading through all three fails on the last one.
            assertThrows(PaasException.class, () -> mq.query("mq.queue", 1000));
            // The two earlier messages are still on the queue after the failed query, and a limit
            // of 2 stops before the bad one.
            assertEquals("[{\"n\":14},{\"n\":15}]", mq.query("mq.queue", 1000, 2).toString());
            // The non-JSON text is still on the queue. Receiving it here also removes it, so later
            // tests do not see it.
            TextMessage left = (TextMessage) session.createConsumer(session.createQueue("mq.queue")).receive(5000);
            assertEquals("not JSON", left.getText());
        } finally {
            connection.close();
        }
    }

    @Test
    void sendClosesItsProducer() throws Exception {
        Connection connection = new ActiveMQConnectionFactory(brokerUrl).createConnection();
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // the broker announces each producer added or removed with the count left on the queue
            MessageConsumer advisories = session.createConsumer(session.createTopic("ActiveMQ.Advisory.Producer.Queue.mq.queue"));
            mq.send("mq.queue", 0, msg(11));
            mq.send("mq.queue", 0, msg(12));
            Message last = null;
            // Drains advisories until one second passes with none, keeping only the last.
            for (Message advisory; (advisory = advisories.receive(1000)) != null;) {
                last = advisory;
            }
            // A final producerCount of 0 shows the producer of each send was removed afterwards.
            assertEquals(0, last.getIntProperty("producerCount"));
            // Both messages still arrived, and the query empties the queue for later tests.
            assertEquals(2, mq.query("mq.queue", 1000).length());
        } finally {
            connection.close();
        }
    }

    @Test
    void listenDeliversToTheListenerUntilStopListen() throws Exception {
        BlockingQueue<JSONObject> got = new LinkedBlockingQueue<>();
        mq.listen("mq.queue", listener(got));
        // A second listener on a destination that already has one is refused.
        assertThrows(PaasException.class, () -> mq.listen("mq.queue", listener(got)));
        mq.send("mq.queue", 0, msg(4));
        assertEquals(4, got.poll(10, TimeUnit.SECONDS).getInt("n"));

        mq.stopListen("mq.queue");
        mq.send("mq.queue", 0, msg(5));
        // After stopListen nothing reaches the listener within a second; the message stays on the
        // queue and the query removes it.
        assertNull(got.poll(1, TimeUnit.SECONDS));
        assertEquals(1, mq.query("mq.queue", 1000).length());
    }

    @Test
    void operationsTheOptypeForbidsAndUnknownDestinationsAreRefused() throws Exception {
        // mq.readonly refuses send; mq.writeonly refuses both query forms and listen. An unknown
        // destination, a negative second argument and a 3000-character payload are refused as
        // well.
        assertThrows(PaasException.class, () -> mq.send("mq.readonly", 0, msg(6)));
        assertThrows(PaasException.class, () -> mq.query("mq.writeonly", 1000));
        assertThrows(PaasException.class, () -> mq.query("mq.writeonly", 1000, 1));
        assertThrows(PaasException.class, () -> mq.listen("mq.writeonly", listener(new LinkedBlockingQueue<>())));
        assertThrows(PaasException.class, () -> mq.send("mq.nowhere", 0, msg(7)));
        assertThrows(PaasException.class, () -> mq.send("mq.queue", -1, msg(8)));
        assertThrows(PaasException.class, () -> mq.send("mq.queue", 0, new JSONObject().put("s", "x".repeat(3000))));
    }

    @Test
    void aBrokerThatCannotBeReachedIsReported() {
        // Port 1 has no broker, so each operation is expected to raise PaasException instead of
        // hanging or failing silently.
        assertThrows(PaasException.class, () -> mq.send("mq.down", 0, msg(10)));
        assertThrows(PaasException.class, () -> mq.query("mq.down", 1000));
        assertThrows(PaasException.class, () -> mq.listen("mq.down", listener(new LinkedBlockingQueue<>())));
    }

    @Test
    void doChangeRecreatesTheListenersOnTheNewBroker() throws Exception {
        BlockingQueue<JSONObject> got = new LinkedBlockingQueue<>();
        mq.listen("mq.queue", listener(got));
        // A second broker, to which the config is then switched.
        String second = StubLauncher.startBroker("tcp://127.0.0.1:0");
        pushConfig(second);
        try {
            // doChange must rebuild the existing listener on the new broker, so a send under the
            // new config still reaches the same listener object.
            mq.doChange();
            mq.send("mq.queue", 0, msg(9));
            assertEquals(9, got.poll(10, TimeUnit.SECONDS).getInt("n"));
        } finally {
            // Stops the listener and restores the first broker so later tests are unaffected.
            mq.stopListen("mq.queue");
            pushConfig(brokerUrl);
        }
    }

    @Test
    void doChangeRestartsTheOtherListenersWhenOneCannotListen() throws Exception {
        BlockingQueue<JSONObject> got = new LinkedBlockingQueue<>();
        mq.listen("mq.queue", listener(got));
        mq.listen("mq.topic", listener(got));
        mq.listen("mq.second", listener(got));
        String second = StubLauncher.startBroker("tcp://127.0.0.1:0");
        // mq.queue and mq.second (in the next element) move to the second broker, mq.topic to one
        // that cannot be reached
        String dest = "{\"URL\":\"%s\",\"OPTYPE\":\"RW\",\"DESTINATIONTYPE\":%d}";
        // Passed as a JSONArray directly; mq.second sits in the second element, so doChange has to
        // restart listeners across elements.
        TechServiceProxy.putConfig("MQ", new JSONArray("[{\"mq.queue\":" + String.format(dest, second, 0) + ",\"mq.topic\":"
                + String.format(dest, "tcp://127.0.0.1:1", 1) + "},{\"mq.second\":" + String.format(dest, second, 0) + "}]"));
        try {
            // doChange reports the failure of the mq.topic listener, yet the next assertions
            // expect both other listeners to have been restarted on the new broker.
            assertThrows(PaasException.class, () -> mq.doChange());
            mq.send("mq.queue", 0, msg(16));
            assertEquals(16, got.poll(10, TimeUnit.SECONDS).getInt("n"));
            mq.send("mq.second", 0, msg(17));
            assertEquals(17, got.poll(10, TimeUnit.SECONDS).getInt("n"));
        } finally {
            // stopListen is called for all three, including mq.topic whose restart failed, before
            // the first broker is restored.
            mq.stopListen("mq.queue");
            mq.stopListen("mq.topic");
            mq.stopListen("mq.second");
            pushConfig(brokerUrl);
        }
    }

    /**
     * Queues each delivered message for the test to poll. Exceptions are ignored, so a failed
     * delivery shows up as a poll timeout.
     */
    private static PaasMessageListener listener(BlockingQueue<JSONObject> got) {
        return new PaasMessageListener() {
            @Override
            public void onMessage(JSONObject msg) {
                got.add(msg);
            }

            @Override
            public void onException(PaasMessageException exception) {
            }
        };
    }
}
