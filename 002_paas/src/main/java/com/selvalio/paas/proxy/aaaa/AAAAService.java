package com.selvalio.paas.proxy.aaaa;

import com.alibaba.fastjson.JSON;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.aaaa.entity.AreaEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgForInterface;
import com.selvalio.paas.proxy.aaaa.entity.UserEntity;
import com.selvalio.paas.proxy.aaaa.entity.UserForInterface;
import com.selvalio.paas.proxy.aaaa.util.PaasAAAAException;
import com.selvalio.paas.proxy.common.Pager;

import java.util.HashMap;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <li>功能描述：AAAAService接口。外部系统，包括PaaS平台内部系统调用AAAA时继承该类
 */
public class AAAAService extends TechServiceProxy {

	/**
	 * Static, so it is shared by all subclasses and every call logs under the AAAAService
	 * category. The constructor passes this same logger to the context.
	 */
	protected static Logger logger = LogManager.getLogger(AAAAService.class);

	protected String appID = "1";
	protected String appAccountID = "1";

	protected static final String HTTP_JSON_TYPE = "application/json;charset=UTF-8";

	protected static final String CALL_SUCCESS = "call AAAAService method successful,name:{}";
	protected static final String CALL_FAILED = "call AAAAService method failure,name:{}";
	/**
	 * Set in the only constructor, so every instance, subclasses included, has a context before
	 * any call.
	 */
	protected ServiceContextImpl context = null;

	public AAAAService() {
		context = new ServiceContextImpl(logger);
	}

	// aaaa服务的serviceName
	protected final String AAAA = "PAOOS";
	protected final String USERSERVICE = "/aaaa/userservice/";
	protected final String ORGSERVICE = "/aaaa/orgservice/";

	// 按元素id查询元素对象,返回一个对象
	protected <T> Object findEntityByID(String serviceName, String methodName, String name, String id, Class<T> objectClass) throws PaasAAAAException {
		// Shared by every id lookup. It sends the single form field name=id by POST. methodName
		// must contain "=" because every log line takes the text from the last "=" onward. For
		// "...?method=findUserByUserID" that gives "=findUserByUserID". Without an "=",
		// substring(-1) throws StringIndexOutOfBoundsException. Only null is rejected here; the
		// range checks are done by the public callers.
		if (id == null) {
			logger.info("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, can not negative number or 0, id:{" + id
					+ "}");
			throw new PaasAAAAException("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, input parameter cannot be null ");
		}
		Object entity = null;
		try {
			// methodName is used whole as the sub-URI, query string included. The "?method="
			// selector therefore travels in the URI, while the values go as form fields.
			String subURI = (new StringBuilder()).append(methodName).toString();
			HashMap<String, String> formParams = new HashMap<>();
			formParams.put(name, id);
			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			// Any status other than 200 leaves entity null, so callers get null rather than an
			// exception. Only a failed call or a parse error throws.
			if (200 == result.getStatus()) {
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
		// This sends the same request as the lookup above but discards the response, so the status
		// is never checked. Only an exception from the call itself reaches the caller.
		if (id == null) {
			logger.info("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, can not negative number or 0, id:{" + id + "}");
			throw new PaasAAAAException("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, input parameter cannot be null ");
		}
		try {
			String subURI = (new StringBuilder()).append(methodName).toString();
			HashMap<String, String> formParams = new HashMap<>();
			formParams.put(name, id);
			super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
		} catch (Exception e) {
			logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			throw new PaasAAAAException(e);
		}
	}

	// 按元素id查询元素对象列表
	protected <T> List<T> findListByID(String serviceName, String methodName, String name, String id, Class<T> objectClass) throws PaasAAAAException {
		// List form of the id lookup. As with the single entity, a non-200 status returns null,
		// not an empty list.
		if (id == null) {
			logger.info("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, can not negative number or 0, id:{" + id + "}");
			throw new PaasAAAAException("call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, input parameter cannot be null ");
		}
		// A raw List, so the fastjson result can be assigned here. The returned list holds
		// objectClass elements.
		List entity = null;
		try {
			String subURI = (new StringBuilder()).append(methodName).toString();
			HashMap<String, String> formParams = new HashMap<>();
			formParams.put(name, id);
			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			if (200 == result.getStatus()) {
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
	protected <T> Object findEntityBySingleParam(String serviceName, String methodName, HashMap<String, String> formParams, Class<T> objectClass) throws PaasAAAAException {
		// Only null and empty maps are rejected, so a caller with nothing to filter on must still
		// add an entry. A map whose values are null passes, because only the entry count is
		// checked.
		if (formParams == null || formParams.size() == 0) {
			String error = "call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, formParams cannot be null or emoty";
			logger.info(error);
			throw new PaasAAAAException(error);
		}
		Object entity = null;
		try {
			String subURI = (new StringBuilder()).append(methodName).toString();

			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			// A non-200 status gives null, as in findEntityByID.
			if (200 == result.getStatus()) {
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
		// The body text is returned for any status, so an error reply comes back as an ordinary
		// string.
		if (formParams == null || formParams.size() == 0) {
			String error = "call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, formParams cannot be null or emoty";
			logger.info(error);
			throw new PaasAAAAException(error);
		}
		Object entity = null;
		try {
			String subURI = (new StringBuilder()).append(methodName).toString();

			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			return result.getBody();
		} catch (Exception e) {
			logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			throw new PaasAAAAException(e);
		}
	}

	// 按参数查询对象列表
	protected <T> List<T> findListBySingleParam(String serviceName, String methodName, HashMap<String, String> formParams, Class<T> objectClass) throws PaasAAAAException {
		// Unlike findListByID, a non-200 status throws here instead of returning null.
		if (formParams == null || formParams.size() == 0) {
			String error = "call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, formParams cannot be null or emoty";
			logger.debug(error);
			throw new PaasAAAAException(error);
		}
		List list = null;
		try {
			String subURI = (new StringBuilder()).append(methodName).toString();
			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			// The exception thrown here is caught by the catch below and wrapped again. The body
			// text therefore reaches the caller as the message of the cause, and the failure line
			// is logged twice.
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
		// Same contract as findListBySingleParam, but it parses one Pager object. The Pager
		// created up front is only returned if parsing succeeds, since every failure path throws.
		if (formParams == null || formParams.size() == 0) {
			String error = "call AAAAService Method " + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + " exception, formParams cannot be null or emoty";
			logger.debug(error);
			throw new PaasAAAAException(error);
		}
		Pager pager = new Pager();
		try {
			String subURI = (new StringBuilder()).append(methodName).toString();
			CallResult result = super.call(serviceName, subURI, HttpMethod.POST, null, formParams);
			String resultStr = result.getBody();
			logger.info("call AAAAService method successful,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			if (200 != result.getStatus()) {
				logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
				throw new PaasAAAAException(result.getBody());
			}
			pager = (Pager) JSON.parseObject(resultStr, Pager.class);
		} catch (Exception e) {
			logger.error("call AAAAService method failure,name:{" + methodName.substring(methodName.lastIndexOf("="), methodName.length()) + "}");
			throw new PaasAAAAException(e);
		}
		return pager;
	}

	public List<UserEntity> findUserListByOrgID(Long orgID) throws PaasAAAAException {
		// Only positive IDs pass. 0L.compareTo(orgID) is 0 for orgID 0 and 1 for orgID -3, so both
		// are rejected. For orgID 7 it is -1, so 7 passes. Null is tested first, so compareTo
		// never sees null.
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findUserListByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findUserListByOrgID exception,orgID can not negative number or 0 ");
		}
		List<UserEntity> users = null;
		// Goes through findListByID, so a non-200 reply returns null.
		users = (List<UserEntity>) findListByID(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUserListByOrgID", "orgID", String.valueOf(orgID), UserEntity.class);
		return users;
	}

	public UserEntity findUserByUserID(Long userID) throws PaasAAAAException {
		if (userID == null || Long.valueOf(0l).compareTo(userID) >= 0) {
			logger.debug("call AAAAService Method findUserByUserID exception, can not negative number or 0, id:{" + userID + "}");
			throw new PaasAAAAException("call AAAAService Method findUserByUserID exception,userID can not negative number or 0 ");
		}
		UserEntity entity = null;
		entity = (UserEntity) findEntityByID(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUserByUserID", "userID", String.valueOf(userID), UserEntity.class);
		return entity;
	}

	public List<OrgEntity> findOrgListByParentID(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgListByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgListByOrgID exception,orgID can not negative number or 0 ");
		}
		List<OrgEntity> entities = null;
		// This overload goes through findListByID and returns null on a non-200 reply. The
		// overload with flag uses findListBySingleParam and throws instead.
		entities = (List<OrgEntity>) findListByID(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findOrgListByParentID", "orgID", String.valueOf(orgID), OrgEntity.class);
		return entities;
	}

	public List<OrgEntity> findOrgListByParentID(Long orgID, Boolean flag) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgListByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgListByOrgID exception,orgID can not negative number or 0 ");
		}
		List<OrgEntity> entities = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", String.valueOf(orgID));
		// A null flag throws NullPointerException here, before any request is made.
		formParams.put("flag", flag.toString());
		entities = (List<OrgEntity>) findListBySingleParam(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findOrgListByParentID", formParams, OrgEntity.class);
		return entities;
	}

	public List<OrgEntity> findOrgListAndSelfByParentID(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgListByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgListByOrgID exception,orgID can not negative number or 0 ");
		}
		List<OrgEntity> entities = null;
		// Goes through findListByID, so a non-200 reply returns null.
		entities = (List<OrgEntity>) findListByID(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findOrgListAndSelfByParentID", "orgID", String.valueOf(orgID), OrgEntity.class);
		return entities;
	}

	public List<OrgEntity> findOrgListAndSelfByParentID(Long orgID, Boolean flag) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgListByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgListByOrgID exception,orgID can not negative number or 0 ");
		}
		List<OrgEntity> entities = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", String.valueOf(orgID));
		// A null flag throws NullPointerException here as well. This overload throws on a non-200
		// reply, while the one-argument overload returns null.
		formParams.put("flag", flag.toString());
		entities = (List<OrgEntity>) findListBySingleParam(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findOrgListAndSelfByParentID", formParams, OrgEntity.class);
		return entities;
	}

	public OrgEntity findOrgByOrgID(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgByOrgID exception,orgID can not negative number or 0 ");
		}
		OrgEntity entity = null;

		entity = (OrgEntity) findEntityByID(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findOrgByOrgID", "orgID", String.valueOf(orgID), OrgEntity.class);
		return entity;
	}

	public OrgEntity findOrgByOrgCode(String orgCode) throws PaasAAAAException {
		// The empty check uses equals, so a string of spaces still passes.
		if (null == orgCode || ("").equals(orgCode)) {
			logger.debug("call AAAAService Method findOrgByOrgCode exception, can not null");
			throw new PaasAAAAException("call AAAAService Method findOrgByOrgCode exception,orgCode cannot be null or empty ");
		}

		OrgEntity entity = null;

		// findEntityByID takes the form key as an argument. Here the key is "orgCode" and the
		// value is the code string itself.
		entity = (OrgEntity) findEntityByID(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findOrgByOrgCode", "orgCode", orgCode, OrgEntity.class);
		return entity;
	}

	public List<OrgEntity> findOrgByOrgName(String orgName) throws PaasAAAAException {
		if (null == orgName || ("").equals(orgName)) {
			logger.debug("call AAAAService Method findOrgByOrgName exception, can not null");
			throw new PaasAAAAException("call AAAAService Method findOrgByOrgName exception,orgName cannot be null or empty ");
		}
		List<OrgEntity> entities = null;
		// The name lookup returns a list, and returns null on a non-200 reply.
		entities = (List<OrgEntity>) findListByID(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findOrgByOrgName", "orgName", orgName, OrgEntity.class);
		return entities;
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
		List<UserEntity> userEntities = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", String.valueOf(orgID));
		formParams.put("username", username);
		userEntities = (List<UserEntity>) findListBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUserListByUserName", formParams, UserEntity.class);
		return userEntities;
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
		UserEntity entity = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("username", username);
		formParams.put("password", password);
		// The body is parsed to UserEntity only on status 200. A login refused with another status
		// returns null.
		entity = (UserEntity) findEntityBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=login", formParams, UserEntity.class);
		return entity;
	}

	/**
	 * The appID parameter shadows the field of the same name. The argument is what gets sent, and
	 * the field is not read.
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
		UserEntity entity = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("username", username);
		formParams.put("password", password);
		formParams.put("appID", appID);
		// A different remote method from the two-argument login, chosen by the "method=" part of
		// the URI.
		entity = (UserEntity) findEntityBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=loginWithAppID", formParams, UserEntity.class);
		return entity;
	}

	public List<UserEntity> findUsersAndAdmins(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findUsersAndAdmins exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findUsersAndAdmins exception,orgID can not negative number or 0 ");
		}
		List<UserEntity> userEntities = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", orgID.toString());
		userEntities = (List<UserEntity>) findListBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUsersAndAdmins", formParams, UserEntity.class);
		return userEntities;
	}

	public UserEntity findUserByUserName(String username) throws PaasAAAAException {
		if (null == username || ("").equals(username)) {
			logger.debug("call AAAAService Method findUserByUserName exception,username can not null");
			throw new PaasAAAAException("call AAAAService Method findUserByUserName exception,username cannot be null or empty");
		}
		UserEntity entity = null;
		// The form key here is "userName", unlike the "username" key used by login and
		// findUserListByUserName.
		entity = (UserEntity) findEntityByID(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUserByUserName", "userName", username, UserEntity.class);
		return entity;
	}

	/**
	 * There are no argument checks. Null values go into the map, but the map still has entries, so
	 * the helper's emptiness check passes and the nulls are handed to the call.
	 */
	public UserEntity findUserBySessionID(String sessionID, String tonken) throws PaasAAAAException {
		UserEntity entity = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("sessionID", sessionID);
		formParams.put("tonken", tonken);
		entity = (UserEntity) findEntityBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUserBySessionID", formParams, UserEntity.class);
		return entity;
	}

	/**
	 * Same as the overload above, but only the sessionID entry is sent. A null sessionID is not
	 * rejected.
	 */
	public UserEntity findUserBySessionID(String sessionID) throws PaasAAAAException {
		UserEntity entity = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("sessionID", sessionID);
		entity = (UserEntity) findEntityBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUserBySessionID", formParams, UserEntity.class);
		return entity;
	}

	public List<OrgEntity> findOrgTreeByType(String type) throws PaasAAAAException {
		if (null == type || ("").equals(type)) {
			logger.debug("call AAAAService Method findOrgTreeByType exception,type can not null");
			throw new PaasAAAAException("call AAAAService Method findOrgTreeByType exception,type cannot be null or empty");
		}
		List<OrgEntity> entities = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("type", type);
		entities = (List<OrgEntity>) findListBySingleParam(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findOrgTreeByType", formParams, OrgEntity.class);
		return entities;
	}

	public List<UserForInterface> findAllUsers() throws PaasAAAAException {
		List<UserForInterface> entities = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		// This entry keeps the map non-empty. findListBySingleParam rejects an empty map, so
		// without it this method would always throw. The value also differs on every request.
		formParams.put("date", String.valueOf(System.currentTimeMillis()));
		entities = (List<UserForInterface>) findListBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=findAllUsers", formParams, UserForInterface.class);
		return entities;
	}

	public List<OrgForInterface> findAllOrgs() throws PaasAAAAException {
		List<OrgForInterface> orgForInterfaces = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		// Same non-empty-map entry as in findAllUsers.
		formParams.put("date", String.valueOf(System.currentTimeMillis()));
		orgForInterfaces = (List<OrgForInterface>) findListBySingleParam(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findAllOrgs", formParams, OrgForInterface.class);
		return orgForInterfaces;
	}

	public List<OrgEntity> findAllOrgEntities() throws PaasAAAAException {
		List<OrgEntity> orgs = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		// Same non-empty-map entry as in findAllUsers.
		formParams.put("date", String.valueOf(System.currentTimeMillis()));
		orgs = (List<OrgEntity>) findListBySingleParam(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findAllOrgEntities", formParams, OrgEntity.class);
		return orgs;
	}

	/**
	 * There are no checks. All three filters may be null, and the map still has three entries, so
	 * the request is sent.
	 */
	public List<UserEntity> findUserListByQuery(String trueName, String mobilePhone, String orgName) throws PaasAAAAException {
		List<UserEntity> userEntities = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("trueName", trueName);
		formParams.put("mobilePhone", mobilePhone);
		formParams.put("orgName", orgName);
		userEntities = (List<UserEntity>) findListBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUserListByQuery", formParams, UserEntity.class);
		return userEntities;
	}

	public List<OrgEntity> findOrgListByIdAndName(Long orgID, String orgName) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findOrgListByIdAndName exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findOrgListByIdAndName exception,orgID can not negative number or 0 ");
		}
		if (null == orgName || ("").equals(orgName)) {
			logger.debug("call AAAAService Method findOrgListByIdAndName exception,orgName can not null");
			throw new PaasAAAAException("call AAAAService Method findOrgListByIdAndName exception,orgName cannot be null or empty");
		}
		List<OrgEntity> entities = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", String.valueOf(orgID));
		formParams.put("orgName", orgName);
		entities = (List<OrgEntity>) findListBySingleParam(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findOrgListByIdAndName", formParams, OrgEntity.class);
		return entities;
	}

	public AreaEntity findAreaByOrgID(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findAreaByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findAreaByOrgID exception,orgID can not negative number or 0 ");
		}
		AreaEntity entity = null;

		// A non-200 reply returns null, as in the other findEntityByID callers.
		entity = (AreaEntity) findEntityByID(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findAreaByOrgID", "orgID", orgID.toString(), AreaEntity.class);
		return entity;
	}

	public List<AreaEntity> findAllAreas() throws PaasAAAAException {
		List<AreaEntity> areas = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		// Same non-empty-map entry as in findAllUsers.
		formParams.put("date", String.valueOf(System.currentTimeMillis()));
		areas = (List<AreaEntity>) findListBySingleParam(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findAllAreas", formParams, AreaEntity.class);
		return areas;
	}

	public List<OrgEntity> findProfessionalOfficeByOrgID(Long orgID) throws PaasAAAAException {
		if (orgID == null || Long.valueOf(0l).compareTo(orgID) >= 0) {
			logger.debug("call AAAAService Method findProfessionalOfficeByOrgID exception, can not negative number or 0, id:{" + orgID + "}");
			throw new PaasAAAAException("call AAAAService Method findProfessionalOfficeByOrgID exception,orgID can not negative number or 0 ");
		}
		List<OrgEntity> entities = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", String.valueOf(orgID));
		entities = (List<OrgEntity>) findListBySingleParam(AAAA, "/aaaa/orgservice/getOrgInfo.do?method=findProfessionalOfficeByOrgID", formParams, OrgEntity.class);
		return entities;
	}

	public void updateTimeBySessionID(String sessionID) throws PaasAAAAException {
		if (null == sessionID || ("").equals(sessionID)) {
			logger.debug("call AAAAService Method updateTimeBySessionID exception,sessionID can not null");
			throw new PaasAAAAException("call AAAAService Method updateTimeBySessionID exception,sessionID cannot be null or empty");
		}
		// The overload without a class discards the reply, so a non-200 status is not reported to
		// the caller.
		findEntityByID(AAAA, "/aaaa/userservice/getUserInfo.do?method=updateTimeBySessionID", "sessionID", sessionID);
	}

	public void clearUserBySessionID(String sessionID) throws PaasAAAAException {
		if (null == sessionID || ("").equals(sessionID)) {
			logger.debug("call AAAAService Method clearUserBySessionID exception,sessionID can not null");
			throw new PaasAAAAException("call AAAAService Method clearUserBySessionID exception,sessionID cannot be null or empty");
		}
		// The reply is discarded, as in updateTimeBySessionID, so only a failed call throws.
		findEntityByID(AAAA, "/aaaa/userservice/getUserInfo.do?method=clearUserBySessionID", "sessionID", sessionID);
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
		// Returns the raw body for any status, so the caller interprets the text.
		return findEntityBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=checkLoginPwdValidity", formParams);
	}

	/**
	 * Unlike the other orgID methods, this one has no range check. A null orgID or flag throws
	 * NullPointerException from toString before any request. Zero and negative IDs are sent as
	 * they are.
	 */
	public List<UserEntity> findAllUserListByOrgID(Long orgID, Boolean flag) throws PaasAAAAException {
		List<UserEntity> users = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("orgID", orgID.toString());
		formParams.put("flag", flag.toString());
		users = (List<UserEntity>) findListBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=findAllUserListByOrgID", formParams, UserEntity.class);
		return users;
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
		// The reply comes back as raw body text, whatever the status.
		return findEntityBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=getSecurityCode", formParams);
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

		UserEntity entity = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("userName", userName);
		formParams.put("telephone", telephone);
		formParams.put("securityCode", securityCode);
		// Parsed to UserEntity only on status 200; any other status returns null.
		entity = (UserEntity) findEntityBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=backStageLogin", formParams, UserEntity.class);
		return entity;
	}

	public List<UserEntity> findUserListByUserNames(List<String> userNameList) throws PaasAAAAException {
		String userNames = "";
		List<UserEntity> userEntities = null;
		// A non-empty list is required. The join below relies on at least one name being present.
		if(userNameList == null || userNameList.size() == 0){
			logger.debug("call AAAAService Method findUserListByUserNames exception,userNameList can not null");
			throw new PaasAAAAException("call AAAAService Method findUserListByUserNames exception,userNameList cannot be null or empty");
		}
		// Joins the names with commas, so ["ann","bob"] gives "ann,bob". A null element becomes
		// the text "null" through string concatenation.
		for(String s : userNameList){
			userNames += s + ",";
		}
		// The list is non-empty, so the string always ends with a comma here. This check drops
		// that single trailing comma.
		if(userNames.endsWith(",")){
			userNames = userNames.substring(0, userNames.length() - 1);
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("userNames", userNames);
		userEntities = (List<UserEntity>) findListBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUserListByUserNames", formParams, UserEntity.class);
		return userEntities;
	}

	public List<UserEntity> findUserListByUserIDs(String ids) throws PaasAAAAException {
		// Only null and "" are rejected. The format of ids is not checked, and the string is sent
		// as given.
		if(null == ids || ("").equals(ids)){
			logger.debug("call AAAAService Method findUserListByUserIDs exception,ids can not null");
			throw new PaasAAAAException("call AAAAService Method findUserListByUserIDs exception,ids cannot be null or empty");
		}
		List<UserEntity> userEntities = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("ids", ids);
		userEntities = (List<UserEntity>) findListBySingleParam(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUserListByUserIDs", formParams, UserEntity.class);
		return userEntities;
	}

	/**
	 * There are no checks, so null filters are put into the map and sent. startIndex and pageSize
	 * go as decimal strings with no range check; 0 and 20 become "0" and "20".
	 */
	public Pager findUserListForComm(String trueName, String orgName, String mobilePhone, String email, int startIndex, int pageSize) throws PaasAAAAException {
		Pager pager = null;
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("trueName", trueName);
		formParams.put("mobilePhone", mobilePhone);
		formParams.put("orgName", orgName);
		formParams.put("email", email);
		formParams.put("startIndex", String.valueOf(startIndex));
		formParams.put("pageSize", String.valueOf(pageSize));
		// The map always holds six entries, so the helper's emptiness check never rejects this
		// call.
		pager = (Pager) findListBySingleParamForPager(AAAA, "/aaaa/userservice/getUserInfo.do?method=findUserListForComm", formParams);
		return pager;
	}

}
