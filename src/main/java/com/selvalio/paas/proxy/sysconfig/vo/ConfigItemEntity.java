/*
 * Carries one configuration item definition: its id, code and name, three integer flags, an
 * optional enum item id, a default value as text, and the ids of who created and last updated it.
 * It is a plain holder with getters and setters. It does not extend ObjectConfigEntity, so it
 * declares createdBy and lastUpdatedBy itself.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;

/**
 * One config item.
 */
public class ConfigItemEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class structure,
     * and adding or removing a field changes it.
     */
    private Integer configItemId;
    private String configItemCode;
    private String configItemName;
    /**
     * The three flags are Integer, not Boolean, so any int or null can be stored; no range is
     * enforced here.
     */
    private Integer appModuleFlag;
    private Integer orgUserFlag;
    private Integer valueTypeFlag;
    /**
     * enumItemId has the same Integer type as EnumItem.enumItemId; nothing here checks that it
     * refers to an existing item.
     */
    private Integer enumItemId;
    /**
     * defaultValue is held as text whatever valueTypeFlag holds; no conversion to another type
     * happens in this class.
     */
    private String defaultValue;
    private Integer createdBy;
    private Integer lastUpdatedBy;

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

    public String getConfigItemName() {
        return configItemName;
    }

    public void setConfigItemName(String configItemName) {
        this.configItemName = configItemName;
    }

    public Integer getAppModuleFlag() {
        return appModuleFlag;
    }

    public void setAppModuleFlag(Integer appModuleFlag) {
        this.appModuleFlag = appModuleFlag;
    }

    public Integer getOrgUserFlag() {
        return orgUserFlag;
    }

    public void setOrgUserFlag(Integer orgUserFlag) {
        this.orgUserFlag = orgUserFlag;
    }

    public Integer getValueTypeFlag() {
        return valueTypeFlag;
    }

    public void setValueTypeFlag(Integer valueTypeFlag) {
        this.valueTypeFlag = valueTypeFlag;
    }

    public Integer getEnumItemId() {
        return enumItemId;
    }

    public void setEnumItemId(Integer enumItemId) {
        this.enumItemId = enumItemId;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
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
