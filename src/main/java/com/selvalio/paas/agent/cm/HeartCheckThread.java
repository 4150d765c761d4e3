/*
 * Runs forever, waking every heartbeat interval to check that an AgentHandler is connected. Once
 * registration has stored an instance id, it sends that handler a 1002 ping. When no running
 * handler is found, it stops pinging and tries each configured cm in turn, once a second, until
 * one connects. It then waits a full interval before the next ping.
 */
package com.selvalio.paas.agent.cm;

import com.selvalio.paas.agent.PaasSysInfo;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HeartCheckThread extends Thread {

    private static Logger logger = LoggerFactory
            .getLogger(HeartCheckThread.class);

    /**
     * Tried in order, and cmServer[0] is also the address used at the start of each round; an
     * empty array makes the thread throw.
     */
    private CmServer[] cmServer;

    private AgentHandler handler;

    private PacketMessage packet;

    private byte[] pingByteArray = null;

    private PaasSysInfo sysInfo = PaasSysInfo.getInstance();

    public HeartCheckThread(CmServer[] cmServer) {
        this.cmServer = cmServer;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // The interval comes from PaasSysInfo, which the 1001 reply updates; an interrupt
                // is printed and the round goes on.
                sleep(sysInfo.getHeartCheckInterval());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            handler = AgentHandler.getInstance(cmServer[0].getIp(),
                    cmServer[0].getPort());
            if (handler == null || !handler.isRun()) {
                pingByteArray = null; // 不让发送心跳数据
                while (true) {
                    for (int i = 0; i < cmServer.length; i++) {
                        // getInstance ignores the address while an old handler is still
                        // registered, so a new server is tried only after the dead handler's close
                        // has cleared it.
                        handler = AgentHandler.getInstance(
                                cmServer[i].getIp(), cmServer[i].getPort());
                        if (handler != null && handler.isRun()) {
                            break;
                        }
                    }
                    if (handler != null && handler.isRun()) {
                        break;
                    }
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        logger.error(e.getMessage());
                    }

                }
                continue;
            }

            // The ping can only be built once the 1001 reply has stored appInstanceId. It is
            // built each round, since a handler made above registers anew.
            String appInstanceId = sysInfo.getAppInstanceId();
            if (appInstanceId != null) {
                setPingByteArray(sysInfo.getAppId(), appInstanceId);
            }
            if (handler != null && handler.isRun() && pingByteArray != null) {
                handler.send(pingByteArray);
            }
        }
    }

    /**
     * 设置发送心跳的信息
     */
    private void setPingByteArray(String appId, String appInstanceId) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("APPID", appId);
            jObj.put("APPINSTANCEID", appInstanceId);
            packet = new PacketMessage();
            packet.setCommandId(1002);
            packet.setMsgBody(jObj.toString());
            pingByteArray = packet.getByteArray();
        } catch (Exception e) {
            logger.error(e.getMessage());
        }

    }

}
