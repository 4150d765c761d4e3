package com.selvalio.paas.proxy.aaaa;

import com.alibaba.fastjson.JSON;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.aaaa.entity.AAAAResult;
import com.selvalio.paas.proxy.aaaa.util.PaasAAAAException;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.common.SortDirectionEnum;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;

/**
 * 服务调用上下文
 * 
 * 
 */
public class ServiceContextImpl extends TechServiceProxy {

	/**
	 * Params build up across put calls on the same instance. They are cleared only after a
	 * successful toObjectList, toEntity or toPagination, or a null parse in toList.
	 */
	private Logger logger;
	private HashMap<String, String> formParams;
	//分页field
	private static final String PAGE_NUM = "pageNum";
	private static final String PAGE_SIZE = "pageSize";
	private static final String SORT_COLUMN = "sortColumn";
	private static final String SORT_DIRECTION = "sortDirection";
	private static final String ErrorMessagePrefix = "ErrorMessage:";
	private static final String HTTP_JSON_TYPE = "application/json;charset=UTF-8";
	
	public ServiceContextImpl(Logger logger) {
		this.logger = logger;
		formParams = new HashMap<String, String>();
	}
	
	public ServiceContextImpl put(String key, String value) {
		// Blank values are skipped, so they never remove an earlier value; for a repeated key the
		// last non-blank value wins.
		if(value != null && !"".equals(value.trim()))  // not put blank string
			formParams.put(key, value);
		return this;
	}
	
	public ServiceContextImpl put(String key, Integer value) {
		if(value != null)
			formParams.put(key, String.valueOf(value));
		return this;
	}
	
	public ServiceContextImpl putAsJsonString(String key, Object obj) {
		if(obj != null) 
			formParams.put(key, JSON.toJSONString(obj));
		return this;
	}

	/**
	 * Unlike put, a blank value rejects the call, but entries iterated before it are already
	 * stored. A non-numeric page value throws NumberFormatException.
	 */
	public ServiceContextImpl putParams(Map<String,String> params) throws PaasException{
		for(String key : params.keySet()){
			String value = params.get(key);
			if(value == null || "".equals(value.trim())){
				throw new PaasException("Invalid params value. params["+key+"] is null or blank.");
			}
			
			if(key.equals(PAGE_NUM)){
				putPageNum(Integer.valueOf(value));
			} else if(key.equals(PAGE_SIZE)){
				putPageSize(Integer.valueOf(value));
			} else if(key.equals(SORT_COLUMN)){
				putSortColumn(value);
			} else if(key.equals(SORT_DIRECTION)){
				putSortDirection(SortDirectionEnum.getSortDirection(value));
			}else{
				formParams.put(key, value);
			}	
		}	
		return this;
	}
	
	public ServiceContextImpl putPageNum(int pageNum) {
		put(PAGE_NUM, String.valueOf(pageNum));
		return this;
	}
	
	public ServiceContextImpl putPageSize(int pageSize) {
		put(PAGE_SIZE, String.valueOf(pageSize));
		return this;
	}
	
	public ServiceContextImpl putSortColumn(String sortColumn) {
		if(sortColumn != null && !"".equals(sortColumn.trim()))
			put(SORT_COLUMN, sortColumn);
		return this;
	}
	
	public ServiceContextImpl putSortDirection(SortDirectionEnum sortDirection) {
		if(sortDirection != null)
			put(SORT_DIRECTION, sortDirection.getDirection());
		return this;
	}
	
	/**
	 * Path params are joined with "/": serverName "a/", methodName "get" and params [1,"x"] give
	 * "a/get/1/x". Empty params leave a trailing "/". formParams are not sent on GET.
	 */
	public CallResultInfo executeGet(String service, String serverName, String methodName, Object[] pathParams) throws PaasException{
		try {
			StringBuilder path = new StringBuilder();
			for(Object param : pathParams){
				if(path.length()>0)
					path.append("/");
				path.append(param);
			}
			
			String subURI = serverName + methodName + "/" + path.toString();
			CallResult result = call(service, subURI, HttpMethod.GET, HTTP_JSON_TYPE);
			return new CallResultInfo(service, subURI,result);
		} catch (Exception e) {
			logger.error("Call AAAA servcie method: " + methodName + " failed!");
			throw new PaasException(e.getMessage());
		} 
	}
	
	public CallResultInfo executePost(String service,String serverName, String methodName) throws PaasException {
		String subURI = serverName + methodName + "/"; 
		try {
			// formParams become the form body; there are no extra headers, and Accept defaults to
			// application/json.
			CallResult result = call(service, subURI, HttpMethod.POST, null, formParams);
			return new CallResultInfo(service, subURI,result);
		} catch (Exception e) {
			logger.error("Call AAAA servcie method: " + methodName + " failed!");
			throw new PaasException(e.getMessage());
		} 
	}

	/**
	 * Inner class so it can use the outer logger and clear the outer formParams.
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
		
		public void checkResult() throws PaasException{
			logger.info(service+subURI+"CallResult:"+JSON.toJSONString(result));
			// A body starting with "ErrorMessage:" throws before the status check, with the prefix
			// removed: "ErrorMessage:no user" gives "no user".
			if(result!=null && result.getBody()!=null && result.getBody().startsWith(ErrorMessagePrefix))
				throw new PaasException(result.getBody().substring(ErrorMessagePrefix.length()));
			
			if(result != null && HttpURLConnection.HTTP_OK == result.getStatus()) {
				logger.info("Call :"+service+subURI+" successful!");
			} else {
				logger.error("Call : " + service + subURI + " failed! " + "\n"+ result.getBody());
			}
		}
		
		/**
		 * Never throws: an error-message body becomes result false with code "Null". On 200 the
		 * code holds the response body.
		 */
		public AAAAResult toAAAAResult() {
			AAAAResult res = new AAAAResult();
			String resultStr = null;
			try {
				checkResult();
				resultStr = result.getBody();
				if(result != null && HttpURLConnection.HTTP_OK == result.getStatus()) {
					res.setResult(true);	
					res.setCode(resultStr);
					res.setMessage("The service call is successful");
				} else if(result!= null){
					res.setResult(false);	
					res.setCode(String.valueOf(result.getStatus()));
					res.setMessage("The service call is failed!");
				}else{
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
		
		public <T> List<T> toList(Class<T> objectClass) throws PaasAAAAException, PaasException{
			checkResult();
			List<T> lst = new ArrayList<T>();
			// Params are cleared only when parsing gives null; a parsed list leaves them in place.
			if(HttpURLConnection.HTTP_OK == result.getStatus()) {
				List<T> res = JSON.parseArray(result.getBody(), objectClass);
				if(res == null){
					formParams.clear();
					return lst;
				}
				else 
					return res;
			} else {
				throw new PaasAAAAException("The service call is failed! " + "\n"+ result.getBody());
			}
		}

		public <T> List<Object[]> toObjectList(Class<T> objectClass) throws PaasAAAAException, PaasException{
			checkResult();
			List<Object[]> obj = new ArrayList<Object[]>();
			if(HttpURLConnection.HTTP_OK == result.getStatus()) {
				String resu[];
				// Expects an array of [entity, "text"] pairs whose entity JSON ends in "}}". For
				// example, [[{"a":{"b":1}},"X"]] parses the entity from [{"a":{"b":1}}] and takes
				// "X". Any other "]" or "}}" inside an element breaks the split.
				if (!"[]".equals(result.getBody()))			  //判断返回结果是否为空数组
				{
					resu = result.getBody().split("]");		 //返回结果按"]"进行分割
					for (int i = 0; i < resu.length; i++) {
						String[] temp1 = new String[1];		//将返回结果按"}}"进行分割
						temp1 = resu[i].split("}}");
							int j = 0;

							if (j < temp1.length) {
								String temp2 = temp1[j].substring(1) + "}}]";	//将以"}}"进行分割的结果进行拼接
								List<T> res = JSON.parseArray(temp2, objectClass);
								Object[] objects = new Object[2];
								objects[0] = res.get(0);
								objects[1] = temp1[j + 1].substring(2).split("\"")[0];		//获取分割后的字母部分
								obj.add(objects);
							}

					}
				}
				// Cleared after any 200 response, including "[]".
				formParams.clear();
				return obj;

			} else {
				throw new PaasAAAAException("The service call is failed! " + "\n"+ result.getBody());
			}

		}
		/**
		 * Returns Object rather than T, so callers cast.
		 */
		public <T> Object toEntity(Class<T> entityClass) throws PaasAAAAException, PaasException{
			checkResult();
			Object entity = null;
			if(HttpURLConnection.HTTP_OK == result.getStatus()) {				
				entity = JSON.parseObject(result.getBody(), entityClass);
				formParams.clear();
			} else {
				throw new PaasAAAAException("The service call is failed! " + "\n"+ result.getBody());
			}
			return entity;
			
		}	

		@SuppressWarnings({ "unchecked", "rawtypes" })
		public <T> Pagination toPagination(Class<T> entityClass) throws PaasAAAAException, PaasException {
			checkResult();
			Pagination pagination = null;
			if(HttpURLConnection.HTTP_OK == result.getStatus()) {
				pagination = JSON.parseObject(result.getBody(), Pagination.class);
				//emtpy pagination
				if(pagination==null)
					return null;
				// Each element is written back to JSON text and parsed as entityClass, so the
				// returned page holds typed entities.
				List rawList = pagination.getResult();
				List entityList = new ArrayList();
				Iterator iterator = rawList.iterator();
				while (iterator.hasNext()) {
					Object object = (Object) iterator.next();
					String s = JSON.toJSONString(object);
					entityList.add(JSON.<T>parseObject(s, entityClass));
				}
				pagination.setResult(entityList);
				formParams.clear();
			} else {
				throw new PaasAAAAException("The service call is failed! " + "\n"+ result.getBody());
			}
			return pagination;
		}	
		
	}


	

}
