/*
 * Base of every command handler: excute receives a decoded packet, and the helpers parse its JSON
 * body and read DONECODE.
 */
package com.selvalio.paas.agent.cm;

import org.json.JSONObject;

public abstract class BaseAction {

    protected abstract void excute(PacketMessage packet) throws Exception;

    protected JSONObject getJSONObject(PacketMessage packet) throws Exception {
        String msgBody = packet.getMsgBody();
        JSONObject jObj = null;
        // An empty body yields null, which makes getDoneCode throw.
        if (!msgBody.equals("")) {
            jObj = new JSONObject(msgBody);
        }
        return jObj;
    }

    protected int getDoneCode(JSONObject jObj) throws Exception {
        return jObj.getInt("DONECODE");
    }
}
