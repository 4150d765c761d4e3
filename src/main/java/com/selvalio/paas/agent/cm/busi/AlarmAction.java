package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.AgentTaskManager;
import com.selvalio.paas.agent.cm.BaseAction;
import com.selvalio.paas.agent.cm.PacketMessage;

/**
 * Handles 1006: the cm's answer to an AlarmService request goes to the task waiting for it; any
 * other 1006 is printed. It sends no reply.
 */
public class AlarmAction extends BaseAction {

    @Override
    protected void excute(PacketMessage packet) throws Exception {
        if (packet.getPrivateValue() != 0) {
            AgentTaskManager.getInstance().updateTask(packet.getPrivateValue(), getJSONObject(packet));
            return;
        }
        System.out.println("AlarmAction:" + packet.toString());

    }
}
