/*
 * Plain bean for one run of a planned task. The inherited TaskBean fields describe the task. This
 * class adds the run's own id, the task's creation date, the actual begin and end times, whether
 * the run succeeded and the exception text.
 */
package com.selvalio.paas.proxy.task.bean;

import java.util.Date;

/**
 * A finished run of a planned task: the task's fields with the run's times and result.
 */
public class TaskInstanceHistoryBean extends TaskBean {

    /**
     * Id of this run record, separate from the inherited taskId of the task.
     */
    private int id;
    private Date taskCreateDate; // 计划任务创建时间
    private Date taskActBeginTime; // 本次任务实际开始时间
    private Date taskActEndTime; // 本次任务实际结束时间
    /**
     * With accessors named getIsComplete and setIsComplete, JavaBeans tools see a property called
     * isComplete, not complete; a primitive boolean reads false until set.
     */
    private boolean isComplete; // 是否执行成功
    /**
     * Text of the failure, if any; nothing here ties it to isComplete.
     */
    private String taskException; // 任务执行异常信息

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getTaskCreateDate() {
        return taskCreateDate;
    }

    public void setTaskCreateDate(Date taskCreateDate) {
        this.taskCreateDate = taskCreateDate;
    }

    public Date getTaskActBeginTime() {
        return taskActBeginTime;
    }

    public void setTaskActBeginTime(Date taskActBeginTime) {
        this.taskActBeginTime = taskActBeginTime;
    }

    public Date getTaskActEndTime() {
        return taskActEndTime;
    }

    public void setTaskActEndTime(Date taskActEndTime) {
        this.taskActEndTime = taskActEndTime;
    }

    public boolean getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public String getTaskException() {
        return taskException;
    }

    public void setTaskException(String taskException) {
        this.taskException = taskException;
    }
}
