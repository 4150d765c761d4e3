/*
 * Adds two string filters, roleName and roleType, to what PageQueryBean inherits; both start null,
 * and the setters store any value unchanged.
 */
package com.selvalio.paas.proxy.aaaa.query;

/**
 * 角色分页查询Bean
 */
public class RolePageQueryBean extends PageQueryBean {

    private String roleName;
    private String roleType;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
}
