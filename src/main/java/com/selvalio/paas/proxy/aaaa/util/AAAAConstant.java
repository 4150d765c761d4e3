/*
 * Integer result codes returned to service callers: 200 for success, 500 for general failure, and
 * 501 to 532 plus 550 for specific conditions such as empty data, failed validation, name clashes
 * or existing bindings.
 */
package com.selvalio.paas.proxy.aaaa.util;

/**
 * 
 * 访问服务回调常量类
 *
 */
public class AAAAConstant {

	public static final int httpCodeSuccess = 200;  //成功
	public static final int httpCodeFail = 500;  //失败
	/**
	 * Codes from 501 up reuse numbers that HTTP also defines, such as 501 and 503, but carry only
	 * the meanings listed here.
	 */
	public static final int httpCodeNull=501;  //数据为空
	public static final int httpCodeValid=503;  //数据检验非法
	public static final int httpCodeCatch=507;  //捕获Exception/RuntimeException
	public static final int httpCodeAccAssociated=508;  //账号被关联
	public static final int httpCodeGroupAssociated=509;  //账号组被关联
	/**
	 * Declared out of numeric order: 506 sits between 509 and 510.
	 */
	public static final int httpCodeRoleAssociated=506;  //角色被关联
	public static final int httpCodeDatabase=510;  //数据库服务
	public static final int httpCodeNetwork=511;  //网络服务   
	public static final int httpCodeNameExist=512;  //名称已存在
	public static final int httpCodeNameIsNull=513;  //名称为空
	public static final int httpCodeTypeIsNull=514;  //类型为空
	public static final int httpCodeRemarkIsNull=515;  //备注为空
	public static final int httpCodeIsStart=516;  //应该停用
	public static final int httpCodeIsStop=517;  //应该启用
	public static final int httpCodeDelEntity=518;  //更新状态为删除  逻辑删除
	public static final int httpCodeAccIsGroup=519;  //账号已绑定账号组
	public static final int httpCodeAccNotGroup=520;  //账号未绑定账号组
	public static final int httpCodeAssociated=521;  //被关联
	public static final int httpCodeNotAssociated=522;  //未关联
	public static final int httpCodeRole2Account=523;  //角色已绑定账号
	public static final int httpCodeRole2Group=524;  //角色已绑定账号组
	public static final int httpCodeRoleNameExist=525;  //角色名称已存在
	public static final int httpCodeGroupNameExist=530;  //账号组名称已存在
	/**
	 * Carries the same comment as 519 yet is a distinct code, so compare against the specific
	 * constant meant.
	 */
	public static final int httpCodeAccount2Group=531;  //账号已绑定账号组
	public static final int httpCodeGroupNotFound=532;  //账号组不存在
	
	public static final int httpCodeAccountNotFound = 550; //未找到该账号
}
