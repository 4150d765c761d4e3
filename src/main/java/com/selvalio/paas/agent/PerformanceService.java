/*
 * Wraps a performance JSON object as a command 1007 packet and hands it to the AgentSender
 * singleton; the delivery outcome is not reported back.
 */
package com.selvalio.paas.agent;

import com.selvalio.paas.agent.cm.AgentSender;
import com.selvalio.paas.agent.cm.PacketMessage;

import org.json.JSONObject;

public class PerformanceService {

	/**
	 * 性能指标发送到服务端
	 */
	public void send(JSONObject performance){
		AgentSender handler = AgentSender.getInstance();
		PacketMessage packet = new PacketMessage();
		//设置上报性能的命令编号
		packet.setCommandId(1007);
		packet.setMsgBody(performance.toString());
		handler.send(packet);
	}
}
