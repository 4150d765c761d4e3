/*
 * Recursive node: one EnumType as root and a list of nodes of the same class beneath it.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;
import java.util.List;

public class EnumTree implements Serializable {

	private EnumType rootEnumType;
	
	/**
	 * Null until set; readers should treat null as a leaf.
	 */
	private List<EnumTree> childEnumTrees;

	public EnumType getRootEnumType() {
		return rootEnumType;
	}

	public void setRootEnumType(EnumType rootEnumType) {
		this.rootEnumType = rootEnumType;
	}

	public List<EnumTree> getChildEnumTrees() {
		return childEnumTrees;
	}

	public void setChildEnumTrees(List<EnumTree> childEnumTrees) {
		this.childEnumTrees = childEnumTrees;
	}
	
}
