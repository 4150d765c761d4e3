package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;
import java.util.List;

/**
 * An enum type: one enum item with its values, as getEnumType and its siblings answer it.
 */
public class EnumType implements Serializable {

	private static final long serialVersionUID = 1L;

	private EnumItem enumItem;
	private List<EnumValue> enumValueList;

	public EnumItem getEnumItem() {
		return enumItem;
	}

	public void setEnumItem(EnumItem enumItem) {
		this.enumItem = enumItem;
	}

	public List<EnumValue> getEnumValueList() {
		return enumValueList;
	}

	public void setEnumValueList(List<EnumValue> enumValueList) {
		this.enumValueList = enumValueList;
	}
}
