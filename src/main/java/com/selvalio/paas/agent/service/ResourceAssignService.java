/*
 * Sends a resource assignment request as code 1009 through the shared task manager and returns
 * true only for a reply whose DONECODE is 0.
 */
package com.selvalio.paas.agent.service;

import com.selvalio.paas.agent.cm.AgentTaskManager;

import org.json.JSONHelper;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * 应用向AM分配资源service
 */
public class ResourceAssignService {
	
	private static Logger	logger										= LoggerFactory.getLogger(ResourceAssignService.class);

	private AgentTaskManager taskManager 									= null;
	
	public ResourceAssignService(){
		taskManager = AgentTaskManager.getInstance();
	}
	
	public boolean execute(JSONObject jObj) {
		logger.info("==================ResourceAssignService AGENT SEND :" + jObj.toString());
		JSONObject result = taskManager.perform(1009, jObj);
		// A missing DONECODE reads as -1, which counts as failure.
		if(0 == JSONHelper.getInt(result, "DONECODE",-1)){
			return true;
		}else{
			return false;
		}
	}

}
