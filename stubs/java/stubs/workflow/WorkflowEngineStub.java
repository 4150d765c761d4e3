package stubs.workflow;

/**
 * Stand-in for the workflow engine (an outside product) that vendor.instance names for each
 * vendor: WorkflowObject.init only loads this class, so it holds nothing.
 */
public class WorkflowEngineStub {
}
