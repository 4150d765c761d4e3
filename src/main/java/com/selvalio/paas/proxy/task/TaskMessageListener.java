/*
 * Receives task messages from the MQ listener and dispatches them by msgCode. SC001 and SC002 each
 * go to a new processor instance, and other codes are ignored after the debug log.
 */
package com.selvalio.paas.proxy.task;

import com.selvalio.paas.proxy.mq.PaasMessageException;
import com.selvalio.paas.proxy.mq.PaasMessageListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskMessageListener extends PaasMessageListener {

    private static Logger logger = LoggerFactory.getLogger(TaskMessageListener.class);

    public void onMessage(JSONObject message) {
        logger.debug(message.toString());
        try {
            // A message without msgCode is logged as an error and dropped.
            String msgCode = message.getString("msgCode");
            if (msgCode.equals("SC001")) {
                new SC001MessageProcessor().process(message);
            } else if (msgCode.equals("SC002")) {
                new SC002MessageProcessor().process(message);
            }
        } catch (JSONException e) {
            logger.error("error when get msg code", e);
        }
    }

    /**
     * Transport errors are only logged; no reconnect happens here.
     */
    public void onException(PaasMessageException exception) {
        logger.error("error receive message", exception);
    }

}
