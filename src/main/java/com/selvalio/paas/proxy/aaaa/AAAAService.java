/*
 * Turns typed Java calls into REST requests on the AAAA and PAOOS services, and turns the JSON
 * replies back into entities, lists, Pagination and Pager objects. Many public methods check their
 * arguments first. Some then hand off to a protected helper that calls, tests the status, parses
 * with JSONUtils or fastjson and wraps any exception in PaasAAAAException. Others chain put calls
 * on the shared context field and finish with executeGet or executePost. Helpers differ on a
 * non-200 reply: some throw with the body as message, several return null, and the raw-string
 * helper returns the body as is. The appID and appAccountID fields feed many requests, and the
 * legacy helpers cut their log label from the last "=" of the sub-URI they are given.
 */
package com.selvalio.paas.proxy.aaaa;

import com.alibaba.fastjson.JSON;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.aaaa.entity.AccountEntity;
import com.selvalio.paas.proxy.aaaa.entity.AppEntity;
import com.selvalio.paas.proxy.aaaa.entity.AreaEntity;
import com.selvalio.paas.proxy.aaaa.entity.AssignTreeEntity;
import com.selvalio.paas.proxy.aaaa.entity.FavoriteGroup;
import com.selvalio.paas.proxy.aaaa.entity.FavoriteGroupAndMember;
import com.selvalio.paas.proxy.aaaa.entity.FavoriteGroupMember;
import com.selvalio.paas.proxy.aaaa.entity.GroupEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgForInterface;
import com.selvalio.paas.proxy.aaaa.entity.OrgShortNameStructure;
import com.selvalio.paas.proxy.aaaa.entity.OrgStructure;
import com.selvalio.paas.proxy.aaaa.entity.OrgStructureExt;
import com.selvalio.paas.proxy.aaaa.entity.ResourceEntity;
import com.selvalio.paas.proxy.aaaa.entity.RoleDimensionsData;
import com.selvalio.paas.proxy.aaaa.entity.RoleEntity;
import com.selvalio.paas.proxy.aaaa.entity.UserEntity;
import com.selvalio.paas.proxy.aaaa.entity.UserForInterface;
import com.selvalio.paas.proxy.aaaa.util.JSONUtils;
import com.selvalio.paas.proxy.aaaa.util.PaasAAAAException;
import com.selvalio.paas.proxy.common.Pager;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.common.SortDirectionEnum;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the AAAA REST endpoints. Each method builds a path from a module prefix, a method
 * name, appID, appAccountID and its own arguments. It then calls the "AAAA" service through
 * TechServiceProxy.call or through the shared context. The legacy methods call "PAOOS" instead.
 * <li>功能描述：AAAAService接口。外部系统，包括PaaS平台内部系统调用AAAA时继承该类
 */
public class AAAAService extends TechServiceProxy{
	
	/**
	 * Static, so every instance and subclass logs under this class's name; the constructor also
	 * hands it to the context, so context-based calls log through the same logger.
	 */
	protected static Logger logger = LoggerFactory
			.getLogger(AAAAService.class);
	/**
	 * Built into many sub-URIs and form bodies below, so a subclass that targets another
	 * application changes this field rather than each method. The three-argument login is the
	 * exception: its own appID parameter hides this field.
	 */
	protected String appID="1";//appID的默认值
	/**
	 * Sits right after appID in most paths, and is kept after destAppID in the methods that swap
	 * appID for a caller's value.
	 */
	protected String appAccountID="1";//appAccountID的默认值
	
	/**
	 * Passed as the content-type argument on the GET calls; the POST helpers pass null in that
	 * slot and send form parameters instead.
	 */
	protected static final String HTTP_JSON_TYPE = "application/json;charset=UTF-8";
	/**
	 * SLF4J pattern with one {} slot, which is filled with the remote method name; callers that
	 * append e.getMessage() put the cause text after that slot.
	 */
	protected static final String CALL_SUCCESS = "call AAAAService method successful,name:{}";
	/**
	 * Logged just before a PaasAAAAException is thrown or rethrown; it carries only the method
	 * name, while the cause travels inside the exception.
	 */
	protected static final String CALL_FAILED = "call AAAAService method failure,name:{}";
	/** 封装service上下文参数 */
	protected ServiceContextImpl context =null;

	/**
	 * Creates the one context that every context-based method on this instance chains from; no
	 * shown method assigns the field again, so all those chains start from this object.
	 */
	public AAAAService() {
		super();
		context = new ServiceContextImpl(logger);
	}

	/**
	 * Service name given as the first argument to call and to the context's execute methods; the
	 * legacy section passes PAOOS instead.
	 */
	protected final String AAAA="AAAA";

	/** 用户模块URL */
	protected final String USERSERVICE = "/aaaa/userservice/";
	/** 权限模块URL */
	protected final String AUTHSERVICE = "/aaaa/authservice/";
	/** 组模块URL */
	protected final String GROUPSERVICE = "/aaaa/groupservice/";
	/** 资源模块URL */
	protected final String RESSERVICE = "/aaaa/resservice/";
	/** 角色模块URL */
	protected final String ROLESERVICE = "/aaaa/roleservice/";
	/** 应用模块URL */
	protected final String APPSERVICE = "/aaaa/appservice/";
	/** 组织模块URL */
	protected final String ORGSERVICE = "/aaaa/orgservice/";
	/** 扩展模块URL */
	protected final String EXTERVICE = "/aaaa/extservice/";
	
	
	
	/**
	 * Posts the form map to serviceName + methodName + "/" + appID + "/" + appAccountID and parses
	 * a 200 body into one objectClass instance. A null or empty map is refused before any network
	 * call. The exception thrown for a non-200 status is raised inside the try, so the catch below
	 * wraps it a second time; the body text then appears as the cause rather than as the top-level
	 * message.
	 */
	protected <T> T findEntityBySingleParam(String serviceName, String methodName, HashMap<String, String> formParams, Class<T> objectClass)
			throws PaasAAAAException {
		if (formParams==null || formParams.size()==0) {
			String error = "call AAAAService Method " + methodName +" exception, formParams cannot be null or emoty";
			logger.debug(error);
			throw new PaasAAAAException(error);
		}
		T entity = null;
		CallResult result = null;
		try {
			// Example: serviceName "/aaaa/userservice/" and methodName "m" with the default fields
			// give "/aaaa/userservice/m/1/1"; the map travels as form data, not in the path.
			String subURI = serviceName +  methodName+"/"+appID+"/"+appAccountID;
			result=call(AAAA, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			// Logged as soon as a reply arrives and before the status is checked, so a failed
			// status produces this line and CALL_FAILED both.
			logger.info(CALL_SUCCESS, methodName);
			if (200 == result.getStatus()) {
				entity = JSONUtils.toEntity(resultStr, objectClass);
				return entity;
			} else {
				logger.error(CALL_FAILED, methodName);
				throw new PaasAAAAException(result.getBody());
			}
		} catch (Exception e) {
			logger.error(CALL_FAILED, methodName);
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * Same flow as the map-based entity lookup above, including the double wrapping on a non-200
	 * status, but a 200 body is read with JSONUtils.toList into a list of objectClass.
	 */
	protected <T> List<T> findListBySingleParam(String serviceName, String methodName, HashMap<String, String> formParams, Class<T> objectClass)
			throws PaasAAAAException {
		if (formParams==null || formParams.size()==0) {
			String error = "call AAAAService Method " + methodName +" exception, formParams cannot be null or emoty";
			logger.debug(error);
			throw new PaasAAAAException(error);
		}
		List<T> list = null;
		CallResult result = null;
		try {
			String subURI = serviceName +  methodName+"/" + appID + "/" + appAccountID;
			result=call(AAAA, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			logger.info(CALL_SUCCESS, methodName);
			if (200 == result.getStatus()) {
				list = JSONUtils.toList(resultStr, objectClass);
				return list;
			} else {
				logger.error(CALL_FAILED, methodName);
				throw new PaasAAAAException(result.getBody());
			}
		} catch (Exception e) {
			logger.error(CALL_FAILED, methodName);
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * GET lookup by one path id. Only null is refused here; callers pass String.valueOf of an int,
	 * which is never null, so zero or negative ids reach the server unchanged. Any status other
	 * than 200 returns null instead of throwing; only exceptions from call or from parsing become
	 * PaasAAAAException.
	 */
	protected <T> T findEntityBySingleParam(String serviceName, String methodName, String id, Class<T> objectClass)
			throws PaasAAAAException {
		if (id == null) {
			logger.debug("call AAAAService Method " + methodName +" exception, can not negative number or 0, id:{}", id);
			throw new PaasAAAAException("call AAAAService Method " + methodName +" exception, input parameter cannot be null ");
		}
		T entity = null;
		CallResult result = null;
		try {
			// Example: ("/aaaa/userservice/", "findUserbyUserID", "42") with default fields gives
			// "/aaaa/userservice/findUserbyUserID/1/1/42".
			String subURI = serviceName +  methodName+"/"+appID+"/"+appAccountID+"/"+id;
			result=call(AAAA, subURI, HttpMethod.GET, HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				entity = JSONUtils.toEntity(resultStr, objectClass);
			}
			logger.info(CALL_SUCCESS, methodName);
			return entity;
		}catch (Exception e) {
			logger.error(CALL_FAILED, methodName);
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * 根据id和areaType查询列表
	 * @param serviceName
	 * @param methodName
	 * @param id
	 * @param areaType 只能为S或M
	 * @param objectClass
	 * @return List<T>
	 * @throws PaasAAAAException
	 */
	protected <T> List<T> findListBySingleParam(String serviceName, String methodName, String id, String areaType, Class<T> objectClass)
			throws PaasAAAAException {
		if (id == null) {
			logger.debug("call AAAAService Method " + methodName +" exception, can not negative number or 0, id:{}", id);
			throw new PaasAAAAException("call AAAAService Method " + methodName +" exception, input parameter cannot be null ");
		}
		// The comparison is exact and case-sensitive: null, "s" or "M " are all refused before any
		// call, so the server only ever sees S or M.
		if(null==areaType||(!"S".equals(areaType)&&!"M".equals(areaType))){//当areaType不是S也不是M时，抛出异常
			logger.debug("call AAAAService Method " + methodName +" exception, can not negative S or M, areaType:{}", areaType);
			throw new PaasAAAAException("call AAAAService Method " + methodName +" exception, input parameter cannot be null and areaType must be 'S' or 'M'");
		}
		List<T> entity = null;
		CallResult result = null;
		try {
			// areaType comes before the id: cloudOrgId 7 with "S" becomes
			// "/aaaa/orgservice/findAreaListByOrgIdAndAreaType/1/1/S/7".
			String subURI = serviceName +  methodName+"/"+appID+"/"+appAccountID+"/"+areaType+"/"+id;
			result=call(AAAA, subURI, HttpMethod.GET, HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				entity = JSONUtils.toList(resultStr, objectClass);
			}
			logger.info(CALL_SUCCESS, methodName);
			return entity;
		}catch (Exception e) {
			logger.error(CALL_FAILED, methodName);
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * List twin of the String-id entity lookup: GET on serviceName + methodName +
	 * "/appID/appAccountID/id", JSONUtils.toList on 200, and null on any other status.
	 */
	protected <T> List<T> findListBySingleParam(String serviceName, String methodName, String id, Class<T> objectClass)
			throws PaasAAAAException {
		if (id == null) {
			logger.debug("call AAAAService Method " + methodName +" exception, can not negative number or 0, id:{}", id);
			throw new PaasAAAAException("call AAAAService Method " + methodName +" exception, input parameter cannot be null ");
		}
		List<T> entity = null;
		CallResult result = null;
		try {
			String subURI = serviceName +  methodName+"/"+appID+"/"+appAccountID+"/"+id;
			result=call(AAAA, subURI, HttpMethod.GET, HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				entity = JSONUtils.toList(resultStr, objectClass);
			}
			logger.info(CALL_SUCCESS, methodName);
			return entity;
		}catch (Exception e) {
			logger.error(CALL_FAILED, methodName);
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * 根据机构ID和用户ID判断用户是否存在于该机构中
	 * @param userID，orgID
	 * @return boolean
	 * @throws PaasException,PaasAAAAException	
	 */
	public boolean checkUserIDAndOrgID(int userID,int orgID) throws PaasAAAAException, PaasException {
		// orgID is checked before userID, so when both are invalid the error names orgID.
		if (orgID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "checkUserIDAndOrgID", orgID);
			throw new PaasAAAAException("call AAAAService Method "+"checkUserIDAndOrgID"+" exception, parameter orgID can not negative number or 0 ");
		}
		if (userID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "checkUserIDAndOrgID", userID);
			throw new PaasAAAAException("call AAAAService Method "+"checkUserIDAndOrgID"+" exception, parameter userID can not negative number or 0 ");
		}
		String subURI = USERSERVICE +"checkUserIDAndOrgID/"+ appID+"/"+appAccountID+"/"+userID+"/"+orgID;
		// Unlike most methods here, call runs outside any try, so whatever it throws reaches the
		// caller without being rewrapped; this is why PaasException is declared.
		CallResult result = call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
		String resultStr = result.getBody();
		logger.info(CALL_SUCCESS, "checkUserIDAndOrgID");
		if (200 == result.getStatus()) {
			// Boolean.valueOf gives true only for a body equal to "true", ignoring case; a body
			// such as "1" or a JSON object yields false rather than an error.
			return Boolean.valueOf(resultStr);
		} else {
			logger.error(CALL_FAILED, "checkUserIDAndOrgID");
			throw new PaasAAAAException(result.getBody());
		}
	}
	
	/***
	 * 根据账号ID和角色ID判断账号是否隶属于该角色
	 * @param accountID，roleID
	 * @return boolean
	 * @throws PaasAAAAException
	 */
	public boolean checkAccountAndRoleID(int accountID, int roleID)
			throws PaasAAAAException {
		// accountID is checked before roleID; both must be above 0.
		if (accountID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "checkAccountAndRoleID", accountID);
			throw new PaasAAAAException("call AAAAService Method "+"checkAccountAndRoleID"+" exception, parameter accountID is null or '' ");
		}
		if (roleID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "checkAccountAndRoleID", roleID);
			throw new PaasAAAAException("call AAAAService Method "+"checkAccountAndRoleID"+" exception, parameter roleID is null or '' ");
		}
		CallResult result = null;
		try {
			String subURI = ROLESERVICE + "checkAccountAndRoleID/"+appID+"/"+appAccountID+"/"  + accountID + "/" + roleID;
			result = call(AAAA, subURI,HttpMethod.GET, HTTP_JSON_TYPE);
			result.getBody();
			// The answer comes from the status alone: 200 means true and any other status means
			// false, while the body's content is not consulted. Only exceptions from call end up
			// as PaasAAAAException.
			if (200 == result.getStatus()) {
				return true;
			} else {
				logger.info(CALL_SUCCESS, "checkAccountAndRoleID");
				return false;
			}
		} catch (Exception e) {
			logger.error(CALL_FAILED, "checkAccountAndRoleID");
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * 根据账号ID和资源ID判断账号是否拥有该资源权限
	 * @param accountID，resourceID
	 * @return boolean
	 * @throws PaasAAAAException
	 */
	public boolean checkResourcePermissionByAccountID(int accountID, int resourceID) throws PaasAAAAException, PaasException {
		if (accountID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "checkResourcePermissionByAccountID", accountID);
			throw new PaasAAAAException("call AAAAService Method "+"checkResourcePermissionByAccountID"+" exception, parameter accountID ican not negative number or 0 ");
		}
		if (resourceID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "checkResourcePermissionByAccountID", resourceID);
			throw new PaasAAAAException("call AAAAService Method "+"checkResourcePermissionByAccountID"+" exception, parameter resourceID can not negative number or 0' ");
		}
		// Delegates to the context: after module and method name, the path parts go in the order
		// appID, appAccountID, accountID, resourceID. The reply is parsed as a Boolean and unboxed
		// on return.
		return context.executeGet(AAAA,AUTHSERVICE,"checkResourcePermissionByAccountID", appID, appAccountID, accountID,resourceID).toEntity(Boolean.class);
	}
	
	/**
	 * 根据角色ID和资源ID判断角色是否拥有该资源权限
	 * @param roleID，resourceID
	 * @return boolean
	 * @throws PaasAAAAException
	 */
	public boolean checkRoleAndResourceID(int roleID, int resourceID)
			throws PaasException, UnsupportedEncodingException, PaasAAAAException {
		// resourceID is checked before roleID, the reverse of the argument order.
		if (resourceID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "checkRoleAndResourceID", resourceID);
			throw new PaasAAAAException("call AAAAService Method "+"checkRoleAndResourceID"+" exception, parameter resourceID is null or '' ");
		}
		if (roleID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "checkRoleAndResourceID", roleID);
			throw new PaasAAAAException("call AAAAService Method "+"checkRoleAndResourceID"+" exception, parameter roleID is null or '' ");
		}
		CallResult result = null;
		try {
			String subURI = RESSERVICE + "checkRoleAndResourceID/"+ appID+"/"+appAccountID+"/"+ roleID + "/" + resourceID;
			result = call(AAAA, subURI,HttpMethod.GET, HTTP_JSON_TYPE);
			result.getBody();
			// Status mapping: 200 gives true, 507 and 503 raise their own messages, and anything
			// else gives false. The 507 and 503 exceptions are thrown inside the try, so the catch
			// wraps them once more.
			if (200 == result.getStatus()) {
				return true;
			}else if (507 == result.getStatus()) {
				throw new PaasAAAAException("call AAAAService Method "+"checkRoleAndResourceID"+" RestService Network exception ");
			}else if(503 == result.getStatus()){
				throw new PaasAAAAException("call AAAAService Method "+"checkRoleAndResourceID"+" Validate exception ");
			}else {
				logger.info(CALL_SUCCESS, "checkRoleAndResourceID");
				return false;
			}
		} catch (Exception e) {
			logger.error(CALL_FAILED, "checkRoleAndResourceID");
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 *根据机构id返回机构层级列表
	 * @param cloudOrgId
	 * @return List<OrgEntity>
	 * @throws PaasAAAAException
	 */
	public List<OrgEntity> getAsboluteOrgHierarchy(final int cloudOrgId) throws PaasAAAAException {
		// No range check here: cloudOrgId 0 is sent as "0", and the helper's null check cannot
		// trip on a String.valueOf result.
		return findListBySingleParam(ORGSERVICE, "getAsboluteOrgHierarchy", String.valueOf(cloudOrgId), OrgEntity.class);
	}
	
	
	/**
	 * destAppID takes the place of the appID field in the path: "xyz" gives
	 * "/aaaa/roleservice/getRoleList/xyz/1". It is not checked, so null becomes the literal
	 * segment "null". A non-200 reply returns null.
	 */
	public List<RoleEntity> findRoleListByDestAppId(String destAppID)
			throws PaasAAAAException {
		List<RoleEntity> entity = null;
		CallResult result = null;
		try {
			String subURI = ROLESERVICE + "getRoleList/" + destAppID + "/" + appAccountID;
			result = call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				entity = JSONUtils.toList(resultStr, RoleEntity.class);
			}
			logger.info(CALL_SUCCESS, "getRoleList");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "getRoleList");
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * 根据机构id查询机构信息
	 * @param orgID
	 * @return OrgEntity
	 * @throws PaasAAAAException
	 */
	public OrgEntity findOrgByOrgID(int orgID) throws PaasAAAAException {
		if (orgID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "findOrgByOrgID", orgID);
			throw new PaasAAAAException("call AAAAService Method "+"findOrgByOrgID"+" exception,orgID can not negative number or 0 ");
		}
		CallResult result = null;
		OrgEntity entity = null;
		try {
			// This lookup is addressed under the user module prefix, not ORGSERVICE.
			String subURI = USERSERVICE + "findOrgByOrgID/" + appID + "/" + appAccountID + "/" + orgID;
			result=call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			// 200 parses the entity, and 507 and 503 throw (wrapped again by the catch). Any other
			// status leaves entity null, and null is returned.
			if(200 == result.getStatus()){
				entity = JSONUtils.toEntity(resultStr, OrgEntity.class);
			}else if(507 == result.getStatus()){
				throw new PaasAAAAException("call AAAAService Method "+"findOrgByOrgID"+" RestService Network exception ");
			}else if(503 == result.getStatus()){
				throw new PaasAAAAException("call AAAAService Method "+"findOrgByOrgID"+" Validate exception ");
			}
			logger.info(CALL_SUCCESS, "findOrgByOrgID");
			return entity;
		} catch (Exception e) {
			// The cause message is concatenated onto the pattern, so it follows the {} that
			// receives the method name.
			logger.error(CALL_FAILED + e.getMessage(), "findOrgByOrgID");
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * 根据机构ID返回机构下级机构列表
	 * @param orgID
	 * @return List<OrgEntity>
	 * @throws PaasAAAAException
	 */
	public List<OrgEntity> findOrgListByParentID(int orgID) throws PaasAAAAException {
		// Sent under USERSERVICE with the int as the path id; a non-200 reply gives null.
		return findListBySingleParam(USERSERVICE, "findOrgListByParentID", String.valueOf(orgID), OrgEntity.class);
	}
	
	/**
	 * 根据参数分页查询机构
	 * @param params
	 * @param pageNum
	 * @param pageSize
	 * @param sortColumn
	 * @param sortDirection
	 * @return
	 * @throws PaasException
	 * @throws PaasAAAAException
	 */
	public Pagination findOrgEntityByParams(Map<String, String> params,
			int pageNum, int pageSize, String sortColumn,
			SortDirectionEnum sortDirection) throws PaasException, PaasAAAAException {
		// Fills the shared context with the caller's filter map, page number, page size, sort
		// column and direction, then posts to the org module's findOrgEntityByParams. The reply is
		// read as a Pagination of OrgEntity. No argument is checked in this method.
		return context.putParams(params)
				.putPageNum(pageNum)
				.putPageSize(pageSize)
				.putSortColumn(sortColumn)
				.putSortDirection(sortDirection)
				.executePost(this.AAAA,this.ORGSERVICE,"findOrgEntityByParams")
				.toPagination(OrgEntity.class);
	}
	

	/**
	 * 根据参数分页查询用户
	 * @param params
	 * @param pageNum
	 * @param pageSize
	 * @param sortColumn
	 * @param sortDirection
	 * @return
	 */
	public Pagination findUserEntityByParams(Map<String, String> params, int pageNum, int pageSize, String sortColumn,
			SortDirectionEnum sortDirection) throws PaasAAAAException, PaasException{
		
		// Same chain as findOrgEntityByParams, aimed at the user module and read as UserEntity
		// rows.
		return context.putParams(params)
				.putPageNum(pageNum)
				.putPageSize(pageSize)
				.putSortColumn(sortColumn)
				.putSortDirection(sortDirection)
				.executePost(this.AAAA,this.USERSERVICE,"findUserEntityByParams")
				.toPagination(UserEntity.class);
	}
	
	/**
	 * 根据机构id返回所在旧架构机构信息（包括自己）
	 * @param cloudOrgId
	 * @return OrgStructure
	 * @throws PaasAAAAException
	 */
	public OrgStructure findCompanysByOrgId(int cloudOrgId)
			throws PaasAAAAException {
		// Reached through the String-id GET helper, so a non-200 reply returns null instead of
		// throwing.
		return findEntityBySingleParam(ORGSERVICE, "findCompanysByOrgId", String.valueOf(cloudOrgId),OrgStructure.class);
	}
	
	public OrgStructureExt findCompanysExtByOrgId(int cloudOrgId)
			throws PaasAAAAException {
		// Same helper and rules as findCompanysByOrgId, with the reply parsed into
		// OrgStructureExt.
		return findEntityBySingleParam(ORGSERVICE, "findCompanysExtByOrgId", String.valueOf(cloudOrgId),OrgStructureExt.class);
	}
	
	/**
	 * 根据机构id返回旧架简短构信息（包括自己）
	 * @param cloudOrgId
	 * @return OrgShortNameStructure
	 * @throws PaasAAAAException
	 */
	public OrgShortNameStructure findCompanysBrevityByOrgId(int cloudOrgId) throws PaasAAAAException {
		// Same helper and rules, with the reply parsed into OrgShortNameStructure.
		return findEntityBySingleParam(ORGSERVICE, "findCompanysBrevityByOrgId", String.valueOf(cloudOrgId),OrgShortNameStructure.class);
	}
	
	/**
	 * 根据机构id返回该机构下的所有子机构信息（不包括自己）
	 * @param cloudOrgId
	 * @return List<OrgEntity>
	 * @throws PaasAAAAException
	 */
    public List<OrgEntity> findCompanysByParentOrgId(int cloudOrgId)
			throws PaasAAAAException {
		// List helper under ORGSERVICE; a non-200 reply gives null, not an empty list.
		return findListBySingleParam(ORGSERVICE, "findCompanysByParentOrgId", String.valueOf(cloudOrgId),OrgEntity.class);
	}
	/**
	 * 根据机构id获取用户列表
	 * @param orgID
	 * @return List<UserEntity>
	 * @throws PaasAAAAException
	 */
	public List<UserEntity> findUserListByOrgID(int orgID) throws PaasAAAAException {
		// List helper under USERSERVICE; an orgID of 0 or less is sent as is.
		return findListBySingleParam(USERSERVICE, "findUserListByOrgID", String.valueOf(orgID),UserEntity.class);
	}
	
	/**
	 * 根据用户id获取用户
	 * @param cloudUserId
	 * @return UserEntity
	 * @throws PaasAAAAException
	 */
	public UserEntity findUserbyUserID(int cloudUserId) throws PaasAAAAException {
		// The remote method name has a lowercase "by" (findUserbyUserID), unlike the PAOOS
		// overload findUserByUserID further down.
		return findEntityBySingleParam(USERSERVICE, "findUserbyUserID", String.valueOf(cloudUserId),UserEntity.class);
	}
	
	/**
	 * 根据角色id和中心id查询用户列表
	 * @param roleId 角色Id
	 * @param cloudOrgId 中心Id
	 * @return
	 */
	public Pagination findUserEntityByRoleAndOrg(Integer roleId, Integer cloudOrgId,
			int pageNum, int pageSize,String portalAccountId,String empName) throws PaasException, PaasAAAAException {
		// Both ids are boxed Integers, so null is rejected along with values of 0 or less.
		if(roleId==null||roleId<=0){
			logger.debug("call AAAAService Method {} exception, invalid roleId.  roleId:{}", "findUserEntityByRoleAndOrg",roleId);
			throw new PaasAAAAException("Invalid roleId. roleId:"+roleId);
		}
		if(cloudOrgId==null||cloudOrgId<=0){
			logger.debug("call AAAAService Method {} exception, invalid cloudOrgId.  cloudOrgId:{}", "findUserEntityByRoleAndOrg",cloudOrgId);
			throw new PaasAAAAException("Invalid cloudOrgId. cloudOrgId:"+cloudOrgId);
		}
	
		// Page size is clamped: values 1 to 99 are kept and anything else becomes 100. For
		// example, 20 stays 20, while 0, -5, 100 and 250 all become 100. portalAccountId and
		// empName are not checked and go into the context as given.
		return context.put("roleId", roleId)
				.put("cloudOrgId", cloudOrgId)
				.putPageNum(pageNum)
				.putPageSize(pageSize > 0 && pageSize < 100 ? pageSize : 100)
				.put("portalAccountId", portalAccountId)
				.put("empName", empName)
				.executePost(this.AAAA,this.USERSERVICE,"findUserEntityByRoleAndOrg")
				.toPagination(UserEntity.class);
		
		
	}


	/**
	 * 根据机构id和用户名查询用户列表
	 * @param orgID
	 * @param userName
	 * @return List<UserEntity>
	 * @throws PaasAAAAException
	 */
	public List<UserEntity> findUserListByUserName(int orgID, String userName)
			throws PaasAAAAException {
		// userName is trimmed only for the emptiness test; the untrimmed value is what gets sent.
		if (orgID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "findUserListByUserName", orgID);
			throw new PaasAAAAException("call AAAAService Method "+"findUserbyUserID"+" exception, parameter orgID can not negative number or 0 ");
		}
		if (null==userName||"".equals(userName.trim())) {
			throw new PaasAAAAException("call AAAAService Method "+"findUserbyUserID"+" exception, parameter userName is null or '' ");
		}
		List<UserEntity> entity = null;
		CallResult result = null;
		try {
			// Unlike the path-based lookups, appID and appAccountID travel as form fields, and the
			// URI has no trailing segments.
			HashMap<String,String> formParams = new HashMap<String,String>();
			formParams.put("appID", appID);
			formParams.put("appAccountID", appAccountID);
			formParams.put("orgID", String.valueOf(orgID));
			formParams.put("userName", userName);
			String subURI = USERSERVICE + "findUserListByUserName";
			result=call(AAAA, subURI,HttpMethod.POST,null,formParams);
			String resultStr = result.getBody();
			
			// Only 200 is parsed; any other status returns null.
			if(200 == result.getStatus()){
				entity = JSONUtils.toList(resultStr, UserEntity.class);
			}
			logger.info(CALL_SUCCESS, "findUserListByUserName");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED + e.getMessage(), "findUserListByUserName");
			throw new PaasAAAAException(e);
		}
	}

	/**
	 * 根据用户id返回该用户所有的账号
	 * @param userID
	 * @return List<AccountEntity>
	 * @throws PaasAAAAException
	 */
	public List<AccountEntity> findAccountListByUserID(int userID) throws PaasAAAAException {
		// List helper under USERSERVICE; a non-200 reply gives null.
		return findListBySingleParam(USERSERVICE, "findAccountListByUserID", String.valueOf(userID), AccountEntity.class);
	}
	
	/**
	 * 根据id获取账号名称
	 * @param accountID
	 * @return AccountEntity
	 * @throws PaasAAAAException
	 */
	public AccountEntity findAccountByAccountID(int accountID)
			throws PaasAAAAException {
		// Entity helper under USERSERVICE; a non-200 reply gives null.
		return findEntityBySingleParam(USERSERVICE, "findAccountByAccountID", String.valueOf(accountID),AccountEntity.class);
	}
	
	/**
	 * 根据id获取组名称
	 * @param groupID
	 * @return GroupEntity
	 * @throws PaasAAAAException
	 */
	public GroupEntity findGroup(int groupID)
			throws PaasAAAAException {
		// Entity helper under GROUPSERVICE; a non-200 reply gives null.
		return findEntityBySingleParam(GROUPSERVICE, "findGroup", String.valueOf(groupID),GroupEntity.class);
	}
	
	/**
	 *根据组id返回所拥有的账号 
	 * @param groupID
	 * @return List<AccountEntity>
	 * @throws PaasAAAAException
	 */
	public List<AccountEntity> findAcountByGroupID(int groupID) throws PaasAAAAException {
		// The remote method name is spelled findAcountByGroupID and must stay that way to match
		// the endpoint.
		return findListBySingleParam(GROUPSERVICE, "findAcountByGroupID", String.valueOf(groupID), AccountEntity.class);
	}
	
	/**
	 * 根据账号id返回所属的组
	 * @param accountID
	 * @return List<GroupEntity>
	 * @throws PaasAAAAException
	 */
	public List<GroupEntity> findGroupListByAccountID(int accountID)
			throws PaasAAAAException {
		// The remote method is findGroupByAccountID, which differs from this Java method's name.
		return findListBySingleParam(GROUPSERVICE, "findGroupByAccountID", String.valueOf(accountID),GroupEntity.class);
	}
	
	/**
	 *根据资源id返回可以使用该资源的组 
	 * @param resourceID
	 * @return List<GroupEntity>
	 * @throws PaasAAAAException
	 */
	public List<GroupEntity> findGroupListByAppResourceID(int resourceID) throws PaasAAAAException, PaasException {
		// List helper under the resource module prefix, not GROUPSERVICE.
		return findListBySingleParam(RESSERVICE, "findGroupListByAppResourceID", String.valueOf(resourceID), GroupEntity.class); 
	}
	
	/**
	 * 根据角色id返回所属组
	 * @param roleID
	 * @return List<GroupEntity>
	 * @throws PaasAAAAException
	 */
	public List<GroupEntity> findGroupListByRoleID(int roleID) throws PaasAAAAException {
		// Addressed under the role module prefix with the role id as the path id.
		return findListBySingleParam(ROLESERVICE, "findGroupListByRoleID",  String.valueOf(roleID), GroupEntity.class);
	}
	
	/**
	 * 根据资源id获取角色所属组
	 * @param resourceID
	 * @return List<GroupEntity>
	 * @throws PaasAAAAException
	 */
	public List<GroupEntity> findGroupListViaRoleByAppResourceID(int resourceID)
			throws PaasAAAAException {
		// Resource module endpoint; the int id is sent without a range check.
		return findListBySingleParam(RESSERVICE, "findGroupListViaRoleByAppResourceID",  String.valueOf(resourceID), GroupEntity.class); 
	}
	
	/**
	 * 根据角色id获取角色名称
	 * @param roleID
	 * @return RoleEntity
	 * @throws PaasAAAAException
	 */
	public RoleEntity findRoleByRoleID(int roleID) throws PaasAAAAException {
		// Entity helper; a non-200 reply gives null.
		return findEntityBySingleParam(ROLESERVICE, "findRoleByRoleID",  String.valueOf(roleID), RoleEntity.class);
	}
	
	/**
	 * 根据角色id获取拥有该角色的账号
	 * @param roleID
	 * @return List<AccountEntity>
	 * @throws PaasAAAAException
	 */
	public List<AccountEntity> findAllAccountListByRoleID(int roleID)
			throws PaasAAAAException {
		// Calls the remote findAllAccountListByRoleID, the same endpoint used by
		// findAccountListByRoleID below.
		return findListBySingleParam(ROLESERVICE, "findAllAccountListByRoleID",  String.valueOf(roleID), AccountEntity.class);
	}
	
	/**
	 * 根据角色id获取拥有该角色的账号
	 * @param roleID
	 * @return List<AccountEntity>
	 * @throws PaasAAAAException
	 */
	public List<AccountEntity> findAccountListByRoleID(int roleID)
			throws PaasAAAAException {
		// Calls the same remote method as findAllAccountListByRoleID, so both Java methods return
		// the same list for the same roleID.
		return findListBySingleParam(ROLESERVICE, "findAllAccountListByRoleID",  String.valueOf(roleID), AccountEntity.class);
	}
	
	/**
	 *根据账号id获取所拥有的角色
	 * @param accountID
	 * @return List<RoleEntity>
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findRoleListByAccountID(int accountID)
			throws PaasAAAAException {
		// Maps to the remote findDirectRoleListByAccountID; findAllRoleListByAccountID calls a
		// different remote method.
		return findListBySingleParam(ROLESERVICE, "findDirectRoleListByAccountID",  String.valueOf(accountID), RoleEntity.class);
	}
	
	/***
	 * 查询账号有资源权限的角色列表
	 * @param cloudAccountId
	 * @param resourcePath 资源的全路径
	 * @return
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findRoleListByAccountResource(int cloudAccountId, String resourcePath) throws PaasAAAAException,PaasException{
		// cloudAccountId must be at least 1, and resourcePath must contain a non-blank character.
		// Both checks throw before the context is touched.
		if (cloudAccountId <1) {
			throw new PaasAAAAException("Invalid coludAccountId:"+cloudAccountId);
		}
		if (resourcePath==null || resourcePath.trim().length()<1) {
			throw new PaasAAAAException("Invalid resourcePath:"+resourcePath);
		}

		// The account id goes into the context as a String, and resourcePath is sent untrimmed.
		return context
				.put("cloudAccountId", String.valueOf(cloudAccountId))
				.put("resourcePath", resourcePath)
				.executePost(this.AAAA, this.ROLESERVICE, "findRoleListByAccountResource")
				.toList(RoleEntity.class);
	}
	
	/**
	 * 根据账号id返回全部角色列表
	 * @param accountID
	 * @return List<RoleEntity>
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findAllRoleListByAccountID(int accountID)
			throws PaasAAAAException {
		// List helper under ROLESERVICE; a non-200 reply gives null.
		return findListBySingleParam(ROLESERVICE, "findAllRoleListByAccountID",  String.valueOf(accountID), RoleEntity.class);
	}
	
	/**
	 * 根据资源id获取资源信息
	 * @param resourceID
	 * @return ResourceEntity
	 * @throws PaasAAAAException
	 */
	public ResourceEntity findResourceByID(int resourceID)
			throws PaasAAAAException {
		// Unlike the helper-based lookups, this method checks the id range itself, before any
		// call.
		if (resourceID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "findResourceByID", resourceID);
			throw new PaasAAAAException("call AAAAService Method "+"findResourceByID"+" exception, parameter resourceID is null or '' ");
		}
		ResourceEntity entity = null;
		CallResult result = null;
		try {
			// Example: resourceID 15 with default fields gives
			// "/aaaa/resservice/findResourceByID/1/1/15".
			String subURI = RESSERVICE + "findResourceByID/" + appID + "/" + appAccountID + "/" + resourceID;
			result=call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			// Only 200 is parsed; other statuses return null.
			if (200 == result.getStatus()) {
				entity = JSONUtils.toEntity(resultStr, ResourceEntity.class);
			}
			logger.info(CALL_SUCCESS, "findResourceByID");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "findResourceByID");
			throw new PaasAAAAException(e);
		}
	}
	/**
	 * 根据应用ID查询资源列表
	 * @param destAppID
	 * @return
	 * @throws PaasAAAAException
	 */
	public List<ResourceEntity> findResourceListByDestAppId(String destAppID) throws PaasAAAAException {
		// A blank destAppID (null, empty or whitespace only) is refused; the log and message name
		// the remote method getResourceList.
		if (null == destAppID || "".equals(destAppID.trim())) {
			logger.debug("call AAAAService Method {} exception, parameter destAppID is null or '', id:{}", "getResourceList", destAppID);
			throw new PaasAAAAException("call AAAAService Method "+"getResourceList"+" exception, parameter destAppID is null or '' ");
		}
		List<ResourceEntity> entity = null;
		CallResult result = null;
		try {
			// destAppID replaces appID in the path, as in findRoleListByDestAppId: "xyz" gives
			// "/aaaa/resservice/getResourceList/xyz/1".
			String subURI = RESSERVICE + "getResourceList/" + destAppID + "/" + appAccountID;
			result=call(AAAA, subURI,HttpMethod.GET, HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			
			if (200 == result.getStatus()) {
				entity = JSONUtils.toList(resultStr, ResourceEntity.class);
			}
			logger.info(CALL_SUCCESS, "getResourceList");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "getResourceList");
			throw new PaasAAAAException(e);
		}
	}
	/**
	 * 根据app,资源名称查询资源列表
	 * @param destAppID
	 * @param resourceName
	 * @return
	 * @throws PaasAAAAException
	 */
	public List<ResourceEntity> findResourceListByAppIDResourceName(String destAppID,String resourceName) throws PaasAAAAException{
		// Nothing is validated here: destAppID is sent under the form key appID, and resourceName
		// may be null.
		List<ResourceEntity> entity = null;
		CallResult result = null;
		try {
			HashMap<String,String> formParams = new HashMap<String,String>();
			String subURI = RESSERVICE + "findResourceListByAppIDResourceName";
			formParams.put("appID",destAppID);
			formParams.put("appAccountID",appAccountID);
			formParams.put("resourceName",resourceName);
			result=call(AAAA, subURI,HttpMethod.POST,null,formParams);
			String resultStr = result.getBody();
			
			// 200 parses the list, and 507 and 503 throw (rewrapped by the catch). Any other
			// status returns null.
			if (200 == result.getStatus()) {
				entity = JSONUtils.toList(resultStr, ResourceEntity.class);
			}else if(507==result.getStatus()){
				throw new PaasAAAAException("call AAAAService Method "+"findResourceListByAppIDResourceName"+" RestService Network exception ");
			}else if(503 == result.getStatus()){
				throw new PaasAAAAException("call AAAAService Method "+"findResourceListByAppIDResourceName"+" Validate exception ");
			}
			logger.info(CALL_SUCCESS, "findResourceListByAppIDResourceName");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "findResourceListByAppIDResourceName");
			throw new PaasAAAAException(e);
		}

	}
	
	/**
	 * 根据资源id获取资源拥有权限的账号列表
	 * @param resourceID
	 * @return List<AccountEntity>
	 * @throws PaasAAAAException
	 */
	public List<AccountEntity> findAccountListByAppResourceID(int resourceID)
			throws PaasException, UnsupportedEncodingException, PaasAAAAException {
		// The remote method carries a Direct prefix; findAllAccountListByAppResourceID calls a
		// different remote method.
		return findListBySingleParam(RESSERVICE, "findDirectAccountListByAppResourceID", String.valueOf(resourceID), AccountEntity.class); 
	}
	
	/**
	 * 根据资源id获取资源拥有权限的账号列表(包括继承的)
	 * @param resourceID
	 * @return List<AccountEntity>
	 * @throws PaasAAAAException
	 */
	public List<AccountEntity> findAllAccountListByAppResourceID(int resourceID)
			throws PaasException, UnsupportedEncodingException, PaasAAAAException {
		// List helper under RESSERVICE; zero or negative ids are sent as given.
		return findListBySingleParam(RESSERVICE, "findAllAccountListByAppResourceID", String.valueOf(resourceID), AccountEntity.class); 
	}
	
	/**
	 * 根据资源id获取资源权限对应的角色列表
	 * @param resourceID
	 * @return List<RoleEntity>
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findRoleListByAppResourceID(int resourceID)
			throws PaasException, UnsupportedEncodingException, PaasAAAAException {
		// The range check runs before the path is built, so 0 or a negative id never reaches the
		// server here.
		if (resourceID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "findRoleListByAppResourceID", resourceID);
			throw new PaasAAAAException("call AAAAService Method "+"findRoleListByAppResourceID"+" exception, parameter resourceID can not negative number or 0 ");
		}
		List<RoleEntity> entity = null;
		CallResult result = null;
		try {
			String subURI = RESSERVICE + "findRoleListByAppResourceID/"+ appID+"/"+appAccountID+"/"+ resourceID;
			result=call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			// 200 parses, 507 and 503 throw and are rewrapped, and other statuses return null.
			if (200 == result.getStatus()) {
				entity = JSONUtils.toList(resultStr, RoleEntity.class);
			}else if(507 == result.getStatus()){
				throw new PaasAAAAException("call AAAAService Method "+"findDirectRoleListByAppResourceID"+" RestService Network exception ");
			}else if(503 == result.getStatus()){
				throw new PaasAAAAException("call AAAAService Method "+"findDirectRoleListByAppResourceID"+" Validate exception ");
			}
			logger.info(CALL_SUCCESS, "findRoleListByAppResourceID");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "findRoleListByAppResourceID");
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 *根据组id获取组下的所有角色 
	 * @param groupID
	 * @return List<RoleEntity>
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findRoleListByGroupID(int groupID)
			throws PaasException, UnsupportedEncodingException, PaasAAAAException {
		// Addressed through the auth module prefix, not GROUPSERVICE.
		return findListBySingleParam(AUTHSERVICE, "findRoleListByGroupID", String.valueOf(groupID), RoleEntity.class); 
	}
	
	/**
	 *根据账号id获取所拥有的资源
	 * @param accountID
	 * @return List<ResourceEntity>
	 * @throws PaasAAAAException
	 */
	public List<ResourceEntity> findResourceListByAccountID(int accountID)
			throws PaasAAAAException {
		// Auth module list lookup; a non-200 reply gives null.
		return findListBySingleParam(AUTHSERVICE, "findResourceListByAccountID", String.valueOf(accountID), ResourceEntity.class);
	}
	
	/**
	 * 根据角色id返回所拥有的资源
	 * @param roleID
	 * @return List<ResourceEntity>
	 * @throws PaasAAAAException
	 */
	public List<ResourceEntity> findResourceListByRoleID(int roleID)
			throws PaasAAAAException {
		// Auth module list lookup by role id.
		return findListBySingleParam(AUTHSERVICE, "findResourceListByRoleID", String.valueOf(roleID), ResourceEntity.class);
	}
	
	/**
	 * 根据组id获取资源权限
	 * @param groupID
	 * @return List<ResourceEntity>
	 * @throws PaasAAAAException
	 */
	public List<ResourceEntity> findResourceListByGroupID(int groupID)
			throws PaasAAAAException {
		// Auth module list lookup by group id.
		return findListBySingleParam(AUTHSERVICE, "findResourceListByGroupID", String.valueOf(groupID), ResourceEntity.class);
	}
	
	/**
	 * 根据账号id获取账号所有应用信息
	 * @param accountID
	 * @return List<AppEntity>
	 * @throws PaasAAAAException
	 */
	public List<AppEntity> findAppListByAccount(int accountID)
			throws PaasAAAAException {
		// Same remote findAppList as the no-argument method, with accountID appended as an extra
		// path segment: 12 gives "/aaaa/appservice/findAppList/1/1/12".
		return findListBySingleParam(APPSERVICE, "findAppList", String.valueOf(accountID), AppEntity.class);
	}
	
	/**
	 * 查询应用列表
	 * @return List<AppEntity>
	 * @throws PaasAAAAException
	 */
	public List<AppEntity> findAppList() throws PaasAAAAException {
		List<AppEntity> entity = null;
		CallResult result = null;
		try {
			// There is no argument, so the path stops after the two fields:
			// "/aaaa/appservice/findAppList/1/1".
			String subURI = APPSERVICE + "findAppList/" + appID + "/" + appAccountID;
			result=call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				entity = JSONUtils.toList(resultStr, AppEntity.class);
			}
			logger.info(CALL_SUCCESS, "findAppList");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "findAppList");
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * 根据应用id及账号id，查询所有指定type的资源
	 * @param accountID
	 * @param destAppID
	 * @param resourceType
	 * @return List<ResourceEntity>
	 * @throws PaasAAAAException
	 */
	public List<ResourceEntity> findResListByAppIDResType(int accountID, String destAppID, String resourceType)
			throws PaasAAAAException {
		// Checks run in order: accountID above 0, then non-blank destAppID, then non-blank
		// resourceType; the first failure decides the message.
		if (accountID <= 0) {
			logger.debug("call AAAAService Method {} exception, can not negative number or 0, id:{}", "findResListByAppIDResType", accountID);
			throw new PaasAAAAException("call AAAAService Method "+"findResListByAppIDResType"+" exception, parameter accountID can not negative number or 0' ");
		}
		if (null == destAppID || "".equals(destAppID.trim())) {
			logger.debug("call AAAAService Method {} exception,  parameter resourceType is null or '', id:{}", "findResListByAppIDResType", destAppID);
			throw new PaasAAAAException("call AAAAService Method "+"findResListByAppIDResType"+" exception, parameter destAppID is null or '' ");
		}
		if (null == resourceType || "".equals(resourceType.trim())) {
			logger.debug("call AAAAService Method {} exception,  parameter resourceType is null or '', id:{}", "findResListByAppIDResType", resourceType);
			throw new PaasAAAAException("call AAAAService Method "+"findResListByAppIDResType"+" exception, parameter resourceType is null or '' ");
		}
		List<ResourceEntity> entity = null;
		CallResult result = null;
		try {
			// This path carries neither appID nor appAccountID: destAppID "A", accountID 5 and
			// type "T" give "/aaaa/appservice/findResListByAppIDResType/A/5/T".
			String subURI = APPSERVICE + "findResListByAppIDResType/" + destAppID + "/" + accountID + "/" + resourceType;
			result=call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			if(200 == result.getStatus()){
				entity = JSONUtils.toList(resultStr, ResourceEntity.class);
			}
			logger.info(CALL_SUCCESS, "findResListByAppIDResType");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "findResListByAppIDResType");
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * 根据应用id查询所有指定type的资源
	 * @param destAppID
	 * @param resourceType
	 * @return List<ResourceEntity>
	 * @throws PaasAAAAException
	 */
	public List<ResourceEntity> findResListByAppIDResType(String destAppID, String resourceType)
			throws PaasAAAAException {

		// Both text arguments must be non-blank after trimming; the untrimmed values are what go
		// into the path.
		if (null == destAppID || "".equals(destAppID.trim())) {
			logger.debug("call AAAAService Method {} exception,  parameter destAppID is null or '', id:{}", "findResListByAppIDResType", destAppID);
			throw new PaasAAAAException("call AAAAService Method "+"findResListByAppIDResType"+" exception, parameter destAppID is null or '' ");
		}
		if (null == resourceType || "".equals(resourceType.trim())) {
			logger.debug("call AAAAService Method {} exception,  parameter resourceType is null or '', id:{}", "findResListByAppIDResType", resourceType);
			throw new PaasAAAAException("call AAAAService Method "+"findResListByAppIDResType"+" exception, parameter resourceType is null or '' ");
		}
		List<ResourceEntity> entity = null;
		CallResult result = null;
		try {
			// The remote method is findAllResListByAppIDResType, and appAccountID sits where the
			// three-argument version puts the account id.
			String subURI = APPSERVICE + "findAllResListByAppIDResType/" + destAppID + "/" + appAccountID + "/" + resourceType;
			result=call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			if(200 == result.getStatus()){
				entity = JSONUtils.toList(resultStr, ResourceEntity.class);
			}
			logger.info(CALL_SUCCESS, "findResListByAppIDResType");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "findResListByAppIDResType");
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 *根据资源父id返回所属的资源 
	 * @param resourceID
	 * @return List<ResourceEntity>
	 * @throws PaasAAAAException
	 */
	public List<ResourceEntity> findResListByParentResID(int resourceID)
			throws PaasAAAAException {
		List<ResourceEntity> entity = null;
		CallResult result = null;
		try {
			// The prefix is written out and equals RESSERVICE; resourceID is not range-checked.
			String subURI = "/aaaa/resservice/findResListByParentResID/"+appID+"/"+appAccountID+"/"+resourceID;
			result = call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				entity = JSONUtils.toList(resultStr, ResourceEntity.class);
			}
			logger.info(CALL_SUCCESS, "findResListByParentResID");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "findResListByParentResID");
			throw new PaasAAAAException(e);
		}
	}

	/**
	 * 通过账号，获取相应用户的信息
	 * @param cloudAccountId
	 * @return UserEntity
	 * @throws PaasAAAAException
	 */
	public UserEntity findUserByCloudAccountId(int cloudAccountId)throws PaasAAAAException {
		// No argument check: any int is sent, and a non-200 reply returns null.
		UserEntity entity = null;
		CallResult result = null;
		try {
			String subURI = USERSERVICE + "findUserByCloudAccountId/"+ appID+"/"+appAccountID+"/" + cloudAccountId;
			result = call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				entity = JSONUtils.toEntity(resultStr, UserEntity.class);
			}
			logger.info(CALL_SUCCESS, "findUserByCloudAccountId");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "findUserByCloudAccountId");
			throw new PaasAAAAException(e);
		}

	}
	
	/**
	 * 通过登录账号获取用户信息
	 * @param portalAccountId
	 * @return
	 * @throws PaasAAAAException
	 */
	public UserEntity findUserByPortalAccountId(String portalAccountId)throws PaasAAAAException {
		UserEntity entity = null;
		CallResult result = null;
		try {
			// portalAccountId is concatenated as is, so null becomes the segment "null", and a
			// value containing "/" adds segments to the string.
			String subURI = USERSERVICE + "findUserByPortalAccountId/"+ appID+"/"+appAccountID+"/" + portalAccountId;
			result = call(AAAA, subURI,HttpMethod.GET,HTTP_JSON_TYPE);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				entity = JSONUtils.toEntity(resultStr, UserEntity.class);
			}
			logger.info(CALL_SUCCESS, "findUserByPortalAccountId");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "findUserByPortalAccountId");
			throw new PaasAAAAException(e);
		}
	}
	
	/**
	 * 根据维度查找角色列表
	 * @param queryParams 维度名称到取值集合的映射
	 * @return
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findRoleListByDimensions(Map<String, Set<String>> queryParams) throws PaasAAAAException {
		CallResult result = null ;
		HashMap<String, String> params = new HashMap<String, String>(); 
		
		// Dimensions whose set is null or empty are dropped, and each remaining set becomes one
		// parameter. Example: {"a": {"x","y"}, "b": {}} yields only a mapped to "'x','y'", in the
		// set's iteration order.
		for(String dimensionKey : queryParams.keySet()){
			Set<String> dimensionSet = queryParams.get(dimensionKey);
			if(dimensionSet != null && dimensionSet.size() > 0){
				params.put(dimensionKey, ListToString(dimensionSet));
			}
		}
		
		// If every dimension was dropped, this throws before any network call.
		if(params.size()<1){
			throw new PaasAAAAException("All params are null or empty.");
		}
		
		try {			
			// Only appID is in the path; appAccountID is not sent.
			String subURI = ROLESERVICE + "findRoleListByDimensions/"+ appID;
			// A GET that goes through the six-argument call, with the dimension map and
			// "application/json" as the last arguments.
			result = call(AAAA, subURI,HttpMethod.GET,null,params,"application/json");
			String resultStr = result.getBody();
			List<RoleEntity> entity = null;
			if (200 == result.getStatus()) {
				entity = JSONUtils.toList(resultStr, RoleEntity.class);
			}
			logger.info(CALL_SUCCESS, "findRoleListByDimensions");
			return entity;
		} catch (Exception e) {
			logger.error(CALL_FAILED, "findRoleListByDimensions");
			throw new PaasAAAAException(e);
		}
	}

	public List<RoleDimensionsData> findRoleDimensionsDataByRoleList(List<String> cloudRoleIdList) throws PaasAAAAException, PaasException {
		// A null list is refused, and so is any null or blank entry, which is reported by its
		// index. An empty list passes and is sent.
		if(cloudRoleIdList==null){
			throw new PaasAAAAException("Invalid cloudRoleIdList! \n cloudRoleIdList is null");
		}else{
			for(int i=0;i<cloudRoleIdList.size();i++){
				String roleId = cloudRoleIdList.get(i);
				if(roleId==null||roleId.trim().length()<1){
					throw new PaasAAAAException("Invalid roleId in cloudRoleIdList["+i+"]");
				}
			}
		}
		// The list is serialized into one JSON string under the key cloudRoleIdList before the
		// POST.
		return context
			.putAsJsonString("cloudRoleIdList", cloudRoleIdList)
			.executePost(this.AAAA, this.ROLESERVICE, "findRoleDimensionsDataByRoleList")
			.toList(RoleDimensionsData.class);
	}
	
	/**
	 * 根据产品Id 找到要查找的角色
	 * @param productId
	 * @return
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findRoleListByProductId(String productId) throws PaasAAAAException {
		// productId goes straight into the path: only null is refused, and an empty string is
		// sent.
		return findListBySingleParam(ROLESERVICE, "findRoleListByProductId", productId, RoleEntity.class);
	}
	
	/**
	 * 根据majorId找到要查找的角色
	 * @param majorId
	 * @return
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findRoleListByMajorId(String majorId) throws PaasAAAAException {
		// Same rule: only a null majorId is refused before the GET.
		return findListBySingleParam(ROLESERVICE, "findRoleListByMajorId", majorId, RoleEntity.class);
	}
	
	/**
	 *根据中心id查询角色列表
	 * @param cloudOrgId
	 * @return List<RoleEntity>
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findRoleListByCloudOrgId(int cloudOrgId)
			throws PaasAAAAException {
		// List helper with the int turned into the path id.
		return findListBySingleParam(ROLESERVICE, "findRoleListByCloudOrgId",  String.valueOf(cloudOrgId), RoleEntity.class);
	}
	
	/**
	 *根据省地市code查找角色列表
	 * @param areaId
	 * @return List<RoleEntity>
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findRoleListByAreaId(String areaId)
			throws PaasAAAAException {
		// areaId is used as the path segment verbatim; only null is refused.
		return findListBySingleParam(ROLESERVICE, "findRoleListByAreaId",  areaId, RoleEntity.class);
	}
	
	/**
	 *根据抽象角色id查找角色列表
	 * @param abstractRoleId
	 * @return List<RoleEntity>
	 * @throws PaasAAAAException
	 */
	public List<RoleEntity> findRoleListByAbstractRoleId(int abstractRoleId)
			throws PaasAAAAException {
		// List helper under ROLESERVICE.
		return findListBySingleParam(ROLESERVICE, "findRoleListByAbstractRoleId",  String.valueOf(abstractRoleId), RoleEntity.class);
	}
	
	/**
	 * 根据areaId找到机构信息
	 * @param areaId
	 * @return
	 * @throws PaasAAAAException
	 */
	public OrgEntity findOrgByAreaId(int areaId) throws PaasAAAAException {
		// Entity helper under ORGSERVICE; a non-200 reply gives null.
		return findEntityBySingleParam(ORGSERVICE, "findOrgByAreaId", String.valueOf(areaId), OrgEntity.class);
	}
	/**
	 * 根据机构id查询省地市列表
	 * @param cloudOrgId
	 * @return
	 * @throws PaasAAAAException
	 */
	
	public List<String> findAreaListByOrgId(int cloudOrgId) throws PaasAAAAException {
		// The reply is parsed as plain strings rather than entities.
		return findListBySingleParam(ORGSERVICE, "findAreaListByOrgId", String.valueOf(cloudOrgId), String.class);
	}
	
	/**
	 * 根据机构id和areaType查询省地市列表
	 * @param cloudOrgId
	 * @param areaType 只能为S或M
	 * @return List<String>
	 * @throws PaasAAAAException
	 */
	public List<String> findAreaListByOrgId(int cloudOrgId,String areaType) throws PaasAAAAException {
		// Delegates to the areaType helper, which rejects anything other than "S" or "M" before
		// calling.
		return findListBySingleParam(ORGSERVICE, "findAreaListByOrgIdAndAreaType", String.valueOf(cloudOrgId),areaType, String.class);
	}
	
	/**
	 *根据登录账号查询账号信息
	 * @param portalAccountID
	 * @return AccountEntity
	 * @throws PaasAAAAException
	 */
	public AccountEntity findAccountByPortalAccountID(String portalAccountID) throws PaasAAAAException{
		// portalAccountID goes into the path as given; only null is refused.
		return findEntityBySingleParam(USERSERVICE, "findAccountByPortalAccountID", portalAccountID,AccountEntity.class);
	}
	
	
	/**
	 * 根据id获取AppEntity
	 * @param id
	 * @return
	 * @throws PaasException,PaasAAAAException
	 */
	public AppEntity findAppEntityById(String id) throws PaasException,
			PaasAAAAException {
		// There is no try here: exceptions from call propagate as thrown, and a non-200 reply
		// throws a PaasAAAAException whose message is the body, without rewrapping.
		String serviceName = this.AAAA;
		// The sub-URI ends in "/" and carries neither appID nor appAccountID; the id travels only
		// as the form field id and is not checked.
		String subURI = this.EXTERVICE + "findAppEntityById/";
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("id", id);
		CallResult result = call(serviceName, subURI, HttpMethod.POST, null,
				formParams);
		// Together with the log in the 200 branch, a successful call logs CALL_SUCCESS twice, each
		// time filled with service name plus sub-URI.
		logger.info(CALL_SUCCESS, serviceName + subURI);
		if (200 == result.getStatus()) {
			logger.info(CALL_SUCCESS, serviceName + subURI);
			return JSONUtils.toEntity(result.getBody(), AppEntity.class);
		} else {
			logger.error(CALL_FAILED, serviceName + subURI);
			throw new PaasAAAAException(result.getBody());
		}
	}
	
	
	/**
	 * Set 转为 '','',''
	 * @param values
	 * @return
	 */
	private String ListToString(Set<String> values){
		// Wraps each element in single quotes and joins them with commas: {"x","y"} gives
		// "'x','y'", and an empty set gives "". The order follows the set's iterator.
		StringBuilder res = new StringBuilder();
		for(String s : values){
			if(res.length() > 0){
				res.append(",");
			}
			res.append("'"+s+"'");
		}
		return res.toString();
	}
	
	
	/**
	 * 查询分派树
	 * @param cloudUserId  云化用户id
	 * @param roleIDArray 云化角色id列表
	 * @param treeType 树类型，取值1到4
	 * @return
	 * @throws PaasAAAAException
	 * @throws PaasException
	 */
	public List<AssignTreeEntity> getAssignTree(int cloudUserId,Integer[] roleIDArray,int treeType) throws PaasAAAAException, PaasException {
		// Role ids become a comma list: [3, 7] gives "3,7". A null array sends an empty string,
		// and a null element throws with its index.
		String roleIDs = "";
		
		if(roleIDArray!=null){
			for(int i=0;i<roleIDArray.length;i++){
				Integer roleID = roleIDArray[i];
				if(roleID==null){
					throw new PaasAAAAException("Invalid roleId in roleIDArray["+i+"] . roleId is null!");
				}
				if(roleIDs.length()>0){
					roleIDs += ",";
				}
				roleIDs += String.valueOf(roleID);
			}
		}
		
		// The empty then-branch is the accept path, so only tree types 1 to 4 continue. This check
		// runs after the role list is built, so a null role element is reported first.
		if(treeType>=1&&treeType<=4){
			
		}else{
			throw new PaasAAAAException("Invalid treeType:"+treeType);
		}
		
		// cloudUserId is not checked; all three values go into the context as Strings.
		return context
			.put("cloudUserId", String.valueOf(cloudUserId))
			.put("roleIDArray", roleIDs)
			.put("treeType", String.valueOf(treeType))
			.executePost(this.AAAA, this.USERSERVICE, "getAssignTree")
			.toList(AssignTreeEntity.class);
	}
	
	/**
	 * 查询分派树
	 * @param cloudUserId  云化用户id
	 * @param roleIDArray 云化角色id列表
	 * @param treeType 树类型，取值1到4
	 * @param orgId 机构id
	 * @return
	 * @throws PaasAAAAException
	 * @throws PaasException
	 */
	public List<AssignTreeEntity> getAssignTree(int cloudUserId,Integer[] roleIDArray,int treeType,int orgId) throws PaasAAAAException, PaasException {
		// Same steps as the three-argument getAssignTree; orgId is added to the context without a
		// check.
		String roleIDs = "";
		
		if(roleIDArray!=null){
			for(int i=0;i<roleIDArray.length;i++){
				Integer roleID = roleIDArray[i];
				if(roleID==null){
					throw new PaasAAAAException("Invalid roleId in roleIDArray["+i+"] . roleId is null!");
				}
				if(roleIDs.length()>0){
					roleIDs += ",";
				}
				roleIDs += String.valueOf(roleID);
			}
		}
		
		// The same 1 to 4 rule, checked after the role ids are joined.
		if(treeType>=1&&treeType<=4){
			
		}else{
			throw new PaasAAAAException("Invalid treeType:"+treeType);
		}
		
		return context
			.put("cloudUserId", String.valueOf(cloudUserId))
			.put("roleIDArray", roleIDs)
			.put("treeType", String.valueOf(treeType))
			.put("orgId", String.valueOf(orgId))
			.executePost(this.AAAA, this.USERSERVICE, "getAssignTree")
			.toList(AssignTreeEntity.class);
	}
	
	public List<RoleEntity> getRoleList(
			String destAppID)
			throws PaasAAAAException {
		// Alias that forwards to findRoleListByDestAppId, with its rules unchanged.
		return this.findRoleListByDestAppId(destAppID);
	}
	
	
	public List<ResourceEntity> getResourceList(String destAppID) throws PaasAAAAException {
		// Alias that forwards to findResourceListByDestAppId, which refuses a blank destAppID.
		return this.findResourceListByDestAppId(destAppID);
	}
	
	public List<OrgEntity> findOrgsByOrgIdAndName(Integer orgId,String orgName) throws PaasException, PaasAAAAException {
		// Invalid arguments throw PaasException here, not PaasAAAAException. orgName is compared
		// with "" untrimmed, so "  " passes.
		if(orgId==null){
			throw new PaasException("Invalid orgId. orgId:"+orgId);
		}
		if(orgName==null||"".equals(orgName)){
			throw new PaasException("Invalid orgName. orgName:"+orgName);
		}
		
		// The id is sent under the key cloudOrgId as a String.
		return context
			.put("cloudOrgId", String.valueOf(orgId))
			.put("orgName", orgName)
			.executePost(this.AAAA, this.ORGSERVICE, "findOrgsByOrgIdAndName")
			.toList(OrgEntity.class);
	}
	
	public List<OrgEntity> findAllChildOrgsByOrgId(Integer orgId) throws PaasException,PaasAAAAException {
		if(orgId==null){
			throw new PaasException("Invalid orgId. orgId:"+orgId);
		}
		
		// orgId goes into the context as an Integer, unlike the String values in
		// findOrgsByOrgIdAndName.
		return context
			.put("cloudOrgId", orgId)
			.executePost(this.AAAA, this.ORGSERVICE, "findAllChildOrgsByOrgId")
			.toList(OrgEntity.class);
	}
	
	public List<Object[]> findUserEntityByCloudOrgIdAndEmpName(Integer orgId,
			String empName) throws PaasException, PaasAAAAException {
		if(orgId==null){
			throw new PaasException("Invalid orgId. orgId:"+orgId);
		}
		// As in findOrgsByOrgIdAndName, the checks throw PaasException, and the empty test does
		// not trim.
		if(empName==null||"".equals(empName)){
			throw new PaasException("Invalid empName. empName:"+empName);
		}
		
		// The declared result is a list of Object arrays, produced by toObjectList given
		// UserEntity.class.
		return context
			.put("cloudOrgId", String.valueOf(orgId))
			.put("empName", empName)
			.executePost(this.AAAA, this.USERSERVICE, "findUserEntityByCloudOrgIdAndEmpName")
			.toObjectList(UserEntity.class);
	}

	//### 收藏夹接口
	
	/**
	 * 查询用户的收藏夹组
	 * @param cloudUserId 用户id
	 * @return
	 * @throws PaasAAAAException
	 * @throws PaasException
	 */
	public List<FavoriteGroup> findFavoriteGroup(int cloudUserId) throws PaasAAAAException, PaasException{
		// No validation: the int is put into the context as is and posted to the extension module.
		return context
			.put("cloudUserId", cloudUserId)
			.executePost(this.AAAA, this.EXTERVICE, "findFavoriteGroup")
			.toList(FavoriteGroup.class);
	}
	
	/**
	 * 根据收藏夹id查询收藏夹
	 * @param favoriteGroupId
	 * @return
	 * @throws PaasAAAAException
	 * @throws PaasException
	 */
	public FavoriteGroup findFavoriteGroupById(int favoriteGroupId) throws PaasAAAAException, PaasException{
		// The reply is read as a single FavoriteGroup rather than a list.
		return context
			.put("favoriteGroupId", favoriteGroupId)
			.executePost(this.AAAA, this.EXTERVICE, "findFavoriteGroupById")
			.toEntity(FavoriteGroup.class);
	}

	/**
	 * 查询收藏夹组成员列表
	 * @param favoriteGroupId 收藏夹ID
	 * @return
	 * @throws PaasAAAAException
	 * @throws PaasException
	 */
	public List<FavoriteGroupMember> findFavoriteGroupMember(int favoriteGroupId)
			throws PaasAAAAException, PaasException {
		// Members of one favorite group, keyed by favoriteGroupId; no range check.
		return context
			.put("favoriteGroupId", favoriteGroupId)
			.executePost(this.AAAA, this.EXTERVICE, "findFavoriteGroupMember")
			.toList(FavoriteGroupMember.class);
	}

	/**
	 * 查询收藏夹组及收藏夹成员
	 * @param cloudUserId 用户ID
	 * @return
	 * @throws PaasAAAAException
	 * @throws PaasException
	 */
	public List<FavoriteGroupAndMember> findFavoriteGroupAndMember(
			int cloudUserId) throws PaasAAAAException, PaasException {
		// Groups and their members in one reply, keyed by user id; no range check.
		return context
			.put("cloudUserId", cloudUserId)
			.executePost(this.AAAA, this.EXTERVICE, "findFavoriteGroupAndMember")
			.toList(FavoriteGroupAndMember.class);
	}

	public List<AppEntity> findAppListByAccountAndGroup(int accountID, String appGroupID) throws PaasAAAAException, PaasException {
		// Only appGroupID is checked, and it throws PaasException; accountID is sent unchecked.
		if (appGroupID==null || "".equals(appGroupID)) {
			throw new PaasException("Invalid appGroupID. appGroupID:"+appGroupID);
		}
		// A GET through the context with path parts appID, appAccountID, accountID and appGroupID:
		// the same remote findAppList, with one more segment than findAppListByAccount.
		return context
			.executeGet(AAAA,APPSERVICE,"findAppList", appID, appAccountID, accountID, appGroupID)
			.toList(AppEntity.class);
	}
	
	public OrgEntity findCuncOrgByPartnerOrgId(int partnerOrgId)
			throws PaasException, PaasAAAAException {
		// Entity helper under ORGSERVICE; a non-200 reply gives null.
		return findEntityBySingleParam(ORGSERVICE, "findCuncOrgByPartnerOrgId", String.valueOf(partnerOrgId),OrgEntity.class);
	}

	// 旧版aaaa服务(PAOOS)的serviceName: the legacy methods below post to getUserInfo.do and
	// getOrgInfo.do with the method named in the query string.
	protected final String PAOOS = "PAOOS";

	// 按元素id查询元素对象,返回一个对象
	protected <T> Object findEntityByID(String serviceName, String methodName, String name, String id, Class<T> objectClass) throws PaasAAAAException {
		// methodName here is the whole sub-URI, query string included, and must contain "=".
		// substring(lastIndexOf("=")) keeps everything from the last "=", so
		// ".../getUserInfo.do?method=login" logs "=login". Without an "=", lastIndexOf returns -1
		// and substring throws StringIndexOutOfBoundsException, even on this null-id path.
		if (id == null) {
			logger.info("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, can not negative number or 0, id:{" + id
					+ "}");
			throw new PaasAAAAException("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, input parameter cannot be null ");
		}
		Object entity = null;
		try {
			String subURI = methodName;
			HashMap<String, String> formParams = new HashMap<>();
			// The id is sent as one form field whose key is name, for example ("orgID", "9").
			formParams.put(name, id);
			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				// Parsed with fastjson directly rather than JSONUtils, and a non-200 reply leaves
				// entity null. The return type is Object, so callers cast.
				entity = JSON.parseObject(resultStr, objectClass);
			}
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
		} catch (Exception e) {
			logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			throw new PaasAAAAException(e);
		}
		return entity;
	}

	// 按元素id调用服务，不返回结果
	protected void findEntityByID(String serviceName, String methodName, String name, String id) throws PaasAAAAException {
		// Same null check and "=" rule as the returning overload.
		if (id == null) {
			logger.info("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, can not negative number or 0, id:{" + id + "}");
			throw new PaasAAAAException("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, input parameter cannot be null ");
		}
		try {
			String subURI = methodName;
			HashMap<String, String> formParams = new HashMap<>();
			formParams.put(name, id);
			// The reply is not inspected: any status counts as done, and only exceptions from call
			// are wrapped.
			super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
		} catch (Exception e) {
			logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			throw new PaasAAAAException(e);
		}
	}

	// 按元素id查询元素对象列表
	protected <T> List<T> findListByID(String serviceName, String methodName, String name, String id, Class<T> objectClass) throws PaasAAAAException {
		// Same null-id check and log-label rule as findEntityByID.
		if (id == null) {
			logger.info("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, can not negative number or 0, id:{" + id + "}");
			throw new PaasAAAAException("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, input parameter cannot be null ");
		}
		List<T> entity = null;
		try {
			String subURI = methodName;
			HashMap<String, String> formParams = new HashMap<>();
			formParams.put(name, id);
			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				// fastjson parseArray on 200; any other status returns null.
				entity = JSON.parseArray(resultStr, objectClass);
			}
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
		} catch (Exception e) {
			logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			throw new PaasAAAAException(e);
		}
		return entity;
	}

	// 按参数查询元素对象
	protected <T> Object findLegacyEntityBySingleParam(String serviceName, String methodName, HashMap<String, String> formParams, Class<T> objectClass) throws PaasAAAAException {
		// Same null-or-empty map rule as the AAAA helpers, with the log label cut from the last
		// "=" of the sub-URI.
		if (formParams == null || formParams.size() == 0) {
			String error = "call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, formParams cannot be null or emoty";
			logger.info(error);
			throw new PaasAAAAException(error);
		}
		Object entity = null;
		try {
			String subURI = methodName;

			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
				// Parsed only on 200; any other status returns null.
				entity = JSON.parseObject(resultStr, objectClass);
			}
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
		} catch (Exception e) {
			logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			throw new PaasAAAAException(e);
		}
		return entity;
	}

	// 按参数查询，返回原始结果字符串
	protected String findEntityBySingleParam(String serviceName, String methodName, HashMap<String, String> formParams) throws PaasAAAAException {
		// Refuses a null or empty map like the other legacy helpers.
		if (formParams == null || formParams.size() == 0) {
			String error = "call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, formParams cannot be null or emoty";
			logger.info(error);
			throw new PaasAAAAException(error);
		}
		try {
			String subURI = methodName;

			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			// The body is returned whatever the status, so callers receive success text and error
			// text the same way.
			return result.getBody();
		} catch (Exception e) {
			logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			throw new PaasAAAAException(e);
		}
	}

	// 按参数查询对象列表
	protected <T> List<T> findLegacyListBySingleParam(String serviceName, String methodName, HashMap<String, String> formParams, Class<T> objectClass) throws PaasAAAAException {
		// Same map rule; the sub-URI needs an "=" for the log label.
		if (formParams == null || formParams.size() == 0) {
			String error = "call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, formParams cannot be null or emoty";
			logger.debug(error);
			throw new PaasAAAAException(error);
		}
		List<T> list = null;
		try {
			String subURI = methodName;
			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			// Unlike findListByID, a non-200 reply throws with the body as message; since this
			// happens inside the try, the catch wraps it again.
			if (200 != result.getStatus()) {
				logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
				throw new PaasAAAAException(result.getBody());
			}
			list =  JSON.parseArray(resultStr, objectClass);
		} catch (Exception e) {
			logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			throw new PaasAAAAException(e);
		}
		return list;
	}

	// 按参数分页查询对象列表
	protected Pager findListBySingleParamForPager(String serviceName, String methodName, HashMap<String, String> formParams) throws PaasAAAAException {
		// Same contract as findLegacyListBySingleParam, but it parses one Pager object. The Pager
		// created up front is only returned if parsing succeeds, since every failure path throws.
		if (formParams == null || formParams.size() == 0) {
			String error = "call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, formParams cannot be null or emoty";
			logger.debug(error);
			throw new PaasAAAAException(error);
		}
		Pager pager = new Pager();
		try {
			String subURI = methodName;
			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			if (200 != result.getStatus()) {
				logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
				throw new PaasAAAAException(result.getBody());
			}
			pager = JSON.parseObject(resultStr, Pager.class);
		} catch (Exception e) {
			logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			throw new PaasAAAAException(e);
		}
		return pager;
	}

	public List<UserEntity> findUserListByOrgID(Long orgID) throws PaasAAAAException {
		// Long.valueOf(0l).compareTo(orgID) >= 0 holds when orgID is 0 or less: 5 gives a negative
		// result and passes, while 0 gives 0 and is refused.
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findUserListByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findUserListByOrgID exception,orgID can not negative number or 0 ");
		}
		// Sent to the PAOOS service with orgID as a form field; a non-200 reply gives null.
		return findListByID(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUserListByOrgID", "orgID", String.valueOf(orgID), UserEntity.class);
	}

	public UserEntity findUserByUserID(Long userID) throws PaasAAAAException {
		if (userID == null || Long.valueOf(0l).compareTo(userID) >= 0) {
			logger.debug("call AAAAService Method findUserByUserID exception, can not negative number or 0, id:{" + userID + "}");
			throw new PaasAAAAException("call AAAAService Method findUserByUserID exception,userID can not negative number or 0 ");
		}
		// findEntityByID returns Object, hence the cast.
		return (UserEntity) findEntityByID(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUserByUserID", "userID", String.valueOf(userID), UserEntity.class);
	}

	public List<OrgEntity> findOrgListByParentID(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgListByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgListByOrgID exception,orgID can not negative number or 0 ");
		}
		// This overload goes through findListByID and returns null on a non-200 reply. The
		// overload with flag uses findLegacyListBySingleParam and throws instead.
		return findListByID(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findOrgListByParentID", "orgID", String.valueOf(orgID), OrgEntity.class);
	}

	public List<OrgEntity> findOrgListByParentID(Long orgID, Boolean flag) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgListByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgListByOrgID exception,orgID can not negative number or 0 ");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", String.valueOf(orgID));
		// flag must be non-null because flag.toString() is called; Boolean.TRUE sends "true".
		formParams.put("flag", flag.toString());
		return findLegacyListBySingleParam(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findOrgListByParentID", formParams, OrgEntity.class);
	}

	public List<OrgEntity> findOrgListAndSelfByParentID(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgListByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgListByOrgID exception,orgID can not negative number or 0 ");
		}
		// findListByID path: a non-200 reply returns null.
		return findListByID(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findOrgListAndSelfByParentID", "orgID", String.valueOf(orgID), OrgEntity.class);
	}

	public List<OrgEntity> findOrgListAndSelfByParentID(Long orgID, Boolean flag) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgListByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgListByOrgID exception,orgID can not negative number or 0 ");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", String.valueOf(orgID));
		formParams.put("flag", flag.toString());
		// findLegacyListBySingleParam path: a non-200 reply throws; flag must be non-null.
		return findLegacyListBySingleParam(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findOrgListAndSelfByParentID", formParams, OrgEntity.class);
	}

	public OrgEntity findOrgByOrgID(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgByOrgID exception,orgID can not negative number or 0 ");
		}
		// Cast needed because findEntityByID returns Object; a non-200 reply gives null.
		return (OrgEntity) findEntityByID(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findOrgByOrgID", "orgID", String.valueOf(orgID), OrgEntity.class);
	}

	public OrgEntity findOrgByOrgCode(String orgCode) throws PaasAAAAException {
		// The empty check does not trim, so a blank string such as "  " is sent.
		if (null == orgCode || ("").equals(orgCode)) {
			logger.debug("call AAAAService Method findOrgByOrgCode exception, can not null");
			throw new PaasAAAAException("call AAAAService Method findOrgByOrgCode exception,orgCode cannot be null or empty ");
		}

		return (OrgEntity) findEntityByID(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findOrgByOrgCode", "orgCode", orgCode, OrgEntity.class);
	}

	public List<OrgEntity> findOrgByOrgName(String orgName) throws PaasAAAAException {
		if (null == orgName || ("").equals(orgName)) {
			logger.debug("call AAAAService Method findOrgByOrgName exception, can not null");
			throw new PaasAAAAException("call AAAAService Method findOrgByOrgName exception,orgName cannot be null or empty ");
		}
		// Goes through findListByID and returns a list; a non-200 reply gives null.
		return findListByID(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findOrgByOrgName", "orgName", orgName, OrgEntity.class);
	}

	public List<UserEntity> findUserListByUserName(Long orgID, String username) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findUserListByUserName exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findUserListByUserName exception,orgID can not negative number or 0 ");
		}
		if (null == username || ("").equals(username)) {
			logger.debug("call AAAAService Method findUserListByUserName exception, can not null");
			throw new PaasAAAAException("call AAAAService Method findUserListByUserName exception,username cannot be null or empty ");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", String.valueOf(orgID));
		// The form key is lowercase username here, whereas the int overload sends userName.
		formParams.put("username", username);
		return findLegacyListBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUserListByUserName", formParams, UserEntity.class);
	}

	public UserEntity login(String username, String password) throws PaasAAAAException {
		if (null == username || ("").equals(username)) {
			logger.debug("call AAAAService Method login exception,username can not null");
			throw new PaasAAAAException("call AAAAService Method login exception,username cannot be null or empty");
		}
		if (null == password || ("").equals(password)) {
			logger.debug("call AAAAService Method login exception,password can not null");
			throw new PaasAAAAException("call AAAAService Method login exception,password cannot be null or empty");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("username", username);
		formParams.put("password", password);
		// A non-200 reply gives null rather than an exception, since findLegacyEntityBySingleParam
		// only parses on 200.
		return (UserEntity) findLegacyEntityBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=login", formParams, UserEntity.class);
	}

	/**
	 * The appID parameter hides the appID field, so the form sends the caller's value and the
	 * field plays no part. All three arguments must be non-empty, and the remote method is
	 * loginWithAppID.
	 */
	public UserEntity login(String username, String password, String appID) throws PaasAAAAException {
		if (null == username || ("").equals(username)) {
			logger.debug("call AAAAService Method login exception,username can not null");
			throw new PaasAAAAException("call AAAAService Method login exception,username cannot be null or empty");
		}
		if (null == password || ("").equals(password)) {
			logger.debug("call AAAAService Method login exception,password can not null");
			throw new PaasAAAAException("call AAAAService Method login exception,password cannot be null or empty");
		}
		if (null == appID || ("").equals(appID)) {
			logger.debug("call AAAAService Method login exception,appID can not null");
			throw new PaasAAAAException("call AAAAService Method login exception,appID cannot be null or empty");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("username", username);
		formParams.put("password", password);
		formParams.put("appID", appID);
		return (UserEntity) findLegacyEntityBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=loginWithAppID", formParams, UserEntity.class);
	}

	public List<UserEntity> findUsersAndAdmins(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findUsersAndAdmins exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findUsersAndAdmins exception,orgID can not negative number or 0 ");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		// orgID.toString() gives the same text as the String.valueOf used elsewhere.
		formParams.put("orgID", orgID.toString());
		return findLegacyListBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUsersAndAdmins", formParams, UserEntity.class);
	}

	public UserEntity findUserByUserName(String username) throws PaasAAAAException {
		if (null == username || ("").equals(username)) {
			logger.debug("call AAAAService Method findUserByUserName exception,username can not null");
			throw new PaasAAAAException("call AAAAService Method findUserByUserName exception,username cannot be null or empty");
		}
		// The form key is userName, although the argument is named username.
		return (UserEntity) findEntityByID(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUserByUserName", "userName", username, UserEntity.class);
	}

	/**
	 * No validation: null values go into the map, and since the map still has entries it passes
	 * the helper's empty check. The key tonken is sent as spelled.
	 */
	public UserEntity findUserBySessionID(String sessionID, String tonken) throws PaasAAAAException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("sessionID", sessionID);
		formParams.put("tonken", tonken);
		return (UserEntity) findLegacyEntityBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUserBySessionID", formParams, UserEntity.class);
	}

	/**
	 * Same remote method as the two-argument overload, sending only sessionID.
	 */
	public UserEntity findUserBySessionID(String sessionID) throws PaasAAAAException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("sessionID", sessionID);
		return (UserEntity) findLegacyEntityBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUserBySessionID", formParams, UserEntity.class);
	}

	public List<OrgEntity> findOrgTreeByType(String type) throws PaasAAAAException {
		if (null == type || ("").equals(type)) {
			logger.debug("call AAAAService Method findOrgTreeByType exception,type can not null");
			throw new PaasAAAAException("call AAAAService Method findOrgTreeByType exception,type cannot be null or empty");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("type", type);
		// Posts type as the only form field; a non-200 reply throws.
		return findLegacyListBySingleParam(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findOrgTreeByType", formParams, OrgEntity.class);
	}

	public List<UserForInterface> findAllUsers() throws PaasAAAAException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		// This entry keeps the map non-empty. findLegacyListBySingleParam rejects an empty map, so
		// without it this method would always throw. The value also differs on every request.
		formParams.put("date", String.valueOf(System.currentTimeMillis()));
		return findLegacyListBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findAllUsers", formParams, UserForInterface.class);
	}

	/**
	 * Uses the same timestamp entry as findAllUsers. The reply is parsed as OrgForInterface, while
	 * findAllOrgEntities asks a separate remote method for OrgEntity.
	 */
	public List<OrgForInterface> findAllOrgs() throws PaasAAAAException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("date", String.valueOf(System.currentTimeMillis()));
		return findLegacyListBySingleParam(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findAllOrgs", formParams, OrgForInterface.class);
	}

	public List<OrgEntity> findAllOrgEntities() throws PaasAAAAException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("date", String.valueOf(System.currentTimeMillis()));
		// Timestamp entry again keeps the map non-empty; the result is OrgEntity rows.
		return findLegacyListBySingleParam(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findAllOrgEntities", formParams, OrgEntity.class);
	}

	/**
	 * All three keys are always put, even when null, so the map is never empty and no argument is
	 * checked.
	 */
	public List<UserEntity> findUserListByQuery(String trueName, String mobilePhone, String orgName) throws PaasAAAAException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("trueName", trueName);
		formParams.put("mobilePhone", mobilePhone);
		formParams.put("orgName", orgName);
		return findLegacyListBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUserListByQuery", formParams, UserEntity.class);
	}

	public List<OrgEntity> findOrgListByIdAndName(Long orgID, String orgName) throws PaasAAAAException {
		// orgID must be above 0 and orgName non-empty (not trimmed) before the POST.
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgListByIdAndName exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgListByIdAndName exception,orgID can not negative number or 0 ");
		}
		if (null == orgName || ("").equals(orgName)) {
			logger.debug("call AAAAService Method findOrgListByIdAndName exception,orgName can not null");
			throw new PaasAAAAException("call AAAAService Method findOrgListByIdAndName exception,orgName cannot be null or empty");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", String.valueOf(orgID));
		formParams.put("orgName", orgName);
		return findLegacyListBySingleParam(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findOrgListByIdAndName", formParams, OrgEntity.class);
	}

	public AreaEntity findAreaByOrgID(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findAreaByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findAreaByOrgID exception,orgID can not negative number or 0 ");
		}
		// Cast needed because findEntityByID returns Object; a non-200 reply gives null.
		return (AreaEntity) findEntityByID(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findAreaByOrgID", "orgID", orgID.toString(), AreaEntity.class);
	}

	public List<AreaEntity> findAllAreas() throws PaasAAAAException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("date", String.valueOf(System.currentTimeMillis()));
		// Same non-empty timestamp entry as the other find-all methods; the reply is parsed as
		// AreaEntity rows.
		return findLegacyListBySingleParam(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findAllAreas", formParams, AreaEntity.class);
	}

	public List<OrgEntity> findProfessionalOfficeByOrgID(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findProfessionalOfficeByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findProfessionalOfficeByOrgID exception,orgID can not negative number or 0 ");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", String.valueOf(orgID));
		// A non-200 reply throws through findLegacyListBySingleParam.
		return findLegacyListBySingleParam(PAOOS, "/aaaa/orgservice/getOrgInfo.do?method=findProfessionalOfficeByOrgID", formParams, OrgEntity.class);
	}

	public void updateTimeBySessionID(String sessionID) throws PaasAAAAException {
		if (null == sessionID || ("").equals(sessionID)) {
			logger.debug("call AAAAService Method updateTimeBySessionID exception,sessionID can not null");
			throw new PaasAAAAException("call AAAAService Method updateTimeBySessionID exception,sessionID cannot be null or empty");
		}
		// Uses the void findEntityByID, so the reply status is ignored and only call failures
		// surface.
		findEntityByID(PAOOS, "/aaaa/userservice/getUserInfo.do?method=updateTimeBySessionID", "sessionID", sessionID);
	}

	public void clearUserBySessionID(String sessionID) throws PaasAAAAException {
		if (null == sessionID || ("").equals(sessionID)) {
			logger.debug("call AAAAService Method clearUserBySessionID exception,sessionID can not null");
			throw new PaasAAAAException("call AAAAService Method clearUserBySessionID exception,sessionID cannot be null or empty");
		}
		// Same void path: the server's answer is not checked.
		findEntityByID(PAOOS, "/aaaa/userservice/getUserInfo.do?method=clearUserBySessionID", "sessionID", sessionID);
	}

	public String checkLoginPwdValidity(String username, String password) throws PaasAAAAException {
		if (null == username || ("").equals(username)) {
			logger.debug("call AAAAService Method checkLoginPwdValidity exception,username can not null");
			throw new PaasAAAAException("call AAAAService Method checkLoginPwdValidity exception,username cannot be null or empty");
		}
		if (null == password || ("").equals(password)) {
			logger.debug("call AAAAService Method checkLoginPwdValidity exception,password can not null");
			throw new PaasAAAAException("call AAAAService Method checkLoginPwdValidity exception,password cannot be null or empty");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("username", username);
		formParams.put("password", password);
		// The raw body is returned whatever the status; callers interpret it.
		return findEntityBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=checkLoginPwdValidity", formParams);
	}

	public List<UserEntity> findAllUserListByOrgID(Long orgID, Boolean flag) throws PaasAAAAException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		// No checks: a null orgID or flag fails on toString() before any call.
		formParams.put("orgID", orgID.toString());
		formParams.put("flag", flag.toString());
		return findLegacyListBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findAllUserListByOrgID", formParams, UserEntity.class);
	}

	public String getSecurityCode(String userName, String telephone) throws PaasAAAAException {
		if (null == userName || ("").equals(userName)) {
			logger.debug("call AAAAService Method getSecurityCode exception,userName can not null");
			throw new PaasAAAAException("call AAAAService Method getSecurityCode exception,userName cannot be null or empty");
		}

		if (null == telephone || ("").equals(telephone)) {
			logger.debug("call AAAAService Method getSecurityCode exception,telephone can not null");
			throw new PaasAAAAException("call AAAAService Method getSecurityCode exception,telephone cannot be null or empty");
		}

		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("userName", userName);
		formParams.put("telephone", telephone);
		// Returns the raw body regardless of status, as with checkLoginPwdValidity.
		return findEntityBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=getSecurityCode", formParams);
	}

	public UserEntity backStageLogin(String userName, String telephone, String securityCode) throws PaasAAAAException {
		if (null == userName || ("").equals(userName)) {
			logger.debug("call AAAAService Method backStageLogin exception,userName can not null");
			throw new PaasAAAAException("call AAAAService Method backStageLogin exception,userName cannot be null or empty");
		}

		if (null == telephone || ("").equals(telephone)) {
			logger.debug("call AAAAService Method backStageLogin exception,telephone can not null");
			throw new PaasAAAAException("call AAAAService Method backStageLogin exception,telephone cannot be null or empty");
		}
		if (null == securityCode || ("").equals(securityCode)) {
			logger.debug("call AAAAService Method backStageLogin exception,securityCode can not null");
			throw new PaasAAAAException("call AAAAService Method backStageLogin exception,securityCode cannot be null or empty");
		}

		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("userName", userName);
		formParams.put("telephone", telephone);
		formParams.put("securityCode", securityCode);
		// A non-200 reply gives null, since the legacy entity helper only parses on 200.
		return (UserEntity) findLegacyEntityBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=backStageLogin", formParams, UserEntity.class);
	}

	public List<UserEntity> findUserListByUserNames(List<String> userNameList) throws PaasAAAAException {
		String userNames = "";
		if(userNameList == null || userNameList.size() == 0){
			logger.debug("call AAAAService Method findUserListByUserNames exception,userNameList can not null");
			throw new PaasAAAAException("call AAAAService Method findUserListByUserNames exception,userNameList cannot be null or empty");
		}
		// Joins with a trailing comma and then strips it: ["a","b"] gives "a,b," and then "a,b". A
		// null element is appended as "null".
		for(String s : userNameList){
			userNames += s + ",";
		}
		if(userNames.endsWith(",")){
			userNames = userNames.substring(0, userNames.length() - 1);
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("userNames", userNames);
		return findLegacyListBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUserListByUserNames", formParams, UserEntity.class);
	}

	public List<UserEntity> findUserListByUserIDs(String ids) throws PaasAAAAException {
		// ids is sent as given; its format is not checked.
		if(null == ids || ("").equals(ids)){
			logger.debug("call AAAAService Method findUserListByUserIDs exception,ids can not null");
			throw new PaasAAAAException("call AAAAService Method findUserListByUserIDs exception,ids cannot be null or empty");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("ids", ids);
		return findLegacyListBySingleParam(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUserListByUserIDs", formParams, UserEntity.class);
	}

	public Pager findUserListForComm(String trueName, String orgName, String mobilePhone, String email, int startIndex, int pageSize) throws PaasAAAAException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		// Text filters are put even when null, so the map always has six entries.
		formParams.put("trueName", trueName);
		formParams.put("mobilePhone", mobilePhone);
		formParams.put("orgName", orgName);
		formParams.put("email", email);
		// startIndex and pageSize are sent as decimal strings, for example 0 and 20 become "0" and
		// "20"; neither is range-checked.
		formParams.put("startIndex", String.valueOf(startIndex));
		formParams.put("pageSize", String.valueOf(pageSize));
		return findListBySingleParamForPager(PAOOS, "/aaaa/userservice/getUserInfo.do?method=findUserListForComm", formParams);
	}

}
