/*
 * Resolves a logical database name to a DataSource by looking first in DynamicDataSource's static
 * cache and then among Spring beans. getSDKDatasource adds a third step: it fetches the app's
 * configuration JSON over HTTP from the service stored under the DAAS config key and builds a
 * DynamicDataSource, which registers itself in the cache so later lookups find it. getConnection
 * and closeConnection go through Spring's DataSourceUtils, so a connection bound to the current
 * transaction is reused and released consistently.
 */
package com.selvalio.paas.appfw.db;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.appfw.util.SpringApplicationContext;
import com.selvalio.paas.proxy.TechServiceProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * 数据源管理类,用于获取虚拟数据源对应的实际数据源，本地没有时从daas服务获取配置并创建数据源.
 */
public class DsManager extends TechServiceProxy {

	private static Logger logger = LoggerFactory.getLogger(DsManager.class);
	/**
	 * Eagerly created; the instance methods keep no state of their own.
	 */
	static DsManager manager = new DsManager();

	public static DsManager getInstance() {
		return manager;
	}

	/**
	 * A base address ending in "/" gets "service/order/" plus appId, and otherwise
	 * "/service/order/" plus appId, so both forms yield exactly one slash. Connect and read each
	 * time out after 10 seconds.
	 */
	private static String httpCallGetDaasDsConf(String appId)
			throws PaasException {
		/**
		 * 配置中DAAS变量为daas的url地址
		 */
		String daasURL = (String) TechServiceProxy.getConfig("DAAS");
		// 取根url地址信息
		String httpURL = daasURL.endsWith("/") ? daasURL + "service/order/"
				+ appId : (daasURL + "/service/order/" + appId);
		// 创建url资源
		URL url;
		HttpURLConnection httpConn = null;

		try {
			url = new URL(httpURL);
			// 建立http连接
			httpConn = (HttpURLConnection) url.openConnection();
			// 设置请求方法
			httpConn.setRequestMethod("GET");
			// 使用URL连接进行输入和输出
			httpConn.setDoOutput(true);
			// 忽略缓存
			httpConn.setUseCaches(false);
			// 禁止缓存
			httpConn.setRequestProperty("Cache-Control", "no-cache");

			httpConn.setConnectTimeout(10 * 1000);
			httpConn.setReadTimeout(10 * 1000);

			// 设置接受数据格式
			httpConn.setRequestProperty("Accept", "application/json");

			// 建立连接
			httpConn.connect();
			InputStream input;
			// 得到响应码
			int responseCode = httpConn.getResponseCode();
			// On a non-200 status the body of the error stream is read and returned the same way,
			// so it is the JSON parsing in DynamicDataSource that then rejects it.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				// 获取相应内容体
				input = httpConn.getInputStream();
			} else
				input = httpConn.getErrorStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(input,
					"utf-8"));
			// 获取返回信息
			String str;
			// 保存返回信息
			StringBuilder outputBuf = new StringBuilder();
			// 逐行读取返回信息
			while ((str = br.readLine()) != null) {

				outputBuf.append(str);
			}

			br.close();
			// 释放资源
			httpConn.disconnect();
			String result = outputBuf.toString();

			logger.info(" daas  server " + daasURL
					+ " returned  datasource conf for appId:"+appId +" is "+result);

			return result;
		} catch (IOException e) {
			logger.warn(
					" daas  server " + daasURL
							+ " failed return  datasource conf for appId:"+appId +" ,error "+e);
			throw new PaasException(e);

		} finally {
			// Runs on the exception path as well, where the earlier disconnect was never reached.
			if (httpConn != null) {
				httpConn.disconnect();
			}
		}
	}

	/**
	 * Synchronized on the class, so builds run one at a time. Two callers that miss on the same
	 * name both build, and the later registration replaces the earlier one in the cache. The
	 * constructor throws JSONException when no element matches the name.
	 */
	private static synchronized DynamicDataSource createDataSource(
			String daasConfigStr, String theVerDBName) throws PaasException,
			JSONException {
		
		return new DynamicDataSource(theVerDBName,
				daasConfigStr);
	}

	public static DataSource getSDKDatasource(String appId, String verDBName)
			throws PaasException {

		DataSource ds = getDataSource(verDBName);

		if (ds == null) {
			try {
				// 通过http调用从daas获取数据源配置
				String daasConfigStr = httpCallGetDaasDsConf(appId);
				ds = createDataSource(daasConfigStr, verDBName);
			} catch (JSONException e) {
				throw new PaasException(e);
			}
		}

		if (ds == null)
			throw new RuntimeException(
					"can't find datasource ,please check DAASCONFIG ,virDBName:"
							+ verDBName);

		return ds;
	}

	/**
	 * The cache is checked before Spring; getFromSpringCtx turns a missing bean or a bean of the
	 * wrong type into null because it swallows every exception.
	 */
	private static DataSource getDataSource(String verDBName) {
		DataSource ds = DynamicDataSource.getDataSource(verDBName);
		if (ds == null)
			ds = getFromSpringCtx(verDBName);

		return ds;
	}

	public Connection getConnection(String verDBName) throws SQLException {

		DataSource ds = getDataSource(verDBName);

		if (ds == null) {

			throw new RuntimeException("can't get datasouce " + verDBName);
		}

		return DataSourceUtils.getConnection(ds);

	}

	private static DataSource getFromSpringCtx(String beanName) {
		try {
			Object ob = SpringApplicationContext.getBean(beanName);

			return (DataSource) ob;
		} catch (Exception ex) {

			return null;
		}
	}

	/**
	 * The data source is looked up again by name so DataSourceUtils can tell whether con is the
	 * transaction-bound connection and leave it open.
	 */
	public void closeConnection(Connection con, String verDBName)
			throws SQLException {
		DataSource ds = getDataSource(verDBName);
		DataSourceUtils.releaseConnection(con, ds);
	}

}
