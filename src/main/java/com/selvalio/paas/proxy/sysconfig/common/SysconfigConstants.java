/*
 * Integer codes for lifecycle filters and operation results: 0 means success and each failure has
 * its own negative value from -1 to -6.
 */
package com.selvalio.paas.proxy.sysconfig.common;

/**
 * FAILURE_CODE shares -1 with LIFE_CIRCLE_STATUS_ALL, so only context tells the two apart.
 */
public class SysconfigConstants {

	/** 生命周期: 生效 */
	public static final int LIFE_CIRCLE_STATUS_ENABLED = 1;

	/** 生命周期: 所有 */
	public static final int LIFE_CIRCLE_STATUS_ALL = -1;

	/** 操作成功：0 */
	public static final int SUCCESS = 0;

	/** 操作失败：-1 */
	public static final int FAILURE_CODE = -1;

	/** 唯一性验证不通过：-2*/
	public static final int UNIQUE_ERROR_CODE = -2;

	/** 存在下级数据，不能删除 */
	public static final int HAS_CHILD_ERROR_CODE = -3;

	/** 父节点不存在 */
	public static final int PARENT_NOT_EXIST = -4;

	/**
	 * Description: 数据项不存在
	 */
	public static final int ITEM_NOT_EXIST = -5;
	
	/**
	 * Description:枚举值（平台配置属性值）已经启用，不允许删除
	 */
	public static final int HAS_ENABLED_ENUM_VALUE  = -6;
	
}
