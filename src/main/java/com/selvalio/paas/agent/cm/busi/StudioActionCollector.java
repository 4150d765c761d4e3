/*
 * Maps message codes 1010 and 1011 to their own TSConfigChangeAction instances in the map
 * inherited from ActionCollector.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.ActionCollector;

public class StudioActionCollector extends ActionCollector {

	@Override
	public void collect() {
		map.put(1010, new TSConfigChangeAction());
		// 1011 answers AppBindTSService the same way.
		map.put(1011, new TSConfigChangeAction());
	}

}
