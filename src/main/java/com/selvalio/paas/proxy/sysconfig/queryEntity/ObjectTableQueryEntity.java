/*
 * Holds filter values for looking up object tables by type, database, table name, table type,
 * primary-key column and active flag, in addition to the inherited ObjectQueryEntity fields. All
 * fields start null and are stored as given.
 */
package com.selvalio.paas.proxy.sysconfig.queryEntity;

/**
 * Query parameters for object tables.
 */
public class ObjectTableQueryEntity extends ObjectQueryEntity {

	private static final long serialVersionUID = 1L;

	private Integer objectTypeId;
	/**
	 * databaseName, tableName and pkColumnName are free text; this class does not check that they
	 * name an existing schema object.
	 */
	private String databaseName;
	private String tableName;
	/**
	 * tableType is a String, so any text is accepted; no set of allowed values is defined here.
	 */
	private String tableType;
	private String pkColumnName;
	private Boolean activeFlag;

	public Integer getObjectTypeId() {
		return objectTypeId;
	}

	public void setObjectTypeId(Integer objectTypeId) {
		this.objectTypeId = objectTypeId;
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

	public Boolean getActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(Boolean activeFlag) {
		this.activeFlag = activeFlag;
	}
}
