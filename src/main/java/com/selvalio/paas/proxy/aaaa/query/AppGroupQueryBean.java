/*
 * Holds the criteria of one paged, sorted query over application groups in a mutable bean: a name
 * filter, a page number and size, and a sort column and direction drawn from two enums. No setter
 * checks its argument and no field depends on another, so a caller sets only the ones it needs.
 */
package com.selvalio.paas.proxy.aaaa.query;

import com.selvalio.paas.proxy.aaaa.entity.AppGroupSortColumnEnum;
import com.selvalio.paas.proxy.aaaa.entity.SortEnum;

/**
 * 应用分组分页查询Bean. Like AppQueryBean, it sorts by enums and so does not implement
 * IPageQueryBean.
 */
public class AppGroupQueryBean {

    private String name;
    /**
     * Both paging ints start at 0 and accept any value, negative included; nothing here checks
     * them.
     */
    private int pageNumber;
    private int pageSize;
    private AppGroupSortColumnEnum sortColumn;
    private SortEnum sortDir;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public AppGroupSortColumnEnum getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(AppGroupSortColumnEnum sortColumn) {
        this.sortColumn = sortColumn;
    }

    public SortEnum getSortDir() {
        return sortDir;
    }

    public void setSortDir(SortEnum sortDir) {
        this.sortDir = sortDir;
    }
}
