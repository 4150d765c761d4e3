/*
 * Sends the given JSON through the shared task manager under code 1010 and returns true only when
 * the result has DONECODE 0.
 */
package com.selvalio.paas.agent.service;

import com.selvalio.paas.agent.cm.AgentTaskManager;

import org.json.JSONHelper;
import org.json.JSONObject;

public class TSConfigChangeService {

	private AgentTaskManager taskManager = AgentTaskManager.getInstance();

	public boolean execute(JSONObject jObj) {
		JSONObject result = taskManager.perform(1010, jObj);
		// A missing DONECODE reads as -1, so the call counts as failed.
		if (0 == JSONHelper.getInt(result, "DONECODE", -1)) {
			return true;
		}
		return false;
	}
}
