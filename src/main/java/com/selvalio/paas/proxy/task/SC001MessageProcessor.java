/*
 * Answers an SC001 task offer with a CS001 reply when this host may run the task. It lists the
 * local addresses and matches them against the offer's taskApplyIp list. If the host is allowed,
 * it copies the task identifiers into the reply, adds the chosen local address and the receive
 * time, and sends it through the inherited send.
 */
package com.selvalio.paas.proxy.task;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.log.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理SC001消息，向任务下发方回复CS001消息
 */
public class SC001MessageProcessor extends AbstractTaskMessageProcessor {

    private static Logger logger = LoggerFactory.getLogger(SC001MessageProcessor.class);

    public void process(JSONObject message) {
        logger.debug("process begin: message is {}", message.toString());
        try {
            JSONObject jObj = new JSONObject();
            List<String> ips = NetAddressesUtil.getAllNetAddresses();

            // taskApplyIp is required; if it is missing, getJSONArray throws a JSONException,
            // which is logged and produces no reply.
            JSONArray jsonApplyIps = message.getJSONArray("taskApplyIp");
            List<String> applyIps = new ArrayList<String>();
            for (int i = 0; i < jsonApplyIps.length(); i++) {
                applyIps.add(jsonApplyIps.getString(i).trim());
            }

            String nativeip = NetAddressesUtil.containNetAddress(ips, applyIps);
            // A non-empty list with no local match means this host was not chosen, so nothing is
            // sent. With an empty list and no match, the first local address is used.
            if (!applyIps.isEmpty() && nativeip == null) {
                return;
            } else if (nativeip == null) {
                // ip参数为空表示不限制，取本机第一个地址
                nativeip = ips.get(0);
            }

            jObj.put("taskId", message.getLong("taskId"));
            jObj.put("taskClassName", message.getString("taskClassName"));
            jObj.put("appId", message.getString("appId"));
            jObj.put("instanceId", message.getLong("instanceId"));
            jObj.put("localIp", nativeip);

            jObj.put("isActive", true);
            jObj.put("taskReceiveTime", DateUtil.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            jObj.put("msgCode", "CS001");
            send(jObj);
        } catch (JSONException e) {
            logger.error("Error process SC001", e);
        } catch (PaasException e) {
            logger.error("Error process SC001", e);
        }
    }

}
