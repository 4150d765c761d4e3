package com.selvalio.paas.proxy.common;

/**
 * One page of a legacy (PAOOS) paged query; the same shape as Pagination.
 */
public class Pager extends Pagination {
}
