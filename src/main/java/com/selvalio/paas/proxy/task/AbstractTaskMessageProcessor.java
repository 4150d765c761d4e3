/*
 * Sends processor replies through the shared TaskMqClient singleton to one fixed queue, each with
 * the same time to live.
 */
package com.selvalio.paas.proxy.task;

import com.selvalio.paas.agent.PaasException;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbstractTaskMessageProcessor {

    private static Logger logger = LoggerFactory.getLogger(AbstractTaskMessageProcessor.class);

    private final String destination = "taskScheduleQueueDestination";

    /**
     * Twenty seconds, in milliseconds, used as the JMS time to live.
     */
    private final long timeToLive = 20000L;

    protected void send(JSONObject msg) throws PaasException {
        TaskMqClient client = TaskMqClient.getInstance();
        client.send(destination, timeToLive, msg);
    }

}
