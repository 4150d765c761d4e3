/*
 * Sends shard-map create, update, search and single-fetch requests to the SYSCONFIG service over
 * HTTP POST, using the call method inherited from DataRouteService. Each method copies its input's
 * fields into a string form-parameter map and takes the endpoint path from its own method name.
 * Any status other than 200 becomes a PaasException carrying the response body. A successful body
 * is read as a bare integer, a paged JSON object or a single JSON entity, depending on the method.
 */
package com.selvalio.paas.proxy.sysconfig;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.sysconfig.common.JSONUtils;
import com.selvalio.paas.proxy.sysconfig.vo.ShardMapBean;
import com.selvalio.paas.proxy.sysconfig.vo.ShardMapVO;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds no instance fields, so every request is built only from the method's arguments.
 */
public class DataRouteExtService extends DataRouteService {

	public static final Logger logger = LoggerFactory.getLogger(DataRouteExtService.class);

	/**
	 * 创建新映射
	 * 
	 * @param shardMap
	 * @return 创建成功:shardMap’s id<br>
	 * @throws PaasException
	 */
	public Integer saveShardMap(ShardMapVO shardMap) throws PaasException {
		if (null == shardMap) {
			throw new PaasException("shardMapVO can not be null~!");
		}
		// Only non-null fields become parameters, so a null field is left out of the request
		// instead of being sent as empty text.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if (shardMap.getShardingDimensionType() != null) {
			formParams.put("shardingDimensionType", shardMap.getShardingDimensionType());
		}
		if (shardMap.getShardingDimensionId() != null) {
			formParams.put("shardingDimensionId", shardMap.getShardingDimensionId() + "");
		}
		if (shardMap.getShardingId() != null) {
			formParams.put("shardingId", shardMap.getShardingId() + "");
		}
		if (shardMap.getActiveFlag() != null) {
			// The Boolean flag is sent as "1" for true and "0" for false. Other non-string fields
			// are joined with "", so a shardingId of 7 goes out as "7".
			formParams.put("activeFlag", shardMap.getActiveFlag() ? "1" : "0");
		}
		if (shardMap.getStartActiveDate() != null) {
			formParams.put("startActiveDate", shardMap.getStartActiveDate() + "");
		}
		if (shardMap.getEndActiveDate() != null) {
			formParams.put("endActiveDate", shardMap.getEndActiveDate() + "");
		}
		if (shardMap.getCreatedBy() != null) {
			formParams.put("createdBy", shardMap.getCreatedBy() + "");
		}
		if (shardMap.getAttribute1() != null) {
			formParams.put("attribute1", shardMap.getAttribute1());
		}
		if (shardMap.getAttribute2() != null) {
			formParams.put("attribute2", shardMap.getAttribute2());
		}
		if (shardMap.getAttribute3() != null) {
			formParams.put("attribute3", shardMap.getAttribute3());
		}
		if (shardMap.getAttribute4() != null) {
			formParams.put("attribute4", shardMap.getAttribute4());
		}
		if (shardMap.getAttribute5() != null) {
			formParams.put("attribute5", shardMap.getAttribute5());
		}
		// The stack frame at index 1 names this method, so the path ends in "saveShardMap".
		// Renaming the method changes the remote endpoint it posts to.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult cr = this.call("SYSCONFIG", "/datasharding/service/" + methodName, HttpMethod.POST, null,
				formParams);
		if (200 != cr.getStatus()) {
			throw new PaasException(cr.getBody());
		}
		// The body must be a bare decimal integer such as "42". Any other text makes parseInt
		// throw NumberFormatException rather than PaasException.
		return Integer.parseInt(cr.getBody());
	}

	/**
	 * 
	 * 更新指定映射 以实体id为条件，参数由 getShardingMapId确定 必选，此参数为映射id。
	 * 
	 *
	 * @param shardMap
	 * @throws PaasException
	 */
	public Integer updateShardMap(ShardMapVO shardMap) throws PaasException {
		if (null == shardMap) {
			throw new PaasException("shardMapVO can not be null~!");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		// Builds the same parameter set as saveShardMap, plus shardingMapId, which is sent only
		// when it is non-null.
		if (shardMap.getShardingMapId() != null) {
			formParams.put("shardingMapId", shardMap.getShardingMapId() + "");
		}
		if (shardMap.getShardingDimensionType() != null) {
			formParams.put("shardingDimensionType", shardMap.getShardingDimensionType());
		}
		if (shardMap.getShardingDimensionId() != null) {
			formParams.put("shardingDimensionId", shardMap.getShardingDimensionId() + "");
		}
		if (shardMap.getShardingId() != null) {
			formParams.put("shardingId", shardMap.getShardingId() + "");
		}
		if (shardMap.getActiveFlag() != null) {
			formParams.put("activeFlag", shardMap.getActiveFlag() ? "1" : "0");
		}
		if (shardMap.getStartActiveDate() != null) {
			formParams.put("startActiveDate", shardMap.getStartActiveDate() + "");
		}
		if (shardMap.getEndActiveDate() != null) {
			formParams.put("endActiveDate", shardMap.getEndActiveDate() + "");
		}
		if (shardMap.getCreatedBy() != null) {
			formParams.put("createdBy", shardMap.getCreatedBy() + "");
		}
		if (shardMap.getAttribute1() != null) {
			formParams.put("attribute1", shardMap.getAttribute1());
		}
		if (shardMap.getAttribute2() != null) {
			formParams.put("attribute2", shardMap.getAttribute2());
		}
		if (shardMap.getAttribute3() != null) {
			formParams.put("attribute3", shardMap.getAttribute3());
		}
		if (shardMap.getAttribute4() != null) {
			formParams.put("attribute4", shardMap.getAttribute4());
		}
		if (shardMap.getAttribute5() != null) {
			formParams.put("attribute5", shardMap.getAttribute5());
		}
		// Resolves to /datasharding/service/updateShardMap, because the frame at index 1 names
		// this method, as in saveShardMap.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult cr = this.call("SYSCONFIG", "/datasharding/service/" + methodName, HttpMethod.POST, null,
				formParams);
		if (200 != cr.getStatus()) {
			throw new PaasException(cr.getBody());
		}
		return Integer.parseInt(cr.getBody());
	}

	/**
	 * 查询映射列表<br>
	 * 以实体为条件，参数由 getter方法确定。<br>
	 * 结果为分页的全部匹配映射<br>
	 *
	 */
	public Pagination findShardMaps(ShardMapBean shardMap) throws PaasException, JSONException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		// shardMap must not be null, since it is read without a check.
		{
			if (shardMap.getShardingDimensionType() != null)
				formParams.put("shardingDimensionType",
						shardMap.getShardingDimensionType());
			if (shardMap.getShardingDimensionId() != null)
				formParams.put("shardingDimensionId",
						shardMap.getShardingDimensionId() + "");
			if (shardMap.getShardingId() != null)
				formParams.put("shardingId", shardMap.getShardingId() + "");
			// The paging values are sent every time. Because they are joined with "", a null value
			// would go out as the text "null".
			formParams.put("pageNumber", shardMap.getPageNumber() + "");
			formParams.put("pageSize", shardMap.getPageSize() + "");
			if (shardMap.getSortColumn() != null)
				formParams.put("sortColumn", shardMap.getSortColumn());
			if (shardMap.getSortDir() != null)
				formParams.put("sortDir", shardMap.getSortDir());
		}
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		CallResult cr = this.call("SYSCONFIG", "/datasharding/service/" + methodName, HttpMethod.POST, null,
				formParams);
		if (200 != cr.getStatus()) {
			throw new PaasException(cr.getBody());
		}
		// Expects a JSON object with a numeric totalCount and a result array. If either key is
		// missing, JSONException reaches the caller.
		JSONObject obj = new JSONObject(cr.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(obj.getLong("totalCount"));
		// The array is turned back into text and mapped element by element into ShardMapVO. Only
		// totalCount and result are set on the returned Pagination.
		List<ShardMapVO> shardMapBeanList = JSONUtils.toList(obj.getJSONArray("result").toString(), ShardMapVO.class);
		pg.setResult(shardMapBeanList);
		return pg;
	}

	/**
	 * 通过shardMapId获取ShardMapVO
	 * 
	 * @param shardMapId
	 * @throws PaasException
	 */
	public ShardMapVO getShardMapVO(int shardMapId) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();
		// The int id is always sent, so an id of 0 or a negative id still goes out as
		// shardingMapId.
		formParams.put("shardingMapId", String.valueOf(shardMapId));
		CallResult cr = null;
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName();
		cr = this.call("SYSCONFIG", "/datasharding/service/" + methodName, HttpMethod.POST, new HashMap<>(),
				formParams);
		ShardMapVO sm = null;
		// A null result or a null body returns null without the status being checked, so a non-200
		// reply with no body returns null instead of throwing. A non-null body is parsed only
		// after a 200.
		if (cr != null) {
			if (null != cr.getBody()) {
				if (200 != cr.getStatus()) {
					throw new PaasException(cr.getBody());
				}
				sm = JSONUtils.toEntity(cr.getBody(), ShardMapVO.class);
			}
		}
		return sm;
	}

}
