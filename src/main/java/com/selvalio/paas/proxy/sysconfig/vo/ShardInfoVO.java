/*
 * Serializable bean naming one shard by id, name and type; ShardingVO extends it with no fields of
 * its own.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;

/**
 * A shard: where the data of an org or area lives.
 */
public class ShardInfoVO implements Serializable {

	/**
	 * Fixed so that serialized instances stay compatible when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	private Integer shardingId;
	private String shardingName;
	/**
	 * Free text; nothing here checks it against a set of known types.
	 */
	private String shardType;

	public Integer getShardingId() {
		return shardingId;
	}

	public void setShardingId(Integer shardingId) {
		this.shardingId = shardingId;
	}

	public String getShardingName() {
		return shardingName;
	}

	public void setShardingName(String shardingName) {
		this.shardingName = shardingName;
	}

	public String getShardType() {
		return shardType;
	}

	public void setShardType(String shardType) {
		this.shardType = shardType;
	}
}
