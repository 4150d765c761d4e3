/*
 * Carries filters for a paged search of configuration item values: item name, app, module, org,
 * user and an enabled flag, with paging state inherited from PageBean. It is a plain holder; the
 * filter fields start null and the setters store what they receive.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import com.selvalio.paas.proxy.sysconfig.PageBean;

import java.io.Serializable;

/**
 * Paging query parameters for config item values; paging fields come from PageBean.
 */
public class ConfigItemValueParmBean extends PageBean implements Serializable {
    /**
     * configItemName is the only field that identifies the item; this class has no id or code
     * filter.
     */
    private String configItemName;
    private String appId;
    private String moduleId;
    private String orgId;
    private String userId;
    /**
     * enabledFlag is boxed, so null, true and false are three states; its getter is named
     * isEnabledFlag rather than getEnabledFlag.
     */
    private Boolean enabledFlag;

    public String getConfigItemName() {
        return configItemName;
    }

    public void setConfigItemName(String configItemName) {
        this.configItemName = configItemName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean isEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}
