/*
 * Wraps a memcached client and queries a remote cache management service for node lists and
 * statistics. The pool, client and config are static, so all instances share them. Every cache
 * operation first calls check(), which fetches the "CACHE" config. When its "update" flag is true,
 * check() shuts down the old pool, clears the client, rebuilds both through init() and sets the
 * flag false on that config object. Failures are logged rather than thrown, so callers get false,
 * null or an empty result instead.
 */
package com.selvalio.paas.proxy.cache;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.agent.PaasSysInfo;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.whalin.MemCached.MemCachedClient;
import com.whalin.MemCached.SockIOPool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONHelper;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheService extends TechServiceProxy {
	private static Logger logger = LoggerFactory.getLogger(CacheService.class);
	private static SockIOPool pool = null;
	private static MemCachedClient mc = null;
	private static JSONObject config ;
	/**
	 * Builds the pool named by POOLNAME from the ';'-separated SERVERLIST, so "a;b" yields two
	 * servers. It opens 5 initial and minimum connections, allows at most 20, runs maintenance
	 * every 30000 ms, turns liveness checks on and Nagle off. If an exception occurs before the
	 * client is created, mc stays null (check() has just cleared it) and cache calls return false
	 * or null.
	 */
	private static void init(){
		try{
			String poolName = config.getString("POOLNAME");
			String serverListStr = config.getString("SERVERLIST");
			String[] serverlist = serverListStr.split(";");	
			pool = SockIOPool.getInstance(poolName);
			pool.setServers(serverlist);
			pool.setInitConn(5);
			pool.setMinConn(5);
			pool.setMaxConn(20);
			pool.setMaintSleep(30000L);
			pool.setAliveCheck(true);
			pool.setNagle(false);
			pool.initialize();
			mc = new MemCachedClient(poolName);
			mc.stats();
		}catch(Exception e){
			logger.error("=======================>init memcache client failure,"+e.getMessage());
		}
		
		return;
	}
	public MemCachedClient getMC(){
		check();
		return mc;
	}
	/**
	 * Runs before every cache call so a config change takes effect on the next operation; if
	 * reading the config throws, the error is logged and the current client is kept.
	 */
	private static void check() {
		try {
			config = (JSONObject) getConfig("CACHE");
			if (config.getBoolean("update")) { // 更新，需要重新读取配置,reset mc
				if (pool != null) {
					pool.shutDown();
				}
				mc = null;
				init();
				config.put("update", false);
			}
		} catch (Exception e) {
			logger.error("=======================>check memcache client failure," + e.getMessage());
		}
	}
	
	/**
	 * The expiry must be non-null; one already in the past returns false without contacting the
	 * server. Memcached add stores only when the key is absent, unlike set, which overwrites.
	 */
	public boolean add(String key, Object value, Date date){
		check();
		if(mc != null){
			if(date.before(new Date())){
				return false;
			}
			return mc.add(key, value, date);
		}else{
			return false;
		}
	}
	
	public boolean add(String key, Object value){
		check();
		if(mc!=null)
			return mc.add(key, value);
		else
			return false;
	}
	
	/**
	 * Same expiry rule as the timed add, but overwrites any existing value.
	 */
	public boolean set(String key, Object value, Date date){
		check();
		if(mc != null){
			if(date.before(new Date())){
				return false;
			}
			return mc.set(key, value, date);
		}else{
			return false;
		}
	}
	
	public boolean set(String key, Object value){
		check();
		if(mc!=null)
			return mc.set(key, value);
		else
			return false;
	}
	
	/**
	 * Returns null both when the key is missing and when no client could be built, so callers
	 * cannot tell the two apart.
	 */
	public Object get(String key){
		check();
		if(mc!=null)
			return mc.get(key);
		else
			return null;
	}
	
	public boolean delete(String key){
		check();
		if(mc!=null)
			return mc.delete(key);
		else
			return false;
	}
	
	/**
	 * Flushes all items on every server in the pool.
	 */
	public boolean deleteAll(){
		check();
		if(mc!=null)
			return mc.flushAll();
		else
			return false;
	}
	/**
	 * 
	 * @return  instanceId:maxbytes
	 */
	public String[] getNodeList(){
		// Returns null if the call throws or the body is not a JSON array. Otherwise it returns
		// one "instanceId:maxbytes" string per element, e.g. {"instanceId":2,"maxbytes":1000000}
		// gives "2:1000000". An element missing either key leaves its slot null but keeps the
		// array length.
		PaasSysInfo sysInfo = PaasSysInfo.getInstance();
		String appId = sysInfo.getAppId();
		CallResult result = null;
		try {
			result = call("CACHE", "/nodeList?appId="+appId, HttpMethod.GET);
		} catch (PaasException e) {
			logger.error("call cache service failure~!"+e.getMessage());
		}
		if(result == null)
			return null;
		String resultStr = result.getBody();
		JSONArray resultJSONArray = null;
		try {
			resultJSONArray = new JSONArray(resultStr);
		} catch (JSONException e) {
			e.printStackTrace();
			logger.error("cache service result format to JSON failure~!");
		}
		if(resultJSONArray == null)
			return null;
		int arrayLenth = resultJSONArray.length();
		String[] resultArray = new String[arrayLenth];
		for(int i=0;i<arrayLenth;i++){
			try {
				JSONObject object = resultJSONArray.getJSONObject(i);
				resultArray[i] = object.getInt("instanceId") +":"+object.getInt("maxbytes");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return resultArray;
	}
	
	/**
	 * 
	 * @param instanceId
	 * @return CacheStat
	 */
	public CacheStat getNodeStats(long instanceId){
		// Always returns a CacheStat, all zeros when the service call fails; each counter takes 0
		// when get returns null for its key, and maxbytes is never set here.
		CacheStat stat = new CacheStat();
		CallResult result = null;
		try {
			result = call("CACHE", "/runningStats?instanceId="+instanceId, HttpMethod.GET);
		} catch (PaasException e) {
			logger.error("call cache service failure~!");
		}
		if(result == null)
			return stat;
		String resultStr = result.getBody();
		JSONObject jo;
		try {
			jo = JSONHelper.string2JSONObject(resultStr);
			if(jo != null){
				stat.setBytes((jo.get("bytes")==null?0:jo.getLong("bytes")));
				stat.setBytesRead((jo.get("bytesRead")==null?0:jo.getLong("bytesRead")));
				stat.setBytesWritten((jo.get("bytesWritten")==null?0:jo.getLong("bytesWritten")));
				stat.setCmdGet((jo.get("cmdGet")==null?0:jo.getLong("cmdGet")));
				stat.setCmdSet((jo.get("cmdSet")==null?0:jo.getLong("cmdSet")));
				stat.setConnectionStructures((jo.get("connectionStructures")==null?0:jo.getLong("connectionStructures")));
				stat.setCurrConnections((jo.get("currConnections")==null?0:jo.getLong("currConnections")));
				stat.setCurrItems((jo.get("currItems")==null?0:jo.getLong("currItems")));
				stat.setGetHits((jo.get("getHits")==null?0:jo.getLong("getHits")));
				stat.setGetMisses((jo.get("getMisses")==null?0:jo.getLong("getMisses")));
				stat.setTotalConnections((jo.get("totalConnections")==null?0:jo.getLong("totalConnections")));
				stat.setTotalItems((jo.get("totalItems")==null?0:jo.getLong("totalItems")));
				stat.setTime((jo.get("time")==null?0:jo.getLong("time")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			logger.error("call cache service failure~!");
		}
		return stat;
	}
	
	/**
	 * 
	 * @param instanceId
	 * @param start
	 * @param period
	 */
	public List<CacheStat> getNodeMonitorLog(long instanceId ,Date start  ,int period){
		List<CacheStat> cacheStatList = new ArrayList<CacheStat>();
		CallResult result = null;
		// Only the day part of start is sent, formatted yyyy-MM-dd, along with the instance id and
		// period.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String statDate = dateFormat.format(start);
		try {
			result = call("CACHE", "/historyStats?id="+instanceId+"&start="+statDate+"&period="+period, HttpMethod.GET);
		} catch (PaasException e) {
			logger.error("call cache service failure~!");
		}
		if(result == null)
			return cacheStatList;
		String resultStr = result.getBody();
		JSONArray resultJSONArray = null;
		try {
			resultJSONArray = new JSONArray(resultStr);
		} catch (JSONException e) {
			logger.error("cache service result format to JSON failure~!");
		}
		if(resultJSONArray == null)
			return cacheStatList;
		int arrayLenth = resultJSONArray.length();
		// Entries that fail to parse are dropped, so the list can be shorter than the response;
		// call or parse failures give an empty list, never null.
		for(int i=0;i<arrayLenth;i++){
			try {
				CacheStat stat = new CacheStat();
				JSONObject jo = resultJSONArray.getJSONObject(i);
				stat.setBytes((jo.get("bytes")==null?0:jo.getLong("bytes")));
				stat.setBytesRead((jo.get("bytesRead")==null?0:jo.getLong("bytesRead")));
				stat.setBytesWritten((jo.get("bytesWritten")==null?0:jo.getLong("bytesWritten")));
				stat.setCmdGet((jo.get("cmdGet")==null?0:jo.getLong("cmdGet")));
				stat.setCmdSet((jo.get("cmdSet")==null?0:jo.getLong("cmdSet")));
				stat.setConnectionStructures((jo.get("connectionStructures")==null?0:jo.getLong("connectionStructures")));
				stat.setCurrConnections((jo.get("currConnections")==null?0:jo.getLong("currConnections")));
				stat.setCurrItems((jo.get("currItems")==null?0:jo.getLong("currItems")));
				stat.setGetHits((jo.get("getHits")==null?0:jo.getLong("getHits")));
				stat.setGetMisses((jo.get("getMisses")==null?0:jo.getLong("getMisses")));
				stat.setTotalConnections((jo.get("totalConnections")==null?0:jo.getLong("totalConnections")));
				stat.setTotalItems((jo.get("totalItems")==null?0:jo.getLong("totalItems")));
				stat.setTime((jo.get("time")==null?0:jo.getLong("time")));
				cacheStatList.add(stat);
			} catch (JSONException e) {
				// malformed entries are skipped
			}
		}
		return cacheStatList;
	}
	public static void main(String[] args) {
		// Prints 1000000 from the first element's maxbytes; that element keys its id as
		// appInstanceId, which getNodeList does not read.
		String s = "[{\"appInstanceId\":1,\"maxbytes\":1000000},{\"instanceId\":2,\"maxbytes\":1000000}]";
		try {
			JSONArray jsonArray = new JSONArray(s);
			System.out.println(jsonArray.getJSONObject(0).get("maxbytes"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
