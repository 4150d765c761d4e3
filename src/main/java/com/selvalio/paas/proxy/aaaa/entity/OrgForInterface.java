/*
 * Mutable holder for an org's code, name and parent code; unlike the other entities here it does
 * not implement Serializable.
 */
package com.selvalio.paas.proxy.aaaa.entity;

/**
 * An org in the legacy interface's form (field names as sent).
 */
public class OrgForInterface {

	private String dept_code;
	private String dept_name;
	/**
	 * Links to the parent by its dept_code text, so the hierarchy is rebuilt by matching codes.
	 */
	private String parent_dept_code;

	public String getDept_code() {
		return dept_code;
	}

	public void setDept_code(String dept_code) {
		this.dept_code = dept_code;
	}

	public String getDept_name() {
		return dept_name;
	}

	public void setDept_name(String dept_name) {
		this.dept_name = dept_name;
	}

	public String getParent_dept_code() {
		return parent_dept_code;
	}

	public void setParent_dept_code(String parent_dept_code) {
		this.parent_dept_code = parent_dept_code;
	}
}
