/*
 * Holds one abstract role record as a serializable bean: an id, a name and a description, plus
 * audit fields for who created or deleted it and when. Each field is read and written through a
 * plain getter and setter with no checks, so any value, including null, is stored as given.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 抽象角色实体
 */
public class AbstractRoleEntity implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable across builds only while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    // 主键
    private Integer abstractRoleId;

    // 角色名
    private String abstractRoleName;

    // 角色描述
    private String abstractRoleDesc;

    // 创建者
    private Integer createdBy;

    // 创建时间
    private Date creationDate;

    // 删除者
    private Integer deletedBy;

    // 删除标志
    private String deletedFlag;

    // 删除时间
    private Date deletionDate;

    /**
     * The id is an Integer rather than an int, so it can be null and reads as null until set.
     */
    public Integer getAbstractRoleId() {
        return abstractRoleId;
    }

    public void setAbstractRoleId(Integer abstractRoleId) {
        this.abstractRoleId = abstractRoleId;
    }

    public String getAbstractRoleName() {
        return abstractRoleName;
    }

    public void setAbstractRoleName(String abstractRoleName) {
        this.abstractRoleName = abstractRoleName;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Integer getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(Integer deletedBy) {
        this.deletedBy = deletedBy;
    }

    /**
     * The deletion state is a free-form String; this class defines no allowed values and does not
     * tie it to deletedBy or deletionDate.
     */
    public String getDeletedFlag() {
        return deletedFlag;
    }

    public void setDeletedFlag(String deletedFlag) {
        this.deletedFlag = deletedFlag;
    }

    public Date getDeletionDate() {
        return deletionDate;
    }

    public void setDeletionDate(Date deletionDate) {
        this.deletionDate = deletionDate;
    }

    public void setAbstractRoleDesc(String abstractRoleDesc) {
        this.abstractRoleDesc = abstractRoleDesc;
    }

    public String getAbstractRoleDesc() {
        return abstractRoleDesc;
    }
}
