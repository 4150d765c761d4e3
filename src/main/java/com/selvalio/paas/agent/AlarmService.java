/*
 * Hands an alarm to the shared agent task manager as command 1006 and reports success from the
 * reply.
 */
package com.selvalio.paas.agent;

import com.selvalio.paas.agent.cm.AgentTaskManager;

import org.json.JSONHelper;
import org.json.JSONObject;

public class AlarmService {
	private AgentTaskManager taskManager = AgentTaskManager.getInstance();
	
	/**
	 * 发送告警信息
	 */
	public boolean send(JSONObject alarm)
	{
		JSONObject result = taskManager.perform(1006, alarm);
		// A reply without DONECODE reads as -1, so only an explicit 0 returns true.
		if(0==JSONHelper.getInt(result, "DONECODE", -1)) return true;
		return false;
	}
}
