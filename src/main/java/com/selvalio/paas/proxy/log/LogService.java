/*
 * Client for a remote service named "LOG" that writes and queries log entries by posting form
 * parameters through the inherited call(...). writeLog checks its inputs in a fixed order, sends
 * one entry to /logd/writeMongDB and hands back the response body as text. Both queryLog overloads
 * turn each non-blank argument into a filter, post to /logd/queryDB and unwrap the JSON reply into
 * a PaasLogResult. queryLogSupportSort parses text dates and passes everything to a new
 * LogExtService. Rejected writeLog input comes back as a returned "Exception: ..." string, while a
 * too-long query keyword is thrown as a PaasException.
 */
package com.selvalio.paas.proxy.log;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.log.util.DateUtil;
import com.selvalio.paas.proxy.log.util.JSONUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONHelper;
import org.json.JSONObject;

public class LogService extends TechServiceProxy{
	/**
	 * Filled once at class initialization by the static block below, mapping PageSize to pageSize
	 * and LogLevel to logLevel.
	 */
	private static final Map KEY_VALUE = new HashMap();
	/**
	 * Starts as a fresh LogObject, so getClientMO returns non-null until setClientMO is given
	 * null.
	 */
	private LogObject clientMO	= new LogObject();
    private Boolean Result = false;
	/**
	 * Service name passed to each call(...) made in this class.
	 */
	private static final String SERVICE_NAME = "LOG";
	static {
		KEY_VALUE.put("PageSize","pageSize");
		KEY_VALUE.put("LogLevel","logLevel");
	}
	
	/**
	 * 方法：写日志
	 * @param orgId 机构ID
	 * @param refBizId 业务对象ID
	 * @param userId  操作人ID
	 * @param OpDateTime    操作时间
	 * @param p_LogLevel  操作类型如DEBUG INFO WARN ERROR FATAL
	 * @param p_OperType  使用系统定义的字典  如删除[DELETE]、登录[SELECT]等
	 * @param p_OperSubType  使用系统定义的字典
	 * @param p_OperObjId 操作对象ID
	 * @param p_OperObjType 操作对象类型
	 * @param p_OperObjSubType 操作对象子类型
	 * @param logContent   日志内容
	 * @return 日志编号
	 * @throws PaasException   
	 */
	public String writeLog(String orgId,String refBizId,String userId,Date OpDateTime,String p_LogLevel, String p_OperType,String p_OperSubType,String p_OperObjId,String p_OperObjType,String p_OperObjSubType,String logContent) throws PaasException{
		
		// Checks run in order and the first failure returns a message string without any remote
		// call. For example, an orgId of 41 characters after trimming returns the orgId message.
		// Callers must tell these strings apart from a real response body.
		HashMap<String, String> formParams = new HashMap<String, String>();
		String subURI = "/logd/writeMongDB"; 
		String oppDateTime = "";
	    // Each write is tagged with this application's ids from the PaasSysInfo singleton.
	    formParams.put("APPID", PaasSysInfo.getInstance().getAppId());
        formParams.put("APPGROUPID", PaasSysInfo.getInstance().getAppGroupId());
        if(orgId != null)
        {
        	// Length is measured on the trimmed value, but the untrimmed value is what gets sent;
        	// a null orgId skips the check and is stored as a null value.
        	if(orgId.trim().length() > 40){
        		return "Exception: the orgId's length   is greater than 40";
        	}
        }
        formParams.put("orgId", orgId);

        formParams.put("refBizId", refBizId);
        formParams.put("userId", userId);
        if(OpDateTime == null){
        	return "Exception: the OpDateTime is null";
        }else{
        	// Second precision: milliseconds of the Date are dropped.
        	oppDateTime = DateUtil.format(OpDateTime, "yyyy-MM-dd HH:mm:ss");  
        	formParams.put("opDateTime", oppDateTime);
        }

        if(p_LogLevel == null || p_LogLevel.trim().equals("") ){
	        return "Exception: the logLevel is null";
        }else{
        	// Any non-blank text of up to 20 trimmed characters is accepted; it is not checked
        	// against the LogLevel enum.
        	if(p_LogLevel.trim().length() > 20){
        		return "Exception: the logLevel's length   is greater than 20";
        	}
	    	formParams.put("logLevel", p_LogLevel);
			// The operation fields are optional and go into the map even when null.
			formParams.put("operType", p_OperType);
			formParams.put("operSubType", p_OperSubType);
	        formParams.put("operObjId", p_OperObjId);
	        formParams.put("operObjType", p_OperObjType);
	        formParams.put("operObjSubType", p_OperObjSubType);
			
			if(logContent == null || logContent.trim().equals("") ){
				return "Exception: the logContent is null";
			}else{
				// Content must be non-blank and at most 2000 characters after trimming; 2001
				// returns the length message.
				if(logContent.trim().length() > 2000){
					return "Exception: the logContent's length   is greater than 2000";
				}
				formParams.put("logContent", logContent);
				// Only reached once every check has passed; the body is returned unchanged as the
				// result.
				CallResult result = call(SERVICE_NAME, subURI, HttpMethod.POST, null, formParams);
				return result.getBody();
			}
        }
	}

    /**
     * Unpacks the parameter object's getters in writeLog's argument order; a null argument throws
     * NullPointerException before any check.
     */
    public String writeLogService(QueryParameterObject queryParameterObject) throws PaasException{
    	return writeLog(queryParameterObject.getOrgId(),queryParameterObject.getRefBizId(),queryParameterObject.getUserId(),queryParameterObject.getOpDateTime(),
    			queryParameterObject.getLogLevel() ,queryParameterObject.getOperType(),queryParameterObject.getOperSubType(),queryParameterObject.getOperObjId(),queryParameterObject.getOperObjType(),
    			queryParameterObject.getOperObjSubType(),queryParameterObject.getLogContent());
    }

    /**
     * Queries by the destination app group and app given as arguments, sent as appGroupId/appId,
     * rather than this application's own ids.
     */
    public PaasLogResult queryLog(String logId,String destAppGroupId,String destAppId,String orgId,String refBizId,String userId,String logLevel,String operType,Date OpDatesTime,Date OpDateeTime,String operSubType,String operObjId,String  operObjType,String operObjSubType,String logContentKeyWord,String pageSize,String pageNo) throws PaasException{
    	HashMap<String, String> formParams = new HashMap<String, String>();
    	// Each filter is added only when non-null and non-blank after trimming, and the untrimmed
    	// value is sent; leaving one blank means no filter on that field.
    	if (logId != null && logId.trim().length() > 0) {
        	formParams.put("id", logId);
		}
		if (destAppGroupId != null && destAppGroupId.trim().length() > 0) {
			formParams.put("appGroupId", destAppGroupId);
		}
		if (destAppId != null && destAppId.trim().length() > 0) {
			formParams.put("appId", destAppId);
		}
		if (orgId != null && orgId.trim().length() > 0) {
			formParams.put("orgId", orgId);
		}
		String startTime = null;
		String endTime = null;
		// Start and end bounds use the same second-precision pattern as writeLog and are each
		// optional.
		if(OpDatesTime!=null ){
			startTime = DateUtil.format(OpDatesTime, "yyyy-MM-dd HH:mm:ss");
		}
		if(OpDateeTime!=null){
			endTime = DateUtil.format(OpDateeTime, "yyyy-MM-dd HH:mm:ss");			
		}		String subURI = "/logd/queryDB"; 
		
		if (refBizId != null && refBizId.trim().length() > 0) {
			formParams.put("refBizId", refBizId);
		}
		
		if (userId != null && userId.trim().length() > 0) {
			formParams.put("userId", userId);
		}
		if (startTime != null && startTime.trim().length() > 0) {
			formParams.put("startTime", startTime);
		}
		if (endTime != null && endTime.trim().length() > 0) {
			formParams.put("endTime", endTime);
		}
		if (logLevel != null && logLevel.trim().length() > 0) {
			formParams.put("logLevel", logLevel);
		}
		if (operType != null && operType.trim().length() > 0) {
			formParams.put("operType", operType);
		}
		if (operSubType != null && operSubType.trim().length() > 0) {
			formParams.put("operSubType", operSubType);
		}
		if (operObjId != null && operObjId.trim().length() > 0) {
			formParams.put("operObjId", operObjId);
		}
		if (operObjType != null && operObjType.trim().length() > 0) {
			formParams.put("operObjType", operObjType);
		}
		if (operObjSubType != null && operObjSubType.trim().length() > 0) {
			formParams.put("operObjSubType", operObjSubType);
		}
		if (logContentKeyWord != null && logContentKeyWord.trim().length() > 0) {
			// Unlike writeLog's checks, an over-long keyword (more than 40 trimmed characters) is
			// thrown rather than returned.
			if(logContentKeyWord.trim().length()>40){
				throw new PaasException("Exception: the logContentKeyWord's length   is greater than 40");
			}
			formParams.put("logContentKeyWord", logContentKeyWord);
		}
		// Page values are passed as text with no numeric check.
		if (pageSize != null && pageSize.trim().length() > 0) {
			formParams.put("pageSize", pageSize);
		}
		if (pageNo != null && pageNo.trim().length() > 0) {
			formParams.put("pageNo", pageNo);
		}		
		CallResult result = call(SERVICE_NAME, subURI, HttpMethod.POST, null, formParams);	
		String jsonStrResult = result.getBody();
		PaasLogResult paasLogResult = new PaasLogResult();
		List rtn = null;
		// The body is parsed as JSON, its jaxbObject value is parsed again as JSON, and the log
		// value inside is read. Null is returned for an empty body, a missing or blank log value,
		// or any exception in the block, so a parse failure cannot be told apart from no results.
		if(jsonStrResult!=null && jsonStrResult.trim().length()>0){
			JSONObject obj=null;
			try {
				obj = JSONHelper.string2JSONObject(jsonStrResult);
				String jaxbList_Str = obj.get("jaxbObject").toString();
				if(jaxbList_Str!=null && jaxbList_Str.trim().length()>0){
					obj = JSONHelper.string2JSONObject(jaxbList_Str);
					
					if(obj.get("log")==null){
						return null;
					}
					String log_Str = obj.get("log").toString();
					if(log_Str==null || log_Str.trim().length()<=0){
						return null;
					}else if(log_Str.trim().startsWith("[")){
						//说明是list集合
						rtn = JSONUtils.toList(log_Str, LogObject.class);
						paasLogResult.setElement(rtn);
					}else if(log_Str.trim().startsWith("{")){
						//说明是对象集
						LogObject lObj = JSONUtils.toBean(log_Str, LogObject.class);
						rtn = new ArrayList();
						rtn.add(lObj);
						paasLogResult.setElement(rtn);
					}
					
					if(null != obj.get("totalCount")){
						// A non-integer totalCount throws NumberFormatException, which the catch
						// turns into a null return.
						paasLogResult.setRecordCount(Integer.valueOf(obj.get("totalCount").toString()));
					}
					return paasLogResult;
				}else{
					return null;
				}
			} catch (Exception je) {		
				return null;
			}			
		}
		return null;
    }    
    
    /**
     * Same as the other overload, except the query is scoped to this application's own ids from
     * PaasSysInfo, sent as APPID/APPGROUPID like writeLog.
     */
    public PaasLogResult queryLog(String logId,String orgId,String refBizId,String userId,String logLevel,String operType,Date OpDatesTime,Date OpDateeTime,String operSubType,String operObjId,String  operObjType,String operObjSubType,String logContentKeyWord,String pageSize,String pageNo) throws PaasException{
    	HashMap<String, String> formParams = new HashMap<String, String>();
    	if (logId != null && logId.trim().length() > 0) {
        	formParams.put("id", logId);
		}
		// These keys are always sent, whatever the other arguments are.
		formParams.put("APPID", PaasSysInfo.getInstance().getAppId());
        formParams.put("APPGROUPID", PaasSysInfo.getInstance().getAppGroupId());
		if (orgId != null && orgId.trim().length() > 0) {
			formParams.put("orgId", orgId);
		}

		String startTime = null;
		String endTime = null;
		if(OpDatesTime!=null ){
			startTime = DateUtil.format(OpDatesTime, "yyyy-MM-dd HH:mm:ss");
		}
		if(OpDateeTime!=null){
			endTime = DateUtil.format(OpDateeTime, "yyyy-MM-dd HH:mm:ss");			
		}		String subURI = "/logd/queryDB"; 
		
		if (refBizId != null && refBizId.trim().length() > 0) {
			formParams.put("refBizId", refBizId);
		}
		
		if (userId != null && userId.trim().length() > 0) {
			formParams.put("userId", userId);
		}
		if (startTime != null && startTime.trim().length() > 0) {
			formParams.put("startTime", startTime);
		}
		if (endTime != null && endTime.trim().length() > 0) {
			formParams.put("endTime", endTime);
		}
		if (logLevel != null && logLevel.trim().length() > 0) {
			formParams.put("logLevel", logLevel);
		}
		if (operType != null && operType.trim().length() > 0) {
			formParams.put("operType", operType);
		}
		if (operSubType != null && operSubType.trim().length() > 0) {
			formParams.put("operSubType", operSubType);
		}
		if (operObjId != null && operObjId.trim().length() > 0) {
			formParams.put("operObjId", operObjId);
		}
		if (operObjType != null && operObjType.trim().length() > 0) {
			formParams.put("operObjType", operObjType);
		}
		if (operObjSubType != null && operObjSubType.trim().length() > 0) {
			formParams.put("operObjSubType", operObjSubType);
		}
		if (logContentKeyWord != null && logContentKeyWord.trim().length() > 0) {
			// Same 40-character limit on the trimmed keyword, thrown as a PaasException.
			if(logContentKeyWord.trim().length()>40){
				throw new PaasException("Exception: the logContentKeyWord's length   is greater than 40");
			}
			formParams.put("logContentKeyWord", logContentKeyWord);
		}
		if (pageSize != null && pageSize.trim().length() > 0) {
			formParams.put("pageSize", pageSize);
		}
		if (pageNo != null && pageNo.trim().length() > 0) {
			formParams.put("pageNo", pageNo);
		}		
		CallResult result = call(SERVICE_NAME, subURI, HttpMethod.POST, null, formParams);	
		String jsonStrResult = result.getBody();
		PaasLogResult paasLogResult = new PaasLogResult();
		List rtn = null;
		// Parsing and null-return rules match the first queryLog overload.
		if(jsonStrResult!=null && jsonStrResult.trim().length()>0){
			JSONObject obj=null;
			try {
				obj = JSONHelper.string2JSONObject(jsonStrResult);
				String jaxbList_Str = obj.get("jaxbObject").toString();
				if(jaxbList_Str!=null && jaxbList_Str.trim().length()>0){
					obj = JSONHelper.string2JSONObject(jaxbList_Str);
					
					if(obj.get("log")==null){
						return null;
					}
					String log_Str = obj.get("log").toString();
					if(log_Str==null || log_Str.trim().length()<=0){
						return null;
					}else if(log_Str.trim().startsWith("[")){
						//说明是list集合
						rtn = JSONUtils.toList(log_Str, LogObject.class);
						paasLogResult.setElement(rtn);
					}else if(log_Str.trim().startsWith("{")){
						//说明是对象集
						LogObject lObj = JSONUtils.toBean(log_Str, LogObject.class);
						rtn = new ArrayList();
						rtn.add(lObj);
						paasLogResult.setElement(rtn);
					}
					
					if(null != obj.get("totalCount")){
						paasLogResult.setRecordCount(Integer.valueOf(obj.get("totalCount").toString()));
					}
					return paasLogResult;
				}else{
					return null;
				}
			} catch (Exception je) {		
				return null;
			}			
		}
		return null;
    }    
    
	/**
	 * Null or blank date text means no bound; the int page values are turned into strings. A new
	 * SimpleDateFormat and LogExtService are created on each call, so no state is shared between
	 * calls.
	 */
	public PaasLogResult queryLogSupportSort(String appId, String appGroupId,
			String logId, String orgId, String refBizId, String userId,
			String opDatesTime, String opDateeTime, String logLevel,
			String operType, String operSubType, String operObjId,
			String operObjType, String operObjSubType,
			String logContentKeyWord, String sortColumn, String sortDirection,
			int pageNumber, int pageSize) throws PaasException {
		// The sorted query is LogExtService's; the dates come as text in the pattern it sends.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return new LogExtService().queryLogSupportSort(appId, appGroupId, logId, orgId, refBizId, userId,
					opDatesTime == null || opDatesTime.trim().length() == 0 ? null : df.parse(opDatesTime.trim()),
					opDateeTime == null || opDateeTime.trim().length() == 0 ? null : df.parse(opDateeTime.trim()),
					logLevel, operType, operSubType, operObjId, operObjType, operObjSubType, logContentKeyWord,
					sortColumn, sortDirection, String.valueOf(pageNumber), String.valueOf(pageSize));
		} catch (ParseException e) {
			// Unparseable date text surfaces as a PaasException wrapping the ParseException.
			// SimpleDateFormat.parse(String) may stop before the end of the text, so extra
			// characters after the seconds do not cause this.
			throw new PaasException(e);
		}
	}	    
    /**
     * @return the clientmo
     */
    public LogObject getClientMO() {
        return clientMO;
    }

    /**
     * @param clientmo the clientmo to set
     */
    public void setClientMO(LogObject clientmo) {
        // Replaces the held object without any check; null is accepted.
        clientMO = clientmo;
    }   
    

}
