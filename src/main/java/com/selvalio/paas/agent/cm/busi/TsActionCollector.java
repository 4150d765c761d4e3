/*
 * Registers one handler per message code in the inherited map; codes 1008, 1009 and 1010 match
 * those the service classes pass to perform.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.ActionCollector;

/**
 * 
 * 类／接口名称：TsActionCollector
 * 节点类型收集
 * 
 */

public class TsActionCollector extends ActionCollector {

	@Override
	public  void collect() {
		//查询AM
		map.put(1008, new QueryAMListAction());
		//查询TSCONFIG
		map.put(1004, new TechServiceQueryConfigAction());
		//资源上报
		map.put(1009, new ResourceAssignAction());
		//应用配置变更
		map.put(1010, new TSConfigChangeAction());
	}

}
