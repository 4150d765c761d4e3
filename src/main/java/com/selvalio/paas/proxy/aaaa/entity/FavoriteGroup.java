/*
 * Serializable holder for one favourite group; FavoriteGroupAndMember extends it to add the member
 * list.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * A user's favourite group (常用群组).
 */
public class FavoriteGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer favoriteGroupId;
	/**
	 * Boxed user id, null when unset; FavoriteGroupMember and FavoriteGroupSharer carry a field of
	 * the same name and type.
	 */
	private Integer cloudUserId;
	private String groupName;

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

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
