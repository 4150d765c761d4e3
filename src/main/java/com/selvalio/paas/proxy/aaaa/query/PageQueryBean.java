package com.selvalio.paas.proxy.aaaa.query;

import com.selvalio.paas.proxy.AbstractPageQueryBean;

/**
 * 分页查询Bean: paging and sorting only; the role and org query beans add their filters.
 */
public class PageQueryBean extends AbstractPageQueryBean {
}
