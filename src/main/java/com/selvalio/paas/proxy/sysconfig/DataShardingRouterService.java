/*
 * Adds nothing of its own; all its behaviour comes from SysConfigService.
 */
package com.selvalio.paas.proxy.sysconfig;

import com.selvalio.paas.proxy.sysconfig.common.SysConfigService;

public class DataShardingRouterService extends SysConfigService{
}
