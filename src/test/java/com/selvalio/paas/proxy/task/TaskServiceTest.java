/*
 * Tests the task proxy end to end against a local ActiveMQ broker and PaaS server, both set up
 * once in start. start sets the app id and TASK config, then starts the TaskMqClient listener and
 * blocks until the broker reports its subscription. Tests register tasks through TaskService, and
 * ASAP tasks run RecordingTask, whose static runs queue and gate latch are shared by every test in
 * the class. Task instances and histories are recorded asynchronously, so tests poll for them.
 * Other tests cover SC001 replies, validation messages, pause/resume/delete, and paged queries
 * through TaskExtService.
 */
package com.selvalio.paas.proxy.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvalio.paas.agent.AgentStandIns;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.task.bean.TaskBean;
import com.selvalio.paas.proxy.task.bean.TaskBeanVO;
import com.selvalio.paas.proxy.task.bean.TaskInstanceBeanVO;
import com.selvalio.paas.proxy.task.bean.TaskInstanceHistoryBean;
import com.selvalio.paas.proxy.task.bean.TaskTemplateBean;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.paas.PaasStubServer;

class TaskServiceTest {

    /**
     * Set in start; its serviceConfig TASK entry is also used to restore the TASK config after a
     * test changes it.
     */
    private static PaasStubServer paas;

    /**
     * Actual URL the broker listens on, used by tests that open their own JMS connections.
     */
    private static String brokerUrl;

    private final TaskService service = new TaskService();

    /**
     * Used together with service on the same tasks, so both entry points are exercised against
     * shared state.
     */
    private final TaskExtService ext = new TaskExtService();

    /** the ITask the tests schedule: records its arguments, fails on "fail", waits on "wait" */
    public static class RecordingTask implements ITask {
        /**
         * Static because JUnit creates a new test instance per method; each run appends its
         * argument map, and tests poll it with a timeout.
         */
        static final BlockingQueue<Map<String, String>> runs = new LinkedBlockingQueue<>();
        /**
         * Count of one: after the first countDown the latch stays open, so any later "wait" task
         * returns immediately.
         */
        static final CountDownLatch gate = new CountDownLatch(1);

        @Override
        public boolean run(Map<String, String> data) {
            runs.add(data);
            // The exception's toString is what the history records, e.g.
            // "java.lang.IllegalStateException: failed on purpose: x".
            if (data.containsKey("fail")) {
                throw new IllegalStateException("failed on purpose: " + data.get("fail"));
            }
            try {
                // Without a "wait" key this returns true at once; otherwise it blocks up to 20 s
                // and returns false on timeout.
                return !data.containsKey("wait") || gate.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // TaskMqClient listens once per process: on the broker and app id that the agent's tests
        // have the CM push, whichever comes first
        AgentStandIns.start();
        brokerUrl = AgentStandIns.brokerUrl;
        paas = AgentStandIns.paas;
        String appId = AgentStandIns.APP_ID;
        // The app id has to be set before startListen, because the advisory topic awaited below is
        // named after it.
        PaasSysInfo.getInstance().setAppId(appId);
        // as the CM's 1003 push stores TASK, then starts the listener (AppQueryConfigAction)
        TechServiceProxy.putConfig("TASK", new JSONObject("{\"TASK\":" + paas.serviceConfig().get("TASK") + "}").get("TASK"));
        TaskMqClient.getInstance().startListen();
        // the listener subscribes on its own thread: wait for the broker's advisory of it
        Connection connection = new ActiveMQConnectionFactory(brokerUrl).createConnection();
        connection.start();
        Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        // receive returns null after 20 s and fails the setup, so no test starts before the
        // listener has subscribed.
        assertNotNull(session.createConsumer(session.createTopic("ActiveMQ.Advisory.Consumer.Topic." + appId)).receive(20000));
        connection.close();
    }

    /**
     * args alternate key and value, e.g. ("n","1","wait","yes") gives {n=1, wait=yes}; an odd
     * count throws ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
     */
    private static TaskBean task(String type, String plan, String... args) {
        TaskBean task = new TaskBean();
        task.setTaskName("test task");
        task.setTaskClassName(RecordingTask.class.getName());
        task.setTaskType(type);
        task.setTaskPlan(plan);
        Map<String, String> argsMap = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) {
            argsMap.put(args[i], args[i + 1]);
        }
        task.setTaskArgsMap(argsMap);
        return task;
    }

    /**
     * Polls up to 100 times at 100 ms intervals (about 10 s) and may still return an empty list,
     * which the caller's size check then rejects.
     */
    private List<TaskInstanceHistoryBean> histories(int taskId) throws InterruptedException {
        for (int i = 0; i < 100 && service.findInstanceHistories(taskId).isEmpty(); i++) {
            Thread.sleep(100);
        }
        return service.findInstanceHistories(taskId);
    }

    @Test
    void anAsapTaskIsDispatchedRunWithItsArgumentsAndRecorded() throws Exception {
        int taskId = service.registerTask(task(TaskBean.TASKTYPE_ASAP, null, "n", "1", "wait", "yes"));
        // poll returns null on timeout, so the get call throws and fails the test.
        assertEquals("1", RecordingTask.runs.poll(20, TimeUnit.SECONDS).get("n"));

        // CS002 received (it may reach the scheduler just after the task starts): the instance
        // runs until the task returns
        List<TaskInstanceBeanVO> running = service.findTaskInstances(taskId);
        // get(0) needs at least one instance; an empty list throws here instead of waiting.
        for (int i = 0; i < 100 && running.get(0).getStatus() != TaskInstanceBeanVO.STATUS_EXECUTING; i++) {
            Thread.sleep(100);
            running = service.findTaskInstances(taskId);
        }
        assertEquals(1, running.size());
        assertEquals(TaskInstanceBeanVO.STATUS_EXECUTING, running.get(0).getStatus());
        assertEquals("1", running.get(0).getTaskArgsMap().get("n"));
        // In this test, status "2" selects the executing instance; a total of 1 assumes no other
        // task is executing at that moment.
        Map<String, String> page = new HashMap<>(Map.of("pageNumber", "1", "pageSize", "10", "status", "2"));
        Pagination executing = ext.findTaskInstances(page);
        assertEquals(1, executing.getTotalCount());
        assertEquals(taskId, ((TaskInstanceBeanVO) executing.getResult().get(0)).getTaskId());

        // Releasing the latch lets the run return true, so the instance completes, moves to
        // history, and leaves the instance list empty.
        RecordingTask.gate.countDown();
        List<TaskInstanceHistoryBean> done = histories(taskId);
        assertEquals(1, done.size());
        assertTrue(done.get(0).getIsComplete());
        assertNotNull(done.get(0).getTaskActEndTime());
        assertTrue(service.findTaskInstances(taskId).isEmpty());
    }

    @Test
    void aFailingTaskReportsItsException() throws Exception {
        int taskId = service.registerTask(task(TaskBean.TASKTYPE_ASAP, null, "fail", "x"));
        assertEquals("x", RecordingTask.runs.poll(20, TimeUnit.SECONDS).get("fail"));
        List<TaskInstanceHistoryBean> done = histories(taskId);
        assertEquals(1, done.size());
        assertFalse(done.get(0).getIsComplete());
        assertEquals("java.lang.IllegalStateException: failed on purpose: x", done.get(0).getTaskException());
    }

    @Test
    void aTaskClassThatCannotRunHereReportsItsException() throws Exception {
        TaskBean missing = task(TaskBean.TASKTYPE_ASAP, null);
        missing.setTaskClassName("no.such.Task");
        // The class cannot load, so RecordingTask never runs; only the history shows the
        // ClassNotFoundException text.
        List<TaskInstanceHistoryBean> done = histories(service.registerTask(missing));
        assertEquals(1, done.size());
        assertFalse(done.get(0).getIsComplete());
        assertEquals("java.lang.ClassNotFoundException: no.such.Task", done.get(0).getTaskException());

        TaskBean notATask = task(TaskBean.TASKTYPE_ASAP, null);
        // String loads but is not an ITask; only the failure is checked, not its message.
        notATask.setTaskClassName(String.class.getName());
        done = histories(service.registerTask(notATask));
        assertEquals(1, done.size());
        assertFalse(done.get(0).getIsComplete());
    }

    @Test
    void repliesAreSentToTheSchedulerQueueWithATwentySecondLifetime() throws Exception {
        Connection connection = new ActiveMQConnectionFactory(brokerUrl).createConnection();
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // an exclusive consumer takes the replies from the stand-in scheduler
            MessageConsumer replies = session.createConsumer(session.createQueue("taskScheduleQueueDestination?consumer.exclusive=true"));
            new SC001MessageProcessor().process(new JSONObject("{\"msgCode\":\"SC001\",\"taskApplyIp\":[\" 127.0.0.1 \"],"
                    + "\"taskId\":7,\"taskClassName\":\"a.B\",\"appId\":\"app\",\"instanceId\":8}"));
            new SC001MessageProcessor().process(new JSONObject("{\"msgCode\":\"SC001\",\"taskApplyIp\":[\"192.0.2.1\"],"
                    + "\"taskId\":7,\"taskClassName\":\"a.B\",\"appId\":\"app\",\"instanceId\":9}"));
            TextMessage cs001 = (TextMessage) replies.receive(10000);
            assertEquals("CS001", cs001.getStringProperty("TASK_MSG_CODE"));
            JSONObject reply = new JSONObject(cs001.getText());
            assertEquals(8, reply.getLong("instanceId"));
            assertEquals("127.0.0.1", reply.getString("localIp"));
            // Expiration minus send timestamp is the time-to-live, which must lie in (0, 20000]
            // ms.
            long lifetime = cs001.getJMSExpiration() - cs001.getJMSTimestamp();
            assertTrue(lifetime > 0 && lifetime <= 20000, "lifetime " + lifetime);
            // an SC001 for other hosts gets no reply
            assertNull(replies.receive(500));
        } finally {
            connection.close();
        }
    }

    @Test
    void startListenReportsABrokerItCannotReach() throws Exception {
        // a client that does not listen yet, as at the CM's first TASK push
        Constructor<TaskMqClient> fresh = TaskMqClient.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        // mqServerUrl is static (read with get(null)); its value is saved so the listening
        // client's state can be restored.
        Field url = TaskMqClient.class.getDeclaredField("mqServerUrl");
        url.setAccessible(true);
        Object listening = url.get(null);
        // Nothing listens on loopback port 1, so the connection fails and startListen has to
        // surface a PaasException.
        TechServiceProxy.putConfig("TASK", new JSONObject().put("MQSERVERURL", "tcp://127.0.0.1:1"));
        try {
            assertThrows(PaasException.class, () -> fresh.newInstance().startListen());
        } finally {
            // Both the TASK config and the static URL are restored, so tests that run later, in
            // any order, still use the working broker.
            TechServiceProxy.putConfig("TASK", new JSONObject("{\"TASK\":" + paas.serviceConfig().get("TASK") + "}").get("TASK"));
            url.set(null, listening);
        }
    }

    @Test
    void registrationIsCheckedBeforeAnyCall() {
        // Five cron fields are rejected; the six-field plans in other tests are accepted.
        assertEquals("cron express incorrect",
                assertThrows(TaskRuntimeException.class, () -> service.registerTask(task("CRON", "0 3 * * *"))).getMessage());
        // Eleven key/value pairs, one more than the limit of ten.
        TaskBean tooMany = task("CRON", "0 3 * * * *", "1", "", "2", "", "3", "", "4", "", "5", "", "6", "", "7", "", "8", "",
                "9", "", "10", "", "11", "");
        assertEquals("too much args, max is 10 key-value pairs",
                assertThrows(TaskRuntimeException.class, () -> service.registerTask(tooMany)).getMessage());
        TaskBean noClass = task("CRON", "0 3 * * * *");
        // A whitespace-only class name counts as missing.
        noClass.setTaskClassName(" ");
        assertEquals("task class name required",
                assertThrows(TaskRuntimeException.class, () -> service.registerTask(noClass)).getMessage());
        TaskBean badIp = task("CRON", "0 3 * * * *");
        // The list is comma-separated; one octet above 255 rejects the whole value.
        badIp.setTaskApplyIp("127.0.0.1, 300.1.1.1");
        assertEquals("task apply ip format incorrect",
                assertThrows(TaskRuntimeException.class, () -> service.registerTask(badIp)).getMessage());
    }

    @Test
    void plannedTasksAreFoundPausedResumedAndDeleted() {
        // The 2099 year field keeps this plan from firing while the tests run.
        TaskBean planned = task("CRON", "0 3 * * * 2099", "k", "v");
        planned.setTaskApplyIp("127.0.0.1");
        int first = service.registerTask(planned);
        int second = service.registerTask(task("CRON", "*/5 * * * * *"));

        TaskBean found = service.findTask(first);
        assertEquals("0 3 * * * 2099", found.getTaskPlan());
        assertEquals("v", found.getTaskArgsMap().get("k"));
        assertEquals("127.0.0.1", found.getTaskApplyIp());
        assertNotNull(found.getCreateDate());
        assertTrue(service.findTasks().stream().anyMatch(t -> t.getTaskId() == second));
        // At least 2, because tasks from other tests use the same class name.
        assertTrue(service.findTasksByClassName(RecordingTask.class.getName()).size() >= 2);
        // A class name with no package is rejected.
        assertThrows(TaskRuntimeException.class, () -> service.findTasksByClassName("NoPackage"));
        List<TaskTemplateBean> templates = service.findTaskTemplates();
        assertEquals(RecordingTask.class.getName(), templates.get(0).getTaskClassName());

        // Statuses are only compared for difference; the actual codes are not assumed.
        int active = found.getTaskStatus();
        service.pauseTask(first);
        assertTrue(active != service.findTask(first).getTaskStatus());
        ext.resumeTask(first);
        assertEquals(active, ext.findTask(first).getTaskStatus());
        ext.pauseTask(second);
        assertTrue(active != ext.findTask(second).getTaskStatus());
        service.resumeTask(second);

        service.deleteTask(first);
        // After deletion findTask returns null, while pauseTask throws "no task " plus the id.
        assertNull(service.findTask(first));
        ext.deleteTask(second);
        assertNull(ext.findTask(second));
        assertEquals("no task " + second,
                assertThrows(TaskRuntimeException.class, () -> service.pauseTask(second)).getMessage());
    }

    @Test
    void pagedQueriesCheckTheirParameters() {
        // Three tasks guarantee a full page of 2, whatever other tests have registered.
        for (int i = 0; i < 3; i++) {
            service.registerTask(task("CRON", "0 3 * * * 2099"));
        }
        Map<String, String> params = new HashMap<>(Map.of("pageNumber", "1", "pageSize", "2"));
        Pagination page = ext.findTasks(params);
        assertTrue(page.getTotalCount() >= 3);
        assertEquals(2, page.getResult().size());
        // Each task VO carries the app id set in start.
        assertEquals(PaasSysInfo.getInstance().getAppId(), ((TaskBeanVO) page.getResult().get(0)).getAppId());
        // any Map serves, e.g. an immutable one
        assertEquals(2, ext.findTasks(Map.of("pageNumber", "1", "pageSize", "2")).getResult().size());
        // Only checks that an immutable map is accepted; the count can be anything.
        assertTrue(ext.findTaskInstances(Map.of("pageNumber", "1", "pageSize", "2", "status", "2")).getTotalCount() >= 0);

        assertEquals("Page number is required.",
                assertThrows(TaskRuntimeException.class, () -> ext.findTasks(new HashMap<>(Map.of("pageSize", "2")))).getMessage());
        assertEquals("Page size is required.",
                assertThrows(TaskRuntimeException.class, () -> ext.findTasks(new HashMap<>(Map.of("pageNumber", "1")))).getMessage());
        // params holds only the page fields, so findTaskInstances fails because the status key is
        // missing.
        assertEquals("Stauts is required.",
                assertThrows(TaskRuntimeException.class, () -> ext.findTaskInstances(params)).getMessage());
    }
}
