package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;

/**
 * Time limit rule. No serialVersionUID is declared, so adding or removing a field changes the
 * derived one and breaks reading older serialized forms.
 */
public class TimeLimitRuleEntity implements Serializable {

	/** 时限规则ID */
	private int timeLimitRuleId;

	/** 时限规则名称 */
	private String timeLimitRuleName;

	/** 是否通用 */
	private boolean commonFlag;

	/**
	 * Class, method and type names kept as plain text with no checks here.
	 */
	private String charactValueJavaClass;
	private String charactValueJavaMethod;
	private String charactValueType;

	/**
	 * Constructor
	 */
	public TimeLimitRuleEntity() {
		// A public no-arg constructor keeps the bean creatable by reflection. Keep it if other
		// constructors are added.
		super();
	}

	/**
	 * Getter method for property <tt>timeLimitRuleId</tt>.
	 * 
	 * @return property value of timeLimitRuleId
	 */
	public int getTimeLimitRuleId() {
		return timeLimitRuleId;
	}

	/**
	 * Setter method for property <tt>timeLimitRuleId</tt>.
	 * 
	 * @param timeLimitRuleId
	 *            value to be assigned to property timeLimitRuleId
	 */
	public void setTimeLimitRuleId(int timeLimitRuleId) {
		this.timeLimitRuleId = timeLimitRuleId;
	}

	/**
	 * Getter method for property <tt>timeLimitRuleName</tt>.
	 * 
	 * @return property value of timeLimitRuleName
	 */
	public String getTimeLimitRuleName() {
		return timeLimitRuleName;
	}

	/**
	 * Setter method for property <tt>timeLimitRuleName</tt>.
	 * 
	 * @param timeLimitRuleName
	 *            value to be assigned to property timeLimitRuleName
	 */
	public void setTimeLimitRuleName(String timeLimitRuleName) {
		this.timeLimitRuleName = timeLimitRuleName;
	}

	/**
	 * Getter method for property <tt>commonFlag</tt>.
	 * 
	 * @return property value of commonFlag
	 */
	public boolean isCommonFlag() {
		return commonFlag;
	}

	/**
	 * Setter method for property <tt>commonFlag</tt>.
	 * 
	 * @param commonFlag
	 *            value to be assigned to property commonFlag
	 */
	public void setCommonFlag(boolean commonFlag) {
		this.commonFlag = commonFlag;
	}

	public String getCharactValueJavaClass() {
		return charactValueJavaClass;
	}

	public void setCharactValueJavaClass(String charactValueJavaClass) {
		this.charactValueJavaClass = charactValueJavaClass;
	}

	public String getCharactValueJavaMethod() {
		return charactValueJavaMethod;
	}

	public void setCharactValueJavaMethod(String charactValueJavaMethod) {
		this.charactValueJavaMethod = charactValueJavaMethod;
	}

	public String getCharactValueType( ) {
		return charactValueType;
	}

	public void setCharactValueType(String charactValueType) {
		this.charactValueType = charactValueType;
	}

}
