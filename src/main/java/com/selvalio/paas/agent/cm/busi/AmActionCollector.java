/*
 * Fills the inherited map with handlers keyed by command id: 1003 for the full config push, the
 * others for change notices.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.ActionCollector;

public class AmActionCollector extends ActionCollector {

  /**
   * Each change notice id gets its own AppTSConfigChangeAction, which branches on the command id.
   */
  @Override
  public void collect() {
    //应用变量同步通知
    map.put(1003, new AppQueryConfigAction());
    //技术服务配置修改通知
    map.put(2002, new AppTSConfigChangeAction());
    //CM向PaaS应用发'0'的URL通知
    map.put(2005, new AppTSConfigChangeAction());
    //技术服务配置变更通知
    map.put(2006, new AppTSConfigChangeAction());
  }

}
