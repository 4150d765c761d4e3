/*
 * Serializable bean for one shard map row. It records which sharding dimension, given as a type
 * text and an id, goes to which shard. It also records whether the mapping is active and over
 * which dates, who created it, and five spare text attributes. ShardMapBean filters on the same
 * dimension and shard fields. No field is checked or converted here.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;

/**
 * Maps a sharding dimension (its type and id, e.g. an org) to a shard. The dates are text, sent as
 * given.
 */
public class ShardMapVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Id of this mapping row, kept apart from shardingId, which names the target shard.
	 */
	private Integer shardingMapId;
	private String shardingDimensionType;
	private Integer shardingDimensionId;
	/**
	 * Same name and type as ShardInfoVO.shardingId.
	 */
	private Integer shardingId;
	/**
	 * Null when not given, as distinct from false.
	 */
	private Boolean activeFlag;
	/**
	 * Dates are kept as text in whatever format the sender used; nothing here parses them or
	 * checks that the start precedes the end.
	 */
	private String startActiveDate;
	private String endActiveDate;
	/**
	 * Integer, so an unknown creator is null.
	 */
	private Integer createdBy;
	/**
	 * Spare text columns with no meaning inside this class.
	 */
	private String attribute1;
	private String attribute2;
	private String attribute3;
	private String attribute4;
	private String attribute5;

	public Integer getShardingMapId() {
		return shardingMapId;
	}

	public void setShardingMapId(Integer shardingMapId) {
		this.shardingMapId = shardingMapId;
	}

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

	public Boolean getActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(Boolean activeFlag) {
		this.activeFlag = activeFlag;
	}

	public String getStartActiveDate() {
		return startActiveDate;
	}

	public void setStartActiveDate(String startActiveDate) {
		this.startActiveDate = startActiveDate;
	}

	public String getEndActiveDate() {
		return endActiveDate;
	}

	public void setEndActiveDate(String endActiveDate) {
		this.endActiveDate = endActiveDate;
	}

	public Integer getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Integer createdBy) {
		this.createdBy = createdBy;
	}

	public String getAttribute1() {
		return attribute1;
	}

	public void setAttribute1(String attribute1) {
		this.attribute1 = attribute1;
	}

	public String getAttribute2() {
		return attribute2;
	}

	public void setAttribute2(String attribute2) {
		this.attribute2 = attribute2;
	}

	public String getAttribute3() {
		return attribute3;
	}

	public void setAttribute3(String attribute3) {
		this.attribute3 = attribute3;
	}

	public String getAttribute4() {
		return attribute4;
	}

	public void setAttribute4(String attribute4) {
		this.attribute4 = attribute4;
	}

	public String getAttribute5() {
		return attribute5;
	}

	public void setAttribute5(String attribute5) {
		this.attribute5 = attribute5;
	}
}
