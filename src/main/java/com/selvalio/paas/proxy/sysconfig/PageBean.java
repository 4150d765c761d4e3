package com.selvalio.paas.proxy.sysconfig;

import com.selvalio.paas.proxy.AbstractPageQueryBean;

/**
 * Paging and sorting fields of the sysconfig query beans (ConfigItemParmBean, TimeLimitRuleBean,
 * ShardMapBean and the object-spec query entities).
 */
public abstract class PageBean extends AbstractPageQueryBean {
}
