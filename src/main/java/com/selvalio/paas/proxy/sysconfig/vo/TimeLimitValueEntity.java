package com.selvalio.paas.proxy.sysconfig.vo;

import java.io.Serializable;

/**
 * Time limit value for one workflow node, keyed by a string node id. It also has no declared
 * serialVersionUID.
 */
public class TimeLimitValueEntity implements Serializable {
	
	/** 工作流节点ID */
	private String workflowNodeId;

	/** 时限值 */
	private int timeLimitValue;

	/**
	 * Constructor
	 */
	public TimeLimitValueEntity() {
		super();
	}

	/**
	 * Getter method for property <tt>workflowNodeId</tt>.
	 * 
	 * @return property value of workflowNodeId
	 */
	public String getWorkflowNodeId() {
		return workflowNodeId;
	}

	/**
	 * Setter method for property <tt>workflowNodeId</tt>.
	 * 
	 * @param workflowNodeId
	 *            value to be assigned to property workflowNodeId
	 */
	public void setWorkflowNodeId(String workflowNodeId) {
		this.workflowNodeId = workflowNodeId;
	}

	/**
	 * Getter method for property <tt>timeLimitValue</tt>.
	 * 
	 * @return property value of timeLimitValue
	 */
	public int getTimeLimitValue() {
		// A primitive int, so an unset value reads as 0. The setter accepts negatives.
		return timeLimitValue;
	}

	/**
	 * Setter method for property <tt>timeLimitValue</tt>.
	 * 
	 * @param timeLimitValue
	 *            value to be assigned to property timeLimitValue
	 */
	public void setTimeLimitValue(int timeLimitValue) {
		this.timeLimitValue = timeLimitValue;
	}

}
