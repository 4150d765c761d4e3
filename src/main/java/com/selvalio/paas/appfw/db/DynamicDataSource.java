/*
 * A DataSource facade that owns one DBCP BasicDataSource, built from the element of a JSON config
 * array whose virDBName matches its logical name, ignoring case. Every rebuild, whether at
 * construction or through ChangeValues, creates a new pool, swaps it into the volatile
 * mydataSource, closes the old pool and re-registers this object in a static map keyed by name,
 * which DsManager queries. Connection calls delegate to the current pool and are wrapped in
 * WrapedConnection when debugMode is set. Each pool setting comes from the JSON element first,
 * then from a query parameter of the JDBC URL, and then from a fixed default.
 */
package com.selvalio.paas.appfw.db;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可动态重建的数据源：按virDBName从json配置创建dbcp数据源，配置修改时替换为新数据源
 */

public class DynamicDataSource implements DataSource {

	/**
	 * Holds one entry per logical name; it is filled by addDanyDataSource and read by both
	 * getDataSource methods.
	 */
	private static final Log log = LogFactory.getLog(DynamicDataSource.class);
	/***
	 * 按逻辑名缓存的所有数据源
	 */
	private static ConcurrentHashMap<String, DynamicDataSource> allDataSources = new ConcurrentHashMap<String, DynamicDataSource>();
	private final static String version ="2014.01.24";
	private final String logicName;

	/**
	 * A plain field that getConnection reads on every call, so setting it affects only connections
	 * handed out afterwards.
	 */
	private boolean debugMode;

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	/**
	 * Throws JSONException when the array has no element for logicName, and then nothing is
	 * registered. On success, this object is already in the map before the constructor returns.
	 */
	public DynamicDataSource(String logicName, String jsonParam)
			throws JSONException {
		this.logicName = logicName;
		log.info("use json param to build datasource for "+logicName+" param:"+jsonParam);
		JSONArray jsonObj = new JSONArray(jsonParam);
		reCreateDatasource(jsonObj);
	}
	
	
	/**
	 * Splits "a=1&b=2" into {a=1, b=2} with no URL decoding. A pair without "=" throws
	 * ArrayIndexOutOfBoundsException, which the caller catches, leaving its map empty; a value
	 * containing "=" keeps only the text before its second "=".
	 */
	private static Map<String, String>  getQueryMap(String query)
	{
		String[] params = query.split("&");
		Map<String, String> map = new HashMap<String, String>();
		for (String param : params)
		{
			String name = param.split("=")[0];
			String value = param.split("=")[1];
			map.put(name, value);
		}
		return map;
	}

	/**
	 * 使用DsChange中已加载的配置创建数据源
	 * @param logicName verDBName
	 */
	public DynamicDataSource(String logicName){
		this.logicName=logicName;
		log.info("get the DS config :"+logicName);
		JSONArray jsonObj = DsChange.getDsConfig();
		try {
			
		if(jsonObj!=null){
			reCreateDatasource(jsonObj);
		}else{
			log.warn("cannot get the DS config json array  "+this.logicName);
		}	
		} catch (Exception e) {
			log.error("create datasource err "+this.logicName,e);

			e.printStackTrace();
		}

	}
	
	/**
	 * put returns the previous holder of the name; if that is a different object, its pool is
	 * closed and close errors are ignored.
	 */
	public static void addDanyDataSource(String logicName,DynamicDataSource datasource){
		log.info("put logic name to cache map:"+logicName);
		DynamicDataSource old=allDataSources.put(logicName, datasource);
		if(old!=null&&old!=datasource){
			try {
				log.info("close old datasource ,because new datasource added:"+logicName);
				old.close();
			} catch (SQLException e) {
				
			}
		}
	}

	/**
	 * 当数据源连接配置修改时，重刷数据源的连接参数
	 * 
	 * @param jsonObj
	 * @throws JSONException
	 */
	private synchronized void reCreateDatasource(JSONArray jsonObj)
			throws JSONException {
		BasicDataSource newDataSource = null;
		// The break means only the first matching element is used; for example, virDBName "ORDERS"
		// matches logicName "orders".
		for (int i = 0; i < jsonObj.length(); i++) {
			JSONObject jo = (JSONObject) jsonObj.get(i);
			if (jo.getString("virDBName") != null
					&& jo.getString("virDBName").equalsIgnoreCase(logicName)) {
				String jdbcUrl = jo.getString("clusterConnStr");
				newDataSource = new BasicDataSource();
				Map<String,String> urlParams=Collections.emptyMap();
				 try{
					 // Only the text after the first "?" is parsed;
					 // "...?minIdle=2&removeAbandoned=false" yields {minIdle=2,
					 // removeAbandoned=false}.
					 int index =jdbcUrl.indexOf("?");
					 if(index>0){
						String query=jdbcUrl.substring(index+1);
						urlParams = getQueryMap(query);
					 }
		            } catch(Exception e){
		            	
		        	e.printStackTrace();
		            }
				
				newDataSource.setUrl(jdbcUrl);
				newDataSource.setDriverClassName(jo.getString("driver"));
				newDataSource.setUsername(jo.getString("username"));
				String password= jo.getString("password");
				// The configured password is passed through PaaswordEncUtil.decString before it
				// reaches the pool.
				password =PaaswordEncUtil.decString(password);
				newDataSource.setPassword(password);

				newDataSource.setInitialSize(jo.getInt("initConn"));
				newDataSource.setMaxActive(jo.getInt("maxConn"));
				newDataSource.setMaxIdle(jo.getInt("maxIdle"));
				newDataSource.setMaxWait(jo.getLong("maxWait"));
				newDataSource.setPoolPreparedStatements(jo.getBoolean("poolPreparedStatements"));
				newDataSource.setDefaultAutoCommit(jo.getBoolean("defaultAutoCommit"));
				// "SELECT 1" is used only by idle testing, because testWhileIdle is set true and
				// testOnBorrow false below.
				newDataSource.setValidationQuery("SELECT 1");

				String minIdleStr=urlParams.get("minIdle");
				// Precedence example: a JSON minIdle of 5 wins over a URL minIdle=2, and with
				// neither the value is 0. A non-numeric URL value makes Integer.valueOf throw
				// NumberFormatException, which escapes this method.
				int  minIdle =jo.has("minIdle")?jo.getInt("minIdle"):(minIdleStr==null?0:Integer.valueOf(minIdleStr));
				newDataSource.setMinIdle(minIdle);
				newDataSource.setTestOnBorrow(false);
				newDataSource.setTestWhileIdle(true);
				int queryTimeOut=jo.has("validationQueryTimeout")?jo.getInt("validationQueryTimeout"):3;
				newDataSource.setValidationQueryTimeout(queryTimeOut);
				String timeBetweenEvictionRunsMillisStr=urlParams.get("timeBetweenEvictionRunsMillis");
				int timeBetweenEvictionRunsMillis = jo.has("timeBetweenEvictionRunsMillis")?jo.getInt("timeBetweenEvictionRunsMillis"):(timeBetweenEvictionRunsMillisStr==null?10000:Integer.valueOf(timeBetweenEvictionRunsMillisStr));
				newDataSource
						.setTimeBetweenEvictionRunsMillis(timeBetweenEvictionRunsMillis);
				
				String minEvictableIdleTimeMillisStr=urlParams.get("minEvictableIdleTimeMillis");
				// The default is 30*60*1000 = 1,800,000 ms, which is 30 minutes.
				int minEvictableIdleTimeMillis=jo.has("minEvictableIdleTimeMillis")?jo.getInt("minEvictableIdleTimeMillis"):(minEvictableIdleTimeMillisStr==null?30*60*1000:Integer.valueOf(minEvictableIdleTimeMillisStr));
				newDataSource.setMinEvictableIdleTimeMillis(minEvictableIdleTimeMillis);
				String numTestsPerEvictionRunStr=urlParams.get("numTestsPerEvictionRun");
				int numTestsPerEvictionRun=jo.has("numTestsPerEvictionRun")?jo.getInt("numTestsPerEvictionRun"):(numTestsPerEvictionRunStr==null?10:Integer.valueOf(numTestsPerEvictionRunStr));
				newDataSource.setNumTestsPerEvictionRun(numTestsPerEvictionRun);
				
				String removeAbandonedStr=urlParams.get("removeAbandoned");
				// Absent from both sources means true; in the URL, only the exact text "true"
				// enables it, and any other value disables it.
				boolean removeAbandoned =jo.has("removeAbandoned")?jo.getBoolean("removeAbandoned"):(removeAbandonedStr==null?true:"true".equals(removeAbandonedStr));
				newDataSource.setRemoveAbandoned(removeAbandoned);
				String removeAbandonedTimeoutStr=urlParams.get("removeAbandonedTimeout");
				// DBCP reads this timeout in seconds, so the default is 300 seconds.
				int removeAbandonedTimeout=jo.has("removeAbandonedTimeout")?jo.getInt("removeAbandonedTimeout"):(removeAbandonedTimeoutStr==null?300:Integer.valueOf(removeAbandonedTimeoutStr));
				newDataSource.setRemoveAbandonedTimeout(removeAbandonedTimeout);
				newDataSource.setLogAbandoned(true);
				
				break;
			}
		}
		// The new pool is published before the old one is closed, so calls reaching getDataSource
		// after the swap get the new pool.
		if (newDataSource != null) {
			// 替换为新数据源并关闭旧的
		BasicDataSource  oldOne =mydataSource;
		 mydataSource = newDataSource;
		 if(oldOne!=null){
			 log.info("close old datasource "+logicName+" and use new datasource ");
			 try {
				oldOne.close();		
			} catch (SQLException e) {
				log.warn("close old datasource err "+logicName,e);
			}
		 }
		 // Because the entry is removed first, the put inside addDanyDataSource finds no previous
		 // holder and closes nothing; the only pool closed in this method is this object's own old
		 // one.
		 allDataSources.remove(logicName);//清除之前路由到旧datasourer的数据
		addDanyDataSource(logicName, this);
		printDataSourceParams(newDataSource);
		} else {
			// When nothing matches, the current pool and the map entry are left unchanged.
			log.warn("no virDBName of  "+logicName+" found ,can't create datasource");
			throw new JSONException(
					"can't find json params for  datasource " + logicName);
		}

	}

	private void printDataSourceParams(BasicDataSource ds) {

		log.info(logicName
				+ " datasource paramerters {\r\n"
				+ " ds.getInitialSize() " + ds.getInitialSize()
				+ ", ds.getMinIdle() " + ds.getMinIdle()
				+ ", ds.getMaxIdle() " + ds.getMaxIdle()
				+ ", ds.getMaxActive() " + ds.getMaxActive()
				+ ", ds.getMaxWait() " + ds.getMaxWait()
				+ ", ds.getTestOnBorrow() " + ds.getTestOnBorrow()
				+ ", ds.getTestWhileIdle()  " + ds.getTestWhileIdle()
				+ ", ds.getTestOnReturn() " + ds.getTestOnReturn()
				+ ", ds.getValidationQueryTimeout() "
				+ ds.getValidationQueryTimeout()
				+ ", ds.getTimeBetweenEvictionRunsMillis() "
				+ ds.getTimeBetweenEvictionRunsMillis()
				+ ", ds.getMinEvictableIdleTimeMillis()  "
				+ ds.getMinEvictableIdleTimeMillis()
				+ ", ds.getNumTestsPerEvictionRun() "
				+ ds.getNumTestsPerEvictionRun()
				+ ", ds.getRemoveAbandoned() " + ds.getRemoveAbandoned()
				+ ", ds.getRemoveAbandonedTimeout() "
				+ ds.getRemoveAbandonedTimeout()
				+ ", ds.getDefaultTransactionIsolation()  "
				+ ds.getDefaultTransactionIsolation()
				+ ", ds.getDefaultAutoCommit() " + ",ds.isPoolPreparedStatements() " + ds.isPoolPreparedStatements()
				+ ", ds.getDefaultAutoCommit() " + ds.getDefaultAutoCommit()
				+ ", ds.getDefaultReadOnly() " + ds.getDefaultReadOnly()
				+ ", ds.getUrl() " + ds.getUrl() + ","+"DynamicDataSource version:"+version+"}");

	}

	/**
	 * A null or empty string is a logged no-op. Every other error, including a missing element, is
	 * logged and swallowed, so the old pool keeps serving.
	 */
	public void ChangeValues(String jsonstr) throws SQLException {
		log.info(logicName +" received datasource update info:ChangeValues " + jsonstr);
		JSONArray jsonObj = null;
		try {
			if(jsonstr==null||jsonstr.isEmpty()){
				//可以为空，此时不更新数据源
				log.warn("not json param provided ,no update datasource "+logicName);
				return;
			}
			jsonObj = new JSONArray(jsonstr);
			reCreateDatasource(jsonObj);
		} catch (Exception e) {
			log.warn("update datasource error "+logicName,e);
			e.printStackTrace();
		}

	}

	public Connection getConnection() throws SQLException {
		if (debugMode) {
			return new WrapedConnection(getDataSource().getConnection());
		} else
			return getDataSource().getConnection();
	}

	public Connection getConnection(String userName, String password)
			throws SQLException {
		if (debugMode) {
			return new WrapedConnection(getDataSource().getConnection(
					userName, password));
		} else
			return getDataSource().getConnection(userName, password);
	}

	public PrintWriter getLogWriter() throws SQLException {
		return getDataSource().getLogWriter();
	}

	public int getLoginTimeout() throws SQLException {
		return getDataSource().getLoginTimeout();
	}

	public void setLogWriter(PrintWriter out) throws SQLException {
		getDataSource().setLogWriter(out);

	}

	public void setLoginTimeout(int seconds) throws SQLException {
		getDataSource().setLoginTimeout(seconds);
	}

	public void close() throws SQLException {
		BasicDataSource  datasource=mydataSource;
		 if(datasource!=null&&!datasource.isClosed())
			 datasource.close();		
	}

	protected volatile BasicDataSource mydataSource;

	/**
	 * When this object's pool is missing or closed, it falls back to the pool of whichever object
	 * the map holds under logicName. If there is no map entry, the dereference throws
	 * NullPointerException.
	 */
	private DataSource getDataSource() {
		
	
		BasicDataSource    theDataSource=mydataSource;
			if (theDataSource != null&&!theDataSource.isClosed()) {
				return theDataSource;
			} else
			return allDataSources.get(logicName).mydataSource;
		
	}
	
	/**
	 * Returns the registered DynamicDataSource itself, not its inner pool, or null for an unknown
	 * name.
	 */
	public static DataSource  getDataSource(String verDBName){
		return allDataSources.get(verDBName);
	}
	
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return (T) this;
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return DataSource.class.equals(iface);
	}

	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("DynamicDataSource logs through commons-logging");
	}

	
}
