package com.selvalio.paas.proxy.sysconfig.vo;

/**
 * A shard of a shard type, as DAAS lists them (DaasExtService.getShardingList).
 */
public class ShardingVO extends ShardInfoVO {

	private static final long serialVersionUID = 1L;
}
