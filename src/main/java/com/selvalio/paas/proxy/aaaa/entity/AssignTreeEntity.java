/*
 * Serializable holder for one tree node, linked to its parent by id rather than by reference.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;

/**
 * One node of an assign tree: an org, or a user under its org.
 */
public class AssignTreeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * A tree is rebuilt by matching this against other nodes' id, since no child list is held.
	 */
	private String parentId;
	private String name;
	private String nodeType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNodeType() {
		return nodeType;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}
}
