package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.BaseAction;
import com.selvalio.paas.agent.cm.PacketMessage;

/**
 * Handles 1006 by printing the packet; it sends no reply.
 */
public class AlarmAction extends BaseAction {

    @Override
    protected void excute(PacketMessage packet) throws Exception {
        System.out.println("AlarmAction:" + packet.toString());

    }
}
