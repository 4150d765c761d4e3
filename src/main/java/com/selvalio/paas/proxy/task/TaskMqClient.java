/*
 * Holds the task module's ActiveMQ connections behind a lazily created singleton: one connection
 * listens on a topic named by the application id, and another sends replies to queues. startListen
 * must run first, since it reads MQSERVERURL from the TASK config into a static field that send
 * later uses to open its connection. Each send opens and closes its own session and producer,
 * keeping only the connection between calls.
 */
package com.selvalio.paas.proxy.task;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.mq.PaasMessageListener;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskMqClient extends TechServiceProxy {

    private Connection connection = null;

    /**
     * Non-null once startListen has subscribed; it serves as the already-started flag.
     */
    private Connection listenConnection = null;

    private static TaskMqClient instance = null;

    private static PaasSysInfo sysInfo = PaasSysInfo.getInstance();

    /**
     * Set by startListen from the TASK config and reused by send.
     */
    private static String mqServerUrl = null;

    private TaskMqClient() {
    }

    public static synchronized TaskMqClient getInstance() throws PaasException {

        if (TaskMqClient.instance == null) {
            TaskMqClient.instance = new TaskMqClient();
        }

        return TaskMqClient.instance;
    }

    public void startListen() throws PaasException {
        if (listenConnection != null) {
            // already start
            return;
        }
        JSONObject taskConfig = (JSONObject) TechServiceProxy.getConfig("TASK");

        final TaskMessageListener listener = new TaskMessageListener();
        try {
            mqServerUrl = taskConfig.getString("MQSERVERURL");
        } catch (JSONException e) {
            throw new PaasException(e);
        }

        // A single-element array lets the inner thread hand its exception back to this thread
        // after join.
        final PaasException[] failure = new PaasException[1];
        Thread innerThread = new Thread(new Runnable() {
            public void run() {
                try {
                    startListen(mqServerUrl, sysInfo.getAppId(), listener);
                } catch (PaasException e) {
                    failure[0] = e;
                }
            }
        });

        innerThread.start();
        // waits for the listener, so that a failure reaches the caller
        try {
            // join blocks until the subscription is set up or has failed, so startListen returns
            // only after listening has begun, or else throws.
            innerThread.join();
        } catch (InterruptedException e) {
            throw new PaasException(e);
        }
        if (failure[0] != null) {
            throw failure[0];
        }

    }

    /**
     * Each call opens and starts a new connection; the caller keeps the result.
     */
    private synchronized Connection createConnection(String url) throws PaasException {

        Connection connection = null;

        try {

            ActiveMQConnectionFactory connectionFactory = new ActiveMQConnectionFactory(url);
            connection = connectionFactory.createConnection();

            connection.start();

        } catch (JMSException e) {
            throw new PaasException("could not connet to MQ Server for task listen", e);
        }

        return connection;
    }

    public void send(String destination, long timeToLive, JSONObject msg) throws PaasException {

        // Zero is the JMS value for no expiry.
        Long sendTimeOut = new Long(0);

        // The send connection is opened on first use and then kept for later sends.
        if (connection == null) {
            connection = createConnection(mqServerUrl);
        }

        Session session = null;

        try {

            session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);

            Destination myDestination = session.createQueue(destination);

            MessageProducer producer = session.createProducer(myDestination);

            producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);

            // A positive timeToLive is used as given, for example 20000 ms from the processors;
            // zero or a negative value falls back to 0, meaning the message never expires.
            if (timeToLive != 0 && timeToLive > sendTimeOut) {
                // 如果未发送成功的消息过了超时时间后还未发送，则丢弃
                producer.setTimeToLive(timeToLive);
            } else {
                producer.setTimeToLive(sendTimeOut);
            }

            TextMessage message = session.createTextMessage(msg.toString());
            // Exposes msgCode to JMS message selectors without parsing the body.
            message.setStringProperty("TASK_MSG_CODE", msg.getString("msgCode"));

            producer.send(message);
            producer.close();
        } catch (JMSException e) {
            throw new PaasException(e);
        } catch (JSONException e) {
            throw new PaasException(e);
        } finally {
            // Closing the session also closes its producer; close errors are swallowed so they do
            // not hide the send result.
            try {
                if (session != null) {
                    session.close();
                }
            } catch (Throwable ignore) {
            }
        }
    }

    private void startListen(String url, String destination, PaasMessageListener listener) throws PaasException {

        if (null == listener) {
            throw new PaasException("the listener is null,please set valid listener");
        }

        Connection connection = createConnection(url);

        try {
            connection.start();

            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);

            Destination myDestination = session.createTopic(destination);

            MessageConsumer consumer = session.createConsumer(myDestination);

            consumer.setMessageListener(listener);

            // Assigned only after the consumer is registered, so a failed subscribe leaves
            // startListen free to try again.
            listenConnection = connection;

        } catch (JMSException e) {
            throw new PaasException(e);
        }

    }
}
