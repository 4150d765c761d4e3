/*
 * Plain bean for one planned task: its id, name and description, the Java class that runs it, a
 * type and a cron plan, and the IPs allowed to run it. It also holds begin and end times, named
 * string arguments, a status, a user, remarks and a creation date. TASKTYPE_ASAP marks a task that
 * runs once at once without reading taskPlan. TaskInstanceHistoryBean extends it with the times
 * and outcome of one run.
 */
package com.selvalio.paas.proxy.task.bean;

import java.util.Date;
import java.util.Map;

/**
 * A planned task as registered with the task service and returned by its queries.
 */
public class TaskBean {

    public static final String TASKTYPE_ASAP = "ASAP"; // 立即执行一次, 不检查taskPlan

    /**
     * Primitive int, so an unset id reads 0, not null.
     */
    private int taskId; // 计划任务id
    private String taskName; // 任务名称
    private String taskDesc; // 任务描述
    private String taskClassName; // 执行计划任务的java类
    private String taskType; // 任务类型, 如 TASKTYPE_ASAP
    private String taskPlan; // 计划任务执行时间, cron表达式
    private String taskApplyIp; // 执行任务的ip列表, 逗号分隔
    private Date taskBeginTime; // 任务开始时间
    private Date taskEndTime; // 任务结束时间
    /**
     * The setter stores the caller's map itself, not a copy, so later changes the caller makes to
     * that map show here.
     */
    private Map<String, String> taskArgsMap; // 任务参数列表, 参数名,参数值
    /**
     * Primitive int reading 0 until set; its codes are not defined in this class.
     */
    private int taskStatus; // 任务状态
    /**
     * Integer, so a task with no user has null here.
     */
    private Integer userId; // 用户id
    private String remarks; // 备注
    private Date createDate; // 创建时间

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskClassName() {
        return taskClassName;
    }

    public void setTaskClassName(String taskClassName) {
        this.taskClassName = taskClassName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskPlan() {
        return taskPlan;
    }

    public void setTaskPlan(String taskPlan) {
        this.taskPlan = taskPlan;
    }

    public String getTaskApplyIp() {
        return taskApplyIp;
    }

    public void setTaskApplyIp(String taskApplyIp) {
        this.taskApplyIp = taskApplyIp;
    }

    public Date getTaskBeginTime() {
        return taskBeginTime;
    }

    public void setTaskBeginTime(Date taskBeginTime) {
        this.taskBeginTime = taskBeginTime;
    }

    public Date getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(Date taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public Map<String, String> getTaskArgsMap() {
        return taskArgsMap;
    }

    public void setTaskArgsMap(Map<String, String> taskArgsMap) {
        // Keeps the given reference, which may be null.
        this.taskArgsMap = taskArgsMap;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
