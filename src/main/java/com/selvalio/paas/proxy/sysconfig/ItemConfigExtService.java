/*
 * Client calls for configuration items and their per-scope values on the SYSCONFIG service, each
 * sent as a POST through the inherited call method. Every method follows the same steps: copy its
 * arguments into a string form map, take its own name from the stack to build the path
 * /configItem/service/<methodName>, post, and turn any status other than 200 into a PaasException
 * carrying the response body. On success it parses the body as an int, as one entity, or as a page
 * of entities. Because the path comes from the method name, renaming a method changes the endpoint
 * it hits. The methods share no state and need no call order.
 */
package com.selvalio.paas.proxy.sysconfig;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.sysconfig.common.JSONUtils;
import com.selvalio.paas.proxy.sysconfig.vo.ConfigItemEntity;
import com.selvalio.paas.proxy.sysconfig.vo.ConfigItemParmBean;
import com.selvalio.paas.proxy.sysconfig.vo.ConfigItemValueEntity;
import com.selvalio.paas.proxy.sysconfig.vo.ConfigItemValueParmBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemConfigExtService extends ItemConfigService {

	public static final Logger logger = LoggerFactory.getLogger(ItemConfigExtService.class);
	
	/**
	 * Code, name and default value are always put, even when null, while the flag, enum id and
	 * creator fields are put only when set, so an unset one sends no key at all. Integer values
	 * become text by concatenation, e.g. valueTypeFlag 2 is sent as "2". The reply body must be a
	 * plain integer: a 200 reply whose body is not numeric makes Integer.parseInt throw
	 * NumberFormatException rather than PaasException.
	 */
	public int createConfigItem(ConfigItemEntity ciEntity) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("configItemCode", ciEntity.getConfigItemCode());
		formParams.put("configItemName", ciEntity.getConfigItemName());
		if (null != ciEntity.getAppModuleFlag())
			formParams.put("appModuleFlag", ciEntity.getAppModuleFlag() + "");
		if (null != ciEntity.getOrgUserFlag())
			formParams.put("orgUserFlag", ciEntity.getOrgUserFlag() + "");
		if (null != ciEntity.getValueTypeFlag())
			formParams.put("valueTypeFlag", ciEntity.getValueTypeFlag() + "");
		if (null != ciEntity.getEnumItemId()) 
			formParams.put("enumItemId", ciEntity.getEnumItemId() + "");
		if (null != ciEntity.getCreatedBy())
			formParams.put("createdBy", ciEntity.getCreatedBy() + "");
		formParams.put("defaultValue", ciEntity.getDefaultValue());
		
		// Index 0 of the stack trace is getStackTrace itself and index 1 is this method's own
		// frame, so methodName is "createConfigItem" and the post goes to
		// /configItem/service/createConfigItem.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		// Any status other than exactly 200, including other 2xx codes, counts as a failure, and
		// the response body becomes the exception message.
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}

	/**
	 * Deletes by numeric id and records deletedBy; both ints are sent as decimal text, e.g. 15
	 * becomes "15", and the method returns whatever integer the service writes in the body.
	 */
	public int deleteConfigItem(int configItemId, int deletedBy)
			throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		
		formParams.put("configItemId", configItemId + "");
		formParams.put("deletedBy", deletedBy + "");
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}

	/**
	 * Same as deleteConfigItem but names the item by its code, which is put as given, null
	 * included.
	 */
	public int deleteConfigItemByConfigItemCode(String configItemCode,
			int deletedBy) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		
		formParams.put("configItemCode", configItemCode);
		formParams.put("deletedBy", deletedBy + "");
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}

	/**
	 * Like createConfigItem, but it adds configItemId when set and sends lastUpdatedBy in place of
	 * createdBy; code, name and defaultValue are always put, so a null there is passed on as a
	 * null entry rather than left out.
	 */
	public int updateConfigItem(ConfigItemEntity ciEntity) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		if (null != ciEntity.getConfigItemId())
			formParams.put("configItemId", ciEntity.getConfigItemId() + "");
		formParams.put("configItemCode", ciEntity.getConfigItemCode());
		formParams.put("configItemName", ciEntity.getConfigItemName());
		if (null != ciEntity.getAppModuleFlag())
			formParams.put("appModuleFlag", ciEntity.getAppModuleFlag() + "");
		if (null != ciEntity.getOrgUserFlag())
			formParams.put("orgUserFlag", ciEntity.getOrgUserFlag() + "");
		if (null != ciEntity.getValueTypeFlag())
			formParams.put("valueTypeFlag", ciEntity.getValueTypeFlag() + "");
		if (null != ciEntity.getEnumItemId()) 
			formParams.put("enumItemId", ciEntity.getEnumItemId() + "");
		formParams.put("defaultValue", ciEntity.getDefaultValue());
		if (null != ciEntity.getLastUpdatedBy())
			formParams.put("lastUpdatedBy", ciEntity.getLastUpdatedBy() + "");
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}

	/**
	 * Filters are sent only when set, while paging, sort and the two isEq_On flags are always
	 * sent; the flags go as "true" or "false" from String.valueOf. The 200 body must be a JSON
	 * object with a numeric totalCount and a result array, and a missing key makes getLong or
	 * getJSONArray throw JSONException.
	 */
	public Pagination findConfigItems(ConfigItemParmBean cipb)
			throws PaasException, JSONException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		if (null != cipb.getConfigItemCode())
			formParams.put("configItemCode", cipb.getConfigItemCode());
		if (null != cipb.getConfigItemName())
			formParams.put("configItemName", cipb.getConfigItemName());
		if (null != cipb.getAppModuleFlag())
			formParams.put("appModuleFlag", cipb.getAppModuleFlag() + "");
		if (null != cipb.getOrgUserFlag())
			formParams.put("orgUserFlag", cipb.getOrgUserFlag() + "");
		
		formParams.put("pageNumber", cipb.getPageNumber() + "");
		formParams.put("pageSize", cipb.getPageSize() + "");
		formParams.put("sortColumn", cipb.getSortColumn());
		formParams.put("sortDir", cipb.getSortDir());
		formParams.put("isEq_On_appModuleFlag", String.valueOf(cipb.isEq_On_appModuleFlag()));
		formParams.put("isEq_On_orgUserFlag", String.valueOf(cipb.isEq_On_orgUserFlag()));
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		// The result array is turned back into a string so JSONUtils.toList can map its elements
		// to ConfigItemEntity; totalCount is stored apart from the list, so the list size need not
		// equal it.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		List<ConfigItemEntity> ConfigItemList = JSONUtils.toList(resultObj
				.getJSONArray("result").toString(), ConfigItemEntity.class);
		pg.setResult(ConfigItemList);

		return pg;
	}

	/**
	 * Fetches one item by id; the 200 body is mapped straight to a ConfigItemEntity by
	 * JSONUtils.toEntity.
	 */
	public ConfigItemEntity getConfigItem(int configItemId) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("configItemId", configItemId + "");
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return JSONUtils.toEntity(result.getBody(), ConfigItemEntity.class);
	}


	/**
	 * Same lookup as getConfigItem, keyed by code instead of id.
	 */
	public ConfigItemEntity getConfigItemByConfigItemCode(String configItemCode) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("configItemCode", configItemCode);
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return JSONUtils.toEntity(result.getBody(), ConfigItemEntity.class);
	}
	////////////////////////////////////////////////////////////////
	/////               ConfigItemValue 相关方法             ///////
	///////////////////////////////////////////////////////////////
	

	public int createConfigItemValue(ConfigItemValueEntity civEntity)
			throws PaasException {
		// A value row names the item it belongs to (id when set, and always the code) and a scope
		// of app, module, org and user; the scope keys are put even when null.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if (null != civEntity.getConfigItemId())
			formParams.put("configItemId", civEntity.getConfigItemId() + "");
		formParams.put("configItemCode", civEntity.getConfigItemCode());
		formParams.put("configItemValue", civEntity.getConfigItemValue());
		// The app id goes under the key appIdQuery, not appId, so this key name has to match what
		// the service reads.
		formParams.put("appIdQuery", civEntity.getAppId());
		formParams.put("moduleId", civEntity.getModuleId());
		formParams.put("orgId", civEntity.getOrgId());
		formParams.put("userId", civEntity.getUserId());
		if (null != civEntity.getCreatedBy())
			formParams.put("createdBy", civEntity.getCreatedBy() + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}

	/**
	 * Adds configItemValueId when set to pick the row, and lastUpdatedBy in place of createdBy;
	 * otherwise it sends the same keys as createConfigItemValue, including appIdQuery.
	 */
	public int updateConfigItemValue(ConfigItemValueEntity civEntity)
			throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		if (null != civEntity.getConfigItemValueId())
			formParams.put("configItemValueId", civEntity.getConfigItemValueId() + "");
		if (null != civEntity.getConfigItemId())
			formParams.put("configItemId", civEntity.getConfigItemId() + "");
		formParams.put("configItemCode", civEntity.getConfigItemCode());
		formParams.put("configItemValue", civEntity.getConfigItemValue());
		formParams.put("appIdQuery", civEntity.getAppId());
		formParams.put("moduleId", civEntity.getModuleId());
		formParams.put("orgId", civEntity.getOrgId());
		formParams.put("userId", civEntity.getUserId());
		if (null != civEntity.getLastUpdatedBy())
			formParams.put("lastUpdatedBy", civEntity.getLastUpdatedBy() + "");
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}


	/**
	 * Every filter is optional here; app and module ids go under appIdQuery and moduleIdQuery,
	 * whereas create and update send moduleId. Paging and sort are always sent, and the reply is
	 * parsed as in findConfigItems but mapped to ConfigItemValueEntity.
	 */
	public Pagination findConfigItemValues(ConfigItemValueParmBean civpb)
			throws PaasException, JSONException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		if (null != civpb.getConfigItemName())
			formParams.put("configItemName", civpb.getConfigItemName());
		if (null != civpb.getAppId())
			formParams.put("appIdQuery", civpb.getAppId());
		if (null != civpb.getModuleId())
			formParams.put("moduleIdQuery", civpb.getModuleId());
		if (null != civpb.getOrgId())
			formParams.put("orgId", civpb.getOrgId());
		if (null != civpb.getUserId())
			formParams.put("userId", civpb.getUserId());
		// enabledFlag is a Boolean, so null leaves the key out; true is sent as "1" and false as
		// "0", not as "true"/"false" like the isEq_On flags.
		if (null != civpb.isEnabledFlag()){
			String enabledFlagValue = civpb.isEnabledFlag() ? "1" : "0";
			formParams.put("enabledFlag", enabledFlagValue + "");
		}
		
		formParams.put("pageNumber", civpb.getPageNumber() + "");
		formParams.put("pageSize", civpb.getPageSize() + "");
		formParams.put("sortColumn", civpb.getSortColumn());
		formParams.put("sortDir", civpb.getSortDir());
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		List<ConfigItemValueEntity> ConfigItemValueList = JSONUtils.toList(resultObj
				.getJSONArray("result").toString(), ConfigItemValueEntity.class);
		pg.setResult(ConfigItemValueList);

		return pg;
	}


	/**
	 * Fetches one value row by id and maps the body with JSONUtils.toEntity.
	 */
	public ConfigItemValueEntity getConfigItemValue(int configItemValueId)
			throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("configItemValueId", configItemValueId + "");
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return JSONUtils.toEntity(result.getBody(), ConfigItemValueEntity.class);
	}


	/**
	 * Enables a value row by id and records lastUpdatedBy; the result is the int parsed from the
	 * body.
	 */
	public int enableConfigItemValue(int configItemValueId, int lastUpdatedBy)
			throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("configItemValueId", configItemValueId + "");
		formParams.put("lastUpdatedBy", lastUpdatedBy + "");
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}


	/**
	 * Counterpart of enableConfigItemValue that posts the same two keys to the disable endpoint.
	 */
	public int disableConfigItemValue(int configItemValueId, int lastUpdatedBy)
			throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("configItemValueId", configItemValueId + "");
		formParams.put("lastUpdatedBy", lastUpdatedBy + "");
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}

	////////////////////////////////////////////////////////////////
	/////                        查询相关方法                  ///////
	///////////////////////////////////////////////////////////////
	

	public int findConfigItem(ConfigItemParmBean bean) throws PaasException {
		// Unlike findConfigItems, the whole parameter bean is serialized by the org.json bean
		// constructor, which reads its public getters, and it is sent as one form field named jo;
		// the body is parsed as an int rather than as a page.
		HashMap<String, String> formParams = new HashMap<String, String>();
		JSONObject jo = new JSONObject(bean);
		formParams.put("jo",jo.toString());
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}

	
	/**
	 * Uses the same single jo field for a ConfigItemValueParmBean and again returns the parsed int
	 * body.
	 */
	public int findConfigValueItem(ConfigItemValueParmBean bean) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		JSONObject jo = new JSONObject(bean);
		formParams.put("jo",jo.toString());
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}
	
	/**
	 * All five arguments are put even when null, and the app id goes under the key appId here, not
	 * appIdQuery as in the value create, update and find calls.
	 */
	public int getConfigItemValueCount(String configItemCode, String appId,
			String moduleId, String orgId, String userId) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("configItemCode",configItemCode);
		formParams.put("appId", appId);
		formParams.put("moduleId", moduleId);
		formParams.put("orgId", orgId);
		formParams.put("userId", userId);
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();

		CallResult result = call("SYSCONFIG", "/configItem/service/"
				+ methodName, HttpMethod.POST, null, formParams);

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}
	
}
