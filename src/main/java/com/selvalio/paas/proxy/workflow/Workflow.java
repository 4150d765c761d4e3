package com.selvalio.paas.proxy.workflow;

/**
 * 工作流接口
 */
public interface Workflow {

    /**
     * Config name used by the no-argument init and fetchEngine in WorkflowObject. Interface fields
     * are implicitly public, static and final.
     */
    static final String SERVICE_NAME = "FLOW";

    /**
     * load the engine object by default mode
     * 
     * @return The workflow engine object
     * @throws Exception
     *             Exception when load the engine object from config file
     */
    Object init() throws Exception;

    /**
     * load the engine object by named mode
     * 
     * @return The workflow engine object
     * @throws Exception
     *             Exception when load the engine object from config file
     */
    Object init(String name) throws Exception;

    /**
     * fetch engine configuration info by default mode
     * 
     * @return The engine configuration info
     */
    String fetchEngine();

    /**
     * fetch engine configuration info by named mode
     * 
     * @return The engine configuration info
     */
    String fetchEngine(String name);
}
