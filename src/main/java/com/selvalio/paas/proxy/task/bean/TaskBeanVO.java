/*
 * Extends TaskBean with the identifiers and display names of the application group and
 * application. Each value is stored and returned as given through plain getters and setters.
 */
package com.selvalio.paas.proxy.task.bean;

public class TaskBeanVO extends TaskBean {

    /**
     * The ids and the names are separate fields, and nothing here keeps a name in step with its
     * id.
     */
    private String appGroupId;
    private String appId;
    private String appGroupName;
    private String appName;

    public String getAppGroupId() {
        return appGroupId;
    }

    public void setAppGroupId(String appGroupId) {
        this.appGroupId = appGroupId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppGroupName() {
        return appGroupName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppGroupName(String appGroupName) {
        this.appGroupName = appGroupName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

}
