/*
 * Holds filter values for looking up object spec groups: group, type, org, flag and Java class and
 * method fields, on top of whatever ObjectQueryEntity supplies. Each field is a boxed type, so an
 * unset field stays null and can be told apart from an explicit false or zero. Nothing here
 * validates or combines values, and every setter stores exactly what it is given.
 */
package com.selvalio.paas.proxy.sysconfig.queryEntity;

/**
 * Query parameters for object spec groups.
 */
public class ObjectSpecGroupQueryEntity extends ObjectQueryEntity {

	/**
	 * Fixed at 1L, so instances serialized before a compatible field change still deserialize;
	 * changing the number breaks that.
	 */
	private static final long serialVersionUID = 1L;

	private Integer objectSpecGroupId;
	private Integer objectTypeId;
	private String objectSpecGroupName;
	/**
	 * Boolean rather than boolean, so null, true and false are three distinct states, and unboxing
	 * a null into a primitive throws NullPointerException.
	 */
	private Boolean generalFlag;
	private Boolean activeFlag;
	private Integer orgId;
	/**
	 * javaClassName, methodName and methodDesc are plain strings held as given; nothing checks
	 * that they name a class or method that exists.
	 */
	private String javaClassName;
	private String methodName;
	private String methodDesc;

	public Integer getObjectSpecGroupId() {
		return objectSpecGroupId;
	}

	public void setObjectSpecGroupId(Integer objectSpecGroupId) {
		this.objectSpecGroupId = objectSpecGroupId;
	}

	public Integer getObjectTypeId() {
		return objectTypeId;
	}

	public void setObjectTypeId(Integer objectTypeId) {
		this.objectTypeId = objectTypeId;
	}

	public String getObjectSpecGroupName() {
		return objectSpecGroupName;
	}

	public void setObjectSpecGroupName(String objectSpecGroupName) {
		this.objectSpecGroupName = objectSpecGroupName;
	}

	public Boolean getGeneralFlag() {
		return generalFlag;
	}

	public void setGeneralFlag(Boolean generalFlag) {
		this.generalFlag = generalFlag;
	}

	public Boolean getActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(Boolean activeFlag) {
		this.activeFlag = activeFlag;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getJavaClassName() {
		return javaClassName;
	}

	public void setJavaClassName(String javaClassName) {
		this.javaClassName = javaClassName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getMethodDesc() {
		return methodDesc;
	}

	public void setMethodDesc(String methodDesc) {
		this.methodDesc = methodDesc;
	}
}
