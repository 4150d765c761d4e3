/*
 * Applies incremental configuration changes pushed by CM, with the command id deciding whether
 * anything is applied at all. Commands 2002 and 2006 always apply, 2005 applies only when TYPE
 * equals TS_URL_CHANGE, and any other packet is only logged. Unlike the full query action, CACHE
 * and TASK update single keys inside their stored sections, MQ restarts listeners through
 * MqService.doChange, and DAASCONFIG is both stored and sent to DsChange.ChangeValues. A
 * PaasException from starting the task listener propagates, so load-finished is set only when the
 * whole change succeeds.
 */
package com.selvalio.paas.agent.cm.busi;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.agent.cm.BaseAction;
import com.selvalio.paas.agent.cm.PacketMessage;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.mq.MqService;
import com.selvalio.paas.proxy.task.TaskMqClient;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppTSConfigChangeAction extends BaseAction {

  private static Logger logger = LoggerFactory.getLogger(AppTSConfigChangeAction.class);

  /**
   * Compared against the TYPE of a 2005 command; any other TYPE leaves change false.
   */
  public static final String TS_URL_CHANGE = "0";

  @Override
  protected void excute(PacketMessage packetMessage) throws Exception {
    boolean change = false;
    JSONObject jObj = getJSONObject(packetMessage);
    int commandId = packetMessage.getCommandId();

    if(commandId == 2005){
      // getString throws if TYPE is missing, so a 2005 packet without TYPE fails before the log
      // line below. Commands 2002 and 2006 never read TYPE.
      String type = jObj.getString("TYPE");
      if(TS_URL_CHANGE.equals(type)){
        change = true;
      }
    }else if(commandId == 2002){
      change = true;
    }else if(commandId == 2006){
      change = true;
    }
    // Logs every packet, including those that apply nothing.
    logger.info("==================called AppTSConfigChangeAction:" + jObj.toString());
    if(change){
      //心跳更新
      if(jObj.has("HBINTERVAL")){
        // getLong also accepts a numeric string such as "30". A non-numeric value throws and stops
        // the rest of the change.
        PaasSysInfo.getInstance().setHeartCheckInterval(jObj.getLong("HBINTERVAL"));
      }
      if(jObj.has("LOG")){
        TechServiceProxy.putConfig("LOG",jObj.getString("LOG"));
      }
      if(jObj.has("CACHE")){
        JSONObject cache = jObj.getJSONObject("CACHE");
        if(cache.has("SERVERLIST")){
          // The three-argument putConfig is called only for keys present in the payload. For
          // example, a CACHE of {"SERVICEURL":"u"} passes only SERVICEURL, and SERVERLIST is not
          // touched.
          TechServiceProxy.putConfig("CACHE", "SERVERLIST", cache.getString("SERVERLIST"));
        }
        if(cache.has("SERVICEURL")){
          TechServiceProxy.putConfig("CACHE", "SERVICEURL", cache.getString("SERVICEURL"));
        }
        // CacheService rebuilds its client from the stored CACHE on its next call
        TechServiceProxy.putConfig("CACHE", "update", "true");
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
        // A new MqService is built for each change. doChange runs after MQ is stored, so the
        // stored section is already the new one.
        MqService ms = new MqService();
        try {
          // doChange runs before the remaining sections, so a failure here is logged and the rest
          // of the change still applies.
          ms.doChange();
        } catch (PaasException e) {
          // the other listeners are restarted; the rest of the change still applies
          logger.error("MQ listener not restarted", e);
        }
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
      if(jObj.has("DAASCONFIG")){
        // Stored before the reflective call, so the new value stays stored even if ChangeValues
        // fails.
        TechServiceProxy.putConfig("DAASCONFIG",jObj.get("DAASCONFIG"));
        Class dc = Class.forName("com.selvalio.paas.appfw.db.DsChange");
        if (dc == null) {
          throw new PaasException("the DsChange not found");
        }
        Method method = dc.getMethod("ChangeValues", String.class);
        Object dcObj = dc.newInstance();
        method.invoke(dcObj, jObj.getJSONArray("DAASCONFIG").toString());
      }
      if(jObj.has("TASK")){
        JSONObject taskObject = jObj.getJSONObject("TASK");
        if(taskObject.has("MQSERVERURL")) {
          // Any TASK key other than MQSERVERURL and SERVICEURL in the payload is ignored.
          TechServiceProxy.putConfig("TASK", "MQSERVERURL", taskObject.getString("MQSERVERURL"));
        }
        if(taskObject.has("SERVICEURL")) {
          TechServiceProxy.putConfig("TASK", "SERVICEURL", taskObject.getString("SERVICEURL"));
        }
        TaskMqClient client = TaskMqClient.getInstance();
        // Not caught here, unlike in the query action, so a PaasException ends excute before
        // setLoadFinished.
        client.startListen();
      }
      PaasSysInfo sysInfo = PaasSysInfo.getInstance();
      // Set only when the command selected a change.
      sysInfo.setLoadFinished(true);
    }

  }
}
