/*
 * Reads one configuration item value for an app from the SYSCONFIG configItem endpoint and returns
 * the reply body as a plain string, throwing PaasException with the body when the status is not
 * 200.
 */
package com.selvalio.paas.proxy.sysconfig;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.sysconfig.common.SysConfigService;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 * Service name: configItem
 * 
 * */
public class ItemConfigService extends SysConfigService {

    protected static final String SUB_SERVICE_NAME = "/configItem/service";

    public static final Logger logger = LoggerFactory.getLogger(ItemConfigService.class);

    public ItemConfigService() {
    }

    /***
     * 根据项目值key和appID,获取配置项值
     * 
     * */
    public String getConfigItemValue(String configItemKey, String appId, String moduleId,
            String orgId, String userId, Boolean recursion) throws PaasException {
        HashMap<String, String> formParams = new HashMap<String, String>();
        formParams.put("configItemKey", configItemKey);
        // appId goes under the key appIdQuery; each argument is put as given, nulls included.
        formParams.put("appIdQuery", appId);
        formParams.put("moduleId", moduleId);
        formParams.put("orgId", orgId);
        formParams.put("userId", userId);
        // A null recursion defaults to true and is sent as "true"; only an explicit false sends
        // "false".
        if (null == recursion)
            recursion = true;
        formParams.put("recursion", recursion.toString());
        CallResult result = call("SYSCONFIG", SUB_SERVICE_NAME
                + "/getConfigItemValueForApp", HttpMethod.POST, null, formParams);
        if (200 != result.getStatus()) {
            throw new PaasException(result.getBody());
        }
        // The body is returned unparsed.
        return result.getBody();
    }
}
