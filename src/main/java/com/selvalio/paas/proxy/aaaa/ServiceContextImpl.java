/*
 * Collects request parameters and calls remote services through the call method of
 * TechServiceProxy, then turns each reply into result objects. Values build up in the shared
 * formParams map through the put methods, and executePost sends the map and clears it in its
 * finally block. executeGet ignores the map and sends only path segments. Each execute method
 * wraps the reply in a CallResultInfo, whose conversion methods run checkResult and then parse the
 * body with JSONUtils. Because formParams lives on the instance, the put calls and executePost for
 * one request must not interleave with those of another request on the same object.
 */
package com.selvalio.paas.proxy.aaaa;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.aaaa.entity.AAAAResult;
import com.selvalio.paas.proxy.aaaa.util.JSONUtils;
import com.selvalio.paas.proxy.aaaa.util.PaasAAAAException;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.common.SortDirectionEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds form parameters and calls remote services through the inherited call method. Each reply
 * is wrapped in CallResultInfo for conversion. Parameters build up across put calls until the next
 * executePost sends and clears them.
 */
public class ServiceContextImpl extends TechServiceProxy{

	/**
	 * The inner CallResultInfo also logs through this, as ServiceContextImpl.this.logger.
	 */
	private Logger logger;

	/**
	 * Holds the parameters for the next POST. It is cleared by executePost, by a refused
	 * putParams, on the success paths of toObjectList, toEntity and toPagination, and on the
	 * null-parse path of toList. A later put with the same key replaces the earlier value.
	 */
	private HashMap<String, String> formParams;

	private static final String PAGE_NUM = "pageNum";
	private static final String PAGE_SIZE = "pageSize";
	private static final String SORT_COLUMN = "sortColumn";
	private static final String SORT_DIRECTION = "sortDirection";
	/**
	 * checkResult treats a body that starts with this text as an error and throws PaasException
	 * with the rest of the body, so "ErrorMessage:denied" becomes the message "denied".
	 */
	private static final String ErrorMessagePrefix = "ErrorMessage:";
	/**
	 * Only executeGet sends this content type; executePost passes null.
	 */
	private static final String HTTP_JSON_TYPE = "application/json;charset=UTF-8";

	public ServiceContextImpl(Logger logger) {
		this.logger = logger;

		formParams = new HashMap<String, String>();
	}

	public ServiceContextImpl() {
		this(LoggerFactory.getLogger(ServiceContextImpl.class));
	}

	/**
	 * Null, empty and whitespace-only values are dropped without error, so a key already present
	 * keeps its earlier value instead of being removed. A non-blank value is stored untrimmed.
	 */
	public ServiceContextImpl put(String key, String value) {
		if (value != null && !value.trim().isEmpty()) {
			this.formParams.put(key, value);
		}
		return this;
	}

	public ServiceContextImpl put(String key, Integer value) {
		if (value != null) {
			this.formParams.put(key, String.valueOf(value));
		}
		return this;
	}

	/**
	 * The object is serialized with JSONUtils.toString and stored as one string parameter; null is
	 * skipped.
	 */
	public ServiceContextImpl putAsJsonString(String key, Object obj) {
		if (obj != null) {
			this.formParams.put(key, JSONUtils.toString(obj));
		}
		return this;
	}

	/**
	 * Fails on the first null or blank value and clears the context, so that the refused call
	 * leaves nothing for the next one. A non-numeric pageNum or pageSize throws
	 * NumberFormatException, which is unchecked, instead of PaasException.
	 */
	public ServiceContextImpl putParams(Map<String, String> params) throws PaasException {
		for (String key : params.keySet()) {

			String value = params.get(key);

			if (value == null || value.trim().isEmpty()) {
				this.formParams.clear();
				throw new PaasException("Invalid params value. params[" + key + "] is null or blank.");
			}

			if (key.equals(PAGE_NUM)) {
				this.putPageNum(Integer.valueOf(value));
			} else if (key.equals(PAGE_SIZE)) {
				this.putPageSize(Integer.valueOf(value));
			} else if (key.equals(SORT_COLUMN)) {
				this.putSortColumn(value);
			} else if (key.equals(SORT_DIRECTION)) {
				this.putSortDirection(SortDirectionEnum.getSortDirection(value));
			} else {
				this.formParams.put(key, value);
			}
		}
		return this;
	}

	/**
	 * Routes through put(String, String). The text of an int is never blank, so the value is
	 * always stored, zero and negatives included.
	 */
	public ServiceContextImpl putPageNum(int pageNum) {
		this.put(PAGE_NUM, String.valueOf(pageNum));
		return this;
	}

	public ServiceContextImpl putPageSize(int pageSize) {
		this.put(PAGE_SIZE, String.valueOf(pageSize));
		return this;
	}

	public ServiceContextImpl putSortColumn(String sortColumn) {
		if (sortColumn != null && !sortColumn.trim().isEmpty()) {
			this.put(SORT_COLUMN, sortColumn);
		}
		return this;
	}

	public ServiceContextImpl putSortDirection(SortDirectionEnum sortDirection) {
		if (sortDirection != null) {
			this.put(SORT_DIRECTION, sortDirection.getDirection());
		}
		return this;
	}

	/**
	 * Joins the path values with "/" using their string form. serverName "svc/", methodName
	 * "getApp" and pathParams ("a", 5) give "svc/getApp/a/5", and no path values give
	 * "svc/getApp/". Any exception, including one from call, is logged and rethrown as
	 * PaasException with only its message.
	 */
	public CallResultInfo executeGet (String service, String serverName, String methodName, //
			Object ... pathParams) throws PaasException {
		try {
			StringBuilder path = new StringBuilder();
			for (Object param : pathParams) {
				if (path.length() > 0) {
					path.append("/");
				}
				path.append(param);
			}
			String subURI = serverName + methodName + "/" + path.toString();
			CallResult result = call(service, subURI, HttpMethod.GET, HTTP_JSON_TYPE);
			return new CallResultInfo(service, subURI, result);
		} catch (Exception e) {
			this.logger.error("Call AAAA servcie method: " + methodName + " failed!");
			throw new PaasException(e.getMessage());
		}
	}

	/**
	 * Sends every accumulated form parameter and clears them, whatever the outcome, so the next call
	 * starts empty. The subURI always ends with "/".
	 */
	public CallResultInfo executePost(String service, String serverName, String methodName) throws PaasException {
		String subURI = serverName + methodName + "/";
		try {
			// The live map is passed to call, which is why clearing waits for the finally block
			// after call returns.
			CallResult result = call(service, subURI, HttpMethod.POST, null, this.formParams);
			return new CallResultInfo(service, subURI, result);
		} catch (Exception e) {
			this.logger.error("Call AAAA servcie method: " + methodName + " failed!");
			throw new PaasException(e.getMessage());
		} finally {
			this.formParams.clear();
		}
	}
	
	/**
	 * Non-static so that its methods can reach the outer logger and formParams of the
	 * ServiceContextImpl that created it.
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
		 * Logs the whole result as JSON, then throws only for an error-prefixed body. Any other
		 * non-200 status is only logged, so callers that must fail on it test the status
		 * themselves, as the conversion methods below do.
		 */
		public void checkResult () throws PaasException {
			ServiceContextImpl.this.logger.info(service + subURI + "CallResult:" + JSONUtils.toString(result));
			if (result != null && result.getBody() != null && result.getBody().startsWith(ErrorMessagePrefix)) {
				throw new PaasException(result.getBody().substring(ErrorMessagePrefix.length()));
			}
			if (result != null && 200 == result.getStatus()) {
				ServiceContextImpl.this.logger.info("Call :" + service + subURI + " successful!");
			} else {
				ServiceContextImpl.this.logger.error("Call : " + service + subURI + " failed! \n" + result.getBody());
			}
		}
		
		/**
		 * Never throws PaasException; failures become fields of the returned AAAAResult. Status
		 * 200 with body "ok" gives result true and code "ok". Status 500 gives result false and
		 * code "500". Body "ErrorMessage:denied" gives result false, code "Null" and message
		 * "denied".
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
		 * On 200 this returns the parsed list, or a new empty list when parsing yields null, and
		 * clears formParams only in that empty case. Any other status throws PaasAAAAException
		 * with the body.
		 */
		public <T> List<T> toList(Class<T> objectClass) throws PaasAAAAException, PaasException {
			checkResult();

			List<T> lst = new ArrayList<T>();
			if (200 == result.getStatus()) {
				List<T> res = JSONUtils.toList(result.getBody(), objectClass);
				if (res != null) {
					return res;
				} else {
					ServiceContextImpl.this.formParams.clear();
					return lst;
				}
			} else {
				throw new PaasAAAAException("The service call is failed! \n" + result.getBody());
			}
		}

		/**
		 * Splits the raw body text on "]" into chunks and each chunk on "}}". The first piece,
		 * minus its first character and with "}}]" appended, is parsed as a list, and its first
		 * element is kept. The second piece, minus two characters and cut at the next quote, is
		 * the paired string. Tracing [[{"a":{"b":1}},"k"]] gives the entity text [{"a":{"b":1}}]
		 * and the string k. String.split drops the empty trailing chunks, so the closing brackets
		 * add no pairs.
		 */
		public <T> List<Object[]> toObjectList(Class<T> objectClass) throws PaasAAAAException, PaasException {
			checkResult();

			List<Object[]> pairs = new ArrayList<Object[]>();
			if (200 == result.getStatus()) {
				if (!"[]".equals(result.getBody())) {
					String[] chunks = result.getBody().split("]");
					for (int i = 0; i < chunks.length; i++) {
						String[] parts = chunks[i].split("}}");
						// only the first entity of each chunk is read, paired with the text after it
						int j = 0;
						if (j < parts.length) {
							String entityJson = parts[j].substring(1) + "}}]";
							List<T> res = JSONUtils.toList(entityJson, objectClass);
							Object[] objects = new Object[2];
							objects[0] = res.get(0);
							objects[1] = parts[j + 1].substring(2).split("\"")[0];
							pairs.add(objects);
						}
					}
				}
				ServiceContextImpl.this.formParams.clear();
				return pairs;
			} else {
				throw new PaasAAAAException("The service call is failed! \n" + result.getBody());
			}
		}
		
		/**
		 * A non-200 status throws PaasAAAAException.
		 */
		public <T> T toEntity(Class<T> entityClass) throws PaasAAAAException, PaasException {
			// A body with the error prefix throws PaasException here, before the status test.
			// formParams is cleared only when an entity is returned.
			checkResult();
			
			T entity = null;
			if (200 == result.getStatus()) {
				entity = JSONUtils.toEntity(result.getBody(), entityClass);
				ServiceContextImpl.this.formParams.clear();
				return entity;
			} else {
				throw new PaasAAAAException("The service call is failed! \n" + result.getBody());
			}
		}

		/**
		 * Items in the page result arrive as generic objects. Each one is turned back into JSON
		 * and parsed into entityClass. If the body parses to null, this returns null.
		 */
		public <T> Pagination toPagination(Class<T> entityClass) throws PaasAAAAException, PaasException {
			checkResult();

			Pagination pagination = null;
			if (200 == result.getStatus()) {
				pagination = JSONUtils.toEntity(result.getBody(), Pagination.class);
				if (pagination == null) {
					return null;
				}
				List<?> rawList = pagination.getResult();
				List<T> entityList = new ArrayList<T>();
				Iterator<?> iterator = rawList.iterator();
				while (iterator.hasNext()) {
					Object object = iterator.next();
					String s = JSONUtils.toString(object);
					entityList.add(JSONUtils.toEntity(s, entityClass));
				}
				pagination.setResult(entityList);
				// Only this path clears formParams; a body that parses to null returns before it.
				ServiceContextImpl.this.formParams.clear();
				return pagination;
			} else {
				throw new PaasAAAAException("The service call is failed! \n" + result.getBody());
			}
		}
		
	}
}
