/*
 * Fetches the sharding entries for one shard type from the DAAS service with a GET request. It
 * turns the JSON array body into ShardingVO objects. A call failure is logged and rethrown, and
 * any status other than 200 becomes a PaasException carrying the response body.
 */
package com.selvalio.paas.proxy.daas;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.sysconfig.common.JSONUtils;
import com.selvalio.paas.proxy.sysconfig.vo.ShardingVO;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DAAS扩展接口(仅供扩展使用)
 */
public class DaasExtService extends DaasService {
	public static final Logger logger = LoggerFactory
			.getLogger(DaasExtService.class);

	public List<ShardingVO> getShardingList(String shardType)
			throws PaasException, JSONException {
		CallResult result = null;
		try {
			result = call("DAAS", "/service/shard/"
					+ shardType, HttpMethod.GET, null, null);
		} catch (PaasException e) {
			logger.error("call getShardingList failure~!" + e.getMessage());
			throw e;
		}

		if (200 != result.getStatus()) {
			throw new PaasException(result.getBody());
		}
		// Parsing into a JSONArray first makes a non-array body fail with JSONException before the
		// list conversion runs.
		JSONArray resultArray = new JSONArray(result.getBody());

		return JSONUtils.toList(resultArray.toString(), ShardingVO.class);
	}
}
