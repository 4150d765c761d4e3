/*
 * Serializable bean describing one attribute as configured on an object species: its ids, code and
 * name, storage table and column, interface parameter code, data type with length, precision and
 * value bounds, and an enum type link. It also carries the attribute's enum values as a list of
 * ObjectSpeciAttributeValueEntity and a conversion rule as an
 * ObjectSpeciAttributeConversionEntity, so one instance can describe the whole attribute. Apart
 * from toString, every method only reads or writes one field, and no setter checks its input.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;
import java.util.List;

public class ObjectSpeciAttributeEntity implements Serializable{


	/**
	 * Fixed version id that Java serialization compares when reading; changing it makes objects
	 * written earlier fail to read.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The int ids default to 0 when never set, so an unset id cannot be told apart from a real id
	 * of 0.
	 */
	private int objectSpeciAttributeId;
	private int objectSpeciId;
	private int objectAttributeId;
	private String objectAttributeCode;
	private String objectAttributeName;
	/**
	 * Primitive, so it defaults to false; compare with predefAttrFlag, which is a Boolean.
	 */
	private boolean commonFlag;
	private String objectSpeciAttributeRelTitle;// objectSpeciAttributeRel 对象实例属性关联关系
	/**
	 * Wrapper type that stays null until set; unboxing getPredefAttrFlag() into a boolean then
	 * throws NullPointerException.
	 */
	private Boolean predefAttrFlag;
	/**
	 * Flags use three types here: this one is a String, nullableFlag a boolean and editableFlag an
	 * int, so check each getter's type before comparing.
	 */
	private String displayFlag;
	private int objectSpecAttrNum;
	private String dataType;
	private String attributeTableName;
	private String attributeColumnName;
	private String interfaceParamCode;
	/**
	 * Enum link by id and by code; nothing keeps the two in step, and they stay at 0 and null
	 * unless set.
	 */
	private int enumTypeId;
	private String enumTypeCode;
	private int parentEnumTypeId;
	/**
	 * Bounds are stored as given and never checked against each other: minLength 10 with maxLength
	 * 5 is accepted by this bean.
	 */
	private int minLength;
	private int maxLength;
	private int minPrecision;
	private int maxPrecision;
	/**
	 * Kept as text whatever dataType says, so parse before comparing: as strings "10" sorts before
	 * "9", though 10 > 9 as numbers.
	 */
	private String beginValue;
	private String endValue;
	private String defaultValue;
	private boolean nullableFlag;
	private int editableFlag;

	/** 平台配置属性值列表 */
	private List<ObjectSpeciAttributeValueEntity> objectSpeciAttributeValueEntityList;
	/** 属性值转换规则实体 */
	ObjectSpeciAttributeConversionEntity objectSpecAttrConversionEntity;

	public int getObjectSpeciAttributeId() {
		return objectSpeciAttributeId;
	}

	public void setObjectSpeciAttributeId(int objectSpeciAttributeId) {
		this.objectSpeciAttributeId = objectSpeciAttributeId;
	}

	public int getObjectSpeciId() {
		return objectSpeciId;
	}

	public void setObjectSpeciId(int objectSpeciId) {
		this.objectSpeciId = objectSpeciId;
	}

	public int getObjectAttributeId() {
		return objectAttributeId;
	}

	public void setObjectAttributeId(int objectAttributeId) {
		this.objectAttributeId = objectAttributeId;
	}

	public String getObjectAttributeCode() {
		return objectAttributeCode;
	}

	public void setObjectAttributeCode(String objectAttributeCode) {
		this.objectAttributeCode = objectAttributeCode;
	}

	public String getObjectAttributeName() {
		return objectAttributeName;
	}

	public void setObjectAttributeName(String objectAttributeName) {
		this.objectAttributeName = objectAttributeName;
	}

	public boolean isCommonFlag() {
		return commonFlag;
	}

	public void setCommonFlag(boolean commonFlag) {
		this.commonFlag = commonFlag;
	}

	public String getObjectSpeciAttributeRelTitle() {
		return objectSpeciAttributeRelTitle;
	}

	public void setObjectSpeciAttributeRelTitle(String objectSpeciAttributeRelTitle) {
		this.objectSpeciAttributeRelTitle = objectSpeciAttributeRelTitle;
	}

	public String getDisplayFlag() {
		return displayFlag;
	}

	public void setDisplayFlag(String displayFlag) {
		this.displayFlag = displayFlag;
	}

	/**
	 * Named get rather than is because the type is Boolean; bean tools still find it as property
	 * predefAttrFlag.
	 */
	public Boolean getPredefAttrFlag() {
		return predefAttrFlag;
	}

	public void setPredefAttrFlag(Boolean predefAttrFlag) {
		this.predefAttrFlag = predefAttrFlag;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public int getObjectSpecAttrNum() {
		return objectSpecAttrNum;
	}

	public void setObjectSpecAttrNum(int objectSpecAttrNum) {
		this.objectSpecAttrNum = objectSpecAttrNum;
	}

	public String getAttributeTableName() {
		return attributeTableName;
	}

	public void setAttributeTableName(String attributeTableName) {
		this.attributeTableName = attributeTableName;
	}

	public String getAttributeColumnName() {
		return attributeColumnName;
	}

	public void setAttributeColumnName(String attributeColumnName) {
		this.attributeColumnName = attributeColumnName;
	}

	public String getInterfaceParamCode() {
		return interfaceParamCode;
	}

	public void setInterfaceParamCode(String interfaceParamCode) {
		this.interfaceParamCode = interfaceParamCode;
	}

	public int getEnumTypeId() {
		return enumTypeId;
	}

	public void setEnumTypeId(int enumTypeId) {
		this.enumTypeId = enumTypeId;
	}

	public String getEnumTypeCode() {
		return enumTypeCode;
	}

	public void setEnumTypeCode(String enumTypeCode) {
		this.enumTypeCode = enumTypeCode;
	}

	public int getParentEnumTypeId() {
		return parentEnumTypeId;
	}

	public void setParentEnumTypeId(int parentEnumTypeId) {
		this.parentEnumTypeId = parentEnumTypeId;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public int getMinPrecision() {
		return minPrecision;
	}

	public void setMinPrecision(int minPrecision) {
		this.minPrecision = minPrecision;
	}

	public int getMaxPrecision() {
		return maxPrecision;
	}

	public void setMaxPrecision(int maxPrecision) {
		this.maxPrecision = maxPrecision;
	}

	public String getBeginValue() {
		return beginValue;
	}

	public void setBeginValue(String beginValue) {
		this.beginValue = beginValue;
	}

	public String getEndValue() {
		return endValue;
	}

	public void setEndValue(String endValue) {
		this.endValue = endValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public boolean isNullableFlag() {
		return nullableFlag;
	}

	public void setNullableFlag(boolean nullableFlag) {
		this.nullableFlag = nullableFlag;
	}

	public int getEditableFlag() {
		return editableFlag;
	}

	public void setEditableFlag(int editableFlag) {
		this.editableFlag = editableFlag;
	}

	/**
	 * Returns the stored list itself, not a copy, so changing the returned list changes this
	 * entity; null until set.
	 */
	public List<ObjectSpeciAttributeValueEntity> getObjectSpeciAttributeValueEntityList() {
		return objectSpeciAttributeValueEntityList;
	}

	public void setObjectSpeciAttributeValueEntityList(
			List<ObjectSpeciAttributeValueEntity> objectSpeciAttributeValueEntityList) {
		this.objectSpeciAttributeValueEntityList = objectSpeciAttributeValueEntityList;
	}

	/**
	 * The field behind this pair has no access modifier, so classes in the same package can also
	 * read and write it directly.
	 */
	public ObjectSpeciAttributeConversionEntity getObjectSpecAttrConversionEntity() {
		return objectSpecAttrConversionEntity;
	}

	public void setObjectSpecAttrConversionEntity(
			ObjectSpeciAttributeConversionEntity objectSpecAttrConversionEntity) {
		this.objectSpecAttrConversionEntity = objectSpecAttrConversionEntity;
	}

	/**
	 * Prints every field, including the value list and conversion rule through their own toString,
	 * so a long value list gives a long line.
	 */
	@Override
	public String toString() {
		return "ObjectSpeciAttributeEntity [objectSpeciAttributeId=" + objectSpeciAttributeId + ", objectSpeciId="
				+ objectSpeciId + ", objectAttributeId=" + objectAttributeId + ", objectAttributeCode="
				+ objectAttributeCode + ", objectAttributeName=" + objectAttributeName + ", commonFlag=" + commonFlag
				+ ", objectSpeciAttributeRelTitle=" + objectSpeciAttributeRelTitle + ", predefAttrFlag="
				+ predefAttrFlag + ", displayFlag=" + displayFlag + ", objectSpecAttrNum=" + objectSpecAttrNum
				+ ", dataType=" + dataType + ", attributeTableName=" + attributeTableName + ", attributeColumnName="
				+ attributeColumnName + ", interfaceParamCode=" + interfaceParamCode + ", enumTypeId=" + enumTypeId
				+ ", enumTypeCode=" + enumTypeCode + ", parentEnumTypeId=" + parentEnumTypeId + ", minLength="
				+ minLength + ", maxLength=" + maxLength + ", minPrecision=" + minPrecision + ", maxPrecision="
				+ maxPrecision + ", beginValue=" + beginValue + ", endValue=" + endValue + ", defaultValue="
				+ defaultValue + ", nullableFlag=" + nullableFlag + ", editableFlag=" + editableFlag
				+ ", objectSpeciAttributeValueEntityList=" + objectSpeciAttributeValueEntityList
				+ ", objectSpecAttrConversionEntity=" + objectSpecAttrConversionEntity + "]";
	}
	
	

}
