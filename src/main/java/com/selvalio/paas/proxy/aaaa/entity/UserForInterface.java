/*
 * Holds one user record as eleven independent String fields, each read and written only through
 * its own getter and setter, with no logic linking them. Every field starts as null, and no call
 * order is needed. The accessor names keep their underscores, so JavaBeans-style tooling sees
 * properties named user_iidd, dept_code and so on.
 */
package com.selvalio.paas.proxy.aaaa.entity;

/**
 * AAAA返回数据对应对象
 *
 */
public class UserForInterface {

    /**
     * Ids, codes and contact values are all kept as Strings, so nothing here parses, trims or
     * range-checks them; a numeric-looking value such as duty_id stays text.
     */
    private String user_iidd;
    private String dept_code;
    private String user_name;
    private String mobile;
    private String email;
    private String concentrate_monitoring;
    private String concentrate_maintain;
    private String user_login_id;
    private String duty_name;
    private String other_link;
    private String duty_id;

    public String getUser_iidd() {
        return user_iidd;
    }

    /**
     * Like every setter in this class, this stores the reference as given, so null, empty or
     * repeated values are accepted without any check.
     */
    public void setUser_iidd(String user_iidd) {
        this.user_iidd = user_iidd;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getConcentrate_monitoring() {
        return concentrate_monitoring;
    }

    public void setConcentrate_monitoring(String concentrate_monitoring) {
        this.concentrate_monitoring = concentrate_monitoring;
    }

    public String getConcentrate_maintain() {
        return concentrate_maintain;
    }

    public void setConcentrate_maintain(String concentrate_maintain) {
        this.concentrate_maintain = concentrate_maintain;
    }

    public String getUser_login_id() {
        return user_login_id;
    }

    public void setUser_login_id(String user_login_id) {
        this.user_login_id = user_login_id;
    }

    public String getDuty_name() {
        return duty_name;
    }

    public void setDuty_name(String duty_name) {
        this.duty_name = duty_name;
    }

    public String getOther_link() {
        return other_link;
    }

    public void setOther_link(String other_link) {
        this.other_link = other_link;
    }

    public String getDuty_id() {
        return duty_id;
    }

    public void setDuty_id(String duty_id) {
        this.duty_id = duty_id;
    }
}
