package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.ActionCollector;

/**
 * What a BS app's start-up needs: the cm answers its 1005 with the service configuration.
 */
public class BsActionCollector extends ActionCollector {

  @Override
  public void collect() {
    //应用变量同步通知
    map.put(1005, new AppQueryConfigAction());
  }

}
