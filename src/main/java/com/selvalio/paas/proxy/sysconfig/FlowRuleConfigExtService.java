/*
 * Acts as a client for the SYSCONFIG service's flow time limit data on three levels: rules, lines
 * tied to a rule by timeLimitRuleId, and configs tied to a line by timeLimitRuleLineId. Each
 * public method copies its non-null inputs into a string form map, derives the endpoint from its
 * own method name, POSTs through the inherited call and throws PaasException carrying the body on
 * any status but 200. A 200 body is read as a signed integer for writes, as one JSON entity for
 * the get-by-id methods, or as a page of totalCount plus result for the find methods. The methods
 * keep no state between calls.
 */
package com.selvalio.paas.proxy.sysconfig;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.sysconfig.common.JSONUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds on FlowRuleConfigService and sends every request through the inherited call method.
 */
public class FlowRuleConfigExtService extends FlowRuleConfigService{
	
	public final static Logger logger = LoggerFactory.getLogger(FlowRuleConfigExtService.class);
	/**
	 * 根据传入参数分页查找时间限制规则
	 * 
	 * @param tlrBean
	 * @return
	 * @throws PaasException
	 * @throws JSONException
	 */
	public Pagination findTimeLimitRules(TimeLimitRuleBean tlrBean) throws PaasException, JSONException {
		// Only non-null filters become keys, so a filter left null is simply absent from the
		// request rather than sent as an empty or null value.
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			if (tlrBean.getTimeLimitRuleName() != null) {
				formParams.put("timeLimitRuleName", tlrBean.getTimeLimitRuleName());
			}
			if (tlrBean.getOrgId() != null) {
				// Numeric filters are turned into their decimal text by string concatenation,
				// since the form map only holds strings.
				formParams.put("orgId", tlrBean.getOrgId() + "");
			}
			if (tlrBean.getJavaClassName() != null) {
				formParams.put("javaClassName", tlrBean.getJavaClassName() + "");
			}
			if (tlrBean.getMethodName() != null) {
				formParams.put("methodName", tlrBean.getMethodName());
			}

			if (tlrBean.getValueDataTypeEnumId() != null) {
				formParams.put("valueDataTypeEnumId",
						tlrBean.getValueDataTypeEnumId() + "");
			}
			// Paging values are put without a null check, unlike the filters around them, so each
			// search request carries pageNumber and pageSize.
			formParams.put("pageNumber", tlrBean.getPageNumber() + "");
			formParams.put("pageSize", tlrBean.getPageSize() + "");
			if (tlrBean.getSortColumn() != null) {
				formParams.put("sortColumn", tlrBean.getSortColumn());
			}
			if (tlrBean.getSortDir() != null) {
				formParams.put("sortDir", tlrBean.getSortDir());
			}
		}
		// Index 1 of the current thread's stack trace is this method itself (index 0 is
		// getStackTrace), so the name yields the endpoint, here
		// /flowConfig/service/findTimeLimitRules. Renaming the Java method therefore changes the
		// URL it calls, and the same holds for every method below.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		// Any status other than 200, including other 2xx codes, is an error; the raw body becomes
		// the exception message and nothing is parsed.
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		// A 200 body must be a JSON object; org.json throws JSONException if it is not, or if
		// totalCount or result is missing, which is why the method declares JSONException.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		// The result array is written back to text so JSONUtils can bind each element to a
		// TimeLimitRuleEntity; the list becomes the page content next to the total.
		List<TimeLimitRuleEntity> timeLimitRuleList = JSONUtils.toList(resultObj.getJSONArray("result").toString(),
				TimeLimitRuleEntity.class);
		pg.setResult(timeLimitRuleList);
		return pg;
	}

	/**
	 * 创建流程时间限制规则
	 * 
	 * @param tlrEntity
	 * @return
	 * @throws PaasException
	 */
	public Integer createTimeLimitRule(TimeLimitRuleEntity tlrEntity) throws PaasException {
		// Builds the same kind of optional-field map as the search, but from the full entity; a
		// field left null on the entity is not sent at all.
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			if (tlrEntity.getTimeLimitRuleName() != null) {
				formParams.put("timeLimitRuleName", tlrEntity.getTimeLimitRuleName());
			}
			if (tlrEntity.getProcessModelId() != null) {
				formParams.put("processModelId", tlrEntity.getProcessModelId());
			}
			if (tlrEntity.getGeneralFlag() != null) {
				formParams.put("generalFlag", tlrEntity.getGeneralFlag() + "");
			}
			if (tlrEntity.getOrgId() != null) {
				formParams.put("orgId", tlrEntity.getOrgId() + "");
			}
			if (tlrEntity.getJavaClassName() != null) {
				formParams.put("javaClassName", tlrEntity.getJavaClassName() + "");
			}
			if (tlrEntity.getMethodName() != null) {
				formParams.put("methodName", tlrEntity.getMethodName());
			}
			if (tlrEntity.getMethodDesc() != null) {
				formParams.put("methodDesc", tlrEntity.getMethodDesc());
			}
			if (tlrEntity.getValueDesc() != null) {
				formParams.put("valueDesc", tlrEntity.getValueDesc());
			}
			if (tlrEntity.getValueDataTypeEnumId() != null) {
				formParams.put("valueDataTypeEnumId",
						tlrEntity.getValueDataTypeEnumId() + "");
			}
			if (tlrEntity.getActiveFlag() != null) {
				formParams.put("activeFlag", tlrEntity.getActiveFlag() + "");
			}
			// The formatter is created per call, so no SimpleDateFormat instance is shared between
			// threads; it renders in the JVM default time zone with a 24-hour clock, so 3 p.m.
			// becomes 15 in the HH field.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (tlrEntity.getStartActiveDate() != null) {
				formParams.put("startActiveDate", sdf.format(tlrEntity.getStartActiveDate()));
			}
			if (tlrEntity.getEndActiveDate() != null) {
				formParams.put("endActiveDate", sdf.format(tlrEntity.getEndActiveDate()));
			}
			if (tlrEntity.getDescription() != null) {
				formParams.put("description", tlrEntity.getDescription());
			}
			if (tlrEntity.getLastUpdatedBy() != null) {
				// The updater id goes under the name "updatedBy".
				formParams.put("updatedBy", tlrEntity.getLastUpdatedBy().toString());
			}
		}
		// Resolves to /flowConfig/service/createTimeLimitRule through the same stack-trace naming
		// as the search.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		// The success body is read as a single decimal integer; text that is not one makes
		// Integer.parseInt throw NumberFormatException, which escapes as that unchecked exception
		// instead of as PaasException.
		String num = result.getBody();
		Integer returnNum = 0;
		// A null body is taken as 0 and returned as success.
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		// Negative values are treated as failure even under status 200: a body of -3 is thrown as
		// PaasException with message -3, while 0 or any positive value is returned to the caller.
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}
	}

	/**
	 * 更新流程时间限制规则</br>
	 * 
	 * 
	 * @param tlrEntity
	 * @return
	 * @throws PaasException
	 */
	public Integer updateTimeLimitRule(TimeLimitRuleEntity tlrEntity) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			// Unlike create, the update also sends timeLimitRuleId; otherwise the keys match
			// createTimeLimitRule one for one, including updatedBy for the last updater.
			if (tlrEntity.getTimeLimitRuleId() != null) {
				formParams.put("timeLimitRuleId", tlrEntity.getTimeLimitRuleId() + "");
			}
			if (tlrEntity.getTimeLimitRuleName() != null) {
				formParams.put("timeLimitRuleName", tlrEntity.getTimeLimitRuleName());
			}
			if (tlrEntity.getProcessModelId() != null) {
				formParams.put("processModelId", tlrEntity.getProcessModelId());
			}
			if (tlrEntity.getGeneralFlag() != null) {
				formParams.put("generalFlag", tlrEntity.getGeneralFlag() + "");
			}
			if (tlrEntity.getOrgId() != null) {
				formParams.put("orgId", tlrEntity.getOrgId() + "");
			}
			if (tlrEntity.getJavaClassName() != null) {
				formParams.put("javaClassName", tlrEntity.getJavaClassName() + "");
			}
			if (tlrEntity.getMethodName() != null) {
				formParams.put("methodName", tlrEntity.getMethodName());
			}
			if (tlrEntity.getMethodDesc() != null) {
				formParams.put("methodDesc", tlrEntity.getMethodDesc());
			}
			if (tlrEntity.getValueDesc() != null) {
				formParams.put("valueDesc", tlrEntity.getValueDesc());
			}
			if (tlrEntity.getValueDataTypeEnumId() != null) {
				formParams.put("valueDataTypeEnumId",
						tlrEntity.getValueDataTypeEnumId() + "");
			}
			if (tlrEntity.getActiveFlag() != null) {
				formParams.put("activeFlag", tlrEntity.getActiveFlag() + "");
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (tlrEntity.getStartActiveDate() != null) {
				formParams.put("startActiveDate", sdf.format(tlrEntity.getStartActiveDate()));
			}
			if (tlrEntity.getEndActiveDate() != null) {
				formParams.put("endActiveDate", sdf.format(tlrEntity.getEndActiveDate()));
			}
			if (tlrEntity.getDescription() != null) {
				formParams.put("description", tlrEntity.getDescription());
			}
			if (tlrEntity.getLastUpdatedBy() != null) {
				formParams.put("updatedBy", tlrEntity.getLastUpdatedBy().toString());
			}
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		// Same integer reading as createTimeLimitRule: null gives 0, a negative value is thrown,
		// anything else is returned.
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}
	}

	/**
	 * 删除流程时间限制规则
	 * 
	 * @param timeLimitRuleId
	 * @param deletedBy
	 * @return
	 * @throws PaasException
	 */
	public Integer deleteTimeLimitRule(Integer timeLimitRuleId, Integer deletedBy) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			// Both values are optional; a delete with neither key is still posted, and the outcome
			// rests on the integer the service replies with.
			if (timeLimitRuleId != null) {
				formParams.put("timeLimitRuleId", timeLimitRuleId + "");
			}
			if (deletedBy != null) {
				formParams.put("deletedBy", deletedBy + "");
			}
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		// Resolves to /flowConfig/service/deleteTimeLimitRule, and the reply passes through the
		// same negative-number check.
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}
	}

	/**
	 * 激活或关闭流程时间限制规则
	 * 
	 * @param timeLimitRuleId
	 * @param activeFlag
	 * @param activeBy
	 * @return
	 * @throws PaasException
	 */
	public Integer activeTimeLimitRule(Integer timeLimitRuleId, Boolean activeFlag, Integer activeBy)
			throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			if (timeLimitRuleId != null) {
				formParams.put("timeLimitRuleId", timeLimitRuleId + "");
			}
			// activeFlag is unboxed, so it must not be null or this line throws
			// NullPointerException; true is sent as 1 and false as 0.
			String activeFlagStr = activeFlag ? "1" : "0";
			formParams.put("activeFlag", activeFlagStr);
			formParams.put("activeBy", activeBy + "");
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}

	}

	/**
	 * 根据ID查找时间限制规则
	 * 
	 * @param timeLimitRuleId
	 * @return
	 * @throws PaasException
	 */
	public TimeLimitRuleEntity getTimeLimitRuleById(Integer timeLimitRuleId) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			// A null id leaves the map empty, so the request carries no id at all.
			if (timeLimitRuleId != null) {
				formParams.put("timeLimitRuleId", timeLimitRuleId + "");
			}
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		// The 200 body is bound directly to a TimeLimitRuleEntity by JSONUtils; unlike the writes,
		// no negative-number check applies here.
		return JSONUtils.toEntity(result.getBody(), TimeLimitRuleEntity.class);
	}

	/**
	 * 创建流程时间限制规则行
	 * 
	 * @param tlrlEntity
	 * @return
	 * @throws PaasException
	 */
	public Integer createTimeLimitRuleLine(TimeLimitRuleLineEntity tlrlEntity) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			// A line is tied to its parent rule through timeLimitRuleId; timeLimitRuleLineNum and
			// comparisonOperatorEnumId are sent as their decimal text.
			if (tlrlEntity.getTimeLimitRuleId() != null) {
				formParams.put("timeLimitRuleId", tlrlEntity.getTimeLimitRuleId() + "");
			}
			if (tlrlEntity.getTimeLimitRuleLineNum() != null) {
				formParams.put("timeLimitRuleLineNum",
						tlrlEntity.getTimeLimitRuleLineNum() + "");
			}
			if (tlrlEntity.getComparisonOperatorEnumId() != null) {
				formParams.put("comparisonOperatorEnumId",
						tlrlEntity.getComparisonOperatorEnumId() + "");
			}
			// The condition bounds are strings and are passed through as given. The service
			// interprets them according to the comparison operator.
			if (tlrlEntity.getConditionValueFrom() != null) {
				formParams.put("conditionValueFrom", tlrlEntity.getConditionValueFrom());
			}
			if (tlrlEntity.getConditionValueTo() != null) {
				formParams.put("conditionValueTo", tlrlEntity.getConditionValueTo());
			}
			if (tlrlEntity.getActiveFlag() != null) {
				formParams.put("activeFlag", tlrlEntity.getActiveFlag() + "");
			}
			// Dates use the same per-call formatter and pattern as the rule methods, so all three
			// levels send dates in one format.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (tlrlEntity.getStartActiveDate() != null) {
				formParams.put("startActiveDate", sdf.format(tlrlEntity.getStartActiveDate()));
			}
			if (tlrlEntity.getEndActiveDate() != null) {
				formParams.put("endActiveDate", sdf.format(tlrlEntity.getEndActiveDate()));
			}
			if (tlrlEntity.getDescription() != null) {
				formParams.put("description", tlrlEntity.getDescription());
			}
			if (tlrlEntity.getLastUpdatedBy() != null) {
				formParams.put("updatedBy", tlrlEntity.getLastUpdatedBy().toString());
			}
		}
		// Resolves to /flowConfig/service/createTimeLimitRuleLine.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}
	}

	/**
	 * 更新流程时间限制规则行</br>
	 * 
	 * @param tlrlEntity
	 * @return
	 * @throws PaasException
	 */
	public Integer updateTimeLimitRuleLine(TimeLimitRuleLineEntity tlrlEntity) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			// The update adds timeLimitRuleLineId ahead of the same keys createTimeLimitRuleLine
			// sends, the parent timeLimitRuleId included.
			if (tlrlEntity.getTimeLimitRuleLineId() != null) {
				formParams.put("timeLimitRuleLineId",
						tlrlEntity.getTimeLimitRuleLineId() + "");
			}
			if (tlrlEntity.getTimeLimitRuleId() != null) {
				formParams.put("timeLimitRuleId", tlrlEntity.getTimeLimitRuleId() + "");
			}
			if (tlrlEntity.getTimeLimitRuleLineNum() != null) {
				formParams.put("timeLimitRuleLineNum",
						tlrlEntity.getTimeLimitRuleLineNum() + "");
			}
			if (tlrlEntity.getComparisonOperatorEnumId() != null) {
				formParams.put("comparisonOperatorEnumId",
						tlrlEntity.getComparisonOperatorEnumId() + "");
			}
			if (tlrlEntity.getConditionValueFrom() != null) {
				formParams.put("conditionValueFrom", tlrlEntity.getConditionValueFrom());
			}
			if (tlrlEntity.getConditionValueTo() != null) {
				formParams.put("conditionValueTo", tlrlEntity.getConditionValueTo());
			}
			if (tlrlEntity.getActiveFlag() != null) {
				formParams.put("activeFlag", tlrlEntity.getActiveFlag() + "");
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (tlrlEntity.getStartActiveDate() != null) {
				formParams.put("startActiveDate", sdf.format(tlrlEntity.getStartActiveDate()));
			}
			if (tlrlEntity.getEndActiveDate() != null) {
				formParams.put("endActiveDate", sdf.format(tlrlEntity.getEndActiveDate()));
			}
			if (tlrlEntity.getDescription() != null) {
				formParams.put("description", tlrlEntity.getDescription());
			}
			if (tlrlEntity.getLastUpdatedBy() != null) {
				formParams.put("updatedBy", tlrlEntity.getLastUpdatedBy().toString());
			}
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}
	}

	/**
	 * 删除流程时间限制规则行
	 * 
	 * @param timeLimitRuleLineId
	 * @param deletedBy
	 * @return
	 * @throws PaasException
	 */
	public Integer deleteTimeLimitRuleLine(Integer timeLimitRuleLineId, Integer deletedBy) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			// Same shape as deleteTimeLimitRule, keyed by timeLimitRuleLineId instead of
			// timeLimitRuleId.
			if (timeLimitRuleLineId != null) {
				formParams.put("timeLimitRuleLineId", timeLimitRuleLineId + "");
			}
			if (deletedBy != null) {
				formParams.put("deletedBy", deletedBy + "");
			}
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}
	}

	/**
	 * 激活或关闭流程时间限制规则行
	 * 
	 * @param timeLimitRuleLineId
	 * @param activeFlag
	 * @param activeBy
	 * @return
	 * @throws PaasException
	 */
	public Integer activeTimeLimitRuleLine(Integer timeLimitRuleLineId, Boolean activeFlag, Integer activeBy)
			throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			if (timeLimitRuleLineId != null) {
				formParams.put("timeLimitRuleLineId", timeLimitRuleLineId + "");
			}
			// As in activeTimeLimitRule, a null activeFlag fails on unboxing; true maps to 1 and
			// false to 0.
			String activeFlagStr = activeFlag ? "1" : "0";
			formParams.put("activeFlag", activeFlagStr);
			// Here activeBy is sent only when non-null, so a call without it omits the key.
			if (activeBy != null) {
				formParams.put("activeBy", activeBy + "");
			}
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}

	}

	/**
	 * 根据ID查找时间限制规则行
	 * 
	 * @param timeLimitRuleLineId
	 * @return
	 * @throws PaasException
	 */
	public TimeLimitRuleLineEntity getTimeLimitRuleLineById(Integer timeLimitRuleLineId) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			if (timeLimitRuleLineId != null) {
				formParams.put("timeLimitRuleLineId", timeLimitRuleLineId + "");
			}
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		// The body is bound to a TimeLimitRuleLineEntity through JSONUtils, with no integer check;
		// only a non-200 status is treated as failure.
		return JSONUtils.toEntity(result.getBody(), TimeLimitRuleLineEntity.class);
	}

	/**
	 * 根据时间限制规则ID分页查找时间限制规则行
	 * 
	 * @param timeLimitRuleId
	 * @param pageNumber
	 * @param pageSize
	 * @param sortColumn
	 * @param sortDir
	 * @return
	 * @throws PaasException
	 * @throws JSONException
	 */
	public Pagination findTimeLimitRuleLinesByTlrId(Integer timeLimitRuleId, Integer pageNumber, Integer pageSize,
			String sortColumn, String sortDir) throws PaasException, JSONException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			// Every argument, paging included, is optional here, unlike findTimeLimitRules where
			// pageNumber and pageSize are always sent; omitted keys are simply absent from the
			// form.
			if (timeLimitRuleId != null) {
				formParams.put("timeLimitRuleId", timeLimitRuleId + "");
			}
			if (pageNumber != null) {
				formParams.put("pageNumber", pageNumber + "");
			}
			if (pageSize != null) {
				formParams.put("pageSize", pageSize + "");
			}

			if (sortColumn != null) {
				formParams.put("sortColumn", sortColumn);
			}
			if (sortDir != null) {
				formParams.put("sortDir", sortDir);
			}
		}
		// Resolves to /flowConfig/service/findTimeLimitRuleLinesByTlrId, so this long method name
		// is part of the endpoint it reaches.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		// Same page parsing as findTimeLimitRules: totalCount read as a long and the result array
		// bound to TimeLimitRuleLineEntity objects; either key missing throws JSONException.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		List<TimeLimitRuleLineEntity> timeLimitRuleLineList = JSONUtils.toList(resultObj.getJSONArray("result")
				.toString(), TimeLimitRuleLineEntity.class);
		pg.setResult(timeLimitRuleLineList);
		return pg;
	}

	/**
	 * 创建流程时间限制配置
	 * 
	 * @param tlcEntity
	 * @return
	 * @throws PaasException
	 */
	public Integer createTimeLimitConfig(TimeLimitConfigEntity tlcEntity) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			// A config is tied to a rule line through timeLimitRuleLineId and carries
			// activityDefId, which is already a string and is sent unchanged.
			if (tlcEntity.getTimeLimitRuleLineId() != null) {
				formParams.put("timeLimitRuleLineId",
						tlcEntity.getTimeLimitRuleLineId() + "");
			}
			if (tlcEntity.getActivityDefId() != null) {
				formParams.put("activityDefId", tlcEntity.getActivityDefId());
			}
			if (tlcEntity.getTimeLimitValue() != null) {
				formParams.put("timeLimitValue", tlcEntity.getTimeLimitValue() + "");
			}
			if (tlcEntity.getActiveFlag() != null) {
				formParams.put("activeFlag", tlcEntity.getActiveFlag() + "");
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (tlcEntity.getStartActiveDate() != null) {
				formParams.put("startActiveDate", sdf.format(tlcEntity.getStartActiveDate()));
			}
			if (tlcEntity.getEndActiveDate() != null) {
				formParams.put("endActiveDate", sdf.format(tlcEntity.getEndActiveDate()));
			}
			if (tlcEntity.getDescription() != null) {
				formParams.put("description", tlcEntity.getDescription());
			}
			if (tlcEntity.getLastUpdatedBy() != null) {
				formParams.put("updatedBy", tlcEntity.getLastUpdatedBy().toString());
			}
		}
		// Resolves to /flowConfig/service/createTimeLimitConfig; a negative reply is thrown below
		// just as for rules and lines.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}
	}

	/**
	 * 更新流程时间限制配置</br>
	 * 
	 * @param tlcEntity
	 * @return
	 * @throws PaasException
	 */
	public Integer updateTimeLimitConfig(TimeLimitConfigEntity tlcEntity) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			// The update adds timeLimitConfigId to the keys createTimeLimitConfig sends, with the
			// parent timeLimitRuleLineId still optional.
			if (tlcEntity.getTimeLimitConfigId() != null) {
				formParams.put("timeLimitConfigId", tlcEntity.getTimeLimitConfigId() + "");
			}
			if (tlcEntity.getTimeLimitRuleLineId() != null) {
				formParams.put("timeLimitRuleLineId",
						tlcEntity.getTimeLimitRuleLineId() + "");
			}
			if (tlcEntity.getActivityDefId() != null) {
				formParams.put("activityDefId", tlcEntity.getActivityDefId());
			}
			if (tlcEntity.getTimeLimitValue() != null) {
				formParams.put("timeLimitValue", tlcEntity.getTimeLimitValue() + "");
			}
			if (tlcEntity.getActiveFlag() != null) {
				formParams.put("activeFlag", tlcEntity.getActiveFlag() + "");
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (tlcEntity.getStartActiveDate() != null) {
				formParams.put("startActiveDate", sdf.format(tlcEntity.getStartActiveDate()));
			}
			if (tlcEntity.getEndActiveDate() != null) {
				formParams.put("endActiveDate", sdf.format(tlcEntity.getEndActiveDate()));
			}
			if (tlcEntity.getDescription() != null) {
				formParams.put("description", tlcEntity.getDescription());
			}
			if (tlcEntity.getLastUpdatedBy() != null) {
				formParams.put("updatedBy", tlcEntity.getLastUpdatedBy().toString());
			}
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}
	}

	/**
	 * 删除流程时间限制配置
	 * 
	 * @param timeLimitConfigId
	 * @param deletedBy
	 * @return
	 * @throws PaasException
	 */
	public Integer deleteTimeLimitConfig(Integer timeLimitConfigId, Integer deletedBy) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{

			// Deletion identifies the config by timeLimitConfigId and sends deletedBy; each is
			// left out when null.
			if (timeLimitConfigId != null) {
				formParams.put("timeLimitConfigId", timeLimitConfigId + "");
			}
			if (deletedBy != null) {
				formParams.put("deletedBy", deletedBy + "");
			}
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}
	}

	/**
	 * 激活或关闭流程时间限制配置
	 * 
	 * @param timeLimitConfigId
	 * @param activeFlag
	 * @param activeBy
	 * @return
	 * @throws PaasException
	 */
	public Integer activeTimeLimitConfig(Integer timeLimitConfigId, Boolean activeFlag, Integer activeBy)
			throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			if (timeLimitConfigId != null) {
				formParams.put("timeLimitConfigId", timeLimitConfigId + "");
			}
			// A null activeFlag throws NullPointerException here on unboxing; true becomes 1 and
			// false 0.
			String activeFlagStr = activeFlag ? "1" : "0";
			formParams.put("activeFlag", activeFlagStr);
			formParams.put("activeBy", activeBy + "");
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		String num = result.getBody();
		Integer returnNum = 0;
		if (num != null) {
			returnNum = Integer.parseInt(num);
		}
		if (returnNum < 0) {
			throw new PaasException(returnNum + "");
		} else {
			return returnNum;
		}
	}

	/**
	 * 根据ID查找时间限制配置
	 * 
	 * @param timeLimitConfigId
	 * @return
	 * @throws PaasException
	 */
	public TimeLimitConfigEntity getTimeLimitConfigById(Integer timeLimitConfigId) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			if (timeLimitConfigId != null) {
				formParams.put("timeLimitConfigId", timeLimitConfigId + "");
			}
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		// The body is bound to a TimeLimitConfigEntity; only a non-200 status is treated as
		// failure.
		return JSONUtils.toEntity(result.getBody(), TimeLimitConfigEntity.class);
	}

	/**
	 * 根据传入参数查找时间限制配置
	 * 
	 * @param timeLimitRuleLineId
	 * @param pageNumber
	 * @param pageSize
	 * @param sortColumn
	 * @param sortDir
	 * @return
	 * @throws PaasException
	 * @throws JSONException
	 */
	public Pagination findTimeLimitConfigsByTlrlId(Integer timeLimitRuleLineId, Integer pageNumber, Integer pageSize,
			String sortColumn, String sortDir) throws PaasException, JSONException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		{
			// Lists the configs of one rule line by timeLimitRuleLineId; a null id sends no filter
			// key.
			if (timeLimitRuleLineId != null) {
				formParams.put("timeLimitRuleLineId", timeLimitRuleLineId + "");
			}
			// As in findTimeLimitRuleLinesByTlrId, the paging and sort values are optional.
			if (pageNumber != null) {
				formParams.put("pageNumber", pageNumber + "");
			}
			if (pageSize != null) {
				formParams.put("pageSize", pageSize + "");
			}
			if (sortColumn != null) {
				formParams.put("sortColumn", sortColumn);
			}
			if (sortDir != null) {
				formParams.put("sortDir", sortDir);
			}
		}
		// Resolves to /flowConfig/service/findTimeLimitConfigsByTlrlId.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult result = this.call("SYSCONFIG", "/flowConfig/service/" + methodName, HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		// Parsed like the other find methods: totalCount as a long, the result array bound to
		// TimeLimitConfigEntity objects, and JSONException if either key is absent.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		List<TimeLimitConfigEntity> timeLimitConfigList = JSONUtils.toList(resultObj.getJSONArray("result").toString(),
				TimeLimitConfigEntity.class);
		pg.setResult(timeLimitConfigList);
		return pg;
	}
}
