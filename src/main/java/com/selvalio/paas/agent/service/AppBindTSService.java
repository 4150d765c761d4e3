/*
 * Passes the given JSON to the task manager under code 1011 and reports whether the returned
 * result carries DONECODE 0.
 */
package com.selvalio.paas.agent.service;

import com.selvalio.paas.agent.cm.AgentTaskManager;

import org.json.JSONHelper;
import org.json.JSONObject;

public class AppBindTSService {

	private AgentTaskManager taskManager = AgentTaskManager.getInstance();

	public boolean execute(JSONObject jObj) {
		JSONObject result = taskManager.perform(1011, jObj);
		// An absent DONECODE defaults to -1, giving false.
		if (0 == JSONHelper.getInt(result, "DONECODE", -1)) {
			return true;
		}
		return false;
	}
}
