/*
 * Stores the SECRETKEY from a 1004 packet in the shared PaasManagement instance and then marks
 * system info as loaded; SsoLoginServlet signs logins with this key and refuses every login while
 * it is null.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.agent.cm.BaseAction;
import com.selvalio.paas.agent.cm.PacketMessage;
import com.selvalio.paas.agent.cm.common.PaasManagement;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 类／接口名称：TechServiceQueryConfigAction
 * 功能说明:查询ts配置处理类
 * 
 */

public class TechServiceQueryConfigAction extends BaseAction {
	private static Logger logger = LoggerFactory.getLogger(TechServiceQueryConfigAction.class);
	
	@Override
	protected void excute(PacketMessage packet) throws Exception {
		JSONObject jObj = this.getJSONObject(packet);
		PaasManagement paasManagement = PaasManagement.getInstance();
		logger.info("PaasManagement key info:New key received");
		paasManagement.setSecurityKey(jObj.getString("SECRETKEY"));	
		PaasSysInfo sysInfo = PaasSysInfo.getInstance();
		// Set after the key, so a packet without SECRETKEY throws from getString and leaves the
		// loaded flag untouched.
		sysInfo.setLoadFinished(true);
	}

}
