/*
 * Wraps a remote email service reached through the inherited call method. It covers four
 * operations: sending a message, querying sent messages, querying message templates and saving a
 * template. Each public operation copies its usable arguments into a string form map, formats
 * dates with the pattern "yyyy-MM-dd HH:mm:ss", and posts the map to a sub-path under the service
 * name "EMAIL". Replies are read in two layers: the transport status must be 200, then the body's
 * "response" value is parsed as JSON and its "httpCode" must read "200" before "result" is used.
 * Query replies go through private parsers that turn "result.element" into entity lists and
 * "recordCount" into an int. Each overload taking a parameter object only unpacks its getters into
 * the matching string-argument method.
 */
package com.selvalio.paas.proxy.notification.email;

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

/**
 * Keeps no instance fields, so all per-request data lives in local form maps. The only shared
 * value is the constant service name.
 */
public class EmailService extends TechServiceProxy {

	/**
	 * Passed as the first argument of every call in this class, so all four sub-paths are
	 * requested under this one service name.
	 */
	private static final String SERVICE_NAME = "EMAIL";

	/**
	 * 发送Email接口
	 * 
	 * @param serviceToken
	 *            服务Token
	 * @param appId
	 *            应用Id
	 * @param moduleId
	 *            模块Id
	 * @param instanceId
	 *            实例Id
	 * @param sourceAddress
	 *            源地址
	 * @param receiveAddress
	 *            目的地址
	 * @param sendName
	 *            发送邮件主题
	 * @param sendContent
	 *            发送内容
	 * @param requestTime
	 *            请求时间
	 * @return
	 * @throws PaasException
	 * @throws JSONException
	 * @throws PaasNotificationException 
	 */
	public String sendEmailService(String serviceToken, String appId,
			String moduleId, String instanceId, String sourceAddress,
			String receiveAddress, String sendName, String sendContent,
			Date requestTime) throws PaasException, JSONException, PaasNotificationException {

		// Only entries added below are sent. A parameter that fails its check is left out of the
		// form entirely rather than sent as an empty value.
		HashMap<String, String> formParams = new HashMap<String, String>();
		String subURI = "/email/send";
		if (StringUtils.isNotNull(serviceToken)) {
			formParams.put("serviceToken", serviceToken);
		}
		if (StringUtils.isNotNull(appId)) {
			formParams.put("appId", appId);
		}
		if (StringUtils.isNotNull(moduleId)) {
			// The form key is "moduleID" with an upper-case ID although the parameter is moduleId.
			// The query method uses the same key, so both must stay in step with the server's
			// name.
			formParams.put("moduleID", moduleId);
		}
		if (StringUtils.isNotNull(instanceId)) {
			formParams.put("instanceId", instanceId);
		}
		if (StringUtils.isNotNull(sourceAddress)) {
			formParams.put("sourceAddress", sourceAddress);

		}
		if (StringUtils.isNotNull(receiveAddress)) {
			formParams.put("receiveAddress", receiveAddress);
		}
		if (StringUtils.isNotNull(sendName)) {
			formParams.put("sendName", sendName);
		}
		if (StringUtils.isNotNull(sendContent)) {
			formParams.put("sendContent", sendContent);
		}
		// requestTime is sent only when it is non-null, rendered with the pattern "yyyy-MM-dd
		// HH:mm:ss".
		if (null != requestTime && !"".equals(requestTime)) {
			formParams.put("requestTime", DateUtil.format(requestTime,
					"yyyy-MM-dd HH:mm:ss"));
		}

		// Posts the form map to "/email/send". The fourth argument is null here, as it is in every
		// call in this class.
		CallResult result = call(SERVICE_NAME, subURI, HttpMethod.POST, null,
				formParams);

		// Only transport status 200 leads to body parsing. Any other status throws PaasException
		// carrying the raw body text as its message.
		if (result.getStatus() == 200) {
			JSONObject obj = JSONHelper.string2JSONObject(result.getBody());
			String responseStr = null;
			// A missing "response" key becomes the empty string, which the next test turns into
			// PaasNotificationException("return result is null").
			responseStr = obj.get("response") != null ? obj.get("response")
					.toString() : "";
			if (responseStr != null && responseStr.trim().length() > 0) {

				// The "response" value is itself JSON, so it is parsed a second time. Its
				// "httpCode" is compared through its string form against "200".
				obj = JSONHelper.string2JSONObject(responseStr);
				if (obj.get("httpCode") != null
						&& "200".equals(obj.get("httpCode").toString())) {

					// On success this returns the inner "result" as text, or "" when that key is
					// absent. The caller receives the service's result string unparsed.
					return obj.get("result") != null ? obj.get("result")
							.toString() : "";
				} else {
					// When the inner httpCode is missing or not "200", the service's errorMsg
					// becomes the exception message. The literal "507" is used when errorMsg is
					// absent.
					String errorMsg = obj.get("errorMsg") != null ? obj.get(
							"errorMsg").toString() : "507";
					throw new PaasNotificationException(errorMsg);
				}
			} else {
				throw new PaasNotificationException("return result is null");
			}
		} else {
			throw new PaasException(result.getBody());
		}

	}

	/**
	 * 发送Email接口
	 * 
	 * @param saveParamEmail
	 * @return
	 * @throws PaasException
	 * @throws JSONException
	 * @throws PaasNotificationException 
	 */
	public String sendEmailService(SaveParamEmail saveParamEmail)
			throws PaasException, JSONException, PaasNotificationException {

		// Delegates field by field. A null saveParamEmail throws NullPointerException at the first
		// getter, before any request is made.
		return sendEmailService(saveParamEmail.getServiceToken(),
				saveParamEmail.getAppId(), saveParamEmail.getModuleId(),
				saveParamEmail.getInstanceId(),
				saveParamEmail.getSourceAddress(),
				saveParamEmail.getReceiveAddress(),
				saveParamEmail.getSendName(), saveParamEmail.getSendContent(),
				saveParamEmail.getRequestTime());
	}

	/**
	 * 查询Email接口
	 * 
	 * @param serviceToken
	 *            服务Token
	 * @param appId
	 *            应用Id
	 * @param moduleID
	 *            模块Id
	 * @param noticeId
	 *            通知Id
	 * @param instanceId
	 *            实例Id
	 * @param sourceAddress
	 *            源地址
	 * @param receiveAddress
	 *            目的地址
	 * @param sendName
	 *            发送邮件主题
	 * @param sendContent
	 *            发送内容
	 * @param startTime
	 *            起始时间
	 * @param endTime
	 *            结束时间
	 * @param sendStatus
	 *            状态值
	 * @param configId
	 *            配置Id
	 * @param pageSize
	 *            每页条数
	 * @param pageNo
	 *            页码
	 * @return 返回对象
	 * @throws JSONException
	 * @throws TokenStreamException
	 * @throws RecognitionException
	 * @throws MapperException
	 * @throws ClassNotFoundException
	 * @throws PaasNotificationException 
	 */
	public PaasEmailResult queryEmailService(String serviceToken, String appId,
			String moduleID, String noticeId, String instanceId,
			String sourceAddress, String receiveAddress, String sendName,
			String sendContent, Date startTime, Date endTime, String sendStatus,
			String configId, String pageSize, String pageNo)
			throws JSONException, TokenStreamException, RecognitionException,
			MapperException, ClassNotFoundException, PaasNotificationException, PaasException {

		HashMap<String, String> formParams = new HashMap<String, String>();
		String subURI = "/email/query";
		// Unlike the send method, each string filter here is tested inline. A null or
		// whitespace-only value such as "  " is dropped, while " a " is sent untrimmed.
		if (serviceToken != null && serviceToken.trim().length() > 0) {
			formParams.put("serviceToken", serviceToken);
		}
		if (appId != null && appId.trim().length() > 0) {
			formParams.put("appId", appId);
		}

		if (moduleID != null && moduleID.trim().length() > 0) {
			formParams.put("moduleID", moduleID);
		}
		if (noticeId != null && noticeId.trim().length() > 0) {
			formParams.put("noticeId", noticeId);
		}
		if (instanceId != null && instanceId.trim().length() > 0) {
			formParams.put("instanceId", instanceId);
		}
		if (sourceAddress != null && sourceAddress.trim().length() > 0) {
			formParams.put("sourceAddress", sourceAddress);

		}
		if (receiveAddress != null && receiveAddress.trim().length() > 0) {
			formParams.put("receiveAddress", receiveAddress);

		}
		if (sendName != null && sendName.trim().length() > 0) {
			formParams.put("sendName", sendName);

		}
		if (sendContent != null && sendContent.trim().length() > 0) {
			formParams.put("sendContent", sendContent);

		}
		
		
		// Each time bound is formatted like requestTime in the send method and added on its own,
		// so a caller may pass a start without an end, or an end without a start.
		if (startTime != null && !"".equals(startTime)) {
			formParams.put("startTime", DateUtil.format(startTime,
					"yyyy-MM-dd HH:mm:ss"));
		}
		if (endTime != null && !"".equals(endTime)) {
			formParams.put("endTime", DateUtil.format(endTime,
					"yyyy-MM-dd HH:mm:ss"));
		}
		if (sendStatus != null && sendStatus.trim().length() > 0) {
			formParams.put("sendStatus", sendStatus);

		}
		if (configId != null && configId.trim().length() > 0) {
			formParams.put("configId", configId);

		}
		// Paging values pass through as strings with no numeric check. Values such as "20" and "1"
		// reach the server exactly as supplied.
		if (pageSize != null && pageSize.trim().length() > 0) {
			formParams.put("pageSize", pageSize);

		}
		if (pageNo != null && pageNo.trim().length() > 0) {
			formParams.put("pageNo", pageNo);

		}
		CallResult result = call(SERVICE_NAME, subURI, HttpMethod.POST, null,
				formParams);

		// Status 200 hands the whole body to ParseEmailJsonResult, which repeats the envelope
		// checks itself. Any other status throws PaasException with the body.
		if (result.getStatus() == 200) {
			return ParseEmailJsonResult(result.getBody());
		} else {
			throw new PaasException(result.getBody());
		}
	}

	/**
	 * 解析PaasEmailResult对象
	 * 
	 * @param jsonStrResult
	 * @return 返回PaasEmailResult对象
	 * @throws JSONException
	 * @throws TokenStreamException
	 * @throws RecognitionException
	 * @throws MapperException
	 * @throws ClassNotFoundException
	 * @throws PaasNotificationException 
	 */
	@SuppressWarnings("unchecked")
	private PaasEmailResult ParseEmailJsonResult(String jsonStrResult)
			throws JSONException, TokenStreamException, RecognitionException,
			MapperException, ClassNotFoundException , PaasNotificationException 
			{

		// Starts from a fresh result whose fields change only in the branches below. If the
		// element text starts with neither "[" nor "{", the result keeps the list created by
		// PaasEmailResult's field initializer, and recordCount stays 0 unless the reply sets it.
		PaasEmailResult paasEmailResult = new PaasEmailResult();
		String responseStr = null;
		List rtn = null;
		// An empty or whitespace-only body throws PaasNotificationException here, whereas the
		// template parser returns null in the same case.
		if (jsonStrResult != null && jsonStrResult.trim().length() > 0) {
			JSONObject obj = JSONHelper.string2JSONObject(jsonStrResult);
			responseStr = obj.get("response").toString();
			if (responseStr != null && responseStr.trim().length() > 0) {
				// The inner JSON is parsed from the response text. Its httpCode must read "200"
				// before any result field is examined.
				obj = JSONHelper.string2JSONObject(responseStr);
				if (obj.get("httpCode") != null
						&& "200".equals(obj.get("httpCode").toString())) {

					// A missing "result" gives a null element list and a count of 0, so callers
					// must be ready for null rather than an empty list.
					if (obj.get("result") == null) {
						paasEmailResult.setElement(null);
						paasEmailResult.setRecordCount(0);
					} else {
						String strResult = obj.get("result").toString();
						// A result wrapped in an array loses its first and last characters. For
						// example, "[{...}]" becomes "{...}", which is then parsed as a single
						// object carrying element and recordCount.
						if (strResult.startsWith("[")) {
							strResult = strResult.substring(1,
									strResult.length() - 1);
						}
						JSONObject result = JSONHelper
								.string2JSONObject(strResult);
						// The element is read as text and dispatched on its first non-blank
						// character. A missing element becomes "", which counts as empty.
						String email_str = result.get("element") != null ? result
								.get("element").toString() : "";

						// A blank element sets the list to null, but recordCount is still read
						// further down.
						if (email_str.trim().length() <= 0) {
							paasEmailResult.setElement(null);
						} else {
							if (email_str.trim().startsWith("[")) {
								// A JSON array is mapped through JSONUtils.toList into
								// PaasEmailEntity objects.
								rtn = JSONUtils.toList(email_str,
										PaasEmailEntity.class);
								paasEmailResult.setElement(rtn);
							} else if (email_str.trim().startsWith("{")) {
								// A single JSON object is mapped to one PaasEmailEntity and
								// wrapped in a one-item ArrayList. Callers therefore get a list
								// whether the server sent an object or an array.
								PaasEmailEntity emailObject = JSONUtils
										.toBean(email_str,
												PaasEmailEntity.class);

								rtn = new ArrayList();
								rtn.add(emailObject);
								paasEmailResult.setElement(rtn);
							}
						}
						// recordCount is parsed from its string form, so both 3 and "3" give 3. A
						// non-numeric value throws NumberFormatException, and an absent key leaves
						// the count unchanged.
						if (null != result.get("recordCount")) {
							paasEmailResult.setRecordCount(Integer
									.valueOf(result.get("recordCount")
											.toString()));
						}
					}

				} else {
					// Inner failure mirrors the send method: errorMsg, or the literal "507",
					// becomes the PaasNotificationException message.
					String errorMsg = obj.get("errorMsg") != null ? obj.get(
							"errorMsg").toString() : "507";
					throw new PaasNotificationException(errorMsg);
				}
			} else {
				// A blank response value is reported with the same message as an empty body, so
				// the two cases cannot be told apart by message.
				throw new PaasNotificationException("return result is null");
			}

		} else {
			throw new PaasNotificationException("return result is null");
		}

		return paasEmailResult;
	}

	/**
	 * 查询Email接口
	 * 
	 * @param queryParamEmail
	 * @return
	 * @throws TokenStreamException
	 * @throws RecognitionException
	 * @throws JSONException
	 * @throws MapperException
	 * @throws ClassNotFoundException
	 * @throws PaasNotificationException 
	 */
	public PaasEmailResult queryEmailService(QueryParamEmail queryParamEmail)
			throws TokenStreamException, RecognitionException, JSONException,
			MapperException, ClassNotFoundException, PaasNotificationException, PaasException {
		// Delegates all fifteen fields. getModuleId feeds the parameter moduleID, which is sent as
		// the form key "moduleID".
		return queryEmailService(queryParamEmail.getServiceToken(),
				queryParamEmail.getAppId(), queryParamEmail.getModuleId(),
				queryParamEmail.getNoticeId(), queryParamEmail.getInstanceId(),
				queryParamEmail.getSourceAddress(),
				queryParamEmail.getReceiveAddress(),
				queryParamEmail.getSendName(), queryParamEmail.getSendContent(),
				queryParamEmail.getStartTime(), queryParamEmail.getEndTime(),
				queryParamEmail.getSendStatus(), queryParamEmail.getConfigId(),
				queryParamEmail.getPageSize(), queryParamEmail.getPageNo());
	}

	/**
	 * 查询邮件模板
	 * 
	 * @param serviceToken
	 *            服务Token
	 * @param appId
	 *            应用Id
	 * @param templateName
	 *            模板名称
	 * @param templateDesc
	 *            模板描述
	 * @param templateContent
	 *            模板内容
	 * @param recordStatus
	 *            可用性状态
	 * @param recordId
	 *            记录ID
	 * @param startRecordTime
	 *            记录创建起始时间
	 * @param endRecordTime
	 *            记录创建结束时间
	 * @param createTimeStart
	 *            实例创建起始时间
	 * @param createTimeEnd
	 *            实例创建结束时间
	 * @param createName
	 *            创建人
	 * @return
	 * @throws JSONException
	 * @throws TokenStreamException
	 * @throws RecognitionException
	 * @throws MapperException
	 * @throws ClassNotFoundException
	 * @throws PaasNotificationException 
	 */
	public PaasEmailTemplateResult queryEmailTemplateService(
			String serviceToken, String appId, String templateName,
			String templateDesc, String templateContent, String recordStatus,
			String recordId, Date startRecordTime, Date endRecordTime,
			Date createTimeStart, Date createTimeEnd, String createName)
			throws JSONException, TokenStreamException, RecognitionException,
			MapperException, ClassNotFoundException, PaasNotificationException, PaasException {
		// Builds the template filter form. String filters use StringUtils.isNotNull as the send
		// method does, while the two creation-time dates are checked for null only.
		HashMap<String, String> formParams = new HashMap<String, String>();
		String subURI = "/email/get-template";
		if (StringUtils.isNotNull(serviceToken)) {
			formParams.put("serviceToken", serviceToken);
		}
		if (StringUtils.isNotNull(appId)) {
			formParams.put("appId", appId);
		}
		if (StringUtils.isNotNull(templateName)) {
			formParams.put("templateName", templateName);
		}
		if (StringUtils.isNotNull(templateDesc)) {
			formParams.put("templateDesc", templateDesc);
		}
		if (StringUtils.isNotNull(templateContent)) {
			formParams.put("templateContent", templateContent);
		}
		if (StringUtils.isNotNull(recordId)) {
			formParams.put("recordId", recordId);
		}
		// Record-time bounds keep their parameter names as form keys, startRecordTime and
		// endRecordTime.
		if (startRecordTime != null && !"".equals(startRecordTime)) {
			formParams.put("startRecordTime", DateUtil.format(startRecordTime,
					"yyyy-MM-dd HH:mm:ss"));
		}
		if (endRecordTime != null && !"".equals(endRecordTime)) {
			formParams.put("endRecordTime", DateUtil.format(endRecordTime,
					"yyyy-MM-dd HH:mm:ss"));
		}

		// Creation-time bounds are renamed on the way out: createTimeStart is sent as
		// "startCreateTime" and createTimeEnd as "endCreateTime".
		if (createTimeStart != null) {
			formParams.put("startCreateTime", DateUtil.format(createTimeStart,
					"yyyy-MM-dd HH:mm:ss"));
		}
		if (createTimeEnd != null) {
			formParams.put("endCreateTime", DateUtil.format(createTimeEnd,
					"yyyy-MM-dd HH:mm:ss"));
		}

		// recordStatus is sent as given, with no check against particular values.
		if (StringUtils.isNotNull(recordStatus)) {
			formParams.put("recordStatus", recordStatus);
		}
		if (StringUtils.isNotNull(createName)) {
			formParams.put("createName", createName);
		}
		CallResult result = call(SERVICE_NAME, subURI, HttpMethod.POST, null,
				formParams);

		if (result.getStatus() == 200) {
			// Delegates to ParseEmailTempleteJsonResult. Its null return for an empty body passes
			// straight back to the caller of this method.
			return ParseEmailTempleteJsonResult(result.getBody());
		} else {
			throw new PaasException(result.getBody());
		}
	}

	/**
	 * 解析PaasEmailTemplateResult
	 * 
	 * @param jsonStrResult
	 * @return
	 * @throws JSONException
	 * @throws TokenStreamException
	 * @throws RecognitionException
	 * @throws MapperException
	 * @throws ClassNotFoundException
	 * @throws PaasNotificationException 
	 */
	@SuppressWarnings("unchecked")
	private PaasEmailTemplateResult ParseEmailTempleteJsonResult(
			String jsonStrResult) throws JSONException, TokenStreamException,
			RecognitionException, MapperException, ClassNotFoundException, PaasNotificationException {

		// Follows the same two-layer parse as ParseEmailJsonResult, but maps elements to
		// PaasEmailTemplateEntity.
		PaasEmailTemplateResult paasEmailTemplateResult = new PaasEmailTemplateResult();
		String responseStr = null;
		List rtn = null;
		if (jsonStrResult != null && jsonStrResult.trim().length() > 0) {
			JSONObject obj = JSONHelper.string2JSONObject(jsonStrResult);
			responseStr = obj.get("response").toString();

			if (responseStr != null && responseStr.trim().length() > 0) {
				obj = JSONHelper.string2JSONObject(responseStr);
				if (obj.get("httpCode") != null
						&& "200".equals(obj.get("httpCode").toString())) {
					if (obj.get("result") == null) {
						paasEmailTemplateResult.setElement(null);
						paasEmailTemplateResult.setRecordCount(0);
					} else {
						String strResult = obj.get("result").toString();
						// The outer array brackets are cut the same way, so "[{...}]" is read as
						// the single object inside.
						if (strResult.startsWith("[")) {
							strResult = strResult.substring(1,
									strResult.length() - 1);
						}
						JSONObject result = JSONHelper
								.string2JSONObject(strResult);
						// A missing element becomes "", which the next test treats as empty and
						// turns into a null list.
						String email_str = result.get("element") != null ? result
								.get("element").toString() : "";

						if (email_str.trim().length() <= 0) {
							paasEmailTemplateResult.setElement(null);
						} else {
							// An array goes through JSONUtils.toList, while a single object below
							// becomes a one-item list, so both shapes reach the caller as a list.
							if (email_str.trim().startsWith("[")) {
								rtn = JSONUtils.toList(email_str,
										PaasEmailTemplateEntity.class);
								paasEmailTemplateResult.setElement(rtn);
							} else if (email_str.trim().startsWith("{")) {

								PaasEmailTemplateEntity emailObject = JSONUtils
										.toBean(email_str,
												PaasEmailTemplateEntity.class);
								rtn = new ArrayList();
								rtn.add(emailObject);
								paasEmailTemplateResult.setElement(rtn);
							}
						}
						// The count is set only when recordCount is present, and it is parsed with
						// Integer.valueOf on its string form.
						if (null != result.get("recordCount")) {
							paasEmailTemplateResult.setRecordCount(Integer
									.valueOf(result.get("recordCount")
											.toString()));
						}
					}
				} else {
					String errorMsg = obj.get("errorMsg") != null ? obj.get(
							"errorMsg").toString() : "507";
					// errorMsg, or the literal "507", is raised as PaasNotificationException,
					// matching the other reply handlers.
					throw new PaasNotificationException(errorMsg);
				}
			} else {
				throw new PaasNotificationException("return result is null");
			}

		} else {
			// An empty or blank body yields null here instead of an exception, so callers of
			// queryEmailTemplateService must check for null.
			return null;
		}

		return paasEmailTemplateResult;
	}

	/**
	 * 查询邮件模板
	 * 
	 * @param queryParamEmailTemplete
	 * @return
	 * @throws JSONException
	 * @throws TokenStreamException
	 * @throws RecognitionException
	 * @throws MapperException
	 * @throws ClassNotFoundException
	 * @throws PaasNotificationException 
	 */
	public PaasEmailTemplateResult queryEmailTemplateService(
			QueryParamEmailTemplete queryParamEmailTemplete)
			throws JSONException, TokenStreamException, RecognitionException,
			MapperException, ClassNotFoundException, PaasNotificationException, PaasException {
		// Delegates all twelve fields. getRecordTimeStart and getRecordTimeEnd feed
		// startRecordTime and endRecordTime.
		return queryEmailTemplateService(
				queryParamEmailTemplete.getServiceToken(),
				queryParamEmailTemplete.getAppId(),
				queryParamEmailTemplete.getTemplateName(),
				queryParamEmailTemplete.getTemplateDesc(),
				queryParamEmailTemplete.getTemplateContent(),
				queryParamEmailTemplete.getRecordStatus(),
				queryParamEmailTemplete.getRecordId(),
				queryParamEmailTemplete.getRecordTimeStart(),
				queryParamEmailTemplete.getRecordTimeEnd(),
				queryParamEmailTemplete.getCreateTimeStart(),
				queryParamEmailTemplete.getCreateTimeEnd(),
				queryParamEmailTemplete.getCreateName());
	}

	/**
	 * 保存邮件模板service
	 * 
	 * @param serviceToken
	 *            服务Token
	 * @param appId
	 *            应用Id
	 * @param templateId
	 *            模板Id
	 * @param templateName
	 *            必传
	 * @param templateDesc
	 *            必传
	 * @param templateContent
	 *            必传
	 * @param recordTime
	 *            记录创建时间
	 * @param recordStatus
	 *            可用性状态
	 * @param createName
	 *            创建人
	 * @param createTime
	 *            创建时间
	 * @return
	 * @throws PaasException
	 * @throws JSONException
	 * @throws PaasNotificationException 
	 */
	public String saveEmailTemplateService(String serviceToken, String appId,
			String templateId, String templateName, String templateDesc,
			String templateContent, Date recordTime, String recordStatus,
			String createName, Date createTime) throws PaasException,
			JSONException, PaasNotificationException {
		// serviceToken and appId enter the map first, but nothing is sent until every validation
		// check below has passed.
		HashMap<String, String> formParams = new HashMap<String, String>();
		String subURI = "/email/save-template";
		if (StringUtils.isNotNull(serviceToken)) {
			formParams.put("serviceToken", serviceToken);
		}
		if (StringUtils.isNotNull(appId)) {
			formParams.put("appId", appId);
		}

		// All three required fields are tested with isNullOrEmpty before any length test. So a
		// missing templateDesc is reported even when templateName is also too long.
		if (StringUtils.isNullOrEmpty(templateName)) {
			throw new PaasException("templateName is Null or Empty!");
		}
		if (StringUtils.isNullOrEmpty(templateDesc)) {
			throw new PaasException("templateDesc is Null or Empty!");
		}
		if (StringUtils.isNullOrEmpty(templateContent)) {
			throw new PaasException("templateContent is Null or Empty!");
		}
		// Limits are 20 for the name, 100 for the description and 500 for the content, each passed
		// to StringUtils.isMaxLength. A false result throws PaasException before the request is
		// made.
		if (!StringUtils.isMaxLength(templateName, 20)) {
			throw new PaasException("templateName length is too long,max is 20!");
		}
		if (!StringUtils.isMaxLength(templateDesc, 100)) {
			throw new PaasException("templateDesc length is too long,max is 100!");
		}
		if (!StringUtils.isMaxLength(templateContent, 500)) {
			throw new PaasException("templateContent length is too long,max is 500!");
		}

		// templateId is optional and is sent only when present.
		if (StringUtils.isNotNull(templateId)) {
			formParams.put("templateId", templateId);
		}
		if (StringUtils.isNotNull(templateName)) {
			formParams.put("templateName", templateName);
		}
		if (StringUtils.isNotNull(templateDesc)) {
			formParams.put("templateDesc", templateDesc);
		}
		if (StringUtils.isNotNull(templateContent)) {
			formParams.put("templateContent", templateContent);
		}
		if (StringUtils.isNotNull(createName)) {
			formParams.put("createName", createName);
		}
		// createTime and recordTime use the same date pattern as the other methods. Each one is
		// sent only when it is non-null.
		if (createTime != null && !"".equals(createTime)) {
			formParams.put("createTime",
					DateUtil.format(createTime, "yyyy-MM-dd HH:mm:ss"));
		}
		if (recordTime != null && !"".equals(recordTime)) {
			formParams.put("recordTime",
					DateUtil.format(recordTime, "yyyy-MM-dd HH:mm:ss"));
		}
		if (StringUtils.isNotNull(recordStatus)) {
			formParams.put("recordStatus", recordStatus);
		}
		CallResult result = call(SERVICE_NAME, subURI, HttpMethod.POST, null,
				formParams);

		// Reply handling matches the send method: transport status 200, then inner httpCode "200",
		// and the inner "result" text, or "", is returned.
		if (result.getStatus() == 200) {
			JSONObject obj = JSONHelper.string2JSONObject(result.getBody());
			String responseStr = null;
			responseStr = obj.get("response") != null ? obj.get("response")
					.toString() : "";
			if (responseStr != null && responseStr.trim().length() > 0) {

				obj = JSONHelper.string2JSONObject(responseStr);
				if (obj.get("httpCode") != null
						&& "200".equals(obj.get("httpCode").toString())) {

					return obj.get("result") != null ? obj.get("result")
							.toString() : "";
				} else {
					String errorMsg = obj.get("errorMsg") != null ? obj.get(
							"errorMsg").toString() : "507";
					throw new PaasNotificationException(errorMsg);
				}
			} else {
				throw new PaasNotificationException("return result is null");
			}
		} else {
			// A non-200 transport status surfaces the raw body as a PaasException. The local
			// validation failures above use the same exception type.
			throw new PaasException(result.getBody());
		}
	}

	/**
	 * 保存邮件模板
	 * 
	 * @param saveParamEmailTemplete
	 * @return 返回
	 * @throws PaasException
	 * @throws JSONException
	 * @throws PaasNotificationException 
	 */
	public String saveEmailTemplateService(
			SaveParamEmailTemplete saveParamEmailTemplete)
			throws PaasException, JSONException, PaasNotificationException {
		// Delegates in parameter order, which puts recordTime before recordStatus and createName
		// before createTime, matching the order of the getters passed here.
		return saveEmailTemplateService(saveParamEmailTemplete.getServiceToken(),
				saveParamEmailTemplete.getAppId(),
				saveParamEmailTemplete.getTemplateId(),
				saveParamEmailTemplete.getTemplateName(),
				saveParamEmailTemplete.getTemplateDesc(),
				saveParamEmailTemplete.getTemplateContent(),
				saveParamEmailTemplete.getRecordTime(),
				saveParamEmailTemplete.getRecordStatus(),
				saveParamEmailTemplete.getCreateName(),
				saveParamEmailTemplete.getCreateTime());
	}

}
