/*
 * Holds enum value fields (item and value codes, a value name, an isGlobal flag, an org id and a
 * lifecycle status) on top of whatever AbstractPageQueryBean holds, each read and written through
 * plain accessors with no checks.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import com.selvalio.paas.proxy.AbstractPageQueryBean;

import java.io.Serializable;

public class EnumValueQueryBean extends AbstractPageQueryBean implements Serializable{
    private String enumItemCode;
    private String enumValueCode;
    private String enumValueName;
    private Boolean isGlobal;
    private Integer orgId;
    private Integer lifeCircleStatus;
    
    
    public Boolean getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(Boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    public Integer getLifeCircleStatus() {
        return lifeCircleStatus;
    }

    public void setLifeCircleStatus(Integer lifeCircleStatus) {
        this.lifeCircleStatus = lifeCircleStatus;
    }

    public String getEnumItemCode() {
        return enumItemCode;
    }

    public void setEnumItemCode(String enumItemCode) {
        this.enumItemCode = enumItemCode;
    }

    public String getEnumValueCode() {
        return enumValueCode;
    }

    public void setEnumValueCode(String enumValueCode) {
        this.enumValueCode = enumValueCode;
    }

    public String getEnumValueName() {
        return enumValueName;
    }

    public void setEnumValueName(String enumValueName) {
        this.enumValueName = enumValueName;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    /**
     * A second accessor pair for the same isGlobal field as getIsGlobal and setIsGlobal, so a
     * value written through either setter is read back by both getters; because it returns Boolean
     * rather than boolean, JavaBeans introspection does not treat this method as an is-getter.
     */
    public Boolean isGlobal() {
        return isGlobal;
    }

    public void setGlobal(Boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    
}
