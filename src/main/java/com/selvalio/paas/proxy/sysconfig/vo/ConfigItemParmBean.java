/*
 * Holds the attributes of a config item (codes, a name, several Integer flags, an enabled flag and
 * creator and updater ids) alongside whatever PageBean holds, through plain getters and setters
 * with no validation or derived values. Every reference-typed field starts null, so a fresh
 * instance leaves those attributes unset, while the two isEq_On flags are primitives that start
 * true. No method depends on another, so setters can be called in any order.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import com.selvalio.paas.proxy.sysconfig.PageBean;

import java.io.Serializable;

public class ConfigItemParmBean extends PageBean implements Serializable{
    private String configItemCode;
    private String configItemName;
    private Integer appModuleFlag;
    private Integer orgUserFlag;
    private Integer valueTypeFlag;
    private Integer enumItemId;
    private Boolean enabledFlag;
    private Integer createdBy;
    /**
     * Primitive rather than Boolean, so it can never be null; it stays true unless
     * setEq_On_appModuleFlag(false) is called, and the same holds for isEq_On_orgUserFlag below.
     */
    private boolean isEq_On_appModuleFlag = true;
    private boolean isEq_On_orgUserFlag = true;
    
    private Integer lastUpdatedBy;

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

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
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

	/**
	 * This is/set pair is what JavaBeans introspection maps to a boolean property named
	 * eq_On_appModuleFlag, not to the field name, so anything binding by property name must use
	 * that spelling.
	 */
	public boolean isEq_On_appModuleFlag() {
		return isEq_On_appModuleFlag;
	}

	public void setEq_On_appModuleFlag(boolean isEq_On_appModuleFlag) {
		this.isEq_On_appModuleFlag = isEq_On_appModuleFlag;
	}

	public boolean isEq_On_orgUserFlag() {
		return isEq_On_orgUserFlag;
	}

	public void setEq_On_orgUserFlag(boolean isEq_On_orgUserFlag) {
		this.isEq_On_orgUserFlag = isEq_On_orgUserFlag;
	}

}
