/*
 * Loads data-source configuration as a JSON array, taken either from a given string or from the
 * DAASCONFIG entry of TechServiceProxy's config. initConf stores the array in a static field for
 * the DynamicDataSource(String) constructor to read, and ChangeValues pushes it to each Spring
 * bean named by an element's virDBName. Each such bean is cast to DynamicDataSource and then picks
 * its own element out of the whole array. Failures are logged or printed, not rethrown.
 */
package com.selvalio.paas.appfw.db;

import com.selvalio.paas.appfw.util.SpringApplicationContext;
import com.selvalio.paas.proxy.TechServiceProxy;

import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.beans.BeansException;

/**
 * 修改数据源配置，如初始链接数，最小空闲链接数等
 */
public class DsChange extends TechServiceProxy {
	/**
	 * Shared by all instances; it stays null until initConf succeeds and is read by the
	 * one-argument DynamicDataSource constructor.
	 */
	private static JSONArray dsConfig;
	private final static Log log = LogFactory.getLog(DsChange.class);


	public static JSONArray getDsConfig() {
		return dsConfig;
	}

	public static void setDsConfig(JSONArray dsConfig) {
		DsChange.dsConfig = dsConfig;
	}

	/**
	 * If the cast or the parse fails, the assignment is skipped and dsConfig keeps its previous
	 * value.
	 */
	public void initConf(String jsonstr) {
		JSONArray jsonObj;
		try {
			if (null == jsonstr) {
				jsonObj = (JSONArray) TechServiceProxy
						.getConfig("DAASCONFIG");

			} else

				jsonObj = new JSONArray(jsonstr);
			dsConfig = jsonObj;
		} catch (Exception e) {
			log.warn("ininconfi err ",e);
			e.printStackTrace();
		}

	}

	/**
	 * 修改参数，参数为数据源配置的json数组，按每项的virDBName找到对应的数据源并更新
	 * 
	 * @param jsonstr
	 *            修改参数 json字串，为空时从DAASCONFIG配置读取
	 */
	public void ChangeValues(String jsonstr) {
		log.info("DsChange ChangeValues "+jsonstr);
		try {
			JSONArray jsonObj;
			if (null == jsonstr) {
				jsonObj = (JSONArray) TechServiceProxy
						.getConfig("DAASCONFIG");

			} else
				jsonObj = new JSONArray(jsonstr);

			// One rebuild per element, so two elements with the same virDBName, as in main's
			// sample, rebuild that data source twice.
			for (int i = 0; i < jsonObj.length(); i++) {
				JSONObject jo = (JSONObject) jsonObj.get(i);
				String virDBname = jo.getString("virDBName");
				// A BeansException here is caught below and ends the whole loop, so later elements
				// are not applied.
				Object ob = SpringApplicationContext
						.getBean(virDBname);
				// A bean of another type throws ClassCastException, which none of the catch
				// clauses handles, so it reaches the caller.
				DynamicDataSource dataSource = (DynamicDataSource) ob;
				// The array read above is passed on, so a null jsonstr applies the DAASCONFIG array.
				if(dataSource!=null){
					dataSource.ChangeValues(jsonObj.toString());
				}else{
					log.warn("can't find DynamicDataSource of "+virDBname);
				}
			}

		} catch (BeansException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parses a sample two-element array and prints each dataSourceName; no data source is touched.
	 */
	public static void main(String[] args) {

		String jsonstr="["
				+ "      {"
				+ "      \"id\": 1,"
				+ "      \"password\": \"root\","
				+ "      \"username\": \"root\","
				+ "      \"driver\": \"com.mysql.jdbc.Driver\","
				+ "      \"appID\": \"1\","
				+ "      \"dataSourceName\": \"dataSource\","
				+ "      \"virDBName\": \"3\","
				+ "      \"dataSourceType\": \"Oracle rac\","
				+ "      \"dataSourceDesc\": \"4\","
				+ "      \"dataSourceConfig\": \"5\","
				+ "      \"initConn\": 8,"
				+ "      \"maxConn\": 9,"
				+ "      \"maxIdle\": 0,"
				+ "      \"maxWait\": 11,"
				+ "      \"poolPreparedStatements\": false,"
				+ "      \"defaultAutoCommit\": false,"
				+ "      \"currentConn\": \"1\","
				+ "   \"clusterConnStr\": \"jdbc:mysql://localhost:3306/test\""
				+ " },"
				+ "      {"
				+ "      \"id\": 2,"
				+ "      \"password\": \"test2\","
				+ "      \"username\": \"test2\","
				+ "      \"driver\": \"com.mysql.jdbc.Driver\","
				+ "      \"appID\": \"1\","
				+ "      \"dataSourceName\": \"dataSource2\","
				+ "      \"virDBName\": \"3\","
				+ "      \"dataSourceType\": \"Oracle rac\","
				+ "      \"dataSourceDesc\": \"4\","
				+ "      \"dataSourceConfig\": \"5\","
				+ "      \"initConn\": 8,"
				+ "      \"maxConn\": 9,"
				+ "      \"maxIdle\": 0,"
				+ "      \"maxWait\": 11,"
				+ "      \"poolPreparedStatements\": false,"
				+ "      \"defaultAutoCommit\": false,"
				+ "      \"currentConn\": \"1\" "
				+ ",   \"clusterConnStr\": \"jdbc:mysql://localhost:3306/test\"}]";
				
		try {
			JSONArray jsonObj = new JSONArray(jsonstr);

			for (int i = 0; i < jsonObj.length(); i++) {
				JSONObject jo = (JSONObject) jsonObj.get(i);
				System.out.println(jo.get("dataSourceName"));
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

}
