/*
 * Adds two string filters, orgShortName and orgCName, to the paging and sorting inherited from
 * PageQueryBean; each stays null until its setter stores a value, which it keeps unchanged.
 */
package com.selvalio.paas.proxy.aaaa.query;

/**
 * 机构简称分页查询Bean
 */
public class OrgBrevityQueryBean extends PageQueryBean {

    private String orgShortName;
    private String orgCName;

    public String getOrgShortName() {
        return orgShortName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public String getOrgCName() {
        return orgCName;
    }

    public void setOrgCName(String orgCName) {
        this.orgCName = orgCName;
    }
}
