package com.selvalio.paas.proxy.aaaa;

import com.alibaba.fastjson.JSONObject;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.aaaa.entity.AAAAResult;
import com.selvalio.paas.proxy.aaaa.util.JSONUtil;
import com.selvalio.paas.proxy.aaaa.util.PaasAAAAException;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.common.SortDirectionEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*******************************************
 * AAAA系统接口调用的统一处理
 *******************************************/
public class ServiceContextImpl extends TechServiceProxy {

    private static final Logger log = LoggerFactory.getLogger(ServiceContextImpl.class);
    /**
     * Parameters gather here across put calls and are sent as the form body by executePost only;
     * executeGet does not send them. This plain HashMap is shared by every call made on the same
     * instance.
     */
    private HashMap<String, String> formParams = new HashMap<String, String>();
    private static final String PAGE_NUM = "pageNum";
    private static final String PAGE_SIZE = "pageSize";
    private static final String SORT_COLUMN = "sortColumn";
    private static final String SORT_DIRECTION = "sortDirection";
    /**
     * A response body starting with this prefix becomes a PaasException in checkResult, whatever
     * the HTTP status.
     */
    private static final String ErrorMessagePrefix = "ErrorMessage:";

    private static final String HTTP_JSON_TYPE = "application/json;charset=UTF-8";

    /**
     * Null, empty or whitespace-only values are dropped, so an earlier value under the same key
     * stays; a non-blank value replaces it.
     */
    public ServiceContextImpl put(String key, String value) {
        if (value != null && !"".equals(value.trim()))
            formParams.put(key, value);
        return this;
    }

    public ServiceContextImpl put(String key, Integer value) {
        if (value != null)
            formParams.put(key, String.valueOf(value));
        return this;
    }

    /**
     * Stores the fastjson text of obj; a null obj is skipped.
     */
    public ServiceContextImpl putAsJsonString(String key, Object obj) {
        if (obj != null)
            formParams.put(key, JSONObject.toJSONString(obj));
        return this;
    }

    public ServiceContextImpl putParams(Map<String, String> params) throws PaasException {
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value != null && "".equals(value.trim())) {
                if (key.equals(PAGE_NUM))
                    putPageNum(Integer.valueOf(value));
                else if (key.equals(PAGE_SIZE))
                    putPageSize(Integer.valueOf(value));
                else if (key.equals(SORT_COLUMN))
                    putSortColumn(value);
                else if (key.equals(SORT_DIRECTION))
                    putSortDirection(SortDirectionEnum.getSortDirection(value));
                else
                    formParams.put(key, value);
            } else {
                throw new PaasException("Invalid params value." + " params[" + key + "]" + " is null or blank.");
            }
        }
        return this;
    }

    /**
     * String.valueOf of an int is never blank, so the value is always stored, including 0 or a
     * negative number.
     */
    public ServiceContextImpl putPageNum(int pageNum) {
        put(PAGE_NUM, String.valueOf(pageNum));
        return this;
    }

    public ServiceContextImpl putPageSize(int pageSize) {
        put(PAGE_SIZE, String.valueOf(pageSize));
        return this;
    }

    public ServiceContextImpl putSortColumn(String sortColumn) {
        if (sortColumn != null && !"".equals(sortColumn.trim()))
            put(SORT_COLUMN, sortColumn);
        return this;
    }

    public ServiceContextImpl putSortDirection(SortDirectionEnum sortDirection) {
        if (sortDirection != null)
            put(SORT_DIRECTION, sortDirection.getDirection());
        return this;
    }

    /**
     * The sub-URI is serverName + methodName + "/" + the path params joined by "/". Example:
     * serverName "user/", methodName "get", pathParams {7, "a"} give "user/get/7/a"; an empty
     * array leaves a trailing "/".
     */
    public CallResultInfo executeGet(String service, String serverName, String methodName, Object[] pathParams)
            throws PaasException {
        try {
            StringBuilder path = new StringBuilder();
            for (Object param : pathParams) {
                if (path.length() > 0)
                    path.append("/");
                path.append(param);
            }
            String subURI = serverName + methodName + "/" + path.toString();
            CallResult result = call(service, subURI, HttpMethod.GET, HTTP_JSON_TYPE);
            return new CallResultInfo(service, subURI, result);
        } catch (Exception e) {
            log.error("Call AAAA servcie method: " + methodName + " failed!");
            throw new PaasException(e.getMessage());
        }
    }

    public CallResultInfo executePost(String service, String serverName, String methodName) throws PaasException {
        String subURI = serverName + methodName + "/";
        try {
            // Sends everything collected in formParams. The map is not cleared here; the
            // converters clear it after a 200 response.
            CallResult result = call(service, subURI, HttpMethod.POST, null, formParams);
            return new CallResultInfo(service, subURI, result);
        } catch (Exception e) {
            log.error("Call AAAA servcie method: " + methodName + " failed!");
            throw new PaasException(e.getMessage());
        }
    }

    /**
     * Inner, non-static class: the converters clear the enclosing instance's formParams, readying
     * it for the next call.
     */
    class CallResultInfo {
        private CallResult result;
        private String service;
        private String subURI;

        public CallResultInfo(String service, String subURI, CallResult result) {
            this.result = result;
            this.service = service;
            this.subURI = subURI;
        }

        /**
         * Throws only for the error-message prefix; any other non-200 status is only logged, and
         * each converter decides what to do.
         */
        public void checkResult() throws PaasException {
            log.info(service + subURI + "CallResult:" + JSONObject.toJSONString(result));
            // Example: "ErrorMessage:user not found" throws with the message "user not found".
            if (result != null && result.getBody() != null && result.getBody().startsWith(ErrorMessagePrefix)) {
                throw new PaasException(result.getBody().substring(ErrorMessagePrefix.length()));
            }

            if (result != null && 200 == result.getStatus()) {
                log.info("Call :" + service + subURI + " successful!");
            } else {
                log.error("Call : " + service + subURI + " failed! \n" + result.getBody());
            }
        }

        /**
         * Does not throw PaasException. A failure from checkResult comes back as result false with
         * code "Null" and the exception message; on 200 the raw body becomes the code.
         */
        public AAAAResult toAAAAResult() {
            AAAAResult res = new AAAAResult();
            try {
                checkResult();
                String resultStr = result.getBody();
                if (result != null && 200 == result.getStatus()) {
                    res.setResult(true);
                    res.setCode(resultStr);
                    res.setMessage("The service call is successful");
                } else if (result != null) {
                    res.setResult(false);
                    res.setCode(String.valueOf(result.getStatus()));
                    res.setMessage("The service call is failed!");
                } else {
                    res.setCode("Null");
                    res.setResult(true);
                    res.setMessage("");
                }
            } catch (PaasException e) {
                res.setCode("Null");
                res.setMessage(e.getMessage());
                res.setResult(false);
            }
            return res;
        }

        /**
         * A null parse gives an empty list and clears formParams; a parsed list returns before the
         * clear, leaving formParams as it was.
         */
        public <T> List<T> toList(Class<T> objectClass) throws PaasAAAAException, PaasException {
            checkResult();
            List lst = new ArrayList<T>();
            if (200 == result.getStatus()) {
                List res = JSONUtil.getList4Json(result.getBody(), objectClass);
                if (res != null) {
                    return res;
                }
                formParams.clear();
                return lst;
            } else {
                throw new PaasAAAAException("The service call is failed! \n" + result.getBody());
            }
        }

        /**
         * Expects an array of two-element arrays, each an entity object ending in "}}" followed by
         * a string. Example: [[{"a":{"b":1}},"x"]] splits on "]" into [[{"a":{"b":1}},"x", then on
         * "}}" into [[{"a":{"b":1 and ,"x"; the entity is parsed from [{"a":{"b":1}}] and the
         * label is x.
         */
        public <T> List<Object[]> toObjectList(Class<T> objectClass) throws PaasAAAAException, PaasException {
            checkResult();
            List obj = new ArrayList<>();
            if (200 == result.getStatus()) {
                // An empty array body gives an empty list without parsing.
                if(!"[]".equals(result.getBody())) {
                    String[] resu = result.getBody().split("]");
                    for (int i = 0; i < resu.length; i++) {
                        String[] temp1 = resu[i].split("}}");
                        for (int j = 0; j < temp1.length; j++) {
                            String temp2 = temp1[j].substring(1) + "}}]";

                            List res = JSONUtil.getList4Json(temp2, objectClass);

                            Object[] objects = new Object[2];
                            objects[0] = res.get(0);

                            objects[1] = temp1[j + 1].substring(2).split("\"")[0];

                            obj.add(objects);
                            // Only the first "}}" piece of each row is used; the break leaves the
                            // inner loop after one pair.
                            break;
                        }
                    }
                }
                formParams.clear();
                return obj;
            } else {
                throw new PaasAAAAException("The service call is failed! \n" + result.getBody());
            }
        }

        /**
         * The body must be one JSON object. It is parsed and then mapped to entityClass with
         * fastjson.
         */
        public <T> Object toEntity(Class<T> entityClass) throws PaasAAAAException, PaasException {
            checkResult();
            Object entity = null;
            if (200 == result.getStatus()) {
                JSONObject json = JSONObject.parseObject(result.getBody());
                entity = JSONObject.toJavaObject(json, entityClass);
                formParams.clear();
                return entity;
            } else {
                throw new PaasAAAAException("The service call is failed! \n" + result.getBody());
            }
        }

        /**
         * Elements of the pagination result arrive as generic JSON values. Each is turned back
         * into text with toString and reparsed into entityClass, so the returned Pagination holds
         * typed entities.
         */
        public <T> Pagination toPagination(Class<T> entityClass) throws PaasAAAAException, PaasException {
            checkResult();
            Pagination pagination = null;
            if (200 == result.getStatus()) {
                // Get Pagination which include rawList
                JSONObject json = new JSONObject();
                json = JSONObject.parseObject(result.getBody());
                pagination = JSONObject.toJavaObject(json, Pagination.class);
                if (pagination == null) {
                    // A null parse returns null and leaves formParams uncleared.
                    return null;
                } else {
                    // Convert elements that matched the rawList into entityList
                    List rawList = pagination.getResult();
                    List entityList = new ArrayList<>();
                    for (Object object : rawList) {
                        json = JSONObject.parseObject(object.toString());
                        entityList.add(JSONObject.toJavaObject(json, entityClass));
                    }
                    pagination.setResult(entityList);
                }
                formParams.clear();
                return pagination;
            } else {
                throw new PaasAAAAException("The service call is failed! \n" + result.getBody());
            }
        }

    }
}
