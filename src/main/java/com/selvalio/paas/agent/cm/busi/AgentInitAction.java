/*
 * Handles the cm's 1001 reply to registration. When DONECODE is 0, it stores the instance id,
 * group id, token and heartbeat interval in PaasSysInfo. It then runs the collector for the app's
 * type and answers with a type-specific command carrying the APPID. The studio app instead runs
 * its own collector, is marked loaded and sends nothing.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.agent.cm.ActionCollector;
import com.selvalio.paas.agent.cm.AgentSender;
import com.selvalio.paas.agent.cm.BaseAction;
import com.selvalio.paas.agent.cm.PacketMessage;

import org.json.JSONHelper;
import org.json.JSONObject;

public class AgentInitAction extends BaseAction {

    @Override
    protected void excute(PacketMessage packet) throws Exception {
        AgentSender agentSender = AgentSender.getInstance();

        PaasSysInfo sysInfo = PaasSysInfo.getInstance();
        // agent初始化未完毕之前不允许ping
        sysInfo.setLoadFinished(false);
        JSONObject jObj = getJSONObject(packet);

        // 是否执行成功，0表示成功
        int doneCode = getDoneCode(jObj);

        // An empty body makes jObj null, so getDoneCode has already thrown. A nonzero code leaves
        // every field unset and loadFinished false. Each getString below throws if its key is
        // missing, and the fields after it then stay unchanged.
        if (doneCode == 0) {
            // 存放实例号
            String appInstanceId = jObj.getString("APPINSTANCEID");
            sysInfo.setAppInstanceId(appInstanceId);

            // 存放appGroupId
            String appGroupId = jObj.getString("APPGROUPID");
            sysInfo.setAppGroupId(appGroupId);

            // 存放token
            String token = jObj.getString("TOKEN");
            sysInfo.setToken(token);

            // 存放应用的心跳频率时间
            sysInfo.setHeartCheckInterval(jObj.getLong("HEARTCHECKINTERVAL"));
            // 判断是否是studio服务，如果是则后面采集参数全部忽略
            if ("PaaS_MGMT_STUDIO".equals(sysInfo.getAppId())) {
                new StudioActionCollector().collect();
                // In this handler, only this path marks loading as finished.
                sysInfo.setLoadFinished(true);
                return;
            }
            int commandId = 0;
            // A missing APPTYPE reads as an empty string and so ends in the PaasException below;
            // BM, TS and BS map to 1003, 1004 and 1005.
            String appType = JSONHelper.getString(jObj, "APPTYPE", "");
            if (appType.equals("BM")) {
                // Collectors are loaded by name and share the ActionMap through ActionCollector. A
                // missing class throws; AgentHandler prints it and the start-up goes on waiting.
                Object o = Class.forName(
                        "com.selvalio.paas.agent.cm.busi.AmActionCollector").newInstance();
                if (o != null) {
                    ActionCollector ac = (ActionCollector) o;
                    ac.collect();
                }
                commandId = 1003;
            } else if (appType.equals("TS")) {
                Object o = Class.forName(
                        "com.selvalio.paas.agent.cm.busi.TsActionCollector").newInstance();
                if (o != null) {
                    ActionCollector ac = (ActionCollector) o;
                    ac.collect();
                }

                commandId = 1004;
            } else if (appType.equals("BS")) {
                Object o = Class.forName(
                        "com.selvalio.paas.agent.cm.busi.BsActionCollector").newInstance();
                if (o != null) {
                    ActionCollector ac = (ActionCollector) o;
                    ac.collect();
                }

                commandId = 1005;
            }
            if (commandId == 0) {
                throw new PaasException("the appType is not exist");
            }
            // The received packet is reused, so only its command id and body are replaced before
            // it goes back out through AgentSender.
            packet.setCommandId(commandId);
            jObj = new JSONObject();
            jObj.put("APPID", sysInfo.getAppId());
            packet.setMsgBody(jObj.toString());

            agentSender.send(packet);
        }
    }
}
