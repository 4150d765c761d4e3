/*
 * Subclasses inherit plain getters and setters for the paging and sorting values. Nothing is
 * checked or defaulted, so pageNumber and pageSize read 0 and the sort fields read null until they
 * are set.
 */
package com.selvalio.paas.proxy;

/**
 * Paging and sorting fields shared by the query beans.
 */
public abstract class AbstractPageQueryBean implements IPageQueryBean {

    /**
     * No base (0 or 1) is fixed here; callers decide how pages are counted.
     */
    private int pageNumber;

    private int pageSize;

    private String sortColumn;

    /**
     * Stored as given, with no restriction to particular values.
     */
    private String sortDir;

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

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    public String getSortDir() {
        return sortDir;
    }

    public void setSortDir(String sortDir) {
        this.sortDir = sortDir;
    }
}
