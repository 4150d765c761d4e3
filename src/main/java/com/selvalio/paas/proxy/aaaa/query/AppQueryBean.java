/*
 * Carries filter criteria for querying applications, together with this class's own paging and
 * sorting settings: identifiers, names, path, remark and a status. It does not implement
 * IPageQueryBean. Its sort column and direction are typed enums rather than the interface's
 * strings. Every field is set and read through plain accessors with no validation, so callers
 * decide which values count as unset.
 */
package com.selvalio.paas.proxy.aaaa.query;

import com.selvalio.paas.proxy.aaaa.entity.AppSortColumnEnum;
import com.selvalio.paas.proxy.aaaa.entity.SortEnum;
import com.selvalio.paas.proxy.aaaa.entity.StatusEnum;

public class AppQueryBean {

    /**
     * String filters may be null; nothing here trims them or treats blank text as absent.
     */
    private String appId;
    private String appBelong;
    private String portalAppId;
    private String appName;
    private String appCName;
    private String appPath;
    private String appRemark;
    /**
     * Status is an enum, so only its declared constants or null can be stored.
     */
    private StatusEnum appStatus;

    /**
     * 分页所在页
     * 
     * @return
     */
    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * 每页数据量
     * 
     * @return
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 排序字段（比如appName,createdDate等）
     * 
     * @return
     */

    public AppSortColumnEnum getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(AppSortColumnEnum sortColumn) {
        this.sortColumn = sortColumn;
    }

    /**
     * 排序方向（asc/desc）
     * 
     * @return
     */
    public SortEnum getSortDir() {
        return sortDir;
    }

    public void setSortDir(SortEnum sortDir) {
        this.sortDir = sortDir;
    }

    /**
     * Paging fields are primitives, so an unset page number or size reads as 0. Unset sort column
     * and direction read as null instead.
     */
    private int pageNumber;
    private int pageSize;
    private AppSortColumnEnum sortColumn;
    private SortEnum sortDir;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppBelong() {
        return appBelong;
    }

    public void setAppBelong(String appBelong) {
        this.appBelong = appBelong;
    }

    public String getPortalAppId() {
        return portalAppId;
    }

    public void setPortalAppId(String portalAppId) {
        this.portalAppId = portalAppId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppCName() {
        return appCName;
    }

    public void setAppCName(String appCName) {
        this.appCName = appCName;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public String getAppRemark() {
        return appRemark;
    }

    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }

    public StatusEnum getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(StatusEnum appStatus) {
        this.appStatus = appStatus;
    }

}
