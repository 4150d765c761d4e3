/*
 * Holds one stored value of a configuration item, keyed by app, module, org and user, with audit
 * ids. The item is referenced both by id and by code. These are plain fields with no logic tying
 * them, so nothing keeps them in step. The value itself is a String whatever the item's type.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;

/**
 * The value of a config item for one app, module, org and user.
 */
public class ConfigItemValueEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so serialization derives one from the class structure, and
     * any field change alters it.
     */
    private Integer configItemValueId;
    private Integer configItemId;
    private String configItemCode;
    /**
     * configItemValue is always a String, so numeric or boolean values arrive as text and must be
     * converted by whoever reads them.
     */
    private String configItemValue;
    private String appId;
    private String moduleId;
    /**
     * orgId and userId are String here, whereas EnumValue and ObjectSpecAttr hold orgId as
     * Integer, so moving an org id between them needs a conversion.
     */
    private String orgId;
    private String userId;
    private Integer createdBy;
    private Integer lastUpdatedBy;

    public Integer getConfigItemValueId() {
        return configItemValueId;
    }

    public void setConfigItemValueId(Integer configItemValueId) {
        this.configItemValueId = configItemValueId;
    }

    public Integer getConfigItemId() {
        return configItemId;
    }

    public void setConfigItemId(Integer configItemId) {
        this.configItemId = configItemId;
    }

    public String getConfigItemCode() {
        return configItemCode;
    }

    public void setConfigItemCode(String configItemCode) {
        this.configItemCode = configItemCode;
    }

    public String getConfigItemValue() {
        return configItemValue;
    }

    public void setConfigItemValue(String configItemValue) {
        this.configItemValue = configItemValue;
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

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Integer getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(Integer lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }
}
