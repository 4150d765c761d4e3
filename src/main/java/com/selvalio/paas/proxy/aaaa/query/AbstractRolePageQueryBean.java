/*
 * Adds a role id and a role name as filter values on top of what PageQueryBean carries. Both may
 * be null and are stored without validation.
 */
package com.selvalio.paas.proxy.aaaa.query;

/**
 * 角色分页查询Bean
 */
public class AbstractRolePageQueryBean extends PageQueryBean {
    private Integer abstractRoleId;

    private String abstractRoleName;

    public String getAbstractRoleName() {
        return abstractRoleName;
    }

    public void setAbstractRoleName(String abstractRoleName) {
        this.abstractRoleName = abstractRoleName;
    }

    public void setAbstractRoleId(Integer abstractRoleId) {
        this.abstractRoleId = abstractRoleId;
    }

    public Integer getAbstractRoleId() {
        return abstractRoleId;
    }

}
