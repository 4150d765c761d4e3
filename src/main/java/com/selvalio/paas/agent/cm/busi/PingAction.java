/*
 * A packet routed here is consumed with no reply and no change of state.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.BaseAction;
import com.selvalio.paas.agent.cm.PacketMessage;

public class PingAction extends BaseAction {

    @Override
    protected void excute(PacketMessage packet) throws Exception {
    }

}
