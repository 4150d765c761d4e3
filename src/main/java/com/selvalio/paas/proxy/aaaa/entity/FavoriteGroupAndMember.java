/*
 * Adds a member list to FavoriteGroup and inherits its Serializable marker.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.util.List;

/**
 * A favourite group with its members.
 */
public class FavoriteGroupAndMember extends FavoriteGroup {

	/**
	 * Returned and stored by reference, so edits through either side change the entity; null when
	 * unset.
	 */
	private List<FavoriteGroupMember> members;

	public List<FavoriteGroupMember> getMembers() {
		return members;
	}

	public void setMembers(List<FavoriteGroupMember> members) {
		this.members = members;
	}
}
