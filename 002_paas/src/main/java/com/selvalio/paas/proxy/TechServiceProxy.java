package com.selvalio.paas.proxy;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.logger.TSProxyLogger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 技术能力调用代理
 * 
 *
 */

public class TechServiceProxy {
	
	private static Logger logger = LogManager.getLogger(TechServiceProxy.class);
	private static final int CONNECTION_TIMEOUT = 30000;
	
	/**
	 * One static map for all callers and services; single values and per-service JSONObjects share
	 * the same key space.
	 */
	private static HashMap<String, Object> serviceConfig = new HashMap<String, Object>();
	private static PaasSysInfo sysInfo = PaasSysInfo.getInstance();

	
	/**
	 * Put single value config to service config map
	 * @param key
	 * @param value
	 */
	public static void putConfig(String key, Object value) {
		serviceConfig.put(key, value);
	}

	protected static Object getConfig(String key){
		// Prints the whole config map to standard output on every read.
		System.out.println("serviceConfig = " + serviceConfig.toString());
		return serviceConfig.get(key);
	}
	
	/**
	 * Put config with service name, like serviceName:{key, value}
	 * @param serviceName
	 * @param key
	 * @param value
	 */
	public static void putConfig(String serviceName, String key, String value) {
		try {
			// First call for a service creates its JSONObject and later calls add keys to it. If
			// the key already holds a non-JSONObject value, the cast throws ClassCastException,
			// which this catch does not handle.
			if(serviceConfig.get(serviceName) == null){
				JSONObject obj = new JSONObject();
				obj.put(key, value);
				serviceConfig.put(serviceName, obj );
			} else {
				((JSONObject)serviceConfig.get(serviceName)).put(key, value); 
			}
		} catch (JSONException e1) {
			logger.error(e1.getMessage());
		}
	}
	
	/**
	 * set service request header and config
	 * 
	 * @param httpConn						HttpURLConnection
	 * @param method						HTTP method(GET,POST,PUT,DELETE)
	 * @param headerParams 		service parameter request header
	 * @throws 
	 * 		PaasException
	 */
	protected static void setRequestHeader(HttpURLConnection httpConn, HttpMethod method, HashMap<String, String> headerParams ) 
		throws PaasException{
		
		//token
		String token = sysInfo.getToken();
		
		// Missing ids are sent as empty values, so these four headers are always present.
		if (token == null) {
			token = "";
		}
		httpConn.setRequestProperty("TOKEN", token);

		//appId
		String appId = sysInfo.getAppId();
		if (appId == null) {
			appId = "";
		}
		httpConn.setRequestProperty("APPID", appId);
		
		//appInstanceId
		String appInstanceId = sysInfo.getAppInstanceId();
		if (appInstanceId == null) {
			appInstanceId = "";
		}
		httpConn.setRequestProperty("APPINSTANCEID", appInstanceId);

		//appGroupId
		String appGroupId = sysInfo.getAppGroupId();
		if (appGroupId == null) {
			appGroupId = "";
		}
		httpConn.setRequestProperty("APPGROUPID", appGroupId);
		
		
		// Caller headers are applied after the fixed ones and overwrite any with the same name,
		// such as TOKEN. doCall later sets Cache-Control and Accept, which overwrite caller values
		// for those.
		if(headerParams != null) {
			Iterator<String> it = headerParams.keySet().iterator();
			while(it.hasNext()){
				String key = it.next();
				String value = headerParams.get(key);
				if(value == null){
					value = "";
				}
				httpConn.setRequestProperty(key, value);
			}
		}

		try {
			// Throws ProtocolException for an unknown method or an already connected connection;
			// it is wrapped as PaasException.
			httpConn.setRequestMethod(method.toString());
		} catch (ProtocolException e) {
			throw new PaasException(e);
		}
		
	}
	
	/**
	 * call service
	 * 	如果不需要传headerParams和formParams，可以调用此接口，或调用带accept参数的接口设置accept值
	 * @param serviceName		
	 * @param subURI
	 * @param method		GET,POST,PUT and DELETE
	 * @return
	 * @throws PaasException
	 */
	protected static CallResult call(String serviceName, String subURI, HttpMethod method ) throws PaasException{
		String serviceURL = sysInfo.getIpAddress() + serviceName + (subURI==null?"":subURI);
		return doCall(serviceName,serviceURL, method, null, null, null);
	}
	
	/**
	 * call service
	 * 	如果不需要传headerParams和formParams，可以调用此接口
	 * @param serviceName		
	 * @param subURI
	 * @param method		GET,POST,PUT and DELETE
	 * @param accept			设置请求头accept(例如json传:"application/json",xml传:"application/xml")
	 * @return
	 * @throws PaasException
	 */
	protected static CallResult call(String serviceName, String subURI, HttpMethod method, String accept) throws PaasException{
		String serviceURL = sysInfo.getIpAddress() + serviceName + (subURI==null?"":subURI);
		return doCall(serviceName, serviceURL, method, null, accept, null);
	}

	
	/**
	 * call service
	 * @param serviceName											service name
	 * @param subURI													sub URI
	 * @param method													HTTP method
	 * @param headerParams										header parameters map
	 * @param formParams											form parameters map
	 * @param accept													accept		
	 * @return
	 * @throws PaasException
	 */
	protected static CallResult call(String serviceName, String subURI, HttpMethod method, HashMap<String, String> headerParams, HashMap<String, String> formParams, String accept) throws PaasException{
		String serviceURL = sysInfo.getIpAddress() + serviceName + (subURI==null?"":subURI);
		//组装请求正文
		StringBuffer sb = new StringBuffer("&");
		if(formParams!=null)
		{
			Iterator<String> it = formParams.keySet().iterator();
			while(it.hasNext())
			{
				String key = it.next();
				try {
					String value = formParams.get(key);
					if(value!=null)
					{
						// Only values are form-encoded, with a space becoming "+"; keys are
						// written as given.
						sb.append(key+"="+URLEncoder.encode(value,"utf-8"));
					}
					else
					{
						sb.append(key+"=");
					}
				} catch (UnsupportedEncodingException e) {
					logger.error("url encode failure,{"+e.getMessage()+"}");
				}
				if(it.hasNext())
				{
					
				}
				sb.append("&");
			}
		}
		return doCall(serviceName, serviceURL, method, headerParams, accept, sb.toString());
	}
	
	/**
	 * call service
	 * @param serviceName			
	 * @param subURI
	 * @param method
	 * @param headerParams
	 * @param formParams
	 * @return
	 * @throws PaasException
	 */
	protected static CallResult call(String serviceName, String subURI, HttpMethod method, HashMap<String,String> headerParams, HashMap<String, String> formParams) throws PaasException {
		return call(serviceName,subURI,method,headerParams,formParams,null);
	}
	
	/**
	 * call service
	 * @param serviceName		服务名
	 * @param serviceURL		请求URL
	 * @param method				HTTP 方法
	 * @param headerParams		Head中的参数键值对
	 * @param accept				accept													
	 * @param body 		POST参数键值对拼接的字符串
	 * @return
	 * @throws PaasException
	 */
	private static CallResult doCall(String serviceName, String serviceURL, HttpMethod method, HashMap<String, String> headerParams, String accept,String body) throws PaasException{

		//访问外部服务时间记录
		long startTime = System.currentTimeMillis();
		
		URL url = null;
		HttpURLConnection httpConn = null;
		try {
			url = new URL(serviceURL);
			httpConn = (HttpURLConnection) url.openConnection();
			setRequestHeader(httpConn, method, headerParams);
			
			/** 以下设置为缺省设置，客户端可以根据实际需求进行重新设置，或通过传递参数设置**/
			httpConn.setDoOutput(true);
			httpConn.setUseCaches(false);
			httpConn.setRequestProperty("Cache-Control", "no-cache");
			httpConn.setConnectTimeout(CONNECTION_TIMEOUT);
			httpConn.setReadTimeout(CONNECTION_TIMEOUT);
			if(accept == null)
				accept = "application/json";
			httpConn.setRequestProperty("Accept",accept);
			
			// getOutputStream opens the connection implicitly; without a body it is opened with
			// connect(). writeBytes keeps only the low eight bits of each char.
			if(body!=null && !body.equals(""))
			{
				DataOutputStream dos = new DataOutputStream(httpConn.getOutputStream());
				dos.writeBytes(body);
				dos.flush();
				dos.close();
			}
			else
			{
				httpConn.connect();
			}
			
			int responseCode = httpConn.getResponseCode();
			InputStream input = null;
			// Only 200 reads the normal stream; every other status, including other 2xx codes,
			// reads the error stream. That stream is null when there is no error body, and the
			// resulting NullPointerException is not an IOException.
			if (responseCode == 200) {
				input = httpConn.getInputStream();
			} else {
				input = httpConn.getErrorStream();
			}

			BufferedReader br = new BufferedReader(new InputStreamReader(input, "utf-8"));
			// Only the first line of the response is kept; an empty body gives null.
			String str = br.readLine();
			br.close();
			long endTime = System.currentTimeMillis();
			long costTime = endTime - startTime;
			
			CallResult cr = new CallResult();
			cr.setStatus(responseCode);
			cr.setBody(str);
			cr.setCosttime(costTime);
			// Start time is logged in whole seconds, e.g. 1234567 ms becomes 1234; the cost stays
			// in milliseconds.
			TSProxyLogger.info(startTime/1000,serviceName,serviceURL,responseCode,costTime);
			return cr;
		} catch (IOException e) {
			// A failed call is logged with status 0 and cost 0.
			TSProxyLogger.info(startTime/1000,serviceName,serviceURL,0,0L);
			logCallEvent(serviceName, null, e);
			throw new PaasException(e);
		} finally {
			// Runs on both success and failure, so each call releases its connection.
			if (httpConn != null) {
				httpConn.disconnect();
			}
		}
	}
	
	


	/**
	 * @param serviceName
	 * @param result
	 * @param e
	 */
	protected static void logCallEvent(String serviceName, CallResult result, Exception e)
	{
		// With no exception, result must be non-null whenever debug logging is on.
		if(e == null)
		{
			if(logger.isDebugEnabled())
			{
				logger.debug("Call Service:"+serviceName+" cost time:"+result.getCosttime());
			}
		}
		else
		{
			//异常日志
			logger.error("Call Service:"+serviceName+" error! And exception:"+getAnalysisOfException(e));
		}
		
		
	}
	
	/**
	 * Formats only the exception's own stack frames; its cause is not included.
	 */
	private static String getAnalysisOfException(Throwable e)
	{
		StringBuffer sb = new StringBuffer();
        sb.append(e.getClass().getName() + ": " + e.getMessage() + "\n");
        StackTraceElement[] elems = e.getStackTrace();
        int len = elems.length;
        StackTraceElement tempElem = null;
        for(int i = 0; i<len; i++)
        {
            tempElem = elems[i];
            sb.append("\tat " + tempElem.getClassName() + "." + tempElem.getMethodName() + ": ("+tempElem.getFileName()+": " + tempElem.getLineNumber() +")\n");
        }
        return sb.toString();
	}
	
}
