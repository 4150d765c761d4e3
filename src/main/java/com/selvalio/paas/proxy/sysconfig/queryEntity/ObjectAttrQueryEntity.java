/*
 * Query bean for object attributes that adds attribute-specific filters to the shared
 * ObjectQueryEntity fields and the paging inherited through PageBean. Its fields cover ids, code
 * and name, data type and enum type ids, flags, predefined table and column names, length and
 * precision bounds, and value bounds with a default. Each getter and setter just reads or writes
 * one field, and a field set to null looks the same as one never set.
 */
package com.selvalio.paas.proxy.sysconfig.queryEntity;

/**
 * Query parameters for object attributes.
 */
public class ObjectAttrQueryEntity extends ObjectQueryEntity {

	/**
	 * Each subclass keeps its own serialVersionUID; this 1L is independent of ObjectQueryEntity's.
	 */
	private static final long serialVersionUID = 1L;

	private Integer objectAttrId;
	private Integer objectTypeId;
	private String objectAttrCode;
	private String objectAttrName;
	private Integer dataTypeEnumId;
	/**
	 * These flags are Boolean objects, not primitives, so a query can leave them null. Unboxing a
	 * null into a plain boolean throws NullPointerException.
	 */
	private Boolean activeFlag;
	private Boolean predefAttrFlag;
	private String predefAttrTableName;
	private String predefAttrColumnName;
	private Integer enumTypeId;
	/**
	 * The min and max pairs are separate fields with no check that min is at most max. For
	 * example, valueLengthMin 10 with valueLengthMax 5 is stored as given.
	 */
	private Integer valueLengthMin;
	private Integer valueLengthMax;
	private Integer valuePrecisionMin;
	private Integer valuePrecisionMax;
	/**
	 * fromValue, toValue and defaultValue are text whatever dataTypeEnumId says, and nothing here
	 * converts them by type.
	 */
	private String fromValue;
	private String toValue;
	private String defaultValue;

	public Integer getObjectAttrId() {
		return objectAttrId;
	}

	public void setObjectAttrId(Integer objectAttrId) {
		this.objectAttrId = objectAttrId;
	}

	public Integer getObjectTypeId() {
		return objectTypeId;
	}

	public void setObjectTypeId(Integer objectTypeId) {
		this.objectTypeId = objectTypeId;
	}

	public String getObjectAttrCode() {
		return objectAttrCode;
	}

	public void setObjectAttrCode(String objectAttrCode) {
		this.objectAttrCode = objectAttrCode;
	}

	public String getObjectAttrName() {
		return objectAttrName;
	}

	public void setObjectAttrName(String objectAttrName) {
		this.objectAttrName = objectAttrName;
	}

	public Integer getDataTypeEnumId() {
		return dataTypeEnumId;
	}

	public void setDataTypeEnumId(Integer dataTypeEnumId) {
		this.dataTypeEnumId = dataTypeEnumId;
	}

	public Boolean getActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(Boolean activeFlag) {
		this.activeFlag = activeFlag;
	}

	public Boolean getPredefAttrFlag() {
		return predefAttrFlag;
	}

	public void setPredefAttrFlag(Boolean predefAttrFlag) {
		this.predefAttrFlag = predefAttrFlag;
	}

	public String getPredefAttrTableName() {
		return predefAttrTableName;
	}

	public void setPredefAttrTableName(String predefAttrTableName) {
		this.predefAttrTableName = predefAttrTableName;
	}

	public String getPredefAttrColumnName() {
		return predefAttrColumnName;
	}

	public void setPredefAttrColumnName(String predefAttrColumnName) {
		this.predefAttrColumnName = predefAttrColumnName;
	}

	public Integer getEnumTypeId() {
		return enumTypeId;
	}

	public void setEnumTypeId(Integer enumTypeId) {
		this.enumTypeId = enumTypeId;
	}

	public Integer getValueLengthMin() {
		return valueLengthMin;
	}

	public void setValueLengthMin(Integer valueLengthMin) {
		this.valueLengthMin = valueLengthMin;
	}

	public Integer getValueLengthMax() {
		return valueLengthMax;
	}

	public void setValueLengthMax(Integer valueLengthMax) {
		this.valueLengthMax = valueLengthMax;
	}

	public Integer getValuePrecisionMin() {
		return valuePrecisionMin;
	}

	public void setValuePrecisionMin(Integer valuePrecisionMin) {
		this.valuePrecisionMin = valuePrecisionMin;
	}

	public Integer getValuePrecisionMax() {
		return valuePrecisionMax;
	}

	public void setValuePrecisionMax(Integer valuePrecisionMax) {
		this.valuePrecisionMax = valuePrecisionMax;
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
