/*
 * Logs each 1009 resource packet and, when its private value is nonzero, passes its whole JSON
 * unchanged to the task manager under that value.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.AgentTaskManager;
import com.selvalio.paas.agent.cm.BaseAction;
import com.selvalio.paas.agent.cm.PacketMessage;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceAssignAction extends BaseAction {

	private static Logger logger = LoggerFactory.getLogger(ResourceAssignAction.class);
	@Override
	protected void excute(PacketMessage packet) throws Exception {
		JSONObject jObj = this.getJSONObject(packet);
		int privateValue = packet.getPrivateValue();
		logger.info("GET RESOURCE MESSAGE:"+jObj.toString());
		if (privateValue != 0) {
			AgentTaskManager taskmanager = AgentTaskManager.getInstance();
			// No DONECODE check happens here, unlike the AM list reply, so failure replies reach
			// the task as they are.
			taskmanager.updateTask(privateValue, jObj);
		}
	}
}
