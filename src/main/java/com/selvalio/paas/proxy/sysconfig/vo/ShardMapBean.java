/*
 * Query filter for listing shard maps by dimension type, dimension id or shard id, plus the paging
 * fields it inherits from PageBean. Each filter is a nullable wrapper that stays null until set.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import com.selvalio.paas.proxy.sysconfig.PageBean;

import java.io.Serializable;

/**
 * Paging query parameters for shard maps; paging fields come from PageBean.
 */
public class ShardMapBean extends PageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shardingDimensionType;
	/**
	 * Same names and types as the matching fields of ShardMapVO.
	 */
	private Integer shardingDimensionId;
	private Integer shardingId;

	public String getShardingDimensionType() {
		return shardingDimensionType;
	}

	public void setShardingDimensionType(String shardingDimensionType) {
		this.shardingDimensionType = shardingDimensionType;
	}

	public Integer getShardingDimensionId() {
		return shardingDimensionId;
	}

	public void setShardingDimensionId(Integer shardingDimensionId) {
		this.shardingDimensionId = shardingDimensionId;
	}

	public Integer getShardingId() {
		return shardingId;
	}

	public void setShardingId(Integer shardingId) {
		this.shardingId = shardingId;
	}
}
