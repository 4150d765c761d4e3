/*
 * Sends a config change request as code 1010 through the shared task manager and reports success
 * only when the reply's DONECODE is 0.
 */
package com.selvalio.paas.agent.service;

import com.selvalio.paas.agent.cm.AgentTaskManager;

import org.json.JSONHelper;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppConfigChangeService {
	
	private static Logger	logger										= LoggerFactory.getLogger(AppConfigChangeService.class);

	private AgentTaskManager taskManager 									= null;
	
	public AppConfigChangeService(){
		taskManager = AgentTaskManager.getInstance();
	}
	
	public boolean execute(JSONObject jObj) {
		logger.info("==================AppConfigChangeService AGENT SEND :" + jObj.toString());
		JSONObject result = taskManager.perform(1010, jObj);
		// A reply lacking DONECODE falls back to -1 and so returns false.
		if(0 == JSONHelper.getInt(result, "DONECODE",-1)){
			return true;
		}else{
			return false;
		}
	}

}
