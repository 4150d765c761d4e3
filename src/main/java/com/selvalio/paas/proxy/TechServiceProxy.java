/*
 * Calls platform services over HTTP, using a static map of service addresses that every caller
 * shares. putConfig fills the map and getServiceAddr reads it: CACHE and TASK use the SERVICEURL
 * key of a JSON entry, and any other service uses a stored String or the sysInfo IP address plus
 * the service name. Each call overload appends subURI to that address and hands off to one of two
 * transports. doCall uses HttpURLConnection, sends identity headers and an optional form body,
 * logs every attempt, and returns the status, raw body and elapsed time. doHttpCall always POSTs
 * through HttpClient and returns only the data of a GResponse envelope.
 */
package com.selvalio.paas.proxy;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Static helper that looks up a service address in a shared config map and makes one HTTP call,
 * returning the status, the whole response body and the elapsed time.
 */
public class TechServiceProxy  {
	private static Logger logger = LoggerFactory
			.getLogger(TechServiceProxy.class);
	/**
	 * Milliseconds, used by doCall as both the connect and the read timeout; doHttpCall keeps the
	 * client defaults.
	 */
	private static final int CONNECTION_TIMEOUT = 30000;
	
 	/**
 	 * Values are a plain String address or the JSON value the cm pushed (a JSONObject for CACHE
 	 * and TASK, a JSONArray for MQ); each reader, getServiceAddr too, casts by service name.
 	 */
 	private static HashMap<String,Object>serviceConfig=new HashMap<>();
 	
 	/**
 	 * Fetched once when the class loads; its getters are read again on every request, so header
 	 * values follow its current state.
 	 */
 	private static PaasSysInfo sysInfo=PaasSysInfo.getInstance();
  
 	
 	/**
 	 * Replaces any previous value for the key as a whole, unlike the three-argument form, which
 	 * merges into a JSON entry.
 	 */
 	public static void putConfig(String key,Object value)
 	{
 	  serviceConfig.put(key, value);
 	}
 	
 	protected static Object getConfig(String key)
 	{
 	  // Prints the whole map to standard output on every lookup, then returns the entry, or null
 	  // when the key is absent.
 	  System.out.println("serviceConfig = "+serviceConfig.toString());
 	  return serviceConfig.get(key);
 	}
 	
 	public static void putConfig(String serviceName,String key,String value)
 	{
 	    try {
 	        // The first key for a service creates its JSONObject, and later keys are added to it.
 	        // An existing entry must be a JSONObject, because a String stored by the two-argument
 	        // form fails the cast.
 	        if(serviceConfig.get(serviceName)==null){
 	        	JSONObject obj = new JSONObject();
				obj.put(key, value);
				
				serviceConfig.put(serviceName,obj);
			 }else{
				 ((JSONObject) serviceConfig.get(serviceName)).put(key, value);
			 }
         }catch (JSONException e) {
              // The JSONException is only logged, so the caller gets no sign that the value was
              // not stored.
              logger.error(e.getMessage());
		 }
 	}

 	/**
 	 * get serviceURL
 	 * 
 	 * @param serviceName
 	 * @return
 	 * @throws PaasException
 	 */
	protected static  String getServiceAddr(String serviceName)
                  throws PaasException 
    {
	  // serviceName must be non-null, since equals is called on it.
	  if(serviceName.equals("CACHE"))
	  {
		    JSONObject cache = (JSONObject) serviceConfig.get("CACHE");
			String serviceURL = null;
			try {
				// A missing CACHE entry returns null rather than throwing. An entry that lacks
				// SERVICEURL makes getString throw, which is wrapped in a PaasException.
				if(cache != null)
				{
					serviceURL = cache.getString("SERVICEURL");
				}
				return serviceURL;
			} catch (JSONException e) {
				throw new PaasException(e);
			}
	  }
	  else if(serviceName.equals("TASK"))
	  {
			JSONObject taskConfig = (JSONObject) serviceConfig.get("TASK");
			try {
				 String addr = null;
				 if(taskConfig != null)
					addr = taskConfig.getString("SERVICEURL");
				 return addr;
			} catch (JSONException e) {
				throw new PaasException(e);
			}
	  }
      else
      {
	    // Every other service must be stored as a String address, or this throws. A service
	    // without an address is reached at the gateway: ipAddress + service name.
	    String addr=(String)serviceConfig.get(serviceName);
	    // No separator is inserted. With ipAddress "gw/" and service "LOG", the address becomes
	    // "gw/LOG".
	    if(addr==null&&sysInfo.getIpAddress()!=null)
	      addr=sysInfo.getIpAddress()+serviceName;
	    if(addr==null)
	      throw new PaasException("There is no subscription for service '"+serviceName+"'.");
	    return addr;
      }
    }
	
	/**
	 * The four identity headers are always sent, with null values sent as empty strings. Custom
	 * headers are set afterwards, so one with the same name replaces an identity header. The
	 * method is set last, and a name the connection rejects becomes a PaasException.
	 */
	protected static void setRequestHeader(HttpURLConnection httpConn,HttpMethod method,Map<String, String> headerParams)  
    throws PaasException {
		  String token=sysInfo.getToken();
		  if(token==null)
			  token="";
		  httpConn.setRequestProperty("TOKEN",token);
		  
		  String appId=sysInfo.getAppId();
		  if(appId==null)
			  appId="";
		  httpConn.setRequestProperty("APPID",appId);
		  
		  String appInstanceId=sysInfo.getAppInstanceId();
		  if(appInstanceId==null)
			  appInstanceId="";
		  httpConn.setRequestProperty("APPINSTANCEID",appInstanceId);
		  
		  String appGroupId=sysInfo.getAppGroupId();
		  if(appGroupId==null)
			  appGroupId="";
		  httpConn.setRequestProperty("APPGROUPID",appGroupId);
		  
		  if(headerParams!=null)
		  {
			   Iterator<String> it=headerParams.keySet().iterator();
			   while(it.hasNext()){
				   String key=it.next();
				   String value=headerParams.get(key);
				   if(value==null)
					   value="";
				   httpConn.setRequestProperty(key, value);
			   }
		  }
		  try {
			  httpConn.setRequestMethod(method.toString());
		  } catch (ProtocolException e) {
			  throw new PaasException(e);
		  }
	}
	
    
    //Direct Call : Begin
	protected static CallResult call(String serviceName,String subURI,HttpMethod method)  
      throws PaasException {
			  // A null subURI counts as empty. subURI is joined to the address with no separator,
			  // so it must carry any slash the address needs.
			  String serviceURL = getServiceAddr(serviceName)+(subURI==null?"":subURI);
			  return doCall(serviceName,serviceURL,method,null,null,null);
	}
	
     
	protected static CallResult call(String serviceName,String subURI,HttpMethod method,String accept)  
    throws PaasException {
			  String serviceURL = getServiceAddr(serviceName)+(subURI==null?"":subURI);
			  // A null accept is replaced with application/json inside doCall.
			  return doCall(serviceName,serviceURL,method,null,accept,null);
	}

	
	protected static CallResult call(String serviceName,String subURI,HttpMethod method,Map<String, String> headerParams,Map<String, String> formParams,String accept)  
    throws PaasException {
		   String serviceURL = getServiceAddr(serviceName)+(subURI==null?"":subURI);
		   StringBuffer body=new StringBuffer();
		   // Builds a URL-encoded body in the map's iteration order. Keys are not encoded, and a
		   // null value gives "key=". For example, {a:"x y", b:null} becomes "a=x+y&b=". Null or
		   // empty formParams give "", so doCall sends no body.
		   if(formParams!=null)
		   {
			   Iterator<String> it=formParams.keySet().iterator();
			   while(it.hasNext()){
				    String key=it.next();
				    try {
				    	String value=formParams.get(key);
				    	if(value!=null){
				    		body.append(key+"="+URLEncoder.encode(formParams.get(key),"utf-8"));
				    	}else{
				    		body.append(key+"=");
				    	}
				    } catch (UnsupportedEncodingException e) {
						// If encoding fails, the pair is left out, but the separator below is
						// still appended.
						logger.error("url encode failure,{}", e.getMessage());
					}
				    if(it.hasNext())
					    body.append("&");
			   }
		   }
           //Direct Call  	
	       return doCall(serviceName,serviceURL,method,headerParams,accept,body.toString());
	}
	
	
	protected static CallResult call(String serviceName,String subURI,HttpMethod method,Map<String, String> headerParams,Map<String, String> formParams)  
    throws PaasException {
	       // Only the accept value is fixed here, as null; headers and form parameters pass
	       // through unchanged.
	       return call(serviceName,subURI,method,headerParams,formParams,null);
	}

	protected static CallResult call(String serviceName, String subURI, HttpMethod method,
									 Map<String, String> headerParams, Map<String, String> formParams,
									 String accept, String contentType) throws PaasException {
		String serviceURL = getServiceAddr(serviceName) + (subURI == null ? "" : subURI);
		// doHttpCall builds an HttpPost in every case, so method has no effect on this path.
		return doHttpCall(serviceName, serviceURL, method, headerParams, accept, formParams, contentType);
	}

	protected static CallResult callContent(String serviceName, String subURI, HttpMethod method,
											Map<String, String> headerParams, Map<String, String> formParams,String contentType) throws PaasException {
		// Uses the doHttpCall path with accept set to null.
		return call(serviceName,subURI,method,headerParams,formParams,null, contentType);
	}
	//Direct Call : End
	
	
	
	private static CallResult doCall(String serviceName,String serviceURL,HttpMethod method, Map<String, String> headerParams,String accept,String body) throws PaasException 
	{
		 long startTime = System.currentTimeMillis();
		 HttpURLConnection httpConn = null;
		 try {
			          URL url = new URL(serviceURL);
			          // The connection is configured before any I/O, because headers and the
			          // method cannot be changed once the request has started.
			          httpConn = (HttpURLConnection) url.openConnection();
					// BEGIN: set the header to the custom data
				    setRequestHeader(httpConn,method,headerParams);
					// END: set the header to the custom data
					httpConn.setDoOutput(true);
					httpConn.setUseCaches(false);
					httpConn.setRequestProperty("Cache-Control", "no-cache");
					httpConn.setConnectTimeout(CONNECTION_TIMEOUT);
					httpConn.setReadTimeout(CONNECTION_TIMEOUT);
					if(accept==null)
						accept="application/json";
					httpConn.setRequestProperty("Accept",accept);
					
					// writeBytes keeps only the low byte of each char, which is enough for the
					// ASCII URL-encoded body. getOutputStream connects implicitly, and the else
					// branch connects explicitly.
					if(body!=null&&!body.equals("")){
						DataOutputStream dos = new DataOutputStream(httpConn.getOutputStream());
						dos.writeBytes(body);
						dos.flush();
						dos.close();
					}else{
						httpConn.connect();
					}
					int responseCode = httpConn.getResponseCode();
					
					InputStream input=null;
					// Only status 200 reads the normal stream. Every other code, including other
					// 2xx codes, reads the error stream, which may be null.
					if(responseCode == 200){
						input = httpConn.getInputStream();
					}else{
						input = httpConn.getErrorStream();
					}
					
					// The whole body is read; readLine drops line terminators, so lines are joined
					// without newlines. No body at all (or no error stream) gives null.
					String responseBody = null;
					if(input!=null){
						BufferedReader br = new BufferedReader(new InputStreamReader(input, "utf-8"));
						String row = null;
						while ((row = br.readLine()) != null) {
							responseBody = (responseBody==null?"":responseBody) + row;
						}
						br.close();
					}
					long endTime = System.currentTimeMillis();
					//Log for service invocation
					long costTime = endTime - startTime;
					CallResult cr=new CallResult(); 
					cr.setStatus(responseCode);
					cr.setBody(responseBody);
					cr.setCosttime(costTime);
					// The start time is logged in whole seconds, next to the cost in milliseconds.
					TSProxyLogger.info(startTime / 1000, serviceName, serviceURL, responseCode, costTime);
					return cr;
				} catch (IOException e) {
					// A failed attempt is still logged, with status 0 and cost 0. The full stack
					// goes to the error log before the exception is wrapped.
					TSProxyLogger.info(startTime / 1000, serviceName, serviceURL, 0, 0L);
					logCallEvent(serviceName,null,e);
					throw new PaasException(e);
				}
				finally {
					// Runs on both success and failure, so the connection is released either way.
					if(httpConn!=null) {
						httpConn.disconnect();
					}
				}
	}

	/**
	 * POSTs through HttpClient, a new client per call, closed in finally. A 200 answer is a
	 * GResponse envelope whose data becomes the body; returns null when the status isn't 200 or
	 * an IOException occurs.
	 */
	private static CallResult doHttpCall(String serviceName, String serviceURL,
										 HttpMethod method, Map<String, String> headerParams,
										 String accept, Map<String, String> formParams, String contentType) throws PaasException {

		long startTime = System.currentTimeMillis();

		CloseableHttpClient httpclient = HttpClients.createDefault();
		logger.info("doHttpCall==="+serviceURL);
		HttpPost httpPost = new HttpPost(serviceURL);
		CloseableHttpResponse response = null;
		String content = null;

		// A null or empty contentType becomes the JSON type. The exact string comparison below
		// means that "application/json" without the charset takes the form branch.
		if (StringUtils.isEmpty(contentType) == true) {
			contentType = "application/json;charset=utf-8";
		}
		httpPost.setHeader("Content-Type", contentType);

		if(headerParams!=null){
			Iterator<String> it = headerParams.keySet().iterator();
			while(it.hasNext()){
				String key = it.next();
				String value = headerParams.get(key);
				if(value==null){
					value="";
				}
				httpPost.setHeader(key, value);
			}
		}

		try {

			if ("application/json;charset=utf-8".equals(contentType) == true) {
				// fastjson turns a null map into the text "null", which is skipped, so the POST is
				// then sent without an entity.
				String body = com.alibaba.fastjson.JSONObject.toJSONString(formParams);
				if (body != null && "null".equals(body) == false) {
					StringEntity stringEntity = new StringEntity(body, "UTF-8");
					httpPost.setEntity(stringEntity);
				}
			} else if(formParams != null) {

				// Null values are dropped here, whereas doCall sends them as "key=".
				List<NameValuePair> paramList = new ArrayList<NameValuePair>();
				for (String key : formParams.keySet()) {
					Object value = formParams.get(key);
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

					GResponse gResponse = com.alibaba.fastjson.JSONObject.toJavaObject(com.alibaba.fastjson.JSONObject.parseObject(content), GResponse.class);

					CallResult cr = new CallResult();
					cr.setStatus(response.getStatusLine().getStatusCode());
					// The body is the envelope's data serialized again as JSON, so a String data
					// value comes back quoted.
					cr.setBody(com.alibaba.fastjson.JSONObject.toJSONString(gResponse.getData()));

					long endTime = System.currentTimeMillis();
					long costTime = endTime - startTime;
					// Unlike doCall, this path writes no TSProxyLogger entry and no cost log.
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
		// Reached when the status is not 200 or an IOException was caught, so callers must handle
		// a null result.
		return null;
	}

	/**
	 * Delegates unchanged to setRequestHeader.
	 */
	protected static void setRequestHeaderHttp(HttpURLConnection httpConn, HttpMethod method, Map<String, String> headerParams) throws PaasException {
		setRequestHeader(httpConn, method, headerParams);
	}
	
	protected static void logCallEvent(String serviceName,CallResult result,Exception e)
	{
	    // A null exception means success, and result must then be non-null for its cost to be
	    // read. doCall passes a null result only together with an exception.
	    if(e==null)
	    {
	    	if(logger.isDebugEnabled())
	    	{
	    		logger.debug("Call Service:"+serviceName+" cost time:"+result.getCosttime());
	    	}
	    }
	    else
	    {
	    	logger.error("Call Service:"+serviceName+" error! And exception:"+getAnalysisOfException(e));
	    }
	}
	
	/**
	 * Formats the exception class, its message and one "at" line per stack frame. Causes are not
	 * followed.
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
					+ tempElem.getMethodName() + ": (" + tempElem.getFileName()
					+ ": " + tempElem.getLineNumber() + ")" + "\n");
		}
		return sb.toString();
	}
}
