/*
 * Client-side operations for enumeration items and the values under them, each carried out by a
 * remote "SYSCONFIG" service. Every public method follows the same path. It checks its inputs,
 * copies them into a string form-parameter map, and posts that map with an empty header map
 * through the inherited call method to an endpoint under "/enumItem/service/". It then turns the
 * response body into an Integer code, an entity, or a Pagination. An Integer result below zero is
 * rethrown as a PaasException whose message is that number. A null CallResult or null body makes a
 * method return null instead of throwing.
 */
package com.selvalio.paas.proxy.sysconfig;

import antlr.RecognitionException;
import antlr.TokenStreamException;

import com.sdicons.json.mapper.JSONMapper;
import com.sdicons.json.mapper.MapperException;
import com.sdicons.json.model.JSONValue;
import com.sdicons.json.parser.JSONParser;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.aaaa.util.JSONUtils;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.notification.util.DateUtil;
import com.selvalio.paas.proxy.sysconfig.vo.EnumItem;
import com.selvalio.paas.proxy.sysconfig.vo.EnumItemQueryBean;
import com.selvalio.paas.proxy.sysconfig.vo.EnumValue;
import com.selvalio.paas.proxy.sysconfig.vo.EnumValueQueryBean;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds create, update, delete, enable, disable, find and get operations for items and values on
 * top of EnumConfigService. It relies on the inherited call and getEnumValueById methods and keeps
 * no state of its own, so each method stands alone.
 */
public class EnumConfigExtService extends EnumConfigService {

	/**
	 * Returns the id the server produces for the new item, parsed from the response body.
	 * Validation is spread between map-building steps. Every throw still comes before call, so a
	 * rejected item never reaches the server. Required fields are enumItemCode, enumItemName,
	 * lifeCircleStatus, createdBy, allowCustomizationFlag and setValueByOrgFlag.
	 */
	public Integer createEnumItem(EnumItem enumItem) throws PaasException {

		if (enumItem == null) {
			throw new PaasException("enumItem can not be null!");
		}

		if (enumItem.getEnumItemCode() == null) {
			throw new PaasException("Property enumItemCode can not be null!");
		}

		if (enumItem.getEnumItemName() == null) {
			throw new PaasException("Property enumItemName can not be null!");
		}

		// enumItemDesc here and attribute1 to attribute5 further down are put without a null
		// check, so the map can hold null values for them.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("enumItemCode", enumItem.getEnumItemCode());
		formParams.put("enumItemName", enumItem.getEnumItemName());
		formParams.put("enumItemDesc", enumItem.getEnumItemDesc());
		// appId and moduleId travel under the keys targetAppId and targetModuleId, not under their
		// property names.
		if (enumItem.getAppId() != null) {
			formParams.put("targetAppId", enumItem.getAppId());
		}
		if (enumItem.getModuleId() != null) {
			formParams.put("targetModuleId", enumItem.getModuleId());
		}

		// The parent id is optional; when absent the key is left out of the map entirely instead
		// of being sent empty.
		if (enumItem.getParentEnumItemId() != null) {
			formParams.put("parentEnumItemId", String.valueOf(enumItem.getParentEnumItemId()));
		}

		// lifeCircleStatus is required. String.valueOf on a non-null value gives its text form,
		// which is what the form field carries.
		if (enumItem.getLifeCircleStatus() == null) {
			throw new PaasException("Property LifeCircleStatus can not be null!");
		}

		formParams.put("lifeCircleStatus", String.valueOf(enumItem.getLifeCircleStatus()));

		// Both active dates are optional and are formatted with the pattern yyyy-MM-dd HH:mm:ss
		// before being sent as text.
		if (enumItem.getStartActiveDate() != null) {
			formParams.put("startActiveDate",
					DateUtil.format(enumItem.getStartActiveDate(), "yyyy-MM-dd HH:mm:ss"));
		}

		if (enumItem.getEndActiveDate() != null) {
			formParams.put("endActiveDate", DateUtil.format(enumItem.getEndActiveDate(), "yyyy-MM-dd HH:mm:ss"));
		}

		// createdBy is mandatory on create, while the matching lastUpdatedBy in updateEnumItem is
		// optional.
		if (enumItem.getCreatedBy() == null) {
			throw new PaasException("Property createdBy can not be null!");
		}

		formParams.put("createdBy", String.valueOf(enumItem.getCreatedBy()));

		if (enumItem.getAllowCustomizationFlag() == null) {
			throw new PaasException("Property allowCustomizationFlag can not be null!");
		}

		if (enumItem.getSetValueByOrgFlag() == null) {
			throw new PaasException("Property setValueByOrgFlag can not be null!");
		}

		// The null checks just above make the Boolean unboxing here safe. true is sent as "1" and
		// false as "0".
		formParams.put("allowCustomizationFlag", enumItem.getAllowCustomizationFlag() ? "1" : "0");
		formParams.put("setValueByOrgFlag", enumItem.getSetValueByOrgFlag() ? "1" : "0");
		formParams.put("attribute1", enumItem.getAttribute1());
		formParams.put("attribute2", enumItem.getAttribute2());
		formParams.put("attribute3", enumItem.getAttribute3());
		formParams.put("attribute4", enumItem.getAttribute4());
		formParams.put("attribute5", enumItem.getAttribute5());

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/createEnumItem", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		JSONValue jsonValue = null;
		JSONParser parser = null;

		Integer enumItemId = null;

		// With no result or no body, parsing is skipped and enumItemId stays null. The method then
		// returns null.
		if (result != null && result.getBody() != null) {
			// Any status other than 200 turns the raw response body into the exception message.
			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			// The body is read as a single JSON value and mapped to Integer. For example, a body
			// of 42 yields 42. The three checked parse and mapping exceptions are each wrapped in
			// PaasException.
			parser = new JSONParser(new StringReader(result.getBody()));

			try {
				jsonValue = parser.nextValue();
				enumItemId = (Integer) JSONMapper.toJava(jsonValue, Integer.class);
			} catch (TokenStreamException e) {
				throw new PaasException(e);
			} catch (RecognitionException e) {
				throw new PaasException(e);
			} catch (MapperException e) {
				throw new PaasException(e);
			}
		}

		// A negative number is treated as an error code from the server. A body of -3 throws
		// PaasException with message "-3", while 0 and positive values are returned unchanged.
		if (enumItemId != null && enumItemId < 0) {
			throw new PaasException("" + enumItemId);
		}

		return enumItemId;
	}

	/**
	 * Takes primitive ints, so no null checks are needed. It sends the item id and the deleting
	 * user and returns the server's numeric code, or null when no body arrives.
	 */
	public Integer deleteEnumItem(int enumItemId, int deletedBy) throws PaasException {

		Integer resultCode = null;

		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("enumItemId", String.valueOf(enumItemId));
		formParams.put("deletedBy", String.valueOf(deletedBy));

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/deleteEnumItem", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		JSONValue jsonValue = null;
		JSONParser parser = null;

		if (result != null && result.getBody() != null) {

			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			parser = new JSONParser(new StringReader(result.getBody()));

			try {
				jsonValue = parser.nextValue();
				resultCode = (Integer) JSONMapper.toJava(jsonValue, Integer.class);
			} catch (TokenStreamException e) {
				throw new PaasException(e);
			} catch (RecognitionException e) {
				throw new PaasException(e);
			} catch (MapperException e) {
				throw new PaasException(e);
			}
		}

		// Uses the same negative-code rule as createEnumItem: below zero throws, zero and above
		// are returned.
		if (resultCode != null && resultCode < 0) {
			throw new PaasException("" + resultCode);
		}

		return resultCode;
	}

	/**
	 * Mirrors createEnumItem but also requires enumItemId, which identifies the record to change.
	 * It returns the server's result code instead of a new id.
	 */
	public Integer updateEnumItem(EnumItem enumItem) throws PaasException {

		Integer resultCode = null;

		if (enumItem == null) {
			throw new PaasException("enumItem can not be null!");
		}

		if (enumItem.getEnumItemId() == null) {
			throw new PaasException("Property enumItemId can not be null!");
		}

		if (enumItem.getEnumItemCode() == null) {
			throw new PaasException("Property enumItemCode can not be null!");
		}

		if (enumItem.getEnumItemName() == null) {
			throw new PaasException("Property enumItemName can not be null!");
		}

		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("enumItemId", String.valueOf(enumItem.getEnumItemId()));
		formParams.put("enumItemCode", enumItem.getEnumItemCode());
		formParams.put("enumItemName", enumItem.getEnumItemName());
		formParams.put("enumItemDesc", enumItem.getEnumItemDesc());
		if (enumItem.getAppId() != null) {
			formParams.put("targetAppId", enumItem.getAppId());
		}
		if (enumItem.getModuleId() != null) {
			formParams.put("targetModuleId", enumItem.getModuleId());
		}
		if (enumItem.getParentEnumItemId() != null) {
			formParams.put("parentEnumItemId", String.valueOf(enumItem.getParentEnumItemId()));
		}
		if (enumItem.getLifeCircleStatus() == null) {
			throw new PaasException("Property LifeCircleStatus can not be null!");
		}
		formParams.put("lifeCircleStatus", String.valueOf(enumItem.getLifeCircleStatus()));

		if (enumItem.getStartActiveDate() != null) {
			formParams.put("startActiveDate",
					DateUtil.format(enumItem.getStartActiveDate(), "yyyy-MM-dd HH:mm:ss"));
		}

		if (enumItem.getEndActiveDate() != null) {
			formParams.put("endActiveDate", DateUtil.format(enumItem.getEndActiveDate(), "yyyy-MM-dd HH:mm:ss"));
		}

		// Unlike createdBy on create, lastUpdatedBy is optional and is omitted from the form when
		// null.
		if (enumItem.getLastUpdatedBy() != null) {
			formParams.put("lastUpdatedBy", String.valueOf(enumItem.getLastUpdatedBy()));
		}

		if (enumItem.getAllowCustomizationFlag() == null) {
			throw new PaasException("Property allowCustomizationFlag can not be null!");
		}

		if (enumItem.getSetValueByOrgFlag() == null) {
			throw new PaasException("Property setValueByOrgFlag can not be null!");
		}

		formParams.put("allowCustomizationFlag", enumItem.getAllowCustomizationFlag() ? "1" : "0");
		formParams.put("setValueByOrgFlag", enumItem.getSetValueByOrgFlag() ? "1" : "0");
		formParams.put("attribute1", enumItem.getAttribute1());
		formParams.put("attribute2", enumItem.getAttribute2());
		formParams.put("attribute3", enumItem.getAttribute3());
		formParams.put("attribute4", enumItem.getAttribute4());
		formParams.put("attribute5", enumItem.getAttribute5());

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/updateEnumItem", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		JSONValue jsonValue = null;
		JSONParser parser = null;

		if (result != null && result.getBody() != null) {
			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			parser = new JSONParser(new StringReader(result.getBody()));

			try {
				jsonValue = parser.nextValue();
				resultCode = (Integer) JSONMapper.toJava(jsonValue, Integer.class);
			} catch (TokenStreamException e) {
				throw new PaasException(e);
			} catch (RecognitionException e) {
				throw new PaasException(e);
			} catch (MapperException e) {
				throw new PaasException(e);
			}
		}

		if (resultCode != null && resultCode < 0) {
			throw new PaasException("" + resultCode);
		}

		return resultCode;
	}

	/**
	 * Parses the body with JSONUtils.toEntity instead of the JSONParser path used by create,
	 * update and delete. The response status is not inspected here, so the body is converted
	 * whatever the status.
	 */
	public Integer enableEnumItem(int enumItemId, int lastUpdatedBy) throws PaasException {

		HashMap<String, String> formParams = new HashMap<String, String>();

		formParams.put("enumItemId", String.valueOf(enumItemId));
		formParams.put("lastUpdatedBy", String.valueOf(lastUpdatedBy));

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/enableEnumItemById", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		Integer resultCode = null;

		if (result != null && result.getBody() != null) {
			resultCode = JSONUtils.toEntity(result.getBody(), Integer.class);
		}

		// A negative parsed value still raises PaasException with the number as its message.
		if (resultCode != null && resultCode < 0) {
			throw new PaasException("" + resultCode);
		}

		return resultCode;
	}

	/**
	 * Same request shape as enableEnumItem but posted to the disable endpoint. As there, the
	 * status code is not checked before parsing.
	 */
	public Integer disableEnumItem(int enumItemId, int lastUpdatedBy) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();

		formParams.put("enumItemId", String.valueOf(enumItemId));
		formParams.put("lastUpdatedBy", String.valueOf(lastUpdatedBy));

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/disableEnumItemById", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		Integer resultCode = null;

		if (result != null && result.getBody() != null) {
			resultCode = JSONUtils.toEntity(result.getBody(), Integer.class);
		}

		if (resultCode != null && resultCode < 0) {
			throw new PaasException("" + resultCode);
		}

		return resultCode;
	}

	/**
	 * Builds a filtered, paged query. Each filter is sent only when non-null, and the page number
	 * and size are always sent. JSONException can escape from the org.json parsing of the
	 * response.
	 */
	public Pagination findEnumItems(EnumItemQueryBean enumItemQueryBean) throws PaasException, JSONException {

		if (enumItemQueryBean == null) {
			throw new PaasException("enumItemQueryBean can not be null!");
		}

		HashMap<String, String> formParams = new HashMap<String, String>();

		if (enumItemQueryBean.getAppId() != null) {
			formParams.put("targetAppId", enumItemQueryBean.getAppId());
		}

		if (enumItemQueryBean.getEnumItemCode() != null) {
			formParams.put("enumItemCode", enumItemQueryBean.getEnumItemCode());
		}

		if (enumItemQueryBean.getEnumItemName() != null) {
			formParams.put("enumItemName", enumItemQueryBean.getEnumItemName());
		}

		if (enumItemQueryBean.getModuleId() != null) {
			formParams.put("targetModuleId", enumItemQueryBean.getModuleId());
		}

		// isGlobal, lifeCircleStatus and both flags are sent as String.valueOf text here, unlike
		// createEnumItem, which encodes the flags as "1"/"0".
		if (enumItemQueryBean.getIsGlobal() != null) {
			formParams.put("isGlobal", String.valueOf(enumItemQueryBean.getIsGlobal()));
		}

		if (enumItemQueryBean.getLifeCircleStatus() != null) {
			formParams.put("lifeCircleStatus", String.valueOf(enumItemQueryBean.getLifeCircleStatus()));
		}

		if (enumItemQueryBean.getAllowCustomizationFlag() != null) {
			formParams.put("allowCustomizationFlag", String.valueOf(enumItemQueryBean.getAllowCustomizationFlag()));
		}

		if (enumItemQueryBean.getSetValueByOrgFlag() != null) {
			formParams.put("setValueByOrgFlag", String.valueOf(enumItemQueryBean.getSetValueByOrgFlag()));
		}

		formParams.put("pageNumber", String.valueOf(enumItemQueryBean.getPageNumber()));
		formParams.put("pageSize", String.valueOf(enumItemQueryBean.getPageSize()));

		// sortDir is nested inside the sortColumn check, so a direction given without a column is
		// silently dropped.
		if (enumItemQueryBean.getSortColumn() != null) {
			formParams.put("sortColumn", enumItemQueryBean.getSortColumn());
			if (enumItemQueryBean.getSortDir() != null) {
				formParams.put("sortDir", enumItemQueryBean.getSortDir());
			}
		}

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/findEnumItems", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		Pagination pg = null;

		if (result != null && result.getBody() != null) {
			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			// The body must be a JSON object holding a numeric totalCount and a result array. If
			// either key is missing, getLong or getJSONArray throws JSONException.
			JSONObject resultObj = new JSONObject(result.getBody());

			pg = new Pagination();

			pg.setTotalCount(resultObj.getLong("totalCount"));

			// The result array is written back to a JSON string because JSONUtils.toList takes
			// text, and it maps each element to an EnumItem.
			List<EnumItem> enumItemList = JSONUtils.toList(resultObj.getJSONArray("result").toString(),
					EnumItem.class);

			pg.setResult(enumItemList);

		}

		return pg;
	}

	/**
	 * Fetches one item by id. It returns null when the response has no body and throws with the
	 * body text on a non-200 status.
	 */
	public EnumItem getEnumItem(int enumItemId) throws PaasException {

		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("enumItemId", String.valueOf(enumItemId));

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/getEnumItem", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		EnumItem ei = null;

		if (result != null && result.getBody() != null) {

			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			ei = JSONUtils.toEntity(result.getBody(), EnumItem.class);
		}

		return ei;
	}

	public EnumItem getEnumItemByEnumItemCode(String enumItemCode) throws PaasException {

		// Both null and the empty string are rejected before any request is made.
		if (enumItemCode == null || "".equals(enumItemCode)) {
			throw new PaasException(" enumItemCode can not be null ");
		}

		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("enumItemCode", enumItemCode);

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/getEnumItemByEnumItemCode", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		EnumItem ei = null;

		if (result != null && result.getBody() != null) {

			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			ei = JSONUtils.toEntity(result.getBody(), EnumItem.class);
		}

		return ei;
	}

	/**
	 * Unlike createEnumItem, every required field is checked before the map is built. These are
	 * enumItemCode, enumItemId, enumValueNum, enumValueCode, enumValueName, sortNum,
	 * lifeCircleStatus and createdBy. The value is tied to its item by both id and code.
	 */
	public Integer createEnumValue(EnumValue enumValue) throws PaasException {

		if (enumValue == null) {
			throw new PaasException("enumValue can not be null!");
		}

		if (enumValue.getEnumItemCode() == null) {
			throw new PaasException("Property enumItemCode can not be null!");
		}

		if (enumValue.getEnumItemId() == null) {
			throw new PaasException("Property enumItemId can not be null!");
		}

		if (enumValue.getEnumValueNum() == null) {
			throw new PaasException("Property enumValueNum can not be null!");
		}

		if (enumValue.getEnumValueCode() == null) {
			throw new PaasException("Property enumValueCode can not be null!");
		}

		if (enumValue.getEnumValueName() == null) {
			throw new PaasException("Property enumValueName can not be null!");
		}

		if (enumValue.getSortNum() == null) {
			throw new PaasException("Property sortNum can not be null!");
		}

		if (enumValue.getLifeCircleStatus() == null) {
			throw new PaasException("Property LifeCircleStatus can not be null!");
		}

		if (enumValue.getCreatedBy() == null) {
			throw new PaasException("Property CreatedBy can not be null!");
		}

		HashMap<String, String> formParams = new HashMap<String, String>();

		formParams.put("enumItemId", String.valueOf(enumValue.getEnumItemId()));
		formParams.put("enumItemCode", enumValue.getEnumItemCode());
		formParams.put("enumValueNum", String.valueOf(enumValue.getEnumValueNum()));
		formParams.put("enumValueCode", enumValue.getEnumValueCode());
		formParams.put("enumValueName", enumValue.getEnumValueName());
		formParams.put("enumValueDesc", enumValue.getEnumValueDesc());

		// The parent value id is sent only when present, so a top-level value has no
		// parentEnumValueId key at all.
		if (enumValue.getParentEnumValueId() != null) {
			formParams.put("parentEnumValueId",
					(enumValue.getParentEnumValueId() == null) ? "" : String.valueOf(enumValue.getParentEnumValueId()));
		}

		formParams.put("sortNum", String.valueOf(enumValue.getSortNum()));
		formParams.put("lifeCircleStatus", String.valueOf(enumValue.getLifeCircleStatus()));
		formParams.put("createdBy", String.valueOf(enumValue.getCreatedBy()));

		if (enumValue.getStartActiveDate() != null) {
			formParams.put("startActiveDate",
					DateUtil.format(enumValue.getStartActiveDate(), "yyyy-MM-dd HH:mm:ss"));
		}

		if (enumValue.getEndActiveDate() != null) {
			formParams.put("endActiveDate", DateUtil.format(enumValue.getEndActiveDate(), "yyyy-MM-dd HH:mm:ss"));
		}

		// orgId is optional and is omitted when null.
		if (enumValue.getOrgId() != null) {
			formParams.put("orgId", String.valueOf(enumValue.getOrgId()));
		}

		formParams.put("attribute1", enumValue.getAttribute1());
		formParams.put("attribute2", enumValue.getAttribute2());
		formParams.put("attribute3", enumValue.getAttribute3());
		formParams.put("attribute4", enumValue.getAttribute4());
		formParams.put("attribute5", enumValue.getAttribute5());

		CallResult result = null;

		// Value operations share the "/enumItem/service/" path prefix with item operations.
		result = this.call("SYSCONFIG", "/enumItem/service/createEnumValue", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		Integer resultCode = null;

		if (result != null && result.getBody() != null) {
			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			// After the status check, the body is parsed as an Integer and then passed through the
			// same negative-code rule as the other mutators.
			resultCode = JSONUtils.toEntity(result.getBody(), Integer.class);
		}

		if (resultCode != null && resultCode < 0) {
			throw new PaasException("" + resultCode);
		}

		return resultCode;
	}

	/**
	 * Deletes one value by id, recording the deleting user. It returns the server code, throws on
	 * a non-200 status, and throws on a negative code.
	 */
	public Integer deleteEnumValue(int enumValueId, int deletedBy) throws PaasException {

		HashMap<String, String> formParams = new HashMap<String, String>();

		formParams.put("enumValueId", String.valueOf(enumValueId));
		formParams.put("deletedBy", String.valueOf(deletedBy));

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/deleteEnumValueById", HttpMethod.POST,
				new HashMap<String, String>(), formParams);
		Integer resultCode = null;

		if (result != null && result.getBody() != null) {
			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			resultCode = JSONUtils.toEntity(result.getBody(), Integer.class);
		}

		if (resultCode != null && resultCode < 0) {
			throw new PaasException("" + resultCode);
		}

		return resultCode;
	}

	/**
	 * Needs the same fields as createEnumValue plus enumValueId but not createdBy. It sends
	 * lastUpdatedBy in place of createdBy.
	 */
	public Integer updateEnumValue(EnumValue enumValue) throws PaasException {

		if (enumValue == null) {
			throw new PaasException("enumValue can not be null!");
		}

		if (enumValue.getEnumValueId() == null) {
			throw new PaasException("Property enumValueId can not be null!");
		}

		if (enumValue.getEnumItemCode() == null) {
			throw new PaasException("Property enumItemCode can not be null!");
		}

		if (enumValue.getEnumItemId() == null) {
			throw new PaasException("Property enumItemId can not be null!");
		}

		if (enumValue.getEnumValueNum() == null) {
			throw new PaasException("Property enumValueNum can not be null!");
		}

		if (enumValue.getEnumValueCode() == null) {
			throw new PaasException("Property enumValueCode can not be null!");
		}

		if (enumValue.getEnumValueName() == null) {
			throw new PaasException("Property enumValueName can not be null!");
		}

		if (enumValue.getSortNum() == null) {
			throw new PaasException("Property sortNum can not be null!");
		}

		if (enumValue.getLifeCircleStatus() == null) {
			throw new PaasException("Property LifeCircleStatus can not be null!");
		}

		HashMap<String, String> formParams = new HashMap<String, String>();

		formParams.put("enumValueId", String.valueOf(enumValue.getEnumValueId()));
		formParams.put("enumItemId", String.valueOf(enumValue.getEnumItemId()));
		formParams.put("enumItemCode", enumValue.getEnumItemCode());
		formParams.put("enumValueNum", String.valueOf(enumValue.getEnumValueNum()));
		formParams.put("enumValueCode", enumValue.getEnumValueCode());
		formParams.put("enumValueName", enumValue.getEnumValueName());
		formParams.put("enumValueDesc", enumValue.getEnumValueDesc());

		if (enumValue.getParentEnumValueId() != null) {
			formParams.put("parentEnumValueId",
					(enumValue.getParentEnumValueId() == null) ? "" : String.valueOf(enumValue.getParentEnumValueId()));
		}

		formParams.put("sortNum", String.valueOf(enumValue.getSortNum()));
		formParams.put("lifeCircleStatus", String.valueOf(enumValue.getLifeCircleStatus()));
		formParams.put("lastUpdatedBy", String.valueOf(enumValue.getLastUpdatedBy()));

		if (enumValue.getStartActiveDate() != null) {
			formParams.put("startActiveDate",
					DateUtil.format(enumValue.getStartActiveDate(), "yyyy-MM-dd HH:mm:ss"));
		}

		if (enumValue.getEndActiveDate() != null) {
			formParams.put("endActiveDate", DateUtil.format(enumValue.getEndActiveDate(), "yyyy-MM-dd HH:mm:ss"));
		}

		if (enumValue.getOrgId() != null) {
			formParams.put("orgId", String.valueOf(enumValue.getOrgId()));
		}

		formParams.put("attribute1", enumValue.getAttribute1());
		formParams.put("attribute2", enumValue.getAttribute2());
		formParams.put("attribute3", enumValue.getAttribute3());
		formParams.put("attribute4", enumValue.getAttribute4());
		formParams.put("attribute5", enumValue.getAttribute5());

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/updateEnumValue", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		Integer resultCode = null;

		if (result != null && result.getBody() != null) {
			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			resultCode = JSONUtils.toEntity(result.getBody(), Integer.class);
		}

		if (resultCode != null && resultCode < 0) {
			throw new PaasException("" + resultCode);
		}

		return resultCode;
	}

	/**
	 * enumItemCode is mandatory here because values are always listed within one item. The other
	 * filters are optional.
	 */
	public Pagination findEnumValues(EnumValueQueryBean enumValueQueryBean) throws PaasException, JSONException {

		if (enumValueQueryBean == null) {
			throw new PaasException("enumValueQueryBean can not be null~!");
		}

		if (enumValueQueryBean.getEnumItemCode() == null) {
			throw new PaasException(" Property enumItemCode can not be null~!");
		}

		HashMap<String, String> formParams = new HashMap<String, String>();

		formParams.put("enumItemCode", enumValueQueryBean.getEnumItemCode());

		if (enumValueQueryBean.getEnumValueCode() != null) {
			formParams.put("enumValueCode", enumValueQueryBean.getEnumValueCode());
		}

		if (enumValueQueryBean.getEnumValueName() != null) {
			formParams.put("enumValueName", enumValueQueryBean.getEnumValueName());
		}
		if (enumValueQueryBean.getIsGlobal() != null) {
			formParams.put("isGlobal", String.valueOf(enumValueQueryBean.getIsGlobal()));
		}

		if (enumValueQueryBean.getLifeCircleStatus() != null) {
			formParams.put("lifeCircleStatus", String.valueOf(enumValueQueryBean.getLifeCircleStatus()));
		}

		if (enumValueQueryBean.getOrgId() != null) {
			formParams.put("orgId", String.valueOf(enumValueQueryBean.getOrgId()));
		}

		// Appending "" gives the same text as String.valueOf, so page number 2 is sent as "2".
		formParams.put("pageNumber", enumValueQueryBean.getPageNumber() + "");
		formParams.put("pageSize", enumValueQueryBean.getPageSize() + "");
		if (enumValueQueryBean.getSortColumn() != null) {
			formParams.put("sortColumn", enumValueQueryBean.getSortColumn());
			if (enumValueQueryBean.getSortDir() != null) {
				formParams.put("sortDir", enumValueQueryBean.getSortDir());
			}
		}

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/findEnumValues", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		Pagination pg = null;

		if (result != null && result.getBody() != null) {
			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			// The response is read exactly as in findEnumItems, except that the result array maps
			// to EnumValue.
			JSONObject resultObj = new JSONObject(result.getBody());

			pg = new Pagination();

			pg.setTotalCount(resultObj.getLong("totalCount"));

			List<EnumValue> enumValueList = JSONUtils.toList(resultObj.getJSONArray("result").toString(),
					EnumValue.class);
			pg.setResult(enumValueList);
		}

		return pg;
	}

	/**
	 * Delegates entirely to the inherited getEnumValueById, so any null or error behaviour comes
	 * from there.
	 */
	public EnumValue getEnumValue(int enumValueId) throws PaasException {
		return this.getEnumValueById(enumValueId);
	}

	/**
	 * Like enableEnumItem, this posts without checking the response status and parses the body
	 * directly.
	 */
	public Integer enableEnumValue(int enumValueId, int lastUpdatedBy) throws PaasException {

		HashMap<String, String> formParams = new HashMap<String, String>();

		formParams.put("enumValueId", String.valueOf(enumValueId));
		formParams.put("lastUpdatedBy", String.valueOf(lastUpdatedBy));

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/enableEnumValueById", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		Integer resultCode = null;

		if (result != null && result.getBody() != null) {
			resultCode = JSONUtils.toEntity(result.getBody(), Integer.class);
		}

		if (resultCode != null && resultCode < 0) {
			throw new PaasException("" + resultCode);
		}

		return resultCode;
	}

	/**
	 * Unlike disableEnumItem and enableEnumValue, this method checks for status 200 before parsing
	 * the body.
	 */
	public Integer disableEnumValue(int enumValueId, int lastUpdatedBy) throws PaasException {
		HashMap<String, String> formParams = new HashMap<String, String>();

		formParams.put("enumValueId", String.valueOf(enumValueId));
		formParams.put("lastUpdatedBy", String.valueOf(lastUpdatedBy));

		CallResult result = null;

		result = this.call("SYSCONFIG", "/enumItem/service/disableEnumValueById", HttpMethod.POST,
				new HashMap<String, String>(), formParams);

		Integer resultCode = null;

		if (result != null && result.getBody() != null) {
			if (200 != result.getStatus()) {
				throw new PaasException(result.getBody());
			}

			resultCode = JSONUtils.toEntity(result.getBody(), Integer.class);
		}

		if (resultCode != null && resultCode < 0) {
			throw new PaasException("" + resultCode);
		}

		return resultCode;
	}

}
