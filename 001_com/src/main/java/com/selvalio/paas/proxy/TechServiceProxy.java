package com.selvalio.paas.proxy;

import com.alibaba.fastjson.JSONObject;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.logger.TSProxyLogger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 
 * @ClassName: TechServiceProxy 
 * @Description: 技术服务调用代理，负责发起HTTP/HTTPS请求
 *
 */
public class TechServiceProxy {
	
	private static final Logger log = LoggerFactory.getLogger(TechServiceProxy.class);

	/**
	 * Used for both the connect and the read timeout, in milliseconds: 30000 is 30 seconds.
	 */
	private final static int CONNECTION_TIMEOUT = 30000;

	/**
	 * Shared static map with no locking; per-service entries are JSONObjects built by
	 * putConfig(serviceName, key, value).
	 */
	private static HashMap<String, Object> serviceConfig = new HashMap<String, Object>();
	private static DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private static PaasSysInfo sysInfo=PaasSysInfo.getInstance();
	/**
	 * 设置代理配置信息
	 * @param key 代理配置名称
	 * @param value 代理配置信息
	 */
	public static void putConfig(String key ,Object value) {
		serviceConfig.put(key,value);
	}

	protected static Object getConfig(String key) {
		System.out.println("serviceConfig = " + serviceConfig.toString());
		return serviceConfig.get(key);
	}

	/**
	 * The first key for a service creates its JSONObject; later keys merge into it. If the entry
	 * holds another type, the cast fails and the value is only logged.
	 */
	public static void putConfig(String serviceName, String key, String value) {
		try {
			if (serviceConfig.get(serviceName) == null) {
				JSONObject obj = new JSONObject();
				obj.put(key, value);
				serviceConfig.put(serviceName, obj);
			} else{
				JSONObject obj = (JSONObject) serviceConfig.get(serviceName);
				obj.put(key, value);
			}
		} catch(Exception e){
			log.error(e.getMessage());
		}
	}

	
	/**
	 * Identity headers are always sent, as an empty string when unset. User headers are applied
	 * afterwards, so a same-named one replaces them.
	 */
	protected static void setRequestHeader(HttpsURLConnection httpConn, HttpMethod method, HashMap<String, String> headerParams) throws PaasException {
		String token =sysInfo.getToken();
		if(token==null){
			token = "";
		}
		httpConn.setRequestProperty("TOKEN", token);
		String appId =sysInfo.getAppId();
		if(appId==null){
			appId="";
		}
		httpConn.setRequestProperty("APPID", appId);
		String appInstanceId =sysInfo.getAppInstanceId();
		if(appInstanceId==null){
			appInstanceId="";
		}
		httpConn.setRequestProperty("APPINSTANCEID", appInstanceId);
		String appGroupId =sysInfo.getAppGroupId();
		if(appGroupId==null){
			appGroupId="";
		}
		httpConn.setRequestProperty("APPGROUPID", appGroupId);
		//-- user define
		if(headerParams!=null){
			Iterator it = headerParams.keySet().iterator();
			while(it.hasNext()){
				String key = (String)it.next();
				String value = (String)headerParams.get(key);
				if(value==null){
					value="";
				}
				httpConn.setRequestProperty(key, value);
			}
		}

		try {
            // An unsupported method name is rethrown as PaasException.
            httpConn.setRequestMethod(method.toString());
		} catch (ProtocolException e) {
			throw new PaasException(e);
		}
	}

	protected static CallResult call(String serviceName, String subURI, HttpMethod method)
			throws PaasException {
		String serviceURL = sysInfo.getIpAddress()+ serviceName+(subURI==null?"":subURI);
		return doCall(serviceName, serviceURL, method, null, null, null);
	}

	protected static CallResult call(String serviceName, String subURI, HttpMethod method,String accept)
			throws PaasException {
		String serviceURL = sysInfo.getIpAddress()+ serviceName+(subURI==null?"":subURI);
		return doCall(serviceName, serviceURL, method, null, accept, null);
	}

	/**
	 * An empty contentType selects the JSON default in doHttpCall.
	 */
	protected static CallResult call(String serviceName, String subURI, HttpMethod method,
			HashMap<String, String> headerParams, HashMap<String, String> formParams,
			String accept) throws PaasException {

		String serviceURL = sysInfo.getIpAddress() + serviceName
				+ (subURI == null ? "" : subURI);
		StringBuffer bodySB = new StringBuffer("&");

		return doHttpCall(serviceName, serviceURL, method, headerParams, accept, formParams, "");
	}

	protected static CallResult call(String serviceName, String subURI, HttpMethod method,
									 HashMap<String, String> headerParams, HashMap<String, String> formParams,
									 String accept, String contentType) throws PaasException {

		String serviceURL = sysInfo.getIpAddress() + serviceName
				+ (subURI == null ? "" : subURI);

		return doHttpCall(serviceName, serviceURL, method, headerParams, accept, formParams, contentType);
	}

	protected static CallResult call(String serviceName, String subURI, HttpMethod method,
			HashMap<String, String> headerParams, HashMap<String, String> formParams) throws PaasException {
		return call(serviceName,subURI,method,headerParams,formParams,null);
	}

	protected static CallResult callContent(String serviceName, String subURI, HttpMethod method,
											HashMap<String, String> headerParams, HashMap<String, String> formParams,String contentType) throws PaasException {
		return call(serviceName,subURI,method,headerParams,formParams,null, contentType);
	}

	/**
	 * Sends over HttpsURLConnection; non-200 responses are returned with their error body rather
	 * than thrown.
	 */
	private static CallResult doCall(String serviceName, String serviceURL,
			HttpMethod method, HashMap<String, String> headerParams,
			String accept, String body) throws PaasException {
		System.out.println("serviceURL" + serviceURL);

		log.info("serviceURL="+serviceURL);
		log.info("body="+body);

		long startTime = System.currentTimeMillis();
		URL url = null;
		HttpsURLConnection httpConn = null;
		try {
			url = new URL(serviceURL);
			httpConn = (HttpsURLConnection) url.openConnection();
			setRequestHeader(httpConn, method, headerParams);

			httpConn.setDoOutput(true);
			httpConn.setUseCaches(false);

			// 禁止（中间）缓存
			httpConn.setRequestProperty("Cache-Control", "no-cache");

			// 连接超时30秒
			httpConn.setConnectTimeout(CONNECTION_TIMEOUT);

			// 读取超时30秒
			httpConn.setReadTimeout(CONNECTION_TIMEOUT);

			// 设置可以接收的MIME 类型
            if (accept == null) {
                accept = "application/json";
            }
			httpConn.setRequestProperty("Accept", accept);


			// Without a body the connection is opened explicitly; getOutputStream would otherwise
			// open it.
			if (body != null && !body.equals("")) {
				DataOutputStream dos = new DataOutputStream(httpConn.getOutputStream());
				// writeBytes keeps only the low byte of each char, so the body must be ASCII.
				dos.writeBytes(body);
				dos.flush();
				dos.close();
			} else {
				httpConn.connect();
			}

			int responseCode = httpConn.getResponseCode();
			InputStream input = null;
			if (responseCode == HttpsURLConnection.HTTP_OK) {
				input = httpConn.getInputStream();
			} else {
				input = httpConn.getErrorStream();
			}

			BufferedReader br = new BufferedReader(new InputStreamReader(input, "utf-8"));

			String row = null;
			String respData = "";

			// readLine drops line terminators, so multi-line bodies are joined without newlines.
			while ((row = br.readLine()) != null) {
				respData += (row);
			}
			br.close();

			long endTime  = System.currentTimeMillis();
			long costTime = endTime - startTime;

			CallResult cr = new CallResult();
			cr.setStatus(responseCode);
			cr.setBody(respData);
			cr.setCosttime(costTime);
			// The start time is logged in seconds, the cost in milliseconds.
			TSProxyLogger.info(startTime/1000, serviceName, serviceURL, responseCode, costTime);
			return cr;
		} catch (IOException e) {
			//处理异常
			TSProxyLogger.info(startTime/1000, serviceName, serviceURL, 0, 0);
			logCallEvent(serviceName, null, e);
			throw new PaasException(e);
		}catch(Exception e) {
			TSProxyLogger.info(startTime / 1000, serviceName, serviceURL, 0, 0);
			logCallEvent(serviceName, null, e);
			throw new PaasException(e);
		}
		finally {
			// Runs on every path, including exceptions.
			if(httpConn!=null) {
				httpConn.disconnect();
			}
		}
	}

	/**
	 * Uses a new client per call, closed in finally. Returns null when the status isn't 200 or an
	 * IOException occurs.
	 */
	private static CallResult doHttpCall(String serviceName, String serviceURL,
										 HttpMethod method, HashMap<String, String> headerParams,
										 String accept, HashMap<String, String> formParams, String contentType) throws PaasException {

		long startTime = System.currentTimeMillis();

		CloseableHttpClient httpclient = HttpClients.createDefault();
		log.info("doHttpCall==="+serviceURL);
		HttpPost httpPost = new HttpPost(serviceURL);
		CloseableHttpResponse response = null;
		String content = null;

		// A null or empty contentType defaults to JSON.
		if (StringUtils.isEmpty(contentType) == true) {
			contentType = "application/json;charset=utf-8";
		}
		httpPost.setHeader("Content-Type", contentType);

		if(headerParams!=null){
			Iterator it = headerParams.keySet().iterator();
			while(it.hasNext()){
				String key = (String)it.next();
				String value = (String)headerParams.get(key);
				if(value==null){
					value="";
				}
				httpPost.setHeader(key, value);
			}
		}

		try {

			// Only this exact string sends a JSON body; "application/json" without the charset
			// falls through to form encoding.
			if ("application/json;charset=utf-8".equals(contentType) == true) {
				String body = JSONObject.toJSONString(formParams);
				// A null formParams serialises to "null", so no entity is set.
				if (body != null && body != "null" && "null".equals(body) == false) {
					StringEntity stringEntity = new StringEntity(body, "UTF-8");
					httpPost.setEntity(stringEntity);
				}
			} else if(formParams != null) {

				List<NameValuePair> paramList = new ArrayList<NameValuePair>();
				for (String key : formParams.keySet()) {
					Object value = formParams.get(key);
					// Null values are left out of the form; the rest are sent via their string
					// form.
					if (value != null) {
						paramList.add(new BasicNameValuePair(key, value + ""));
					}
				}
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramList, "UTF-8");
				httpPost.setEntity(entity);
			}

			response = httpclient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {
				try {
					content = EntityUtils.toString(response.getEntity(), "UTF-8");

					GResponse gResponse = new GResponse();
					// Only the envelope's data is kept: {"meta":{...},"data":{"a":1}} yields body
					// {"a":1}, and missing data yields "null".
					gResponse = (GResponse) JSONObject.toJavaObject(JSONObject.parseObject(content), GResponse.class);

					CallResult cr = new CallResult();
					cr.setStatus(response.getStatusLine().getStatusCode());
					cr.setBody(JSONObject.toJSONString(gResponse.getData()));

					long endTime = System.currentTimeMillis();
					long costTime = endTime - startTime;
					cr.setCosttime(costTime);
					return cr;
				} finally {
					response.close();
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				httpclient.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * When e is null, result must be non-null if debug logging is on.
	 */
	protected static void logCallEvent(String serviceName,CallResult result,Exception e){
		if(e==null) {
			if(log.isDebugEnabled()){
				log.debug("Call Service:"+serviceName+" cost time:"+result.getCosttime());
			}
		}else{
			log.error("Call Service:"+serviceName+" error! And exception:"+getAnalysisOfException(e));
		}
	}

	/**
	 * Includes the full stack, one frame per line; causes are not included.
	 */
	private static String getAnalysisOfException(Throwable e) {
		StringBuffer sb = new StringBuffer();
		sb.append(e.getClass().getName() + ": " + e.getMessage() + "\n");
		StackTraceElement[] elems = e.getStackTrace();
		int len = elems.length;
		StackTraceElement tempElem = null;
		for (int i = 0; i < len; i++) {
			tempElem = elems[i];
			sb.append("\tat " + tempElem.getClassName() + "."
					+ tempElem.getMethodName() + ": ("
					+ tempElem.getFileName() + ": "
					+ tempElem.getLineNumber() + ")" + "\n");
		}
		return sb.toString();
	}


	/**
	 * Plain-HTTP counterpart of setRequestHeader with the same header rules.
	 */
	protected static void setRequestHeaderHttp(HttpURLConnection httpConn, HttpMethod method, HashMap<String, String> headerParams) throws PaasException {
		String token =sysInfo.getToken();
		if(token==null){
			token = "";
		}
		httpConn.setRequestProperty("TOKEN", token);
		String appId =sysInfo.getAppId();
		if(appId==null){
			appId="";
		}
		httpConn.setRequestProperty("APPID", appId);
		String appInstanceId =sysInfo.getAppInstanceId();
		if(appInstanceId==null){
			appInstanceId="";
		}
		httpConn.setRequestProperty("APPINSTANCEID", appInstanceId);
		String appGroupId =sysInfo.getAppGroupId();
		if(appGroupId==null){
			appGroupId="";
		}
		httpConn.setRequestProperty("APPGROUPID", appGroupId);
		//-- user define
		if(headerParams!=null){
			Iterator it = headerParams.keySet().iterator();
			while(it.hasNext()){
				String key = (String)it.next();
				String value = (String)headerParams.get(key);
				if(value==null){
					value="";
				}
				httpConn.setRequestProperty(key, value);
			}
		}

		try {
			httpConn.setRequestMethod(method.toString());
		} catch (ProtocolException e) {
			throw new PaasException(e);
		}
	}
}
