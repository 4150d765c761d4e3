/*
 * Wraps four remote SMS operations (sending a message, querying sent messages, saving a template
 * and querying templates) behind methods that build a string-keyed form map and POST it through
 * the inherited call method under the service name "SMS". Each operation has a long-parameter
 * version and an overload that unpacks a parameter object field by field into it. A transport
 * status other than 200 becomes a PaasException carrying the raw body. A 200 body is parsed in two
 * layers: the outer JSON's "response" string is itself parsed as JSON, and its "httpCode" of "200"
 * decides between returning "result" and throwing PaasNotificationException with "errorMsg". The
 * two query paths then map "result.element" to entity lists through JSONUtils.
 */
package com.selvalio.paas.proxy.notification.sms;

import antlr.RecognitionException;
import antlr.TokenStreamException;

import com.sdicons.json.mapper.MapperException;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.notification.util.DateUtil;
import com.selvalio.paas.proxy.notification.util.JSONUtils;
import com.selvalio.paas.proxy.notification.util.PaasNotificationException;
import com.selvalio.paas.proxy.notification.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONHelper;
import org.json.JSONObject;

public class SmsService extends TechServiceProxy {
	
	/**
	 * Service name passed first to every call, so all four operations reach the same remote
	 * service and differ only by sub URI.
	 */
	private static final String SERVICE_NAME="SMS";
	
	//发送短信，参入定义为以如下规则，可根据需要自行定制
	public String sendSmsService(String serviceToken,String appId,String noticeId,String instanceId,String provinceId,String userId,
			String receiveNumber,String sendName,String isServiceNum,String sendContent,Date requestTime,String moduleId) throws PaasException, JSONException, PaasNotificationException{
		// Only parameters that pass StringUtils.isNotNull are added, so omitted values are absent
		// from the form rather than sent as empty keys.
		HashMap<String, String> formParams = new HashMap<String, String>();
		String subURI="/sms/send";
		// 设置传递参数
		if(StringUtils.isNotNull(serviceToken)){
			formParams.put("serviceToken", serviceToken);
		}
		if(StringUtils.isNotNull(appId)){
			formParams.put("appId", appId);
		}
		if(StringUtils.isNotNull(noticeId)){
			formParams.put("noticeId", noticeId);
		}
		if(StringUtils.isNotNull(instanceId)){
			formParams.put("instanceId", instanceId);
		}
		if(StringUtils.isNotNull(provinceId)){
			formParams.put("provinceId", provinceId);
		}
		if(StringUtils.isNotNull(userId)){
			formParams.put("userId", userId);
		}
		if(StringUtils.isNotNull(receiveNumber)){
			formParams.put("receiveNumber", receiveNumber);
		}
		if(StringUtils.isNotNull(sendName)){
			formParams.put("sendName", sendName);
		}
		if(StringUtils.isNotNull(isServiceNum)){
			formParams.put("isServiceNum", isServiceNum);
		}
		if (StringUtils.isNotNull(sendContent)) {
			formParams.put("sendContent", sendContent);
		}
		if(null != requestTime && !"".equals(requestTime)){
			// Dates travel as text in the pattern yyyy-MM-dd HH:mm:ss, for example 2 March at
			// 9:05:07 becomes "...-03-02 09:05:07"; the server side must parse the same pattern.
			formParams.put("requestTime", DateUtil.format(requestTime, "yyyy-MM-dd HH:mm:ss"));
		}
		if(StringUtils.isNotNull(moduleId)){
			formParams.put("moduleId", moduleId);
		}
        // The null argument fills the slot between the HTTP method and the form map; every request
        // in this class passes null there and sends its data only in formParams.
        CallResult result = call(SERVICE_NAME,subURI, HttpMethod.POST, null, formParams);
		
		// Status 200 only means the transport succeeded; the business outcome is read from the
		// nested httpCode below.
		if (result.getStatus() == 200){
			JSONObject obj = JSONHelper.string2JSONObject(result.getBody());
			// The "response" member is a JSON document encoded as a string, so it is converted to
			// text here and parsed again on the next step; a missing member becomes "" and leads
			// to the "return result is null" exception.
			String responseStr = obj.get("response")!=null?obj.get("response").toString(): "";
			// 解析返回值
			if (responseStr!=null&&responseStr.trim().length()>0)	{
			obj = JSONHelper.string2JSONObject(responseStr);
			if(obj.get("httpCode")!=null&&"200".equals(obj.get("httpCode").toString())){
				// On success the "result" member is returned as its string form, or "" when the
				// server omits it.
				return obj.get("result")!=null?obj.get("result").toString(): "";
			}else
			{
			// When the server reports failure without an errorMsg, the exception message falls
			// back to the literal "507".
			String errorMsg = obj.get("errorMsg")!=null?obj.get("errorMsg").toString(): "507";
			throw new PaasNotificationException(errorMsg);
			}
			}else{throw new PaasNotificationException("return result is null");}

		} else {
			throw new PaasException(result.getBody());
		}
	}
	
	public String sendSmsService(SaveParamSms saveParamSms) throws PaasException, JSONException, PaasNotificationException{
		// Argument order must match the long signature exactly, since all parameters are Strings
		// (apart from the Date) and a swap would compile silently.
		return sendSmsService(saveParamSms.getServiceToken(),saveParamSms.getAppId(),saveParamSms.getNoticeId(),
				saveParamSms.getInstanceId(),saveParamSms.getProvinceId(),saveParamSms.getUserId(),
				saveParamSms.getReceiveNumber(),saveParamSms.getSendName(),saveParamSms.getIsServiceNum(),
				saveParamSms.getSendContent(),saveParamSms.getRequestTime(),saveParamSms.getModuleId());
	}
	//短信查询
	public PaasSmsResult querySmsService(String serviceToken, String appId,String moduleId,String noticeId,
			String instanceId,String provinceId,String userId,String receiveNumber,String sendName,String isServiceNum,
			String sendContent,Date startTime,Date endTime,String sendStatus,String configId, String pageSize, String pageNo) throws PaasException, TokenStreamException, RecognitionException, JSONException, MapperException, ClassNotFoundException, PaasNotificationException{
		// Same filtering rule as the send path: each non-null parameter becomes one form field
		// named after the parameter.
		HashMap<String, String> formParams = new HashMap<String, String>();
		String subURI="/sms/query";
		// 设置传递参数
		if(StringUtils.isNotNull(serviceToken)){
			formParams.put("serviceToken", serviceToken);
		}
		if(StringUtils.isNotNull(appId)){
			formParams.put("appId", appId);
		}
		if(StringUtils.isNotNull(moduleId)){
			formParams.put("moduleId", moduleId);
		}
		if(StringUtils.isNotNull(noticeId)){
			formParams.put("noticeId", noticeId);
		}
		if(StringUtils.isNotNull(instanceId)){
			formParams.put("instanceId", instanceId);
		}
		if(StringUtils.isNotNull(provinceId)){
			formParams.put("provinceId", provinceId);
		}
		if(StringUtils.isNotNull(userId)){
			formParams.put("userId", userId);
		}
		if(StringUtils.isNotNull(receiveNumber)){
			formParams.put("receiveNumber", receiveNumber);
		}
		if(StringUtils.isNotNull(sendName)){
			formParams.put("sendName", sendName);
		}
		if(StringUtils.isNotNull(isServiceNum)){
			formParams.put("isServiceNum", isServiceNum);
		}
		if(StringUtils.isNotNull(sendContent)){
			formParams.put("sendContent", sendContent);
		}
		if(startTime!=null && !"".equals(startTime)){
			formParams.put("startTime", DateUtil.format(startTime, "yyyy-MM-dd HH:mm:ss"));
		}
		if(endTime!=null && !"".equals(endTime)){
			formParams.put("endTime", DateUtil.format(endTime, "yyyy-MM-dd HH:mm:ss"));
		}
		if(StringUtils.isNotNull(sendStatus)){
			formParams.put("sendStatus", sendStatus);
		}
		if(StringUtils.isNotNull(configId)){
			formParams.put("configId", configId);
		}
		if(StringUtils.isNotNull(pageSize)){
			// pageSize and pageNo are forwarded as strings without checking that they are numeric;
			// paging rules are left to the server.
			formParams.put("pageSize", pageSize);
		}
		if(StringUtils.isNotNull(pageNo)){
			formParams.put("pageNo", pageNo);
		}
		CallResult result = call(SERVICE_NAME,subURI, HttpMethod.POST, null, formParams);
		if (result.getStatus() == 200){
			// Unlike the send path, the body is handed to a parser that builds a typed result with
			// an element list and a record count.
			return ParseSmsJsonResult(result.getBody());
		} else {
			throw new PaasException(result.getBody());
		}
	}
	
	private PaasSmsResult ParseSmsJsonResult(String jsonStrResult) throws JSONException, TokenStreamException, RecognitionException, MapperException, ClassNotFoundException, PaasNotificationException{
		// Builds the query result from the two-layer response; a null or blank body, a blank
		// "response" or a non-200 httpCode each end in PaasNotificationException.
		PaasSmsResult paasSmsResult = new PaasSmsResult();
		List rtn = null;
		if (jsonStrResult != null && jsonStrResult.trim().length() > 0) {
			JSONObject obj = JSONHelper.string2JSONObject(jsonStrResult);
			// Here "response" is read without a presence check, unlike the send and save paths.
			String responseStr = obj.get("response").toString();
			if (responseStr!=null&&responseStr.trim().length()>0)
			{
			obj = JSONHelper.string2JSONObject(responseStr);
			if(obj.get("httpCode")!=null&&"200".equals(obj.get("httpCode").toString()))
			{
				// A successful reply with no "result" yields an empty result: element null and
				// recordCount 0.
				if(obj.get("result") == null){
					paasSmsResult.setElement(null);
					paasSmsResult.setRecordCount(0);
				}
				else{
					String strResult=obj.get("result").toString();
					// A result wrapped in brackets has its first and last characters cut off, so
					// "[{\"element\":...}]" becomes "{\"element\":...}" and can be parsed as a
					// single object.
					if (strResult.startsWith("["))
					{
					strResult = strResult.substring(1, strResult.length()-1);
					}
					JSONObject result = JSONHelper.string2JSONObject(strResult);
					String smsStr=result.get("element")!=null?result.get("element").toString(): "";
					// The element member may be missing, a JSON array or a single object; each
					// shape is normalised so the caller always sees either null or a list.
					if (smsStr==null||smsStr.trim().length()<=0){paasSmsResult.setElement(null);}
					else if (smsStr.trim().startsWith("[")) 
					{
					rtn = JSONUtils.toList(smsStr, PaasSmsEntity.class);
					paasSmsResult.setElement(rtn);
					}
					else if(smsStr.trim().startsWith("{"))
					{
						// A lone object is wrapped in a one-item list so callers handle one and
						// many records the same way.
						PaasSmsEntity smsObject = JSONUtils.toBean(smsStr, PaasSmsEntity.class);
						rtn = new ArrayList<PaasSmsEntity>();
						rtn.add(smsObject);
						paasSmsResult.setElement(rtn);

					}
					// recordCount stays at the PaasSmsResult default when absent; a present value
					// that is not an integer makes Integer.valueOf throw NumberFormatException.
					if(null != result.get("recordCount")){
						paasSmsResult.setRecordCount(Integer.valueOf(result.get("recordCount").toString()));
					}
				}
				return paasSmsResult;
			}else
			{
			String errorMsg = obj.get("errorMsg")!=null?obj.get("errorMsg").toString(): "507";
			throw new PaasNotificationException(errorMsg);}
				}else{throw new PaasNotificationException("return result is null");}

		}else{throw new PaasNotificationException("return result is null");}
	}
	
	public PaasSmsResult querySmsService(QueryParamSms queryParamSms) throws PaasException, TokenStreamException, RecognitionException, JSONException, MapperException, ClassNotFoundException, PaasNotificationException{
		// Delegates to the long form, mapping each getter of the query object to the positional
		// parameter of the same name.
		return querySmsService(queryParamSms.getServiceToken(),queryParamSms.getAppId(),queryParamSms.getModuleId(),queryParamSms.getNoticeId(),
				queryParamSms.getInstanceId(),queryParamSms.getProvinceId(),queryParamSms.getUserId(),
				queryParamSms.getReceiveNumber(),queryParamSms.getSendName(),queryParamSms.getIsServiceNum(),
				queryParamSms.getSendContent(),queryParamSms.getStartTime(),queryParamSms.getEndTime(),
				queryParamSms.getSendStatus(),queryParamSms.getConfigId(),queryParamSms.getPageSize(),queryParamSms.getPageNo());
	}
	
	//创建短信模板
	public String saveSmsTemplateService(String serviceToken,String appId,String templateId,String templateName,String templateDesc,String templateContent,
			Date recordTime,String recordStatus,String createName,Date createTime) throws PaasException, JSONException, PaasNotificationException{
		// Template text fields are checked before any request is sent, so an invalid template
		// never reaches the server.
		HashMap<String, String> formParams = new HashMap<String, String>();
		String subURI="/sms/save-template";
		// 设置传递参数
		if(StringUtils.isNotNull(serviceToken)){
			formParams.put("serviceToken", serviceToken);
		}
		if(StringUtils.isNotNull(appId)){
			formParams.put("appId", appId);
		}
			// Emptiness is checked for all three fields before any length check, so an empty name
			// is reported as empty, not as too short or too long.
			if (StringUtils.isNullOrEmpty(templateName)) {
				throw new PaasException("templateName is Null or Empty!");
			}
			if (StringUtils.isNullOrEmpty(templateDesc)) {
				throw new PaasException("templateDesc is Null or Empty!");
			}
			if (StringUtils.isNullOrEmpty(templateContent)) {
				throw new PaasException("templateContent is Null or Empty!");
			}
			// Limits are 20 for the name, 100 for the description and 500 for the content; the
			// exception fires when StringUtils.isMaxLength returns false for the given limit.
			if (!StringUtils.isMaxLength(templateName, 20)) {
				throw new PaasException("templateName length is too long,max is 20!");
			}
			if (!StringUtils.isMaxLength(templateDesc, 100)) {
				throw new PaasException("templateDesc length is too long,max is 100!");
			}
			if (!StringUtils.isMaxLength(templateContent, 500)) {
				throw new PaasException("templateContent length is too long,max is 500!");
			}
		// templateId is optional and sent only when present; the three validated fields always
		// pass the following isNotNull checks.
		if(StringUtils.isNotNull(templateId)){
			formParams.put("templateId", templateId);
		}
		if(StringUtils.isNotNull(templateName)){
			formParams.put("templateName", templateName);
		}
		if(StringUtils.isNotNull(templateDesc)){
			formParams.put("templateDesc", templateDesc);
		}
		if(StringUtils.isNotNull(templateContent)){
			formParams.put("templateContent", templateContent);
		}
		// createTime and recordTime are tested only for null before formatting, in the same date
		// pattern as the other requests.
		if(createTime != null){
			formParams.put("createTime", DateUtil.format(createTime, "yyyy-MM-dd HH:mm:ss"));
		}
		if(recordTime != null){
			formParams.put("recordTime", DateUtil.format(recordTime, "yyyy-MM-dd HH:mm:ss"));
		}
		if(StringUtils.isNotNull(recordStatus)){
			formParams.put("recordStatus", recordStatus);
		}
		if(StringUtils.isNotNull(createName)){
			formParams.put("createName", createName);
		}
        CallResult result = call(SERVICE_NAME,subURI, HttpMethod.POST, null, formParams);
		
		// Same two-layer reply handling as sendSmsService: transport failure gives PaasException,
		// business failure gives PaasNotificationException, success returns "result" as a string.
		if (result.getStatus() == 200){
			JSONObject obj = JSONHelper.string2JSONObject(result.getBody());
			String responseStr = obj.get("response")!=null?obj.get("response").toString(): "";
			// 解析返回值
			if (responseStr!=null&&responseStr.trim().length()>0)	{
			obj = JSONHelper.string2JSONObject(responseStr);
			  if(obj.get("httpCode")!=null&&"200".equals(obj.get("httpCode").toString())){
				  return obj.get("result")!=null?obj.get("result").toString(): "";
			  }else
			  {
			String errorMsg = obj.get("errorMsg")!=null?obj.get("errorMsg").toString(): "507";
			throw new PaasNotificationException(errorMsg);
			  }
			}else{throw new PaasNotificationException("return result is null");}

		} else {
			throw new PaasException(result.getBody());
		}
	}
	
	public String saveSmsTemplateService(SaveParamSmsTemplate saveParamSmsTemplate) throws PaasException, JSONException, PaasNotificationException{
		// Note that recordTime precedes recordStatus and createName, with createTime last,
		// matching the long signature's order.
		return saveSmsTemplateService(saveParamSmsTemplate.getServiceToken(),saveParamSmsTemplate.getAppId(),saveParamSmsTemplate.getTemplateId(),
				saveParamSmsTemplate.getTemplateName(),saveParamSmsTemplate.getTemplateDesc(),saveParamSmsTemplate.getTemplateContent(),
				saveParamSmsTemplate.getRecordTime(),saveParamSmsTemplate.getRecordStatus(),saveParamSmsTemplate.getCreateName(),
				saveParamSmsTemplate.getCreateTime());
	}
	
	//模板查询
	public PaasSmsTemplateResult querySmsTemplateService(String serviceToken,String appId,String recordId,String templateName,String templateDesc,String templateContent,
			Date startRecordTime,Date endRecordTime, String recordStatus,String createName, Date createTimeStart, Date createTimeEnd, String pageSize, String pageNo) throws PaasException, TokenStreamException, RecognitionException, JSONException, MapperException, ClassNotFoundException, PaasNotificationException{
		HashMap<String, String> formParams = new HashMap<String, String>();
		// This sub URI ends with a slash, unlike the other three, and is passed to call unchanged.
		String subURI="/sms/get-template/";
		// 设置传递参数
		if(StringUtils.isNotNull(serviceToken)){
			formParams.put("serviceToken", serviceToken);
		}
		if(StringUtils.isNotNull(appId)){
			formParams.put("appId", appId);
		}
		if(StringUtils.isNotNull(recordId)){
			formParams.put("recordId", recordId);
		}
		if(StringUtils.isNotNull(templateName)){
			formParams.put("templateName", templateName);
		}
		if(StringUtils.isNotNull(templateDesc)){
			formParams.put("templateDesc", templateDesc);
		}
		if(StringUtils.isNotNull(templateContent)){
			formParams.put("templateContent", templateContent);
		}
		if(startRecordTime != null){
			formParams.put("startRecordTime", DateUtil.format(startRecordTime, "yyyy-MM-dd HH:mm:ss"));
		}
		if(endRecordTime != null){
			formParams.put("endRecordTime", DateUtil.format(endRecordTime, "yyyy-MM-dd HH:mm:ss"));
		}
		if(createTimeStart != null){
			// The Java names createTimeStart and createTimeEnd are sent under the form keys
			// startCreateTime and endCreateTime, so the server field names differ from the
			// parameter names.
			formParams.put("startCreateTime", DateUtil.format(createTimeStart, "yyyy-MM-dd HH:mm:ss"));
		}
		if(createTimeEnd != null){
			formParams.put("endCreateTime", DateUtil.format(createTimeEnd, "yyyy-MM-dd HH:mm:ss"));
		}
		if(StringUtils.isNotNull(recordStatus)){
			formParams.put("recordStatus", recordStatus);
		}
		if(StringUtils.isNotNull(createName)){
			formParams.put("createName", createName);
		}
		if(StringUtils.isNotNull(pageSize)){
			formParams.put("pageSize", pageSize);
		}
		if(StringUtils.isNotNull(pageNo)){
			formParams.put("pageNo", pageNo);
		}
		CallResult result = call(SERVICE_NAME,subURI, HttpMethod.POST, null, formParams);
		if (result.getStatus() == 200){
			// The body is parsed into template entities by the template-specific parser rather
			// than the SMS one.
			return ParseSmsTempleteJsonResult(result.getBody());
		} else {
			throw new PaasException(result.getBody());
		}
	}
	
	private PaasSmsTemplateResult ParseSmsTempleteJsonResult(String jsonStrResult) throws JSONException, TokenStreamException, RecognitionException, MapperException, ClassNotFoundException, PaasNotificationException{
		// Mirrors ParseSmsJsonResult for template entities: strips an enclosing bracket pair, then
		// reads element as a list or a single wrapped object, and recordCount when present.
		PaasSmsTemplateResult paasSmsTemplateResult = new PaasSmsTemplateResult();
		List rtn = null;
		if (jsonStrResult != null && jsonStrResult.trim().length() > 0) {
			JSONObject obj = JSONHelper.string2JSONObject(jsonStrResult);
			String responseStr = obj.get("response").toString();
			if (responseStr!=null&&responseStr.trim().length()>0)
				{
				obj = JSONHelper.string2JSONObject(responseStr);
			if(obj.get("httpCode")!=null&&"200".equals(obj.get("httpCode").toString()))
			{
			if(obj.get("result")==null){
				paasSmsTemplateResult.setElement(null);
				paasSmsTemplateResult.setRecordCount(0);
			}else{
				String strResult=obj.get("result").toString();
				if (strResult.startsWith("[")) {
					strResult = strResult.substring(1, strResult.length()-1);
				}
				JSONObject result = JSONHelper.string2JSONObject(strResult);
				String smsStr=result.get("element")!=null?result.get("element").toString(): "";
				// A blank or missing element leaves the list null while recordCount may still be
				// set from the reply.
				if (smsStr!=null && smsStr.trim().length()>0){
				if (smsStr.trim().startsWith("[")) {
					rtn = JSONUtils.toList(smsStr, PaasSmsTemplateEntity.class);
					paasSmsTemplateResult.setElement(rtn);
				} else 
				{
					// An element that starts with neither "[" nor "{" is ignored, leaving element
					// unset on the result.
					if(smsStr.trim().startsWith("{")){
						PaasSmsTemplateEntity smsObject = JSONUtils.toBean(smsStr, PaasSmsTemplateEntity.class);
						rtn = new ArrayList<PaasSmsTemplateEntity>();
						rtn.add(smsObject);
						paasSmsTemplateResult.setElement(rtn);
					}
				}
}
else{paasSmsTemplateResult.setElement(null);}
				// recordCount is parsed with Integer.valueOf, so a non-numeric value throws
				// NumberFormatException out of the query.
				if(null != result.get("recordCount")){
					paasSmsTemplateResult.setRecordCount(Integer.valueOf(result.get("recordCount").toString()));
				}
			}
		return paasSmsTemplateResult;
		}else
		{
		String errorMsg = obj.get("errorMsg")!=null?obj.get("errorMsg").toString(): "507";
		throw new PaasNotificationException(errorMsg);
		}
			}else{throw new PaasNotificationException("return result is null");}}
		// Reached only when the body is null or blank; the template query then returns null to its
		// caller, whereas the SMS query parser throws PaasNotificationException in that case.
		return null;
	}
	
	public PaasSmsTemplateResult querySmsTemplateService(QueryParamSmsTemplate queryParamSmsTemplate) throws PaasException, TokenStreamException, RecognitionException, JSONException, MapperException, ClassNotFoundException, PaasNotificationException{
		// Delegates to the long form; pageSize and pageNo stay strings and are forwarded
		// unchanged.
		return querySmsTemplateService(queryParamSmsTemplate.getServiceToken(),queryParamSmsTemplate.getAppId(),queryParamSmsTemplate.getRecordId(),
				queryParamSmsTemplate.getTemplateName(),queryParamSmsTemplate.getTemplateDesc(),queryParamSmsTemplate.getTemplateContent(),
				queryParamSmsTemplate.getStartRecordTime(),queryParamSmsTemplate.getEndRecordTime(),queryParamSmsTemplate.getRecordStatus(),
				queryParamSmsTemplate.getCreateName(),queryParamSmsTemplate.getCreateTimeStart(),queryParamSmsTemplate.getCreateTimeEnd(),
				queryParamSmsTemplate.getPageSize(),queryParamSmsTemplate.getPageNo());
	}
}
