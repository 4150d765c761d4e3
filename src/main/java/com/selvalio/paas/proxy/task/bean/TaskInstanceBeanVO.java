/*
 * Holds one run of a scheduled task: which task and Java class, its plan, the actual begin and end
 * times, a status code, its arguments, and the owning user, application group and application. It
 * has no behaviour of its own. Every field is set and read through plain accessors, and nothing
 * here checks any value.
 */
package com.selvalio.paas.proxy.task.bean;

import java.util.Date;
import java.util.Map;

public class TaskInstanceBeanVO {

    /**
     * Status codes for the int status field. Nothing in this class limits status to these two
     * values, and a new instance starts at 0, which matches neither.
     */
    public static final int STATUS_TRIGGERED = 1; // 待执行
    public static final int STATUS_EXECUTING = 2; // 执行中
    private int id;
    private int taskId; // 计划任务id
    private String taskClassName; // 执行计划任务的java类
    private String taskPlan; // 计划任务执行时间
    private Date taskActBeginTime; // 本次任务实际开始时间
    // 状态, 如 STATUS_TRIGGERED, STATUS_EXECUTING
    private int status;
    /**
     * The setter keeps the map reference it receives, so later changes by the caller show through
     * the getter.
     */
    private Map<String, String> taskArgsMap; // 任务参数列表, 参数名,参数值
    /**
     * Integer rather than int, so a run without a user can hold null; callers that unbox it must
     * check for null first.
     */
    private Integer userId; // 用户id
    private String appGroupId; // 应用分组id
    private String appId; // 应用id
    private String appGroupName; // 应用分组名称
    private String appName; // 应用名称
    private String taskName; // 任务名称
    /**
     * Paired with taskActBeginTime. Nothing here checks that the end time is not before the begin
     * time, and either may be null.
     */
    private Date taskActEndTime; // 本次任务实际结束时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskClassName() {
        return taskClassName;
    }

    public void setTaskClassName(String taskClassName) {
        this.taskClassName = taskClassName;
    }

    public String getTaskPlan() {
        return taskPlan;
    }

    public void setTaskPlan(String taskPlan) {
        this.taskPlan = taskPlan;
    }

    public Date getTaskActBeginTime() {
        return taskActBeginTime;
    }

    public void setTaskActBeginTime(Date taskActBeginTime) {
        this.taskActBeginTime = taskActBeginTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Map<String, String> getTaskArgsMap() {
        return taskArgsMap;
    }

    public void setTaskArgsMap(Map<String, String> taskArgsMap) {
        this.taskArgsMap = taskArgsMap;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getAppGroupId() {
        return appGroupId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppGroupName() {
        return appGroupName;
    }

    public String getAppName() {
        return appName;
    }

    public String getTaskName() {
        return taskName;
    }

    public Date getTaskActEndTime() {
        return taskActEndTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setAppGroupId(String appGroupId) {
        this.appGroupId = appGroupId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppGroupName(String appGroupName) {
        this.appGroupName = appGroupName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskActEndTime(Date taskActEndTime) {
        this.taskActEndTime = taskActEndTime;
    }

}
