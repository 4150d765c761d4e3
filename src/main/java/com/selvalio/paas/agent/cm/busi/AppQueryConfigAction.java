/*
 * Applies a full configuration push from CM. For each known section key present in the JSON
 * payload, it stores that section through TechServiceProxy.putConfig. CACHE is first marked with
 * update=true, DAASCONFIG is handed by reflection to DsChange.initConf, and TASK also starts the
 * task MQ listener. Sections missing from the payload are not touched. The load-finished flag in
 * PaasSysInfo is set only after every present section has been handled without an exception
 * escaping.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.agent.cm.BaseAction;
import com.selvalio.paas.agent.cm.PacketMessage;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.task.TaskMqClient;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppQueryConfigAction extends BaseAction {

  private static Logger logger = LoggerFactory.getLogger(AppQueryConfigAction.class); 


  @Override
  protected void excute(PacketMessage packetMessage) throws Exception {
    // setProperty returns the previous value, or null if the property was unset, and that is what
    // str logs. The property lets the JDK HttpURLConnection send headers it would otherwise drop,
    // such as Host.
    String str =  System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
    logger.debug("str = {}",str);
    logger.debug("sun.net.http.allowRestrictedHeaders = {}",System.getProperty("sun.net.http.allowRestrictedHeaders"));
    JSONObject jObj = getJSONObject(packetMessage);
    logger.debug("CM push info is {} ",jObj.toString());
    // getString throws a JSONException if LOG holds a nested object rather than a string, which
    // aborts the rest of the push. Sections read with get, such as MQ, accept any JSON type.
    if(jObj.has("LOG")){
      TechServiceProxy.putConfig("LOG",jObj.getString("LOG"));
    }
    if(jObj.has("CACHE")){
      JSONObject cache = jObj.getJSONObject("CACHE");
      // The flag is written into the stored section itself, so a payload of {"SERVERLIST":"h:1"}
      // is stored as {"SERVERLIST":"h:1","update":true}.
      cache.put("update", true);
      TechServiceProxy.putConfig("CACHE",cache);
    }
    if(jObj.has("DAAS")){
      TechServiceProxy.putConfig("DAAS",jObj.getString("DAAS"));
    }
    if(jObj.has("AAAA")){
      TechServiceProxy.putConfig("AAAA",jObj.getString("AAAA"));
    }
    if(jObj.has("NOTIFICATION")){
      TechServiceProxy.putConfig("NOTIFICATION",jObj.getString("NOTIFICATION"));
    }
    if(jObj.has("MQ")){
      TechServiceProxy.putConfig("MQ",jObj.get("MQ"));
    }
    if(jObj.has("FILE")){
      TechServiceProxy.putConfig("FILE",jObj.get("FILE"));
    }
    if(jObj.has("EMAIL")){
      TechServiceProxy.putConfig("EMAIL",jObj.get("EMAIL"));   
    }
    if(jObj.has("SMS")){
      TechServiceProxy.putConfig("SMS",jObj.get("SMS"));   
    }
    if(jObj.has("RPT")){
      TechServiceProxy.putConfig("RPT",jObj.get("RPT"));   
    }
    if(jObj.has("FLOW")){
      TechServiceProxy.putConfig("FLOW",jObj.get("FLOW"));   
    }
    if(jObj.has("PARTNERAAAA")){
      TechServiceProxy.putConfig("PARTNERAAAA",jObj.get("PARTNERAAAA"));   
    }
    if(jObj.has("DAASCONFIG")){
      // The class is loaded by name at run time, so this code compiles without the appfw package.
      // A ClassNotFoundException propagates out of excute and skips setLoadFinished.
      Class dc = Class.forName("com.selvalio.paas.appfw.db.DsChange");
      if (dc == null) {
        throw new PaasException("the DsChange not found");
      }
      Method method = dc.getMethod("initConf", String.class);
      // newInstance needs a public no-argument constructor, and a fresh DsChange is built on every
      // push. DAASCONFIG must be a JSON array, passed on as its JSON text, and unlike the change
      // action it is not stored with putConfig.
      Object dcObj = dc.newInstance();
      method.invoke(dcObj, jObj.getJSONArray("DAASCONFIG").toString());
    }
    if(jObj.has("TASK")){
      TechServiceProxy.putConfig("TASK",jObj.get("TASK"));   
      TaskMqClient client = TaskMqClient.getInstance();
      try {
        client.startListen();
      } catch (PaasException e) {
        // the start goes on without task messages; the next TASK change tries again
        logger.error("task listener not started", e);
      }
    }
    if(jObj.has("SYSCONFIG")) {
      TechServiceProxy.putConfig("SYSCONFIG", jObj.get("SYSCONFIG"));
    }
    // Reached only when no earlier step threw.
    PaasSysInfo sysInfo = PaasSysInfo.getInstance();
    sysInfo.setLoadFinished(true);
  }

}
