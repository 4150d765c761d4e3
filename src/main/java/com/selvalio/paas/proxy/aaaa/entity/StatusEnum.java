package com.selvalio.paas.proxy.aaaa.entity;

/**
 * Status of an application or application group.
 */
public enum StatusEnum {
	ENABLED, DISABLED
}
