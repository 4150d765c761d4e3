/*
 * Serializable holder for one application group; getters return exactly what the setters stored.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * An application group; its columns are those of AppGroupSortColumnEnum.
 */
public class AppGroupEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as text, unlike the Integer ids of most other entities here.
	 */
	private String id;
	private String name;
	private String cname;
	/**
	 * Null means no status was set, and a switch on it would then throw NullPointerException.
	 */
	private StatusEnum status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public StatusEnum getStatus() {
		return status;
	}

	public void setStatus(StatusEnum status) {
		this.status = status;
	}
}
