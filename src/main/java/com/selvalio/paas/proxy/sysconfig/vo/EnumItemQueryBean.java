/*
 * Carries filters for a paged search of enumeration items: app, code, name, module, a global
 * switch, the two behaviour flags and lifecycle status, with paging state inherited from
 * AbstractPageQueryBean. The filter fields match EnumItem's names and types, apart from isGlobal,
 * which has no counterpart in EnumItem.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import com.selvalio.paas.proxy.AbstractPageQueryBean;

import java.io.Serializable;

/**
 * Query parameters for enum items; paging fields come from AbstractPageQueryBean.
 */
public class EnumItemQueryBean extends AbstractPageQueryBean implements Serializable {
    /**
     * No serialVersionUID is declared here, so serialization derives one from the class structure.
     */
    private String appId;
    private String enumItemCode;
    private String enumItemName;
    private String moduleId;
    /**
     * Because the accessors are getIsGlobal and setIsGlobal, JavaBeans introspection exposes this
     * as a property named isGlobal, not global, which matters to anything that binds by property
     * name.
     */
    private Boolean isGlobal;
    /**
     * Boxed Booleans, so a null filter stays distinct from false.
     */
    private Boolean allowCustomizationFlag;
    private Boolean setValueByOrgFlag;
    /**
     * Same Integer type as EnumItem.lifeCircleStatus, so a value read from an item can be set here
     * unchanged.
     */
    private Integer lifeCircleStatus;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEnumItemCode() {
        return enumItemCode;
    }

    public void setEnumItemCode(String enumItemCode) {
        this.enumItemCode = enumItemCode;
    }

    public String getEnumItemName() {
        return enumItemName;
    }

    public void setEnumItemName(String enumItemName) {
        this.enumItemName = enumItemName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public Boolean getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(Boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    public Boolean getAllowCustomizationFlag() {
        return allowCustomizationFlag;
    }

    public void setAllowCustomizationFlag(Boolean allowCustomizationFlag) {
        this.allowCustomizationFlag = allowCustomizationFlag;
    }

    public Boolean getSetValueByOrgFlag() {
        return setValueByOrgFlag;
    }

    public void setSetValueByOrgFlag(Boolean setValueByOrgFlag) {
        this.setValueByOrgFlag = setValueByOrgFlag;
    }

    public Integer getLifeCircleStatus() {
        return lifeCircleStatus;
    }

    public void setLifeCircleStatus(Integer lifeCircleStatus) {
        this.lifeCircleStatus = lifeCircleStatus;
    }
}
