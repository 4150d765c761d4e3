/*
 * Wraps the remote task service in local Java calls: it registers, pauses, resumes, deletes and
 * looks up scheduled tasks, and lists task templates, task instances and instance histories. Each
 * public method builds a path under /task/service, sends it through the inherited call with the
 * service name TASK, and checks for HTTP 200. Write calls then also need a JSON body whose success
 * flag is true. Read calls map the JSON body field by field into bean objects. Every PaasException
 * or JSONException is logged and rethrown wrapped in TaskRuntimeException, so callers only have to
 * handle that one type.
 */
package com.selvalio.paas.proxy.task;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.log.util.DateUtil;
import com.selvalio.paas.proxy.notification.util.StringUtils;
import com.selvalio.paas.proxy.task.bean.TaskBean;
import com.selvalio.paas.proxy.task.bean.TaskInstanceBeanVO;
import com.selvalio.paas.proxy.task.bean.TaskInstanceHistoryBean;
import com.selvalio.paas.proxy.task.bean.TaskTemplateBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONHelper;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 任务服务本地对象代理，用于对任务服务接口的调用
 *
 */
public class TaskService  extends TechServiceProxy {

    /**
     * Logical service name passed as the first argument to every call in this class; the inherited
     * proxy resolves it to the remote endpoint.
     */
    protected static String SERVICE_NAME = "TASK";
    public static final String CRON_REG_EXP_MINITE = "(((([0-9]|[0-5][0-9]),)*([0-9]|[0-5][0-9]))|" +
            "(([0-9]|[0-5][0-9])-([0-9]|[0-5][0-9]))|(([\\*]|(([0-9]|[0-5][0-9])-([0-9]|[0-5][0-9])))/([1-9]|[1-5][0-9]))|" +
            "([\\*]))";
    /**
     * Hour field, 0 to 23. It takes the same list, range, step and * forms as the minute field,
     * with steps from 1 to 23.
     */
    public static final String CRON_REG_EXP_HOUR = "(((([0-9]|[0-1][0-9]|[2][0-3]),)*([0-9]|[0-1][0-9]|[2][0-3]))|" +
            "(([0-9]|[0-1][0-9]|[2][0-3])-([0-9]|[0-1][0-9]|[2][0-3]))|(([\\*]|" +
            "(([0-9]|[0-1][0-9]|[2][0-3])-([0-9]|[0-1][0-9]|[2][0-3])))/([1-9]|[1][0-9]|[2][0-3]))|([\\*]))";
    /**
     * Day-of-month field, 1 to 31 (01 to 09 also accepted). It takes the same list, range, step
     * and * forms, and also a lone L.
     */
    public static final String CRON_REG_EXP_DAY = "(((([1-9]|[0][1-9]|[1-2][0-9]|[3][0-1]),)*([1-9]|[0][1-9]|[1-2][0-9]|[3][0-1]))|" +
            "(([1-9]|[0][1-9]|[1-2][0-9]|[3][0-1])-([1-9]|[0][1-9]|[1-2][0-9]|[3][0-1]))|" +
            "(([\\*]|(([1-9]|[0][1-9]|[1-2][0-9]|[3][0-1])-([1-9]|[0][1-9]|[1-2][0-9]|[3][0-1])))/([1-9]|[1-2][0-9]|[3][0-1]))|([\\*])|([L]))";
    /**
     * Month field, 1 to 12 (01 to 09 also accepted). It takes the same list, range, step and *
     * forms, with steps from 1 to 12.
     */
    public static final String CRON_REG_EXP_MONTH = "(((([1-9]|0[1-9]|1[0-2]),)*([1-9]|0[1-9]|1[0-2]))|" +
            "(([1-9]|0[1-9]|1[0-2])-([1-9]|0[1-9]|1[0-2]))|(([\\*]|" +
            "(([1-9]|0[1-9]|1[0-2])-([1-9]|0[1-9]|1[0-2])))/([1-9]|1[0-2]))|([\\*]))";
    /**
     * Weekday field, 0 to 6. It takes a list, a range, a step from 1 to 6, or *. Because of the
     * optional single digit, an empty field also matches.
     */
    public static final String CRON_REG_EXP_WEEK = "((([0-6],)*([0-6]))|([0-6]-([0-6]))|(([\\*]|([0-6]-[0-6]))/([1-6]))|" +
            "(([0-6])?)|([\\*]))";
    public static final String CRON_REG_EXP_YEAR = "(([\\*])|(19[7-9][0-9])|(20[0-9][0-9])|(((19[7-9][0-9])|(20[0-9][0-9]))-" +
            "((19[7-9][0-9])|(20[0-9][0-9])))|(([\\*]|(((19[7-9][0-9])|(20[0-9][0-9]))-" +
            "((19[7-9][0-9])|(20[0-9][0-9]))))/([1-9]|[1-9][0-9]))|" +
            "((((19[7-9][0-9])|(20[0-9][0-9])),)*((19[7-9][0-9])|(20[0-9][0-9]))))";
    /**
     * Whole six-field expression, anchored at both ends: minute, hour, day, month, weekday and
     * year, with exactly one whitespace character between fields. For example "0 2 * * * *"
     * matches, while "0 2 * *" and "60 2 * * * *" do not.
     */
    public static final String CRON_REG_EXP = "^" + CRON_REG_EXP_MINITE + "[\\s]" +
            CRON_REG_EXP_HOUR + "[\\s]" + CRON_REG_EXP_DAY + "[\\s]" + CRON_REG_EXP_MONTH + "[\\s]" + CRON_REG_EXP_WEEK +
            "[\\s]" + CRON_REG_EXP_YEAR + "$";
    /**
     * Fully qualified Java class name with at least one dot. For example "com.acme.Job" matches,
     * but "Job" and "com..Job" do not, because each segment must be a non-empty identifier made of
     * letters, digits, _ or $ that does not start with a digit.
     */
    public static final String CLASS_NAME_REG_EXP = "^([a-zA-Z_$][a-zA-Z\\d_$]*\\.)([a-zA-Z_$][a-zA-Z\\d_$]*\\.)*[a-zA-Z_$][a-zA-Z\\d_$]*$";

    //日志记录器
    protected static Logger logger = LoggerFactory.getLogger(TaskService.class);

    /**
     * 注册任务
     *
     * @param task 任务信息
     * @return 任务ID
     */
    public int registerTask(TaskBean task) {
        // Stays null until the remote call returns; it is read only inside the try block.
        CallResult result = null;
        // Only tasks that are not ASAP carry a cron plan. ASAP tasks skip the cron check and may
        // send a null taskPlan.
        if (!TaskBean.TASKTYPE_ASAP.equals(task.getTaskType())) {
            String cronPlan = task.getTaskPlan();
            // Both tests must pass. The split count catches extra or missing single-space
            // separators, and the regex checks each field's range. For example "0 2 * * *  *"
            // splits into 7 parts and is rejected. "0 2 * *  *" has an empty weekday field: it
            // splits into 6 parts and still matches, because that field may be empty.
            if (cronPlan.split("\\s").length != 6 || !cronPlan.matches(CRON_REG_EXP)) {
                throw new TaskRuntimeException("cron express incorrect");
            }
        }

        // A null args map is allowed. Ten pairs pass, eleven are rejected.
        if (task.getTaskArgsMap() != null && task.getTaskArgsMap().size() > 10) {
            throw new TaskRuntimeException("too much args, max is 10 key-value pairs");
        }
        // What counts as present is decided by StringUtils.isNotNull. The same test guards the
        // class name below.
        if (!StringUtils.isNotNull(task.getTaskName())) {
            throw new TaskRuntimeException("task name required");

        }
        if (!StringUtils.isNotNull(task.getTaskClassName())) {
            throw new TaskRuntimeException("task class name required");
        }
        // A null IP is allowed and skips the check. A non-null value must pass
        // NetAddressesUtil.isIpArray.
        if (task.getTaskApplyIp() != null &&
                !NetAddressesUtil.isIpArray(task.getTaskApplyIp())) {
            throw new TaskRuntimeException("task apply ip format incorrect");
        }
        // All local checks have already thrown before this point, so the remote service is
        // contacted only for input that passed them.
        try {
            // Builds the form fields. This can throw JSONException while serializing the task
            // args.
            HashMap<String, String> params = convertToParamMap(task);
            // POST to the task collection path with the params map and the application/json
            // content type. No extra headers are passed.
            result = call(SERVICE_NAME, "/task/service/task", HttpMethod.POST, null, params, "application/json");
            String resultStr = result.getBody();

            // For a non-200 reply, the raw response body becomes the exception message.
            if (result.getStatus() != 200) {
                throw new TaskRuntimeException(resultStr);
            }

            JSONObject jObj = JSONHelper.string2JSONObject(resultStr);
            // Even with HTTP 200, the service reports logical failure through success=false, with
            // its reason in errorMsg.
            if (!jObj.getBoolean("success")) {
                throw new TaskRuntimeException(jObj.getString("errorMsg"));
            }
            // The new task's ID is read from the taskId field. If that field is missing or not an
            // int, getInt throws JSONException, which is wrapped below.
            return jObj.getInt("taskId");
        } catch (PaasException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }

    /**
     * Flattens a TaskBean into the string map that registerTask posts. taskClassName, taskPlan and
     * taskArgs are always put, even as null values. The other text fields are put only when they
     * are non-null and non-empty. Dates and userId are put only when non-null.
     */
    private HashMap<String, String> convertToParamMap(TaskBean task) throws JSONException {
        HashMap<String, String> params = new HashMap<String, String>();
        // Put without a null check. registerTask has already required a class name.
        params.put("taskClassName", task.getTaskClassName());
        if (null != task.getTaskDesc() && !task.getTaskDesc().isEmpty()) {
            params.put("taskDesc", task.getTaskDesc());
        }
        if (null != task.getTaskName() && !task.getTaskName().isEmpty()) {
            params.put("taskName", task.getTaskName());
        }
        if (null != task.getTaskApplyIp() && !task.getTaskApplyIp().isEmpty()) {
            params.put("taskApplyIp", task.getTaskApplyIp());
        }
        if (null != task.getTaskBeginTime()) {
            // Begin and end times are sent as local wall-clock text, for example 2024-03-05
            // 14:07:00 style, and not as epoch millis. The read methods, by contrast, parse these
            // times back from longs.
            params.put("taskBeginTime", DateUtil.format(task.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss"));
        }

        if (null != task.getTaskEndTime()) {
            params.put("taskEndTime", DateUtil.format(task.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss"));
        }

        // For an ASAP task this may be null, because registerTask checks the plan only for other
        // task types.
        params.put("taskPlan", task.getTaskPlan());
        if (null != task.getTaskType() && !task.getTaskType().isEmpty()) {
            params.put("taskType", task.getTaskType());
        }
        if (null != task.getRemarks() && !task.getRemarks().isEmpty()) {
            params.put("remarks", task.getRemarks());
        }
        if (null != task.getUserId()) {
            // Sent as its toString text.
            params.put("userId", task.getUserId().toString());
        }

        // The args map is sent as one JSON object string. For example {k=v} becomes {"k":"v"}.
        params.put("taskArgs", JSONHelper.jsonObject2String(new JSONObject(task.getTaskArgsMap())));
        return params;
    }

    /**
     * 暂停任务
     *
     * @param taskId 任务ID
     */
    public void pauseTask(int taskId) {
        // Fixed pause path. The task ID is appended by pauseTaskById.
        pauseTaskById(taskId, "/task/service/task/pause/");
    }

    /**
     * Shared pause routine. The caller supplies the path prefix, which must end in a slash because
     * the ID is concatenated directly. For example ID 42 gives /task/service/task/pause/42.
     */
    protected void pauseTaskById(int taskId, String url) {
        CallResult result = null;
        try {
            // PUT with no body or params. The task ID in the path is the only input.
            result = call(SERVICE_NAME, url + taskId, HttpMethod.PUT);
            String resultStr = result.getBody();

            // Same two-stage check as registerTask: HTTP status first, then the success flag in
            // the JSON body.
            if (result.getStatus() != 200) {
                throw new TaskRuntimeException(resultStr);
            }

            JSONObject jObj = JSONHelper.string2JSONObject(resultStr);
            if (!jObj.getBoolean("success")) {
                throw new TaskRuntimeException(jObj.getString("errorMsg"));
            }
            return;
        } catch (PaasException e) {

            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {

            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }

    /**
     * 恢复任务
     *
     * @param taskId 任务ID
     */
    public void resumeTask(int taskId) {
        // Fixed resume path. The task ID is appended by resumeTaskById.
        resumeTaskById(taskId, "/task/service/task/resume/");
    }

    /**
     * Shared resume routine. It works like pauseTaskById but is separate so that each prefix can
     * be overridden. For example ID 7 with the default prefix gives /task/service/task/resume/7.
     */
    protected void resumeTaskById(int taskId, String url) {
        CallResult result = null;
        try {
            // PUT with no body. The server decides what resuming means for the task's state.
            result = call(SERVICE_NAME, url + taskId, HttpMethod.PUT);

            String resultStr = result.getBody();

            // A non-200 status carries the body text as the message. A 200 reply with
            // success=false uses errorMsg.
            if (result.getStatus() != 200) {
                throw new TaskRuntimeException(resultStr);
            }
            JSONObject jObj = JSONHelper.string2JSONObject(resultStr);
            if (!jObj.getBoolean("success")) {
                throw new TaskRuntimeException(jObj.getString("errorMsg"));
            }
            return;
        } catch (PaasException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }

    /**
     * 删除任务
     *
     * @param taskId 任务ID
     */
    public void deleteTask(int taskId) {
        // Uses the same base path as findTask. The HTTP DELETE method is what tells the two
        // operations apart.
        deleteTaskById(taskId, "/task/service/task/");
    }

    /**
     * Shared delete routine. It sends a DELETE to prefix plus ID, then checks both the status and
     * the success flag.
     */
    protected void deleteTaskById(int taskId, String url) {
        CallResult result = null;
        try {
            // DELETE has no body. A task that no longer exists surfaces only through the server's
            // status or errorMsg.
            result = call(SERVICE_NAME, url + taskId, HttpMethod.DELETE);

            String resultStr = result.getBody();

            // Non-200 becomes an exception carrying the body. The success flag is checked next.
            if (result.getStatus() != 200) {
                throw new TaskRuntimeException(resultStr);
            }
            JSONObject jObj = JSONHelper.string2JSONObject(resultStr);
            if (!jObj.getBoolean("success")) {
                throw new TaskRuntimeException(jObj.getString("errorMsg"));
            }
            return;
        } catch (PaasException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }

    /**
     * 查找任务
     *
     * @param taskId 任务ID
     * @return 定时任务对象
     */
    public TaskBean findTask(int taskId) {
        // Default lookup path. findTaskById appends the ID.
        return findTaskById(taskId, "/task/service/task/");
    }

    /**
     * Fetches one task. Unlike the write methods, this does not check a success flag: a body
     * without a "task" object returns null, so callers must handle null for a task that is not
     * found.
     */
    protected TaskBean findTaskById(int taskId, String url) {
        CallResult result = null;
        try {
            result = call(SERVICE_NAME, url + taskId, HttpMethod.GET);

            // For reads, a non-200 reply yields a fixed message, and the response body is not
            // included.
            if (result.getStatus() != 200) {
                logger.error("call task service failure~!");
                throw new TaskRuntimeException("call task service failure~!");
            }

            String resultStr = result.getBody();
            JSONObject jsoMap = new JSONObject(resultStr);
            // The task is nested under the key "task". optJSONObject returns null when that key is
            // absent or not an object.
            JSONObject object = jsoMap.optJSONObject("task");
            if (object == null) {
                return null;
            }
            TaskBean taskBean = new TaskBean();
            // Fields read with getInt, getLong or getString are required: a missing one throws
            // JSONException. Here those are taskId, createDate, taskClassName, taskPlan and
            // taskStatus.
            taskBean.setTaskId(object.getInt("taskId"));
            // Dates arrive as epoch milliseconds.
            taskBean.setCreateDate(new Date(object.getLong("createDate")));
            // Absent remarks and taskApplyIp become null. In contrast, taskDesc, taskName and
            // taskType below use optString without a default, which yields an empty string.
            taskBean.setRemarks(object.optString("remarks", null));
            taskBean.setTaskApplyIp(object.optString("taskApplyIp", null));

            JSONObject params = object.optJSONObject("taskArgsMap");
            // The bean always receives a map, which is empty when the reply has no taskArgsMap
            // object, so callers never see a null args map.
            Map<String, String> paramMap = new HashMap<String, String>();
            if (params != null) {
                Iterator<String> it = params.keys();
                while (it.hasNext()) {
                    String name = it.next();
                    paramMap.put(name, params.getString(name));
                }
            }

            taskBean.setTaskArgsMap(paramMap);

            // isNull is true for both a missing key and a JSON null, so either case leaves the
            // begin time unset.
            if (!object.isNull("taskBeginTime")) {
                taskBean.setTaskBeginTime(new Date(object.getLong("taskBeginTime")));
            }

            // Same rule for the end time: missing or null leaves it unset.
            if (!object.isNull("taskEndTime")) {
                taskBean.setTaskEndTime(new Date(object.getLong("taskEndTime")));
            }

            // Required field. A reply without taskClassName fails the whole lookup.
            taskBean.setTaskClassName(object.getString("taskClassName"));
            taskBean.setTaskDesc(object.optString("taskDesc"));
            taskBean.setTaskName(object.optString("taskName"));
            taskBean.setTaskPlan(object.getString("taskPlan"));
            // Status is kept as the raw integer code from the service.
            taskBean.setTaskStatus(object.getInt("taskStatus"));
            taskBean.setTaskType(object.optString("taskType"));
            return taskBean;
        } catch (PaasException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }

    /**
     * 查找所有定时任务
     *
     * @return 所有定时任务
     */
    public List<TaskBean> findTasks() {
        // Lists every task. The body must be a bare JSON array of task objects, not wrapped in a
        // "task" key as in findTaskById.
        CallResult result = null;
        try {
            result = call(SERVICE_NAME, "/task/service/task", HttpMethod.GET);

            // No success flag is checked. Any 200 reply is parsed as an array.
            if (result.getStatus() != 200) {
                logger.error("call task service failure~!");
                throw new TaskRuntimeException("call task service failure~!");
            }

            List<TaskBean> tasks = new ArrayList<TaskBean>();
            String resultStr = result.getBody();
            JSONArray resultJSONArray = null;
            // An empty array gives an empty list. A body that is not an array throws
            // JSONException, which is wrapped.
            resultJSONArray = new JSONArray(resultStr);
            int arrayLenth = resultJSONArray.length();
            for (int i = 0; i < arrayLenth; i++) {
                // Each element must be an object, otherwise getJSONObject throws and the whole
                // listing fails.
                JSONObject object = resultJSONArray.getJSONObject(i);

                TaskBean taskBean = new TaskBean();
                // Per-element mapping matches findTaskById exactly, including which fields are
                // required and which defaults apply.
                taskBean.setTaskId(object.getInt("taskId"));
                taskBean.setCreateDate(new Date(object.getLong("createDate")));
                taskBean.setRemarks(object.optString("remarks", null));
                taskBean.setTaskApplyIp(object.optString("taskApplyIp", null));


                JSONObject params = object.optJSONObject("taskArgsMap");
                // A fresh args map for each element keeps one task's args from leaking into the
                // next.
                Map<String, String> paramMap = new HashMap<String, String>();
                if (params != null) {
                    Iterator<String> it = params.keys();
                    while (it.hasNext()) {
                        String name = it.next();
                        paramMap.put(name, params.getString(name));
                    }
                }

                taskBean.setTaskArgsMap(paramMap);

                // A missing or null begin or end time leaves that bean field unset.
                if (!object.isNull("taskBeginTime")) {
                    taskBean.setTaskBeginTime(new Date(object.getLong("taskBeginTime")));
                }
                if (!object.isNull("taskEndTime")) {
                    taskBean.setTaskEndTime(new Date(object.getLong("taskEndTime")));
                }
                // Required for each element: one bad element aborts the entire list.
                taskBean.setTaskClassName(object.getString("taskClassName"));
                taskBean.setTaskDesc(object.optString("taskDesc"));
                taskBean.setTaskName(object.optString("taskName"));
                taskBean.setTaskPlan(object.getString("taskPlan"));
                taskBean.setTaskStatus(object.getInt("taskStatus"));
                taskBean.setTaskType(object.optString("taskType"));

                // Order follows the array order in the response.
                tasks.add(taskBean);

            }
            return tasks;
        } catch (PaasException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }

    /**
     * 查找所有定时任务模板
     */
    public List<TaskTemplateBean> findTaskTemplates() {
        // Lists task templates from a separate path. Each element maps to a TaskTemplateBean.
        CallResult result = null;
        try {
            result = call(SERVICE_NAME, "/task/service/template", HttpMethod.GET);

            // Non-200 gives the generic failure message.
            if (result.getStatus() != 200) {
                logger.error("call task service failure~!");
                throw new TaskRuntimeException("call task service failure~!");
            }

            List<TaskTemplateBean> templates = new ArrayList<TaskTemplateBean>();
            String resultStr = result.getBody();
            JSONArray resultJSONArray = null;
            // An empty array gives an empty list.
            resultJSONArray = new JSONArray(resultStr);
            int arrayLenth = resultJSONArray.length();
            for (int i = 0; i < arrayLenth; i++) {
                JSONObject object = resultJSONArray.getJSONObject(i);

                TaskTemplateBean taskTemplateBean = new TaskTemplateBean();
                // Required for each template: id, createDate, taskClassName, developer and status.
                // Name and description default to empty strings.
                taskTemplateBean.setId(object.getInt("id"));
                taskTemplateBean.setCreateDate(new Date(object.getLong("createDate")));
                taskTemplateBean.setTaskClassName(object.getString("taskClassName"));
                taskTemplateBean.setTaskTemplateDesc(object.optString("taskTemplateDesc"));
                taskTemplateBean.setTaskTemplateName(object.optString("taskTemplateName"));
                // developer is required, so a template without it fails the whole listing.
                taskTemplateBean.setDeveloper(object.getString("developer"));
                taskTemplateBean.setStatus(object.getInt("status"));
                templates.add(taskTemplateBean);

            }
            return templates;
        } catch (PaasException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }

    /**
     * 按ClassName查找所有定时任务
     */
    public List<TaskBean> findTasksByClassName(String className) {
        // Lists tasks whose class name matches the argument. The name is validated locally before
        // any request is sent.
        CallResult result = null;
        try {
            // Empty or malformed names are rejected before the call. For example "com.acme.Job"
            // passes, but "Job" fails, because the pattern needs at least one dot.
            if (!(StringUtils.isNotNull(className) && className.matches(CLASS_NAME_REG_EXP))) {
                throw new TaskRuntimeException("Class name is incorrect!");
            }
            // The name goes into the query string as is. The regex above limits it to identifier
            // characters, $ and dots.
            result = call(SERVICE_NAME, "/task/service/template/task?classname=" + className, HttpMethod.GET);

            // Same generic error for a non-200 reply as the other reads.
            if (result.getStatus() != 200) {
                logger.error("call task service failure~!");
                throw new TaskRuntimeException("call task service failure~!");
            }

            List<TaskBean> tasks = new ArrayList<TaskBean>();
            String resultStr = result.getBody();
            JSONArray resultJSONArray = null;
            // The reply is a bare array of task objects, parsed exactly as in findTasks.
            resultJSONArray = new JSONArray(resultStr);
            int arrayLenth = resultJSONArray.length();
            for (int i = 0; i < arrayLenth; i++) {
                JSONObject object = resultJSONArray.getJSONObject(i);

                TaskBean taskBean = new TaskBean();
                // The required and optional fields are the same as in findTasks.
                taskBean.setTaskId(object.getInt("taskId"));
                taskBean.setCreateDate(new Date(object.getLong("createDate")));
                taskBean.setRemarks(object.optString("remarks", null));
                taskBean.setTaskApplyIp(object.optString("taskApplyIp", null));


                JSONObject params = object.optJSONObject("taskArgsMap");
                // The args map is always non-null, and empty when absent.
                Map<String, String> paramMap = new HashMap<String, String>();
                if (params != null) {
                    Iterator<String> it = params.keys();
                    while (it.hasNext()) {
                        String name = it.next();
                        paramMap.put(name, params.getString(name));
                    }
                }

                taskBean.setTaskArgsMap(paramMap);

                // A missing or null begin or end time is left unset.
                if (!object.isNull("taskBeginTime")) {
                    taskBean.setTaskBeginTime(new Date(object.getLong("taskBeginTime")));
                }
                if (!object.isNull("taskEndTime")) {
                    taskBean.setTaskEndTime(new Date(object.getLong("taskEndTime")));
                }
                // A missing class name in any element aborts the whole result.
                taskBean.setTaskClassName(object.getString("taskClassName"));
                taskBean.setTaskDesc(object.optString("taskDesc"));
                taskBean.setTaskName(object.optString("taskName"));
                taskBean.setTaskPlan(object.getString("taskPlan"));
                taskBean.setTaskStatus(object.getInt("taskStatus"));
                taskBean.setTaskType(object.optString("taskType"));

                // Order follows the array order in the response.
                tasks.add(taskBean);

            }
            return tasks;
        } catch (PaasException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }

    /**
     * 按taskId查找所有定时实例
     */
    public List<TaskInstanceBeanVO> findTaskInstances(int taskId) {
        // Lists instances for one task. The task ID is passed as a query parameter. An unknown ID
        // simply depends on what array the server returns.
        CallResult result = null;
        try {
            // No local check on taskId. Zero or negative values are sent as they are.
            result = call(SERVICE_NAME, "/task/service/task/instance?taskId=" + taskId, HttpMethod.GET);

            // A non-200 reply fails with the fixed message.
            if (result.getStatus() != 200) {
                logger.error("call task service failure~!");
                throw new TaskRuntimeException("call task service failure~!");
            }

            List<TaskInstanceBeanVO> instances = new ArrayList<TaskInstanceBeanVO>();
            String resultStr = result.getBody();
            JSONArray resultJSONArray = null;
            // A bare array of instance objects. Empty gives an empty list.
            resultJSONArray = new JSONArray(resultStr);
            int arrayLenth = resultJSONArray.length();
            for (int i = 0; i < arrayLenth; i++) {
                JSONObject object = resultJSONArray.getJSONObject(i);

                TaskInstanceBeanVO instanceBean = new TaskInstanceBeanVO();
                // Required for each instance: id, taskId, taskClassName, status and taskPlan. Only
                // the actual begin time is optional.
                instanceBean.setId(object.getInt("id"));
                instanceBean.setTaskId(object.getInt("taskId"));

                JSONObject params = object.optJSONObject("taskArgsMap");
                // The args map is always non-null, and empty when absent.
                Map<String, String> paramMap = new HashMap<String, String>();
                if (params != null) {
                    Iterator<String> it = params.keys();
                    while (it.hasNext()) {
                        String name = it.next();
                        paramMap.put(name, params.getString(name));
                    }
                }

                instanceBean.setTaskArgsMap(paramMap);

                // A missing or null taskActBeginTime leaves it unset.
                if (!object.isNull("taskActBeginTime")) {
                    instanceBean.setTaskActBeginTime(new Date(object.getLong("taskActBeginTime")));
                }

                instanceBean.setTaskClassName(object.getString("taskClassName"));
                instanceBean.setStatus(object.getInt("status"));
                // Required for each instance: a missing plan aborts the whole list.
                instanceBean.setTaskPlan(object.getString("taskPlan"));

                instances.add(instanceBean);

            }
            return instances;
        } catch (PaasException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }

    /**
     * 按taskId查找所有定时实例历史
     */
    public List<TaskInstanceHistoryBean> findInstanceHistories(int taskId) {
        CallResult result = null;
        try {
            // Lists history records for one task by ID. Each record combines task fields with the
            // run outcome.
            result = call(SERVICE_NAME, "/task/service/task/instance/history?taskId=" + taskId, HttpMethod.GET);

            // A non-200 reply fails with the fixed message.
            if (result.getStatus() != 200) {
                logger.error("call task service failure~!");
                throw new TaskRuntimeException("call task service failure~!");
            }

            List<TaskInstanceHistoryBean> instanceHises = new ArrayList<TaskInstanceHistoryBean>();
            String resultStr = result.getBody();
            JSONArray resultJSONArray = null;
            // A bare array. Empty gives an empty list.
            resultJSONArray = new JSONArray(resultStr);
            int arrayLenth = resultJSONArray.length();
            for (int i = 0; i < arrayLenth; i++) {
                JSONObject object = resultJSONArray.getJSONObject(i);

                TaskInstanceHistoryBean instanceHisBean = new TaskInstanceHistoryBean();
                instanceHisBean.setId(object.getInt("id"));
                instanceHisBean.setTaskId(object.getInt("taskId"));
                // taskCreateDate and createDate, below, are separate required epoch-millisecond
                // fields, so both must be present.
                instanceHisBean.setTaskCreateDate(new Date(object.getLong("taskCreateDate")));
                // Absent remarks and IP become null, while absent description, name and type
                // become empty strings.
                instanceHisBean.setRemarks(object.optString("remarks", null));
                instanceHisBean.setTaskApplyIp(object.optString("taskApplyIp", null));

                JSONObject params = object.optJSONObject("taskArgsMap");
                // The args map is always non-null.
                Map<String, String> paramMap = new HashMap<String, String>();
                if (params != null) {
                    Iterator<String> it = params.keys();
                    while (it.hasNext()) {
                        String name = it.next();
                        paramMap.put(name, params.getString(name));
                    }
                }

                instanceHisBean.setTaskArgsMap(paramMap);

                instanceHisBean.setTaskClassName(object.getString("taskClassName"));
                instanceHisBean.setTaskDesc(object.optString("taskDesc"));
                instanceHisBean.setTaskName(object.optString("taskName"));
                instanceHisBean.setTaskPlan(object.getString("taskPlan"));
                // Required task status code for each record.
                instanceHisBean.setTaskStatus(object.getInt("taskStatus"));
                instanceHisBean.setTaskType(object.optString("taskType"));
                instanceHisBean.setCreateDate(new Date(object.getLong("createDate")));

                // An actual start or end time that is missing or null leaves the field unset,
                // which matters for a run that has not finished.
                if (!object.isNull("taskActBeginTime")) {
                    instanceHisBean.setTaskActBeginTime(new Date(object.getLong("taskActBeginTime")));
                }

                if (!object.isNull("taskActEndTime")) {
                    instanceHisBean.setTaskActEndTime(new Date(object.getLong("taskActEndTime")));
                }

                // isComplete is required and must be a JSON boolean, otherwise getBoolean throws.
                // taskException defaults to an empty string.
                instanceHisBean.setIsComplete(object.getBoolean("isComplete"));
                instanceHisBean.setTaskException(object.optString("taskException"));
                instanceHises.add(instanceHisBean);

            }
            return instanceHises;
        } catch (PaasException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        } catch (JSONException e) {
            logger.error("call task service failure~!" + e.getMessage());
            throw new TaskRuntimeException(e);
        }
    }
}
