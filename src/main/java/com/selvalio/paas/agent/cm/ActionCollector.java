/*
 * Base of the collectors that AgentInitAction runs; map is the very handler map that ActionMap
 * holds.
 */
package com.selvalio.paas.agent.cm;

import java.util.HashMap;

public abstract class ActionCollector {
    protected HashMap<Integer, BaseAction> map = ActionMap.getMap();

    public abstract void collect();
}
