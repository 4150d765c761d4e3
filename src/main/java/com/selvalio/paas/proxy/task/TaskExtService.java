/*
 * Wraps a remote task-management service. Single-task actions hand a fixed path to inherited
 * helpers. The two paged queries POST the caller's parameter map as JSON and turn the response
 * into a Pagination. Each query checks required keys, calls the service, rejects any status other
 * than 200, reads totalCount and the result array, and maps each element to a bean carrying a
 * string-to-string taskArgsMap. Service and JSON failures are logged and rethrown as
 * TaskRuntimeException, which these methods throw without declaring it, so it is unchecked.
 */
package com.selvalio.paas.proxy.task;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.task.bean.TaskBean;
import com.selvalio.paas.proxy.task.bean.TaskBeanVO;
import com.selvalio.paas.proxy.task.bean.TaskInstanceBeanVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fixed REST paths for task management. Every call goes to SERVICE_NAME through the inherited call
 * method.
 */
public class TaskExtService extends TaskService {
    /**
     * The id and the resume path go to the inherited resumeTaskById, which builds and sends the
     * request.
     */
    public void resumeTask(int taskId) {
        resumeTaskById(taskId, "/task/manage/task/resume/");
    }
    
    /**
     * deleteTask and findTask pass the same path, so the inherited helper each one calls decides
     * whether the task is deleted or fetched.
     */
    public void deleteTask(int taskId) {
        deleteTaskById(taskId, "/task/manage/task/");
    }
    
    /**
     * The TaskBean returned is whatever the inherited findTaskById produces for this id and path.
     */
    public TaskBean findTask(int taskId) {
        return findTaskById(taskId, "/task/manage/task/");
    }

    public void pauseTask(int taskId) {
        pauseTaskById(taskId, "/task/manage/task/pause/");
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Pagination findTasks(Map<String, String> params) {
        // Paging parameters are checked before any remote call is made.
        validationParas(params);
        String path = "/task/manage/findTasks";
        CallResult result = null;
        try {
            // The parameter map is sent as the request payload with content type application/json,
            // and no extra headers are passed.
            result = this.call(SERVICE_NAME, path, HttpMethod.POST, null,
                    params, "application/json");
            // Only an exact 200 counts as success, so any other status is logged and reported
            // before the body is read.
            if (result.getStatus() != 200) {
                this.logger.error("call task service failure~!");
                throw new TaskRuntimeException("call task service failure~!");
            }

            TaskBeanVO taskBean = null;
            List<TaskBean> tasks = new ArrayList<TaskBean>();
            JSONObject resultObj = new JSONObject(result.getBody());
            Pagination pg = new Pagination();
            // getLong throws JSONException when totalCount is absent, and the catch below wraps
            // that as TaskRuntimeException.
            pg.setTotalCount(resultObj.getLong("totalCount"));
            // Serialising the "result" array and parsing it again gives a separate JSONArray,
            // built from the same content.
            JSONArray resultJSONArray = new JSONArray(resultObj.getJSONArray("result").toString());
            JSONObject object = null;
            int arrayLenth = resultJSONArray.length();
            Map<String, String> paramMap = null;
            // An empty "result" array gives an empty page that still carries totalCount.
            for (int i = 0; i < arrayLenth; i++) {
                object = resultJSONArray.getJSONObject(i);
                // setVOField reads the fixed task fields, and the argument map is attached
                // separately below.
                taskBean = setVOField(object);
                JSONObject para= object.optJSONObject("taskArgsMap");
                // When a task has no taskArgsMap, it gets an empty map rather than null.
                paramMap = makeTaskParam(params, para);
                taskBean.setTaskArgsMap(paramMap);
                tasks.add(taskBean);
            }
            pg.setResult(tasks);
            return pg;
        } catch (PaasException e) {
            this.logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            this.logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Pagination findTaskInstances(Map<String, String> params){
        // Instance queries also require "status", on top of the paging parameters.
        validationParas4Ins(params);
        String path = "/task/manage/findTaskInstance";
        CallResult result = null;
        try {
            // The request shape matches findTasks, but it is sent to the instance endpoint.
            result = this.call(SERVICE_NAME, path, HttpMethod.POST, null, params, "application/json");
            if (result.getStatus() != 200) {
                this.logger.error("call task service failure~!");
                throw new TaskRuntimeException(
                        "call task service failure~!");
            }

            TaskInstanceBeanVO instanceBean = null;
            List<TaskInstanceBeanVO> instances = new ArrayList<TaskInstanceBeanVO>();
            String resultStr = result.getBody();
            JSONObject jsonPg = new JSONObject(resultStr);
            Pagination pg = new Pagination();
            // A response without totalCount or "result" makes get* throw, so the caller gets an
            // exception rather than a partial page.
            pg.setTotalCount(jsonPg.getLong("totalCount"));
            JSONArray resultJSONArray = new JSONArray(jsonPg.getJSONArray("result").toString());
            int arrayLenth = resultJSONArray.length();
            JSONObject object = null;
            Map<String, String> paramMap = null;
            for (int i = 0; i < arrayLenth; i++) {
                object = resultJSONArray.getJSONObject(i);
                instanceBean = makeInstanceVO(object);
                JSONObject taskArg = object.optJSONObject("taskArgsMap");
                paramMap = new HashMap<String, String>();
                // A missing or null taskArgsMap leaves the empty map in place.
                if(taskArg!= null){
                    // Each key in taskArgsMap becomes a map entry, with its value read through
                    // getString.
                    Iterator<String> it  = taskArg.keys();
                    while(it.hasNext()){
                        String name = it.next();
                        paramMap.put(name, taskArg.getString(name));
                    }
                }
                instanceBean.setTaskArgsMap(paramMap);
                instances.add(instanceBean);
            }
            pg.setResult(instances);
            return pg;
        } catch (PaasException e) {
            this.logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            this.logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }

    /**
     * id, taskClassName, status and taskPlan are required: get* throws JSONException when one is
     * absent. taskId falls back to 0 through optInt.
     */
    private TaskInstanceBeanVO makeInstanceVO(JSONObject object) throws JSONException {
        TaskInstanceBeanVO instanceBean = new TaskInstanceBeanVO();
        // The id must be present and readable as an int, or JSONException stops the whole page.
        instanceBean.setId(object.getInt ("id"));
        // Begin and end times are optional epoch milliseconds. Absent or JSON null leaves the
        // field unset.
        if(!object.isNull("taskActBeginTime")){
            // The value is taken as epoch milliseconds, so 1000 gives a Date one second after
            // 1970-01-01T00:00Z.
            instanceBean.setTaskActBeginTime(new Date(object.getLong("taskActBeginTime")));
        }
        if(!object.isNull("taskActEndTime")){
            instanceBean.setTaskActEndTime(new Date(object.getLong("taskActEndTime")));
        }
        instanceBean.setTaskClassName(object.getString("taskClassName"));
        instanceBean.setStatus(object.getInt("status"));
        instanceBean.setTaskPlan(object.getString("taskPlan"));
        // optString turns an absent appGroupName, appName or taskName into an empty string, never
        // null.
        instanceBean.setAppGroupName(object.optString("appGroupName"));
        instanceBean.setAppName(object.optString("appName"));
        instanceBean.setTaskName(object.optString("taskName"));
        instanceBean.setTaskId(object.optInt("taskId"));
        return instanceBean;
    }

    /**
     * The result is always a new HashMap. A null para gives an empty map, and {"a":"1"} gives
     * {a=1}.
     */
    private Map<String, String> makeTaskParam(Map<String, String> params,
            JSONObject para) throws JSONException {
        Map<String, String> paramMap = new HashMap<String, String>();
        if(para!= null){
            Iterator<String> it  = para.keys();
            while(it.hasNext()){
                String name = it.next();
                paramMap.put(name, para.getString(name));
            }
        }
        return paramMap;
    }

    /**
     * taskId, createDate and taskStatus are required; the remaining fields are optional.
     */
    private TaskBeanVO setVOField(JSONObject object)
            throws JSONException {
        TaskBeanVO taskBean = new TaskBeanVO();
        taskBean.setTaskId(object.getInt("taskId"));
        // optString yields "" for absent keys, except remarks and taskApplyIp, which default to
        // null.
        taskBean.setAppGroupId(object.optString("appGroupId"));
        taskBean.setAppGroupName(object.optString("appGroupName"));
        taskBean.setAppName(object.optString("appName"));
        taskBean.setAppId(object.optString("appId"));
        // createDate is required epoch milliseconds, and an absent value throws JSONException.
        taskBean.setCreateDate(new Date(object.getLong("createDate")));
        taskBean.setRemarks(object.optString ("remarks", null));
        taskBean.setTaskApplyIp(object.optString ("taskApplyIp", null));
        taskBean.setTaskClassName(object.optString("taskClassName"));
        taskBean.setTaskDesc(object.optString("taskDesc"));
        taskBean.setTaskName(object.optString("taskName"));
        taskBean.setTaskPlan(object.optString("taskPlan"));
        taskBean.setTaskStatus(object.getInt("taskStatus"));
        taskBean.setTaskType(object.optString("taskType"));
        // optInt returns 0 for an absent or null userId, and that 0 is mapped to null. A genuine
        // userId of 0 also becomes null.
        taskBean.setUserId(object.optInt("userId") == 0?null:Integer.valueOf(object.optInt("userId")));//maybe null
        // isNull is true for both an absent key and JSON null, so either one leaves the begin and
        // end times unset.
        if(!object.isNull("taskBeginTime")){
            taskBean.setTaskBeginTime(new Date(object.getLong("taskBeginTime")));
        }
        if(!object.isNull("taskEndTime")){
            taskBean.setTaskEndTime(new Date(object.getLong("taskEndTime")));
        }
        return taskBean;
    }
    
    /**
     * Only checks that the keys are present; values are not parsed or range-checked here.
     */
    public void validationParas(Map<String, String> params) {
        // Only null is rejected, so an empty string for pageNumber or pageSize passes this check.
        if(params.get("pageNumber") == null){
            throw new TaskRuntimeException("Page number is required.");
        }
        if(params.get("pageSize") == null){
            throw new TaskRuntimeException("Page size is required.");
        }
    }
    
    public void validationParas4Ins(Map<String, String> params) {
        // The paging checks run first, so a map missing both pageNumber and status fails with the
        // page-number message.
        validationParas(params);
        // As with the paging keys, only an absent or null status is rejected.
        if(params.get("status") == null){
            throw new TaskRuntimeException("Stauts is required.");
        }
    }
}
