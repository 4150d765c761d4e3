/*
 * Serializable holder pairing a favourite group id with one member's user id.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * A member of a favourite group.
 */
public class FavoriteGroupMember implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Refers to a FavoriteGroup by id value only; nothing here checks that the group exists.
	 */
	private Integer favoriteGroupId;
	private Integer cloudUserId;

	public Integer getFavoriteGroupId() {
		return favoriteGroupId;
	}

	public void setFavoriteGroupId(Integer favoriteGroupId) {
		this.favoriteGroupId = favoriteGroupId;
	}

	public Integer getCloudUserId() {
		return cloudUserId;
	}

	public void setCloudUserId(Integer cloudUserId) {
		this.cloudUserId = cloudUserId;
	}
}
