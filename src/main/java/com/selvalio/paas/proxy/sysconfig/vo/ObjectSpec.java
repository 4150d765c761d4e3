/*
 * Describes one object spec: its id, code and name, the object type and spec group it belongs to,
 * and an active flag, plus the shared fields from ObjectConfigEntity. ObjectSpecAttr refers back
 * to a spec through objectSpecId.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

/**
 * Admin row of an object spec.
 */
public class ObjectSpec extends ObjectConfigEntity {

	private static final long serialVersionUID = 1L;

	private Integer objectSpecId;
	/**
	 * objectTypeId and objectSpecGroupId are independent; nothing here checks that the group
	 * belongs to the same type.
	 */
	private Integer objectTypeId;
	private Integer objectSpecGroupId;
	private String objectSpecCode;
	private String objectSpecName;
	/**
	 * Boxed, so null, true and false are distinct, and unboxing a null throws
	 * NullPointerException.
	 */
	private Boolean activeFlag;

	public Integer getObjectSpecId() {
		return objectSpecId;
	}

	public void setObjectSpecId(Integer objectSpecId) {
		this.objectSpecId = objectSpecId;
	}

	public Integer getObjectTypeId() {
		return objectTypeId;
	}

	public void setObjectTypeId(Integer objectTypeId) {
		this.objectTypeId = objectTypeId;
	}

	public Integer getObjectSpecGroupId() {
		return objectSpecGroupId;
	}

	public void setObjectSpecGroupId(Integer objectSpecGroupId) {
		this.objectSpecGroupId = objectSpecGroupId;
	}

	public String getObjectSpecCode() {
		return objectSpecCode;
	}

	public void setObjectSpecCode(String objectSpecCode) {
		this.objectSpecCode = objectSpecCode;
	}

	public String getObjectSpecName() {
		return objectSpecName;
	}

	public void setObjectSpecName(String objectSpecName) {
		this.objectSpecName = objectSpecName;
	}

	public Boolean getActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(Boolean activeFlag) {
		this.activeFlag = activeFlag;
	}
}
