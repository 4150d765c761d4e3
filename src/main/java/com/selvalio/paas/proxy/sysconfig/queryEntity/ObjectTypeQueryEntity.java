/*
 * Holds filter values for looking up object types by id, code, name, app, module and two flags,
 * alongside the inherited ObjectQueryEntity fields. App and module ids are strings while the
 * object type id is an Integer, so the two kinds of key are not interchangeable.
 */
package com.selvalio.paas.proxy.sysconfig.queryEntity;

/**
 * Query parameters for object types.
 */
public class ObjectTypeQueryEntity extends ObjectQueryEntity {

	private static final long serialVersionUID = 1L;

	private Integer objectTypeId;
	private String objectTypeCode;
	private String objectTypeName;
	/**
	 * appId and moduleId are String here, as they are in ConfigItemValueEntity and EnumItem, so
	 * values can pass between those classes without conversion.
	 */
	private String appId;
	private String moduleId;
	private Boolean activeFlag;
	/**
	 * Boxed Boolean: null, true and false are distinct, and unboxing a null throws
	 * NullPointerException.
	 */
	private Boolean configPredefAttrFlag;

	public Integer getObjectTypeId() {
		return objectTypeId;
	}

	public void setObjectTypeId(Integer objectTypeId) {
		this.objectTypeId = objectTypeId;
	}

	public String getObjectTypeCode() {
		return objectTypeCode;
	}

	public void setObjectTypeCode(String objectTypeCode) {
		this.objectTypeCode = objectTypeCode;
	}

	public String getObjectTypeName() {
		return objectTypeName;
	}

	public void setObjectTypeName(String objectTypeName) {
		this.objectTypeName = objectTypeName;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public Boolean getActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(Boolean activeFlag) {
		this.activeFlag = activeFlag;
	}

	public Boolean getConfigPredefAttrFlag() {
		return configPredefAttrFlag;
	}

	public void setConfigPredefAttrFlag(Boolean configPredefAttrFlag) {
		this.configPredefAttrFlag = configPredefAttrFlag;
	}
}
