/*
 * Serializable bean giving a table's id, database, name, type and key column inside the type read
 * model, with a toString that prints every field.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;

/**
 * A table that holds the objects of a type, as part of the ObjectTypeEntity read model.
 */
public class ObjectTableEntity implements Serializable {
	/**
	 * Primitive int, so an unset id reads 0 rather than null, unlike ObjectTable's Integer.
	 */
	private int objectTableId;
	private String databaseName;
	private String tableName;
	private String tableType;
	private String pkColumnName;

	public int getObjectTableId() {
		return objectTableId;
	}

	public void setObjectTableId(int objectTableId) {
		this.objectTableId = objectTableId;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public String getPkColumnName() {
		return pkColumnName;
	}

	public void setPkColumnName(String pkColumnName) {
		this.pkColumnName = pkColumnName;
	}

	@Override
	public String toString() {
		// Prints all five fields, with a null one shown as null, e.g. ObjectTableEntity
		// [objectTableId=3, databaseName=null, ...].
		return "ObjectTableEntity [objectTableId=" + objectTableId + ", databaseName=" + databaseName + ", tableName="
				+ tableName + ", tableType=" + tableType + ", pkColumnName=" + pkColumnName + "]";
	}
}
