/*
 * Handles a reply packet for a pending task. The packet's private value picks the task, and the
 * task manager receives the packet's JSON on success or null on failure.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.AgentTaskManager;
import com.selvalio.paas.agent.cm.BaseAction;
import com.selvalio.paas.agent.cm.PacketMessage;

import org.json.JSONHelper;
import org.json.JSONObject;

public class TSConfigChangeAction extends BaseAction {

	@Override
	protected void excute(PacketMessage packet) throws Exception {
		JSONObject jObj = getJSONObject(packet);
		int privateValue = packet.getPrivateValue();
		// A zero private value names no task, so the packet is dropped.
		if (0 == privateValue) {
			return;
		}
		AgentTaskManager taskmanager = AgentTaskManager.getInstance();
		// A missing DONECODE reads as -1 and counts as failure.
		if (0 == JSONHelper.getInt(jObj, "DONECODE", -1)) {
			// PRIVATEVALUE is stripped before the JSON is passed on.
			jObj.remove("PRIVATEVALUE");
			taskmanager.updateTask(privateValue, jObj);
		} else {
			taskmanager.updateTask(privateValue, null);
		}
	}
}
