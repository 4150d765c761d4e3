/*
 * Queries log records from the LOG service by POSTing optional filter, sort and paging values as
 * form parameters, then unpacks the nested JSON reply into a PaasLogResult. Before sending, the
 * two Date bounds are turned into yyyy-MM-dd HH:mm:ss text. The reply is read as an object whose
 * jaxbObject member holds an inner object; that inner object has a log member, either an array or
 * a single entry, and an optional totalCount. An empty body, a missing part or any parse failure
 * yields null rather than an exception. Only an over-long keyword and exceptions from call
 * propagate.
 */
package com.selvalio.paas.proxy.log;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.log.util.DateUtil;
import com.selvalio.paas.proxy.log.util.JSONUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONHelper;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志服务接口
 */
public class LogExtService extends LogService {
    private static Logger logger = LoggerFactory.getLogger(LogExtService.class);
    private static final String SERVICE_NAME = "LOG";

    /**
     * 按查询条件查询日志，支持排序
     *
     * @param appId               非必填
     * @param appGroupId          非必填
     * @param logId               非必填
     * @param orgId                非必填
     * @param refBizId              非必填
     * @param userId              非必填
     * @param opDatesTime   非必填,开始时间
     * @param opDateeTime   非必填,结束时间
     * @param logLevel            非必填,debug, info, warn, error, fatal,等
     * @param operType            非必填
     * @param operSubType         非必填
     * @param operObjId            非必填
     * @param operObjType         非必填
     * @param operObjSubType      非必填
     * @param logContentKeyWord    非必填,模糊查询关键字,长度不能超过40
     * @param sortColumn          非必填,排序字段
     * @param sortDirection       非必填,排序方向:DESC,ASC
     * @param pageNumber          非必填
     * @param pageSize            非必填
     * @return 查询结果，无结果或解析失败时返回null
     * @throws com.selvalio.paas.agent.PaasException
     * 
     */
    public PaasLogResult queryLogSupportSort(String appId, String appGroupId, String logId,
                                             String orgId, String refBizId, String userId, Date opDatesTime, Date opDateeTime, String logLevel, String operType,
                                             String operSubType, String operObjId, String operObjType, String operObjSubType,
                                             String logContentKeyWord, String sortColumn, String sortDirection, String pageNumber,
                                             String pageSize) throws PaasException {

        HashMap<String, String> formParams = new HashMap<String, String>();

        // A key is added only when its value is non-null and non-blank after trimming, so a blank
        // argument is sent exactly as a null one would be: not at all.
        if (appId != null && appId.trim().length() > 0) {
            formParams.put("appId", appId);
        }
        if (appGroupId != null && appGroupId.trim().length() > 0) {
            formParams.put("appGroupId", appGroupId);
        }
        if (logId != null && logId.trim().length() > 0) {
            formParams.put("logId", logId);
        }
        if (orgId != null && orgId.trim().length() > 0) {
            formParams.put("orgId", orgId);
        }
        if (refBizId != null && refBizId.trim().length() > 0) {
            formParams.put("refBizId", refBizId);
        }
        if (userId != null && userId.trim().length() > 0) {
            formParams.put("userId", userId);
        }

        // The dates become text here and pass the same blank check as the other values below; a
        // null Date leaves its bound out of the request.
        String startTime = null, endTime = null;
        if (opDatesTime != null) {
            startTime = DateUtil.format(opDatesTime, "yyyy-MM-dd HH:mm:ss");
        }

        if (opDateeTime != null) {
            endTime = DateUtil.format(opDateeTime, "yyyy-MM-dd HH:mm:ss");
        }
        final String subURI = "/logd/queryLogSupportSort";

        if (logLevel != null && logLevel.trim().length() > 0) {
            formParams.put("logLevel", logLevel);
        }
        if (operType != null && operType.trim().length() > 0) {
            formParams.put("operType", operType);
        }
        if (startTime != null && startTime.trim().length() > 0) {
            formParams.put("startTime", startTime);
        }
        if (endTime != null && endTime.trim().length() > 0) {
            formParams.put("endTime", endTime);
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

            // The limit applies to the trimmed length, but the untrimmed keyword is what gets
            // sent. For example, 38 letters with 5 surrounding spaces pass (38 ≤ 40), and all 43
            // characters go out. Failing here throws before any request is made.
            if (logContentKeyWord.trim().length() > 40) {
                throw new PaasException("Exception: the logContentKeyWord's length   is greater than 40");
            }
            formParams.put("logContentKeyWord", logContentKeyWord);
        }
        if (sortColumn != null && sortColumn.trim().length() > 0) {
            formParams.put("sortColumn", sortColumn);
        }
        if (sortDirection != null && sortDirection.trim().length() > 0) {
            formParams.put("sortDirection", sortDirection);
        }
        if (pageSize != null && pageSize.trim().length() > 0) {
            // Paging values are forwarded as the given strings with no numeric check.
            formParams.put("pageSize", pageSize);
        }
        if (pageNumber != null && pageNumber.trim().length() > 0) {
            formParams.put("pageNumber", pageNumber);
        }

        // Only the response body is used below; the status code plays no part in what is returned.
        CallResult result = call("LOG", subURI, HttpMethod.POST, null, formParams);

        String jsonStrResult = result.getBody();

        PaasLogResult paasLogResult = new PaasLogResult();

        List rtn = null;

        // An empty or whitespace-only body returns null before any parsing.
        if (jsonStrResult == null || jsonStrResult.trim().length() <= 0) {
            return null;
        }

        JSONObject obj = null;
        try {
            obj = JSONHelper.string2JSONObject(jsonStrResult);

            // org.json's get throws when a key is missing, so a reply without jaxbObject lands in
            // the catch below and returns null.
            String jaxbList_Str = obj.get("jaxbObject").toString();

            if (jaxbList_Str == null || jaxbList_Str.trim().length() <= 0) {
                return null;
            }

            // obj now points at the inner object, so the log and totalCount lookups below read
            // jaxbObject's content, not the outer reply.
            obj = JSONHelper.string2JSONObject(jaxbList_Str);

            if (obj.get("log") == null) {
                return null;
            }

            String log_Str = obj.get("log").toString();

            if (log_Str == null || log_Str.trim().length() <= 0) {
                return null;
            }
            // "log" holds either an array of entries or a single entry object
            if (log_Str.trim().startsWith("[")) {
                rtn = JSONUtils.toList(log_Str, LogObject.class);
                paasLogResult.setElement(rtn);
            } else if (log_Str.trim().startsWith("{")) {
                LogObject lObj = JSONUtils.toBean(log_Str, LogObject.class);
                rtn = new ArrayList();
                rtn.add(lObj);
                paasLogResult.setElement(rtn);
            }

            if (null != obj.get("totalCount") ) {
            	// The count is parsed from its string form, so a value of 125 sets recordCount to
            	// 125. A non-numeric value throws NumberFormatException, and the catch then
            	// returns null, discarding entries already set.
            	paasLogResult.setRecordCount(Integer.valueOf(obj.get("totalCount").toString()));
            }

        }catch(Exception je) {
            // Every exception from the parsing block ends here, so an empty result and a parse
            // failure both reach the caller as null.
            return null;
        }

        return paasLogResult;

    }

    /**
     * Prints the current time in the pattern used for the query bounds; it makes no service call.
     */
    public static void main(String[] args) throws ParseException {

        SimpleDateFormat df =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = df.format(new Date());// new Date()为获取当前系统时间
        System.out.println(startTime);
    }
}
