/*
 * Handles an SC002 dispatch meant for this host: it confirms acceptance with a CS002 reply, then
 * runs the named ITask on a new thread and reports the outcome as CS003. Messages whose targetIp
 * is not a local address are ignored. The CS002 send happens before the thread starts, so
 * acceptance is reported even for long-running tasks. Both replies carry the same
 * taskActualBeginTime.
 */
package com.selvalio.paas.proxy.task;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.log.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理SC002消息，执行实际的业务处理任务
 */
public class SC002MessageProcessor extends AbstractTaskMessageProcessor {

    private static Logger logger = LoggerFactory.getLogger(SC002MessageProcessor.class);

    // 任务执行异常返回信息最大长度
    private static int TASKEXCETIONMAXLENTH = 254;

    public void process(JSONObject message) {
        logger.debug("SC002 process begin: message is {}", message.toString());
        try {
            // 目标ip属于本机时发送队列返回消息

            List<String> ips = NetAddressesUtil.getAllNetAddresses();
            String targetIp = message.getString("targetIp");
            // contains compares exact strings, so targetIp must equal one of the listed local
            // address strings.
            if (ips.contains(targetIp)) {
                String nativeip = targetIp;
                String taskClassName = message.getString("taskClassName");
                final Long instanceId = message.getLong("instanceId");
                // Taken once here and reused in both CS002 and CS003, so the two replies agree on
                // the start time.
                String taskActualBeginTime = DateUtil.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                final JSONObject jsonData = message.getJSONObject("taskContextData");

                JSONObject jObj = new JSONObject();

                jObj.put("taskId", message.getLong("taskId"));
                jObj.put("taskClassName", taskClassName);
                jObj.put("appId", message.getString("appId"));
                jObj.put("instanceId", instanceId);
                jObj.put("targetIp", targetIp);
                jObj.put("localIp", nativeip);
                jObj.put("isAccept", true);
                jObj.put("taskActualBeginTime", taskActualBeginTime);
                jObj.put("msgCode", "CS002");

                // If this send throws, the task thread is never started and the error is logged by
                // the outer handlers.
                send(jObj);

                logger.debug("second hand is ok. task id:{} Instance id:{} ", message.getLong("taskId"),
                        message.getLong("instanceId"));

                // 先把确认消息发回去，然后再执行任务
                Runnable executor = new Runnable() {
                    public void run() {
                        try {
                            JSONObject resultMsg = new JSONObject();
                            try {
                                // a task class that cannot be loaded fails the instance like a failing task
                                Class taskImpl = Class.forName(taskClassName, false,
                                        SC002MessageProcessor.class.getClassLoader());
                                // Checked before the cast so a wrong class gives a readable
                                // message instead of a ClassCastException; it is still caught
                                // below and reported as a failed run.
                                if (!ITask.class.isAssignableFrom(taskImpl)) {
                                    throw new TaskRuntimeException("task class " + taskClassName + " does not implement "
                                            + ITask.class.getName());
                                }
                                // newInstance needs an accessible no-argument constructor; any
                                // failure lands in the catch below.
                                final ITask task = (ITask) taskImpl.newInstance();
                                Map<String, String> data = new HashMap<String, String>();
                                // Copies each taskContextData entry into the string map handed to
                                // the task.
                                Iterator it = jsonData.keys();
                                while (it.hasNext()) {
                                    String key = (String) it.next();
                                    String value = jsonData.getString(key);
                                    data.put(key, value);
                                }
                                boolean complete = task.run(data);
                                resultMsg.put("isComplete", complete);
                            } catch (Exception e) { // 任务代码抛出的异常不中断流程，作为执行结果返回
                                logger.error("error then run instance " + instanceId, e);
                                // e.toString() holds the exception class name and message; for
                                // example, 300 characters of it become its first 254.
                                if (e.toString().length() > TASKEXCETIONMAXLENTH) {
                                    resultMsg.put("taskException", e.toString().substring(0, TASKEXCETIONMAXLENTH));
                                } else {
                                    resultMsg.put("taskException", e.toString());
                                }
                                resultMsg.put("isComplete", false);
                            }

                            // These fields are set after the inner try, so they appear whether the
                            // task succeeded or failed. A JSONException or PaasException from here
                            // on ends the thread with a log entry and no CS003.
                            resultMsg.put("taskId", message.getLong("taskId"));
                            resultMsg.put("taskClassName", taskClassName);
                            resultMsg.put("appId", message.getString("appId"));
                            resultMsg.put("instanceId", instanceId);
                            resultMsg.put("targetIp", targetIp);
                            resultMsg.put("localIp", nativeip);
                            resultMsg.put("taskActualBeginTime", taskActualBeginTime);
                            resultMsg.put("msgCode", "CS003");
                            resultMsg.put("taskActualEndTime", DateUtil.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
                            send(resultMsg);
                        } catch (JSONException e) {
                            logger.error("Error process SC002", e);
                        } catch (PaasException e) {
                            logger.error("Error process SC002", e);
                        }
                    }
                };

                // A fresh thread per task instance; process returns without waiting for the task
                // to finish.
                Thread executeThread = new Thread(executor);// 直接创建线程启动
                executeThread.start();
            }
        } catch (JSONException e) {
            logger.error("Error process SC002", e);
        } catch (PaasException e) {
            logger.error("Error process SC002", e);
        }
    }
}
