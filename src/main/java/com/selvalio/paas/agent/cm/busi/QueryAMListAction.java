/*
 * Passes a 1008 reply packet's JSON to the task manager under its private value, skipping packets
 * whose private value is 0.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.cm.AgentTaskManager;
import com.selvalio.paas.agent.cm.BaseAction;
import com.selvalio.paas.agent.cm.PacketMessage;

import org.json.JSONHelper;
import org.json.JSONObject;

public class QueryAMListAction extends BaseAction {

	@Override
	protected void excute(PacketMessage packet) throws Exception {
		JSONObject jObj = this.getJSONObject(packet);
		int privateValue = packet.getPrivateValue();
		if (privateValue != 0) {
			AgentTaskManager taskmanager = AgentTaskManager.getInstance();
			// A missing DONECODE falls back to -1 and so takes the null branch; on success
			// DONECODE and PRIVATEVALUE are stripped before the data is stored.
			if(0 == JSONHelper.getInt(jObj, "DONECODE",-1)){
				jObj.remove("DONECODE");
				jObj.remove("PRIVATEVALUE");
				taskmanager.updateTask(privateValue, jObj);
			}else{
				taskmanager.updateTask(privateValue, null);
				
			}
		}
	}
}
