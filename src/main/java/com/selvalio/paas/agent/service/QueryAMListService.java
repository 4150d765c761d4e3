/*
 * Fetches the AM list as code 1008 and fills static maps shared by every instance. ALL queries are
 * cached for ten minutes, and only a fresh ALL reply adds to the app and system name maps; other
 * types always go to the task manager uncached. The name lookups rerun ALL on a miss.
 */
package com.selvalio.paas.agent.service;

import com.selvalio.paas.agent.cm.AgentTaskManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONHelper;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryAMListService {
	
	private static Logger	logger										= LoggerFactory.getLogger(QueryAMListService.class);

	private static Map<String, Object> DATAMAP								= new HashMap<String, Object>();
	
	private static Map<String, Long> DATEMAP								= new HashMap<String, Long>();
	
	private static Map<String, String> APPMAP								= new HashMap<String, String>();
	
	private static Map<String, String> SYSTEMMAP								= new HashMap<String, String>();
	
	private static final long SPACETIME										= 10*60*1000;
	
	private AgentTaskManager taskManager 									= null;
	
	static{
		 // Seeding ALL with time 0 makes the first ALL call fetch, since now minus 0 exceeds
		 // 600000 ms; without the entry, unboxing the missing Long would throw.
		 DATAMAP.put("ALL", null);
		 DATEMAP.put("ALL", 0L);
	}
	
	public QueryAMListService(){
		taskManager = AgentTaskManager.getInstance();
	}
	
	public JSONArray execute(JSONObject jObj) throws JSONException {
		logger.info("==================QueryAMListService AGENT SEND :" + jObj.toString());
		String  type = (String) jObj.get("TYPE");
		Long currentTime = System.currentTimeMillis();
		JSONObject result = null;
		boolean initalAppMap = false;
		if("ALL".equals(type)){
			//如果类型为ALL并且时间超过10分钟，再去重新取数据。
			if(currentTime - DATEMAP.get(type) > SPACETIME ){
				result = taskManager.perform(1008, jObj);
				// Timed after the reply arrives; a call 5 minutes later reuses the cache, one 11
				// minutes later fetches again.
				DATEMAP.put(type, System.currentTimeMillis());
				DATAMAP.put(type, result);
				initalAppMap = true;
			}else{
				
				result = (JSONObject)DATAMAP.get(type);
			}
			
		}else{
			result = taskManager.perform(1008, jObj);
		}
		if(result != null){
			JSONArray jsonValue = JSONHelper.getJSONArray(result, "LIST",new JSONArray());
			if(initalAppMap){
				initalAppMap(jsonValue);
			}
			return jsonValue;
		}else{
			return null;
		}
	}
	
	
	/**
	 * Expects each list entry to hold sys_id, cname and a biz_type array whose items carry
	 * biz_apps arrays of key and value pairs; a bad entry is printed and skipped, keeping whatever
	 * it added first. Entries are only ever added, never removed.
	 */
	private void initalAppMap(JSONArray jsonValue){
		for(int i=0;i<jsonValue.length();i++){
			try {
				JSONObject appJson = (JSONObject) jsonValue.get(i);
				JSONArray ja = (JSONArray) appJson.get("biz_type");
				String sys_id  = appJson.getString("sys_id");
				String sys_name  = appJson.getString("cname");
				SYSTEMMAP.put(sys_id, sys_name);
				for(int j=0;j<ja.length();j++){
					JSONObject biz_appsJson = (JSONObject) ja.get(j);
					JSONArray biz_appsJsonArray = (JSONArray) biz_appsJson.get("biz_apps");
					for(int l = 0;l <biz_appsJsonArray.length();l++){
						JSONObject appsJson = (JSONObject) biz_appsJsonArray.get(l);
						String appid =  appsJson.getString("key");
						String appName = (String) appsJson.get("value");
						APPMAP.put(appid, appName);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	public String getAppNameByAppId(String appid) throws JSONException{
		// An unknown id triggers an ALL query, but within ten minutes of the last fetch that
		// returns the cache without refilling, so the id still yields null.
		if(APPMAP == null || APPMAP.size() == 0 || APPMAP.get(appid) == null ){
			JSONObject jb = new JSONObject();
			jb.put("TYPE", "ALL");
			execute(jb);
		}
		if(APPMAP == null)
			return null;
		return APPMAP.get(appid);
	}
	
	public String getSysNameBySysID(String sysID) throws JSONException{
		if(SYSTEMMAP == null || SYSTEMMAP.size() == 0 || SYSTEMMAP.get(sysID) == null ){
			JSONObject jb = new JSONObject();
			jb.put("TYPE", "ALL");
			execute(jb);
		}
		if(SYSTEMMAP == null)
			return null;
		return SYSTEMMAP.get(sysID);
	}

}
