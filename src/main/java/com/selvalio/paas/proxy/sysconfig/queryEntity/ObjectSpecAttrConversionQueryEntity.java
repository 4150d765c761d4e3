/*
 * Query bean for spec attribute conversions, adding its own fields to the shared ObjectQueryEntity
 * filters and paging. These are a spec attribute id and conversion details: call type, table, join
 * and display columns, Java class and method names, an SQL statement and a value expression.
 * Accessors only store and return.
 */
package com.selvalio.paas.proxy.sysconfig.queryEntity;

/**
 * Query parameters for spec attribute conversions.
 */
public class ObjectSpecAttrConversionQueryEntity extends ObjectQueryEntity {

	private static final long serialVersionUID = 1L;

	private Integer objectSpecAttrId;
	/**
	 * callType is free text, and no set of allowed values is enforced.
	 */
	private String callType;
	private String tableName;
	private String joinOnColumnName;
	private String displayColumnName;
	private String javaClassName;
	private String methodName;
	/**
	 * sqlStatement and valueExpress are kept as opaque text; this bean neither parses nor runs
	 * them.
	 */
	private String sqlStatement;
	private String valueExpress;

	public Integer getObjectSpecAttrId() {
		return objectSpecAttrId;
	}

	public void setObjectSpecAttrId(Integer objectSpecAttrId) {
		this.objectSpecAttrId = objectSpecAttrId;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getJoinOnColumnName() {
		return joinOnColumnName;
	}

	public void setJoinOnColumnName(String joinOnColumnName) {
		this.joinOnColumnName = joinOnColumnName;
	}

	public String getDisplayColumnName() {
		return displayColumnName;
	}

	public void setDisplayColumnName(String displayColumnName) {
		this.displayColumnName = displayColumnName;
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

	public String getSqlStatement() {
		return sqlStatement;
	}

	public void setSqlStatement(String sqlStatement) {
		this.sqlStatement = sqlStatement;
	}

	public String getValueExpress() {
		return valueExpress;
	}

	public void setValueExpress(String valueExpress) {
		this.valueExpress = valueExpress;
	}
}
