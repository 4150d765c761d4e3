/*
 * Static registry from command id to the handler that AgentHandler's reader dispatches to, where
 * 1002 and 2001 each get their own PingAction. getMap returns the live map, so a change made
 * through it is seen by every holder.
 */
package com.selvalio.paas.agent.cm;

import com.selvalio.paas.agent.cm.busi.AgentInitAction;
import com.selvalio.paas.agent.cm.busi.AlarmAction;
import com.selvalio.paas.agent.cm.busi.PingAction;

import java.util.HashMap;

public class ActionMap {
    private static HashMap<Integer, BaseAction> map = new HashMap<Integer, BaseAction>();
    static {
        map.put(1001, new AgentInitAction());
        map.put(1002, new PingAction());
        map.put(2001, new PingAction()); 
        map.put(1006, new AlarmAction());
    }

    public static HashMap<Integer, BaseAction> getMap() {
        return map;
    }
}
