/*
 * Serializable holder of string settings describing how an attribute value is converted;
 * ObjectSpeciAttributeEntity keeps one in its objectSpecAttrConversionEntity field. The settings
 * fall into groups: a table lookup (table, join column, display column), a Java class and method,
 * an SQL statement and a value expression, with callType as free text beside them. Nothing here
 * checks which group is filled or validates any value.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;

public class ObjectSpeciAttributeConversionEntity implements Serializable {
	/**
	 * Plain string; this class enforces no set of allowed values.
	 */
	private String callType;
	private String tableName;
	private String joinOnColumnName;
	private String displayColumnName;
	private String javaClassName;
	private String methodName;
	private String sqlStatement;
	private String valueExpress;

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

	@Override
	public String toString() {
		// The label reads ObjectSpecAttributeConversionEntity, not the class name, so log searches
		// must use that spelling.
		return "ObjectSpecAttributeConversionEntity [callType=" + callType + ", tableName=" + tableName
				+ ", joinOnColumnName=" + joinOnColumnName + ", displayColumnName=" + displayColumnName
				+ ", javaClassName=" + javaClassName + ", methodName=" + methodName + ", sqlStatement=" + sqlStatement
				+ ", valueExpress=" + valueExpress + "]";
	}

}
