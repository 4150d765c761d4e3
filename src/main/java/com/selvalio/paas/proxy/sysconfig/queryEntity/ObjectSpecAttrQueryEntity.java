/*
 * Query bean for spec attributes, adding its own fields to the shared ObjectQueryEntity filters
 * and paging. These are spec attribute, spec and attribute ids, org scope, a label and number,
 * display, nullable and update flags, table and column names, an interface parameter code, an enum
 * type, and value bounds with a default. As in the sibling beans, each accessor reads or writes
 * one field without checks.
 */
package com.selvalio.paas.proxy.sysconfig.queryEntity;

/**
 * Query parameters for spec attributes.
 */
public class ObjectSpecAttrQueryEntity extends ObjectQueryEntity {

	/**
	 * This bean has its own 1L, separate from the base class's.
	 */
	private static final long serialVersionUID = 1L;

	private Integer objectSpecAttrId;
	private Integer objectSpecId;
	private Integer objectAttrId;
	/**
	 * generalFlag and nullableFlag are Boolean, while displayFlag and allowUpdateFlag are String.
	 * The text flags accept any value, so readers must agree on how each one is compared.
	 */
	private Boolean generalFlag;
	private Integer orgId;
	private String objectSpecAttrLabel;
	/**
	 * An Integer with no uniqueness or range rule here.
	 */
	private Integer objectSpecAttrNum;
	private String displayFlag;
	private Boolean nullableFlag;
	private String allowUpdateFlag;
	private String attrTableName;
	private String attrColumnName;
	private String interfaceParamCode;
	private Integer enumTypeId;
	/**
	 * fromValue and toValue are text and are not compared with each other or with defaultValue.
	 */
	private String fromValue;
	private String toValue;
	private String defaultValue;

	public Integer getObjectSpecAttrId() {
		return objectSpecAttrId;
	}

	public void setObjectSpecAttrId(Integer objectSpecAttrId) {
		this.objectSpecAttrId = objectSpecAttrId;
	}

	public Integer getObjectSpecId() {
		return objectSpecId;
	}

	public void setObjectSpecId(Integer objectSpecId) {
		this.objectSpecId = objectSpecId;
	}

	public Integer getObjectAttrId() {
		return objectAttrId;
	}

	public void setObjectAttrId(Integer objectAttrId) {
		this.objectAttrId = objectAttrId;
	}

	public Boolean getGeneralFlag() {
		return generalFlag;
	}

	public void setGeneralFlag(Boolean generalFlag) {
		this.generalFlag = generalFlag;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getObjectSpecAttrLabel() {
		return objectSpecAttrLabel;
	}

	public void setObjectSpecAttrLabel(String objectSpecAttrLabel) {
		this.objectSpecAttrLabel = objectSpecAttrLabel;
	}

	public Integer getObjectSpecAttrNum() {
		return objectSpecAttrNum;
	}

	public void setObjectSpecAttrNum(Integer objectSpecAttrNum) {
		this.objectSpecAttrNum = objectSpecAttrNum;
	}

	public String getDisplayFlag() {
		return displayFlag;
	}

	public void setDisplayFlag(String displayFlag) {
		this.displayFlag = displayFlag;
	}

	public Boolean getNullableFlag() {
		return nullableFlag;
	}

	public void setNullableFlag(Boolean nullableFlag) {
		this.nullableFlag = nullableFlag;
	}

	public String getAllowUpdateFlag() {
		return allowUpdateFlag;
	}

	public void setAllowUpdateFlag(String allowUpdateFlag) {
		this.allowUpdateFlag = allowUpdateFlag;
	}

	public String getAttrTableName() {
		return attrTableName;
	}

	public void setAttrTableName(String attrTableName) {
		this.attrTableName = attrTableName;
	}

	public String getAttrColumnName() {
		return attrColumnName;
	}

	public void setAttrColumnName(String attrColumnName) {
		this.attrColumnName = attrColumnName;
	}

	public String getInterfaceParamCode() {
		return interfaceParamCode;
	}

	public void setInterfaceParamCode(String interfaceParamCode) {
		this.interfaceParamCode = interfaceParamCode;
	}

	public Integer getEnumTypeId() {
		return enumTypeId;
	}

	public void setEnumTypeId(Integer enumTypeId) {
		this.enumTypeId = enumTypeId;
	}

	public String getFromValue() {
		return fromValue;
	}

	public void setFromValue(String fromValue) {
		this.fromValue = fromValue;
	}

	public String getToValue() {
		return toValue;
	}

	public void setToValue(String toValue) {
		this.toValue = toValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
