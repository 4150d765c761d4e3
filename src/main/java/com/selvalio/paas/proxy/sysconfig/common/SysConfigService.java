/*
 * Abstract base for proxies that all use the service name SYSCONFIG.
 */
package com.selvalio.paas.proxy.sysconfig.common;

import com.selvalio.paas.proxy.TechServiceProxy;

public abstract class SysConfigService extends TechServiceProxy {
    protected static final String SERVICE_NAME = "SYSCONFIG";
}
