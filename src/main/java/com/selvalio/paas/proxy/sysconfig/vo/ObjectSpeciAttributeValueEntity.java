/*
 * Bean for one enum value entry: its own id, the enum value's id, number, code, name, value and
 * meaning, and a parent value id. Every method reads or writes one field except toString, which
 * prints all eight fields.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;

/**
 * One enum value bound to an attribute. Serializable, as the ObjectSpeciAttributeEntity that
 * holds it.
 */
public class ObjectSpeciAttributeValueEntity implements Serializable {
	/**
	 * Two ids: this entry's own and enumValueId for the enum value it refers to; both are 0 until
	 * set.
	 */
	private int objectSpeciAttributeValueId;
	private int enumValueId;
	private int enumValueNum;
	private String enumValueCode;// 枚举对象代码
	private String enumValueName;// 枚举对象名称
	private String enumValue;// 枚举对象值
	/**
	 * Spelled enmu in field, getter and setter alike, so the bean property is enmuValueMeaning and
	 * any mapping by property name must use that spelling.
	 */
	private String enmuValueMeaning;
	/**
	 * An int, so a missing parent and a parent id of 0 both read as 0.
	 */
	private int parentEnumValueId;// 父枚举对象值

	public int getObjectSpeciAttributeValueId() {
		return objectSpeciAttributeValueId;
	}

	public void setObjectSpeciAttributeValueId(int objectSpeciAttributeValueId) {
		this.objectSpeciAttributeValueId = objectSpeciAttributeValueId;
	}

	public int getEnumValueId() {
		return enumValueId;
	}

	public void setEnumValueId(int enumValueId) {
		this.enumValueId = enumValueId;
	}

	public int getEnumValueNum() {
		return enumValueNum;
	}

	public void setEnumValueNum(int enumValueNum) {
		this.enumValueNum = enumValueNum;
	}

	public String getEnumValueCode() {
		return enumValueCode;
	}

	public void setEnumValueCode(String enumValueCode) {
		this.enumValueCode = enumValueCode;
	}

	public String getEnumValueName() {
		return enumValueName;
	}

	public void setEnumValueName(String enumValueName) {
		this.enumValueName = enumValueName;
	}

	public String getEnumValue() {
		return enumValue;
	}

	public void setEnumValue(String enumValue) {
		this.enumValue = enumValue;
	}

	public String getEnmuValueMeaning() {
		return enmuValueMeaning;
	}

	public void setEnmuValueMeaning(String enmuValueMeaning) {
		this.enmuValueMeaning = enmuValueMeaning;
	}

	public int getParentEnumValueId() {
		return parentEnumValueId;
	}

	public void setParentEnumValueId(int parentEnumValueId) {
		this.parentEnumValueId = parentEnumValueId;
	}

	/**
	 * Output order follows the field order above, one name=value pair per field.
	 */
	@Override
	public String toString() {
		return "ObjectSpeciAttributeValueEntity [objectSpeciAttributeValueId=" + objectSpeciAttributeValueId
				+ ", enumValueId=" + enumValueId + ", enumValueNum=" + enumValueNum + ", enumValueCode=" + enumValueCode
				+ ", enumValueName=" + enumValueName + ", enumValue=" + enumValue + ", enmuValueMeaning="
				+ enmuValueMeaning + ", parentEnumValueId=" + parentEnumValueId + "]";
	}
	
	
}
