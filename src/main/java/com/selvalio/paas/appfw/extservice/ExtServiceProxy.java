/*
 * Runs one external-service call end to end. It finds the service through ExtServiceLocator and
 * converts the JSON request string into the request bean class configured for that service and
 * action. It then dispatches to the interface method matching the action and serializes the result
 * back to JSON.
 */
package com.selvalio.paas.appfw.extservice;

import java.util.ArrayList;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ExtServiceProxy {
	
	public static String SERVICE_ACTION_ADD="ADD";
	public static String SERVICE_ACTION_DELETE="DELETE";
	public static String SERVICE_ACTION_UPDATE="UPDATE";
	public static String SERVICE_ACTION_DELETEBYKEY="DELETEBYKEY";
	public static String SERVICE_ACTION_QUERYBYKEY="QUERYBYKEY";
	public static String SERVICE_ACTION_QUERYBYREQUEST="QUERYBYREQUEST";
	public static String SERVICE_ACTION_SERVICE="SERVICE";
	
	public static String service(String serviceName,String actionName,String jsonStr) throws ClassNotFoundException{
		Object result=null;
		ExtService service = ExtServiceLocator.getService(serviceName);
		if(service == null) throw new ClassNotFoundException("no ext service " + serviceName);
		String requestBeanStr = ExtServiceLocator.getRequestBeanStr(serviceName, actionName);
		//create request bean
		Class requestClass = Class.forName(requestBeanStr);
		JSONObject jsonObj =JSONObject.fromObject(jsonStr);
		Object requestBean = JSONObject.toBean(jsonObj, requestClass);
		// Actions compare case-insensitively, so "add" and "ADD" both call add; a null or unlisted
		// action, DELETE included, falls through to service.
		if(actionName!=null && actionName.equalsIgnoreCase(SERVICE_ACTION_ADD)) {
			result = service.add(requestBean);
		}else if(actionName!=null && actionName.equalsIgnoreCase(SERVICE_ACTION_UPDATE)) {
			result = service.update(requestBean);
		}else if(actionName!=null && actionName.equalsIgnoreCase(SERVICE_ACTION_DELETEBYKEY)) {
			result = service.deleteByKey(requestBean);
		}else if(actionName!=null && actionName.equalsIgnoreCase(SERVICE_ACTION_QUERYBYKEY)) {
			result = service.queryByKey(requestBean);
		}else if(actionName!=null && actionName.equalsIgnoreCase(SERVICE_ACTION_QUERYBYREQUEST)) {
			result = service.queryByRequest(requestBean);
		}else if(actionName!=null && actionName.equalsIgnoreCase(SERVICE_ACTION_SERVICE)) {
			result = service.service(requestBean);
		}else {
			result = service.service(requestBean);
		}
		// Only an ArrayList result becomes a JSON array; any other result, including other List
		// types, goes through JSONObject.
		if(result instanceof ArrayList) {
			   JSONArray responseObj=JSONArray.fromObject(result);
			   return responseObj.toString();
		}else {
			JSONObject responseObj=JSONObject.fromObject(result);
			return responseObj.toString();
		}
		
	}

}
