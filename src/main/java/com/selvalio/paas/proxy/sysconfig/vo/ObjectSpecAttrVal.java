/*
 * Plain bean holding one allowed enum value of a spec attribute: its own id, the attribute it
 * belongs to, the enum value and a parent enum value. Shared admin fields come from
 * ObjectConfigEntity.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

/**
 * Admin row of an enum value allowed for a spec attribute.
 */
public class ObjectSpecAttrVal extends ObjectConfigEntity {

	private static final long serialVersionUID = 1L;

	private Integer objectSpecAttrValId;
	private Integer objectSpecAttrId;
	private Integer enumValueId;
	/**
	 * All ids here are Integer, so an unset one is null, not 0; nothing checks that the parent
	 * differs from enumValueId.
	 */
	private Integer parentEnumValueId;

	public Integer getObjectSpecAttrValId() {
		return objectSpecAttrValId;
	}

	public void setObjectSpecAttrValId(Integer objectSpecAttrValId) {
		this.objectSpecAttrValId = objectSpecAttrValId;
	}

	public Integer getObjectSpecAttrId() {
		return objectSpecAttrId;
	}

	public void setObjectSpecAttrId(Integer objectSpecAttrId) {
		this.objectSpecAttrId = objectSpecAttrId;
	}

	public Integer getEnumValueId() {
		return enumValueId;
	}

	public void setEnumValueId(Integer enumValueId) {
		this.enumValueId = enumValueId;
	}

	public Integer getParentEnumValueId() {
		return parentEnumValueId;
	}

	public void setParentEnumValueId(Integer parentEnumValueId) {
		this.parentEnumValueId = parentEnumValueId;
	}
}
