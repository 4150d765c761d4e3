/*
 * Builds a new map with the same four command handlers as ActionMap, using fresh instances on each
 * call; 1002 and 2001 both get a PingAction.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.BaseAction;

import java.util.HashMap;

public class InitializeActionMap {

    // 将commandId 和对应的工作类对应起来
    public static HashMap<Integer, BaseAction> get() {

        HashMap<Integer, BaseAction> map = new HashMap<Integer, BaseAction>();
        // 初始化agent
        map.put(1001, new AgentInitAction());
        // 心跳
        map.put(1002, new PingAction());
        // ping
        map.put(2001, new PingAction());
        // 报警程序
        map.put(1006, new AlarmAction());

        return map;
    }
}
