/*
 * Holds one grid record as a plain Serializable bean: an id, user-name and time pairs for
 * creation, last update and deletion, a delete flag, and codes and names for city, district, spec
 * and grid type. Each field is read and written only through its own getter and setter, with no
 * checks or derived values, so whatever is set is exactly what is returned.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.io.Serializable;
import java.sql.Timestamp;

public class MainTainGrid implements Serializable{

	/**
	 * Boxed Long, so it stays null until setObjectId is called rather than defaulting to 0.
	 */
	private Long objectId;

	/**
	 * The create, lastUpdate and delete fields come in user-name and java.sql.Timestamp pairs;
	 * nothing here keeps a pair consistent, so setting one half leaves the other unchanged.
	 */
	private String create_username;

	private Timestamp create_time;

	private String lastUpdate_username;

	private Timestamp lastUpdate_time;

	private String delete_username;

	private Timestamp delete_time;

	/**
	 * Primitive boolean, so a new instance reads false until set, and it is not tied to
	 * delete_username or delete_time.
	 */
	private boolean delete_flag;

	private String city_code;

	private String city_name;

	private String grid_name;

	private String district_code;

	private String district_name;

	private String spec_code;

	private String spec_name;

	private String grid_type;

	public Long getObjectId() {
		return objectId;
	}

	public void setObjectId(Long objectId) {
		this.objectId = objectId;
	}

	public String getCreate_username() {
		return create_username;
	}

	public void setCreate_username(String create_username) {
		this.create_username = create_username;
	}

	public Timestamp getCreate_time() {
		return create_time;
	}

	public void setCreate_time(Timestamp create_time) {
		this.create_time = create_time;
	}

	public String getLastUpdate_username() {
		return lastUpdate_username;
	}

	public void setLastUpdate_username(String lastUpdate_username) {
		this.lastUpdate_username = lastUpdate_username;
	}

	public Timestamp getLastUpdate_time() {
		return lastUpdate_time;
	}

	public void setLastUpdate_time(Timestamp lastUpdate_time) {
		this.lastUpdate_time = lastUpdate_time;
	}

	public String getDelete_username() {
		return delete_username;
	}

	public void setDelete_username(String delete_username) {
		this.delete_username = delete_username;
	}

	public Timestamp getDelete_time() {
		return delete_time;
	}

	public void setDelete_time(Timestamp delete_time) {
		this.delete_time = delete_time;
	}

	/**
	 * Named with get rather than is, so callers must use getDelete_flag to read this boolean.
	 */
	public boolean getDelete_flag() {
		return delete_flag;
	}

	public void setDelete_flag(boolean delete_flag) {
		this.delete_flag = delete_flag;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getGrid_name() {
		return grid_name;
	}

	public void setGrid_name(String grid_name) {
		this.grid_name = grid_name;
	}

	public String getDistrict_code() {
		return district_code;
	}

	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}

	public String getDistrict_name() {
		return district_name;
	}

	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}

	public String getSpec_code() {
		return spec_code;
	}

	public void setSpec_code(String spec_code) {
		this.spec_code = spec_code;
	}

	public String getSpec_name() {
		return spec_name;
	}

	public void setSpec_name(String spec_name) {
		this.spec_name = spec_name;
	}

	public String getGrid_type() {
		return grid_type;
	}

	public void setGrid_type(String grid_type) {
		this.grid_type = grid_type;
	}
}
