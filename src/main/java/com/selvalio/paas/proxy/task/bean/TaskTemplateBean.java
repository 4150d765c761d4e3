/*
 * Plain bean for a task template: its id, name and description, the Java class it offers for
 * planned tasks, its developer, a status and a creation date. TaskBean has a taskClassName of the
 * same name and type. There are no checks.
 */
package com.selvalio.paas.proxy.task.bean;

import java.util.Date;

/**
 * A task template: a task class offered by its developer for planned tasks.
 */
public class TaskTemplateBean {

    /**
     * Primitive int, so an unset id reads 0.
     */
    private int id;
    private String taskTemplateName; // 模板名称
    private String taskTemplateDesc; // 模板描述
    /**
     * Kept as text only; this bean neither loads nor checks the class.
     */
    private String taskClassName; // 执行计划任务的java类
    private String developer; // 开发者
    /**
     * Primitive int reading 0 until set; the status codes are not given here.
     */
    private int status; // 状态
    private Date createDate; // 创建时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskTemplateName() {
        return taskTemplateName;
    }

    public void setTaskTemplateName(String taskTemplateName) {
        this.taskTemplateName = taskTemplateName;
    }

    public String getTaskTemplateDesc() {
        return taskTemplateDesc;
    }

    public void setTaskTemplateDesc(String taskTemplateDesc) {
        this.taskTemplateDesc = taskTemplateDesc;
    }

    public String getTaskClassName() {
        return taskClassName;
    }

    public void setTaskClassName(String taskClassName) {
        this.taskClassName = taskClassName;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
