/*
 * Looks up sharding records (ShardInfoVO) from the SYSCONFIG service by posting form parameters to
 * paths under "/datasharding/service/" through the inherited call method, then decodes the
 * response body with the sysconfig JSONUtils. Lookups go by cloud org id, by one area id, or by a
 * comma-joined list of area ids. findShardInfoByParentOrgId falls back from the org-110 shard to
 * the city company and then the province company returned by AAAAService. Call failures are logged
 * and wrapped in RuntimeException, except in findShardInfoByAreaIds, which rethrows the
 * PaasException.
 */
package com.selvalio.paas.proxy.sysconfig;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.aaaa.AAAAService;
import com.selvalio.paas.proxy.aaaa.entity.OrgEntity;
import com.selvalio.paas.proxy.aaaa.entity.OrgStructure;
import com.selvalio.paas.proxy.aaaa.util.PaasAAAAException;
import com.selvalio.paas.proxy.sysconfig.common.JSONUtils;
import com.selvalio.paas.proxy.sysconfig.common.SysConfigService;
import com.selvalio.paas.proxy.sysconfig.vo.ShardInfoVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据路由服务
 */
public class DataRouteService extends SysConfigService{
    private static Logger logger = LoggerFactory.getLogger(DataRouteService.class);
	/**SYSCONFIG服务调用相关路径*/
	protected final static String DAASSHARD_CONFIG_WS_PATH = "/datasharding/service/";
    
    public DataRouteService() {
        super();
    }
	
    /**
	 * 根据云平台机构Id查询分片信息
	 * @param cloudOrgId 云平台机构ID
	 * @return
	 */
	public ShardInfoVO findShardInfoByOrgId(int  cloudOrgId){
		Map<String, String> formParams = new HashMap<String, String>();
		formParams.put("cloudOrgId", String.valueOf(cloudOrgId));
		CallResult res = null;
		try {
			// A failed call is logged and rethrown unchecked; a null result or a missing body
			// gives null rather than an error.
			res = call("SYSCONFIG", DAASSHARD_CONFIG_WS_PATH+"findShardInfoByOrgId", HttpMethod.POST, null, formParams);
		} catch (PaasException e) {
			logger.error("call sysconfig service failure~!" + e.getMessage());
			 throw new RuntimeException(e);
		}
		ShardInfoVO et = null;
		if (res != null && null != res.getBody() ) {
			et = JSONUtils.toEntity(res.getBody().toString(), ShardInfoVO.class);
		}
		return et;
	}

	
	/**
	 * 通过父机构id查询sharding 表信息 110全省>地市公司>区县公司
	 * @param orgId 机构ID
	 * @return
	 */
	public ShardInfoVO findShardInfoByParentOrgId(int orgId){
		AAAAService aaaaService = new AAAAService();
		OrgStructure  orgs = null;
		ShardInfoVO et = null;
		String strOrgId = String.valueOf(orgId);
		// Tested on the decimal text, so ids such as 110 or 11001 first try the shard for org 110;
		// a null there falls through to the company lookup.
		if(strOrgId.startsWith("110")){ //一级单位
			et = this.getShardInfoVO(110);
			if(null != et){
				return et;
			}
		}
		try {
			// If the company lookup fails, the search stops with a RuntimeException and no further
			// fallback is tried.
			orgs = aaaaService.findCompanysByOrgId(orgId);
		} catch (PaasAAAAException e1) {
			logger.error("call findCompanysByOrgId failure~!" + e1.getMessage());
			 throw new RuntimeException(e1);
		}
		OrgEntity orgEntity = null;
		// With no org structure there is nothing to fall back on, so null is returned; otherwise
		// the city company is tried before the province company.
		if(null != orgs ){
			orgEntity = orgs.getCityCompany();
			if(null != orgEntity){
				et = getShardInfoVO(orgEntity.getCloudOrgId());
				if(null != et){
					return et;
				}
			}else{
				logger.info("orgs.getCityCompany() is null");
			}
			orgEntity = orgs.getProvinceCompany();
			if(null != orgEntity){
				et = getShardInfoVO(orgEntity.getCloudOrgId());
				if(null != et){
					return et;
				}
			}else{
				logger.info("orgs.getProvinceCompany() is null");
			}
		}else{
			logger.info("orgs is null");
			return null;
		}
		
		// Every shard lookup above returns at once when it is non-null, so reaching this line
		// means each lookup tried gave null and et is null.
		return et;
	}
	
/**
 * Posts the same request as findShardInfoByOrgId, but a null id is only logged and yields null
 * without any remote call.
 */
private ShardInfoVO getShardInfoVO(Integer orgid){
		Map<String, String> formParams = new HashMap<String, String>();
		ShardInfoVO et = null;
		CallResult res = null;
		if(null == orgid ){
			logger.error("orgid is null");	
		}else{
			formParams.put("cloudOrgId", String.valueOf(orgid));
			try {
		         res = call("SYSCONFIG", DAASSHARD_CONFIG_WS_PATH+"findShardInfoByOrgId", HttpMethod.POST, null, formParams);
			} catch (PaasException e) {
				logger.error("call sysconfig service failure~!" + e.getMessage());
				 throw new RuntimeException(e);
			}
		if (res != null && null != res.getBody() ) {
			et = JSONUtils.toEntity(res.getBody().toString(), ShardInfoVO.class);
		}
		
	}
		return et;
	}
	
	/**
	 * 根据区域查询分片信息
	 * @param areaIds 区域ID列表
	 * @return
	 */
	public Map<String, ShardInfoVO> findShardInfoByAreaIds(List<String> areaIds) throws NumberFormatException, PaasException{
		String areaIdStr = null;
		if(null != areaIds && areaIds.size()>0){
			areaIdStr =  JSONUtils.list2json(areaIds);
			// Drops the first and last characters and all double quotes, so JSON array text like
			// ["a","b"] becomes the comma list a,b.
			areaIdStr = areaIdStr.substring(1, areaIdStr.length()-1).replaceAll("\"", "");
		}else{
			logger.error("areaIds is null~!");
			// A null or empty list is refused with a checked PaasException before any remote call.
			throw new PaasException("areaIds is null~!");
		}
		Map<String, String> formParams = new HashMap<String, String>();
		formParams.put("areaIds", areaIdStr);
		CallResult res = null;
		try {
			res = call("SYSCONFIG", DAASSHARD_CONFIG_WS_PATH+"findShardInfoByAreaIds", HttpMethod.POST, null, formParams);
		} catch (PaasException e) {
			logger.error("call sysconfig service failure~!" + e.getMessage());
			 throw e;
		}		
		// Starts as an empty map, so a missing body yields an empty map, unlike the single-record
		// lookups, which return null.
		Map<String, ShardInfoVO> et = new HashMap<String, ShardInfoVO>();

		if (res != null && null != res.getBody() ) {
            System.out.println(res.getBody());						
			et = JSONUtils.toMap(res.getBody(), ShardInfoVO.class);
		}
		return et;
	}
	
	/**
	 * 根据区域查询分片信息
	 * @param areaId 区域ID
	 * @return
	 */
	public ShardInfoVO findShardInfoByAreaId(String areaId) throws NumberFormatException{
		Map<String, String> formParams = new HashMap<String, String>();
		formParams.put("areaId", areaId);
		CallResult res = null;
		try {
			res = call("SYSCONFIG", DAASSHARD_CONFIG_WS_PATH+"findShardInfoByAreaId", HttpMethod.POST, null, formParams);
		} catch (PaasException e) {
			logger.error("call sysconfig service failure~!" + e.getMessage());
			 throw new RuntimeException(e);
		}
		ShardInfoVO et = null;
		if (res != null && null != res.getBody() ) {
			et = JSONUtils.toEntity(res.getBody().toString(), ShardInfoVO.class);
		}
		return et;
	}
	
	
}
