/*
 * Tests WorkflowObject against FLOW entries that pushFlow puts into TechServiceProxy, pushing
 * again before each check so the latest entry is the one read. fetchEngine returns the stored
 * entry's JSON text, with or without the key; init returns null for a known vendor name or a
 * versioned one, and throws for an unknown one.
 */
package com.selvalio.paas.proxy.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.selvalio.paas.proxy.TechServiceProxy;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class WorkflowObjectTest {

    private final WorkflowObject workflow = new WorkflowObject();

    /** the FLOW entry as the CM's 1003 push stores it */
    private static JSONObject pushFlow(String name) throws Exception {
        // The entry is parsed from text and then read back, so the config holds a JSONObject, the
        // same object the tests compare against.
        Object flow = new JSONObject("{\"FLOW\":{\"name\":\"" + name + "\",\"address\":\"127.0.0.1\",\"port\":\"1\"}}").get("FLOW");
        TechServiceProxy.putConfig("FLOW", flow);
        return (JSONObject) flow;
    }

    @Test
    void fetchEngineReturnsTheFlowConfig() throws Exception {
        JSONObject flow = pushFlow("primeton");
        assertEquals(flow.toString(), workflow.fetchEngine());
        assertEquals(flow.toString(), workflow.fetchEngine("FLOW"));
    }

    @Test
    void initLoadsTheEngineClassOfTheVendorAndAnUnknownVendorFails() throws Exception {
        pushFlow("primeton");
        assertNull(workflow.init());
        pushFlow("Cordys");
        assertNull(workflow.init("FLOW"));
        // a versioned name without its own entry takes its prefix's engine class
        pushFlow("primeton7");
        assertNull(workflow.init());
        pushFlow("nobody");
        // "nobody" matches no vendor and no prefix; any Exception type passes.
        assertThrows(Exception.class, workflow::init);
    }
}
