package com.selvalio.paas.agent.cm;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

public class AgentTaskManager {

    private static AgentTaskManager instance;

    private HashMap<Integer, JSONObject> task = new HashMap<Integer, JSONObject>();

    /**
     * The ids perform still waits for; a reply to any other id is dropped.
     */
    private HashSet<Integer> waiting = new HashSet<Integer>();

    private int sequence = 10;

    private static final int TASK_TIME_OUT = 10000;

    private AgentTaskManager() {
    }

    public static synchronized AgentTaskManager getInstance() {
        if (instance == null) {
            instance = new AgentTaskManager();
        }
        return instance;
    }

    /**
     * Tags the request with taskId as its private value and blocks until updateTask stores a reply
     * with that id. Returns null after 10 seconds with no reply.
     */
    public synchronized JSONObject perform(int commandId, JSONObject jObj) {
        // Ids run from 10 to 1000000, then wrap back to 10.
        if (sequence > 1000000) {
            sequence = 10;
        }
        int taskId = sequence++;
        waiting.add(taskId);

        AgentSender agentSender = AgentSender.getInstance();
        PacketMessage packet = new PacketMessage();
        packet.setCommandId(commandId);
        packet.setPrivateValue(taskId);
        packet.setMsgBody(jObj.toString());
        agentSender.send(packet);

        long startTime = System.currentTimeMillis();
        JSONObject result = null;
        while (true) {
            try {
                boolean answered = task.containsKey(taskId);
                result = task.remove(taskId);
                if (!answered) {
                    long curTime = System.currentTimeMillis();
                    if (TASK_TIME_OUT - (curTime - startTime) <= 0L) {
                        System.err.println(" perform time out! ");
                        waiting.remove(taskId);
                        break;
                    }
                    // wait releases the monitor so updateTask can run. The remaining time is
                    // recomputed on each wakeup because notifyAll wakes every waiter.
                    wait(TASK_TIME_OUT - (curTime - startTime));
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            return result;
        }
        return result;
    }

    /**
     * sequence must equal the private value sent by perform for the waiter to see the result; a
     * reply that comes after its perform timed out is dropped, so a later request that reuses the
     * id never gets it.
     */
    public synchronized void updateTask(int sequence, JSONObject jObj) {
        if (waiting.remove(sequence)) {
            task.put(sequence, jObj);
            notifyAll();
        }
    }
}
