/*
 * Declares the paging and sorting values a query object exposes: page number, page size, and the
 * sort column and direction as plain strings.
 */
package com.selvalio.paas.proxy;

public interface IPageQueryBean {

    /**
     * 分页所在页
     * 
     * @return
     */
    public abstract int getPageNumber();

    /**
     * 每页数据量
     * 
     * @return
     */
    public abstract int getPageSize();

    /**
     * 排序字段（比如appId,createdDate等）
     * 
     * @return
     */
    public abstract String getSortColumn();

    /**
     * 排序方向（asc/desc）
     * 
     * @return
     */
    public abstract String getSortDir();

}
