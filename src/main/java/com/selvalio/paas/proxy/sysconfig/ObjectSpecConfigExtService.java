/*
 * Client that creates, reads, updates, deactivates, deletes and pages through eight kinds of
 * configuration records by posting form fields to a remote SYSCONFIG service. The eight kinds are
 * object types, spec groups, specs, attributes, spec attributes, spec attribute values, tables and
 * spec attribute conversions. Each method copies the non-null fields of its argument into a string
 * map, with Booleans sent as "1"/"0" and numbers as their text, and posts the map through the
 * inherited call to /objectSpecConfig/service/ followed by its own Java method name. Any status
 * other than 200 becomes a PaasException carrying the response body. Writes parse the body as an
 * int, single reads map it onto an entity with JSONUtils.toEntity, and find methods read
 * totalCount and a result array into a Pagination. Each call builds its own map, so no request
 * state is shared between methods.
 */
package com.selvalio.paas.proxy.sysconfig;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.sysconfig.common.JSONUtils;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectAttrQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectSpecAttrConversionQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectSpecAttrQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectSpecAttrValQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectSpecGroupQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectSpecQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectTableQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectTypeQueryEntity;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectAttr;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpec;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpecAttr;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpecAttrConversion;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpecAttrVal;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpecGroup;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectTable;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectType;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 动态配置 扩展接口
 * 
 */

public class ObjectSpecConfigExtService extends ObjectSpecConfigService{
	/** slf4j */
	public static final Logger logger = LoggerFactory.getLogger(ObjectSpecConfigExtService.class);

	//ObjectType 信息
	//保存一个 ObjectType 
	public int  saveObjectType(ObjectType objType) throws PaasException{
		// Checking for null first gives callers a PaasException with a readable message, instead
		// of a NullPointerException from the first getter below.
		if(objType == null){
			throw new PaasException("ObjectType can not be null~!");
		}
		// Only fields whose getters return non-null get a key. An ObjectType with just a code and
		// a name therefore produces a two-entry map, and every other column is left out of the
		// request entirely rather than sent as empty text.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if(objType.getObjectTypeCode() != null){
			formParams.put("objectTypeCode", objType.getObjectTypeCode());
		}
		if(objType.getObjectTypeName() != null){
			formParams.put("objectTypeName", objType.getObjectTypeName());
		}
		// appId and moduleId are copied as strings without conversion, so they must already hold
		// the exact text the service expects.
		if(objType.getAppId() != null){
			formParams.put("appId", objType.getAppId());
		}
		if(objType.getModuleId() != null){										
			formParams.put("moduleId", objType.getModuleId());
		}
		if(objType.getActiveFlag() != null){
			// Boolean flags travel as "1" or "0": true becomes "1" and false becomes "0". Every
			// Boolean getter in this class goes through the same ternary, so keep that encoding
			// when adding a flag.
			formParams.put("activeFlag", objType.getActiveFlag() ? "1" : "0");
		}
		if(objType.getCreatedBy() != null){
			// String concatenation turns the creator value into its text form, for example 42
			// becomes "42".
			formParams.put("createdBy", objType.getCreatedBy() + "");
		}
		if(objType.getConfigPredefAttrFlag() != null){
			formParams.put("configPredefAttrFlag", objType.getConfigPredefAttrFlag() ? "1" : "0");
		}
		if(objType.getDescription() != null){
			formParams.put("description", objType.getDescription());
		}
		// The five generic attribute columns are forwarded only when set, under the keys
		// attribute1 to attribute5.
		if(objType.getAttribute1() != null){
			formParams.put("attribute1", objType.getAttribute1());
		}
		if(objType.getAttribute2() != null){
			formParams.put("attribute2", objType.getAttribute2());
		}
		if(objType.getAttribute3() != null){
			formParams.put("attribute3", objType.getAttribute3());
		}
		if(objType.getAttribute4() != null){
			formParams.put("attribute4", objType.getAttribute4());
		}
		if(objType.getAttribute5() != null){
			formParams.put("attribute5", objType.getAttribute5());
		}
		// Frame 1 of the current thread's stack trace is this method, because frame 0 is
		// getStackTrace itself. Here methodName is "saveObjectType", so the route becomes
		// /objectSpecConfig/service/saveObjectType. Renaming the Java method therefore changes the
		// remote route it posts to.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		// The request goes to the SYSCONFIG service as a POST, with null as the fourth argument
		// and the form map as the fifth. Only the status and the body of the returned CallResult
		// are read afterwards.
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		// Only status 200 counts as success. Any other code, including another 2xx such as 201,
		// becomes a PaasException whose message is the raw response body.
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The body must be a plain decimal integer, and for "17" this returns 17. A body such as
		// "" or "17.0" makes Integer.parseInt throw NumberFormatException, which is unchecked and
		// reaches the caller unwrapped.
		return Integer.parseInt(result.getBody());
	}

	// 获取一个 ObjectType 
	public ObjectType  getObjectType(int objTypeId) throws PaasException{
		// The id is a primitive int, so there is no null case; it is sent as text under
		// objectTypeId, for example 5 becomes "5".
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectTypeId", objTypeId + "");
		
		// The same stack-frame lookup as in saveObjectType yields the route
		// /objectSpecConfig/service/getObjectType.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		// A non-200 reply stops here, before any JSON mapping is tried on the body.
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The body is mapped onto ObjectType by JSONUtils.toEntity.
		return JSONUtils.toEntity(result.getBody(), ObjectType.class);
	}
	// 更新一个 ObjectType
	public int  updateObjectType(ObjectType objType) throws PaasException{
		if(objType == null){
			throw new PaasException("ObjectType can not be null~!");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		// The id of the row to change is optional like every other field. An ObjectType with a
		// null id still produces a request, and it is then up to the service which row, if any, it
		// changes.
		if(objType.getObjectTypeId() != null){
			formParams.put("objectTypeId", objType.getObjectTypeId() + "");
		}
		if(objType.getObjectTypeCode() != null){
			formParams.put("objectTypeCode", objType.getObjectTypeCode());
		}
		if(objType.getObjectTypeName() != null){
			formParams.put("objectTypeName", objType.getObjectTypeName());
		}
		if(objType.getAppId() != null){
			formParams.put("appId", objType.getAppId());
		}
		if(objType.getModuleId() != null){										
			formParams.put("moduleId", objType.getModuleId());
		}
		// Flags are sent only when set, so an update that leaves activeFlag null does not send it
		// and does not ask for the stored value to change.
		if(objType.getActiveFlag() != null){
			formParams.put("activeFlag", objType.getActiveFlag() ? "1" : "0");
		}
		if(objType.getConfigPredefAttrFlag() != null){
			formParams.put("configPredefAttrFlag", objType.getConfigPredefAttrFlag() ? "1" : "0");
		}
		// The editor value is read from getLastUpdatedBy but posted under the key lastUpdateBy,
		// the same key the failure and delete methods use. The find methods send lastUpdatedBy
		// instead, so keep each key spelled as it is. Unlike saveObjectType, no createdBy key is
		// sent here.
		if(objType.getLastUpdatedBy() != null){
			formParams.put("lastUpdateBy", objType.getLastUpdatedBy() + "");
		}
		if(objType.getDescription() != null){
			formParams.put("description", objType.getDescription());
		}
		if(objType.getAttribute1() != null){
			formParams.put("attribute1", objType.getAttribute1());
		}
		if(objType.getAttribute2() != null){
			formParams.put("attribute2", objType.getAttribute2());
		}
		if(objType.getAttribute3() != null){
			formParams.put("attribute3", objType.getAttribute3());
		}
		if(objType.getAttribute4() != null){
			formParams.put("attribute4", objType.getAttribute4());
		}
		if(objType.getAttribute5() != null){
			formParams.put("attribute5", objType.getAttribute5());
		}
		// The route is derived from the frame name, giving
		// /objectSpecConfig/service/updateObjectType.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// Returns the body parsed as an int, under the same integer-only rule as saveObjectType.
		return Integer.parseInt(result.getBody());
	}
	// 根据ObjectTypeId 使一个 ObjectType 失效；
	public void  failureObjectType(int objTypeId, int lastUpdateBy) throws PaasException{
		// Both arguments are primitive ints, so the map always holds exactly these two keys,
		// objectTypeId and lastUpdateBy.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectTypeId", objTypeId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		// The method returns nothing. A 200 status alone signals success, and the body is not read
		// in that case.
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
	}
	// 删除一个 ObjectType
	public int  deleteObjectType(int objTypeId, int lastUpdateBy) throws PaasException{
		// Builds the same two keys as failureObjectType and differs only in the route,
		// deleteObjectType, and in returning the body parsed as an int.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectTypeId", objTypeId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		return Integer.parseInt(result.getBody());
	}
	
	// 查找多个 ObjectType：使用时即时构造ObjectTypeQueryEntity
	public Pagination  findObjectTypes(ObjectTypeQueryEntity otqe) throws PaasException, JSONException{
		// The query entity is required. A null raises PaasException before any map is built or any
		// request is sent.
		if(otqe ==null){
			throw new PaasException("ObjectTypeQueryEntity can not be null~!");
		}
		// Each non-null filter becomes one form field, and filters left null add no key. With
		// nothing set except paging, only pageNumber and pageSize are sent.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if(otqe.getObjectTypeId() != null){
			formParams.put("objectTypeId", otqe.getObjectTypeId()+"");
		}
		if(otqe.getObjectTypeCode() != null){
			formParams.put("objectTypeCode", otqe.getObjectTypeCode());
		}
		if(otqe.getObjectTypeName()!=null){
			formParams.put("objectTypeName", otqe.getObjectTypeName());
		}
		if(otqe.getAppId() != null){
			formParams.put("appId", otqe.getAppId());
		}
		if(otqe.getModuleId() != null){										
			formParams.put("moduleId", otqe.getModuleId());
		}
		// activeFlag, configPredefAttrFlag, deletedFlag and isfuzzy all use the "1"/"0" encoding,
		// so a false filter is sent as "0" rather than left out.
		if(otqe.getActiveFlag() != null){
			formParams.put("activeFlag", otqe.getActiveFlag() ? "1" : "0");
		}
		if(otqe.getConfigPredefAttrFlag() != null){
			formParams.put("configPredefAttrFlag", otqe.getConfigPredefAttrFlag() ? "1" : "0");
		}
		if(otqe.getCreatedBy() != null){
			formParams.put("createdBy", otqe.getCreatedBy()+"");
		}
		// Date bounds are turned into text by string concatenation, so the server receives
		// whatever toString of the value's type produces. No format is chosen in this class.
		if(otqe.getBegincreationDate()!=null){
			formParams.put("begincreationDate", otqe.getBegincreationDate()+"");
		}
		if(otqe.getEndcreationDate()!=null){
			formParams.put("endcreationDate", otqe.getEndcreationDate()+"");
		}
		if(otqe.getBeginlastUpdateDate()!=null){
			formParams.put("beginlastUpdateDate", otqe.getBeginlastUpdateDate()+"");
		}
		if(otqe.getEndlastUpdateDate()!=null){
			formParams.put("endlastUpdateDate", otqe.getEndlastUpdateDate()+"");
		}
		if(otqe.getBegindeletionDate()!=null){
			formParams.put("begindeletionDate", otqe.getBegindeletionDate()+"");
		}
		if(otqe.getEnddeletionDate()!=null){
			formParams.put("enddeletionDate", otqe.getEnddeletionDate()+"");
		}
		// The editor filter is sent under lastUpdatedBy here, which differs from the lastUpdateBy
		// key used by the update, failure and delete methods.
		if(otqe.getLastUpdatedBy()!=null){
			formParams.put("lastUpdatedBy", otqe.getLastUpdatedBy()+"");
		}
		if(otqe.getDeletedBy()!=null){
			formParams.put("deletedBy", otqe.getDeletedBy()+"");
		}
		if(otqe.getDeletedFlag()!=null){
			formParams.put("deletedFlag", otqe.getDeletedFlag()?"1":"0");
		}
		if(otqe.getRecordVersion()!=null){
			formParams.put("recordVersion", otqe.getRecordVersion()+"");
		}
		if(otqe.getDescription()!=null){
			formParams.put("description", otqe.getDescription());
		}
		if(otqe.getAttribute1()!=null){
			formParams.put("attribute1", otqe.getAttribute1());
		}
		if(otqe.getAttribute2()!=null){
			formParams.put("attribute2", otqe.getAttribute2());
		}
		if(otqe.getAttribute3()!=null){
			formParams.put("attribute3", otqe.getAttribute3());
		}
		if(otqe.getAttribute4()!=null){
			formParams.put("attribute4", otqe.getAttribute4());
		}
		if(otqe.getAttribute5()!=null){
			formParams.put("attribute5", otqe.getAttribute5());
		}
		// pageNumber and pageSize are added with no null check, unlike every other field, so both
		// keys are always present. If a getter returned null, concatenation would send the text
		// "null".
		formParams.put("pageNumber", otqe.getPageNumber()+"");
		formParams.put("pageSize", otqe.getPageSize()+"");
		// Sort column and direction are forwarded as text when set. This method does not check
		// either against known columns or directions.
		if(otqe.getSortColumn()!=null){
			formParams.put("sortColumn", otqe.getSortColumn()+"");
		}
		if(otqe.getSortDir()!=null){
			formParams.put("sortDir", otqe.getSortDir()+"");
		}
		// isfuzzy is only forwarded as "1" or "0". How matching changes because of it is not
		// decided in this method.
		if(otqe.getIsfuzzy()!=null){
			formParams.put("isfuzzy", otqe.getIsfuzzy() ? "1" : "0");
		}
		
		// The route becomes /objectSpecConfig/service/findObjectTypes.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The body must be a JSON object; new JSONObject throws JSONException, which this method
		// declares, for anything else.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		// getLong throws JSONException when totalCount is absent or not numeric. For a body of
		// {"totalCount":3,"result":[...]}, the Pagination gets a total count of 3.
		pg.setTotalCount(resultObj.getLong("totalCount"));
		// The result array is serialised back to a string and handed to JSONUtils.toList, which
		// maps each element onto an ObjectType. A body without result makes getJSONArray throw
		// JSONException, and an empty array gives an empty page.
		List<ObjectType> listObjectType = JSONUtils.toList(resultObj.getJSONArray("result").toString(), ObjectType.class);
		pg.setResult(listObjectType);
		// Only the total count and the result list are set on the returned Pagination; the page
		// number and size from the query are not copied onto it.
		return pg;
	}
	
	// ---------------------以下为ObjectSpecGroup (区域化)的 CURD 方法：
	// 保存一个 ObjectSpecGroup
	public int  saveObjectSpecGroup(ObjectSpecGroup objSpecGroup) throws PaasException{
		// Null is rejected with a PaasException. The else block only wraps the normal path and
		// does not change the behaviour.
		if(objSpecGroup == null){
			throw new PaasException("objSpecGroup can not be null~!");
		}else{
			// Fields are copied only when non-null, with ids and orgId turned into text by
			// concatenation.
			HashMap<String, String> formParams = new HashMap<String, String>();
			if(objSpecGroup.getObjectTypeId() != null){
				formParams.put("objectTypeId", objSpecGroup.getObjectTypeId() + "");
			}
			if(objSpecGroup.getObjectSpecGroupName() != null){
				formParams.put("objectSpecGroupName", objSpecGroup.getObjectSpecGroupName());
			}
			// generalFlag and activeFlag are each sent as "1" or "0" when set.
			if(objSpecGroup.getGeneralFlag() != null){
				formParams.put("generalFlag", objSpecGroup.getGeneralFlag() ? "1" : "0");
			}
			if(objSpecGroup.getActiveFlag() != null){
				formParams.put("activeFlag", objSpecGroup.getActiveFlag() ? "1" : "0");
			}
			if(objSpecGroup.getCreatedBy() != null){
				formParams.put("createdBy", objSpecGroup.getCreatedBy() + "");
			}
			if(objSpecGroup.getOrgId() != null){
				formParams.put("orgId", objSpecGroup.getOrgId() + "");
			}
			// javaClassName, methodName and methodDesc are forwarded as plain strings. This class
			// neither loads nor checks the class or method they name.
			if(objSpecGroup.getJavaClassName() != null){
				formParams.put("javaClassName", objSpecGroup.getJavaClassName());
			}
			if(objSpecGroup.getMethodName() != null){
				formParams.put("methodName", objSpecGroup.getMethodName());
			}
			if(objSpecGroup.getMethodDesc() != null){
				formParams.put("methodDesc", objSpecGroup.getMethodDesc());
			}
			if(objSpecGroup.getDescription() != null){
				formParams.put("description", objSpecGroup.getDescription());
			}
			if(objSpecGroup.getAttribute1() != null){
				formParams.put("attribute1", objSpecGroup.getAttribute1());
			}
			if(objSpecGroup.getAttribute2() != null){
				formParams.put("attribute2", objSpecGroup.getAttribute2());
			}
			if(objSpecGroup.getAttribute3() != null){
				formParams.put("attribute3", objSpecGroup.getAttribute3());
			}
			if(objSpecGroup.getAttribute4() != null){
				formParams.put("attribute4", objSpecGroup.getAttribute4());
			}
			if(objSpecGroup.getAttribute5() != null){
				formParams.put("attribute5", objSpecGroup.getAttribute5());
			}
			// The local variable methodName is the route taken from the stack frame, not the
			// methodName form field filled from the group above. Both can exist because the form
			// key is only a string literal.
			String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
			CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
					HttpMethod.POST, null, formParams);
			if (200 != result.getStatus()){
				throw new PaasException(result.getBody());
			}
			// The service's integer reply is returned as parsed, and NumberFormatException escapes
			// for a non-integer body.
			return Integer.parseInt(result.getBody());
		}
	}
	// 获取一个 ObjectSpecGroup
	public ObjectSpecGroup  getObjectSpecGroup(int objSpecGroupId) throws PaasException{
		// The single key objectSpecGroupId carries the primitive id as text.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecGroupId", objSpecGroupId + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// JSONUtils.toEntity maps the whole 200 body onto a new ObjectSpecGroup.
		return JSONUtils.toEntity(result.getBody(), ObjectSpecGroup.class);
	}
	// 更新一个 ObjectSpecGroup
	public int  updateObjectSpecGroup(ObjectSpecGroup objSpecGroup) throws PaasException{
		// No null check comes first here. A null argument reaches getObjectSpecGroupId and raises
		// NullPointerException instead of the PaasException the other update methods give.
		HashMap<String, String> formParams = new HashMap<String, String>();
		// The id of the group to change is sent only when set, like every other optional field.
		if(objSpecGroup.getObjectSpecGroupId() != null){
			formParams.put("objectSpecGroupId", objSpecGroup.getObjectSpecGroupId() + "");
		}
		if(objSpecGroup.getObjectTypeId() != null){
			formParams.put("objectTypeId", objSpecGroup.getObjectTypeId() + "");
		}
		if(objSpecGroup.getObjectSpecGroupName() != null){
			formParams.put("objectSpecGroupName", objSpecGroup.getObjectSpecGroupName());
		}
		if(objSpecGroup.getGeneralFlag() != null){
			formParams.put("generalFlag", objSpecGroup.getGeneralFlag() ? "1" : "0");
		}
		if(objSpecGroup.getActiveFlag() != null){
			formParams.put("activeFlag", objSpecGroup.getActiveFlag() ? "1" : "0");
		}
		// The editor value goes out under the key lastUpdateBy, matching the other update methods
		// apart from the conversion update.
		if(objSpecGroup.getLastUpdatedBy() != null){
			formParams.put("lastUpdateBy", objSpecGroup.getLastUpdatedBy() + "");
		}
		if(objSpecGroup.getOrgId() != null){
			formParams.put("orgId", objSpecGroup.getOrgId() + "");
		}
		if(objSpecGroup.getJavaClassName() != null){
			formParams.put("javaClassName", objSpecGroup.getJavaClassName());
		}
		if(objSpecGroup.getMethodName() != null){
			formParams.put("methodName", objSpecGroup.getMethodName());
		}
		if(objSpecGroup.getMethodDesc() != null){
			formParams.put("methodDesc", objSpecGroup.getMethodDesc());
		}
		if(objSpecGroup.getDescription() != null){
			formParams.put("description", objSpecGroup.getDescription());
		}
		if(objSpecGroup.getAttribute1() != null){
			formParams.put("attribute1", objSpecGroup.getAttribute1());
		}
		if(objSpecGroup.getAttribute2() != null){
			formParams.put("attribute2", objSpecGroup.getAttribute2());
		}
		if(objSpecGroup.getAttribute3() != null){
			formParams.put("attribute3", objSpecGroup.getAttribute3());
		}
		if(objSpecGroup.getAttribute4() != null){
			formParams.put("attribute4", objSpecGroup.getAttribute4());
		}
		if(objSpecGroup.getAttribute5() != null){
			formParams.put("attribute5", objSpecGroup.getAttribute5());
		}
		// The route resolves to /objectSpecConfig/service/updateObjectSpecGroup.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The reply body is returned as an int.
		return Integer.parseInt(result.getBody());
	}
	// 根据 ObjectSpecGroupId 使一个 ObjectSpecGroup 失效；
	public void  failureObjectSpecGroup(int objSpecGroupId, int lastUpdateBy) throws PaasException{
		// Always exactly two keys, the group id and the editor id, both taken from primitive ints.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecGroupId", objSpecGroupId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		// A 200 reply ends the call with no return value, and the body is ignored.
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
	}
	// 删除一个 ObjectSpecGroup
	public int  deleteObjectSpecGroup(int objSpecGroupId, int lastUpdateBy) throws PaasException{
		// Same two keys as failureObjectSpecGroup; only the route and the int return differ.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecGroupId", objSpecGroupId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The body is parsed as an int, so it must be plain decimal digits with an optional sign.
		return Integer.parseInt(result.getBody());
	}
	// 查找多个 ObjectSpecGroup：使用时即时构造ObjectSpecGroupQueryEntity
	public Pagination  findObjectSpecGroups(ObjectSpecGroupQueryEntity osgqe) throws PaasException, JSONException{
		// A null query entity is rejected with a PaasException before any request is built.
		if(osgqe==null){
			throw new PaasException("ObjectSpecGroupQueryEntity can not be null~!");
		}
		// Filters are added one by one, and each is sent only when its getter returns non-null.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if(osgqe.getObjectSpecGroupId() != null){
			formParams.put("objectSpecGroupId", osgqe.getObjectSpecGroupId() + "");
		}
		if(osgqe.getObjectTypeId() != null){
			formParams.put("objectTypeId", osgqe.getObjectTypeId() + "");
		}
		if(osgqe.getObjectSpecGroupName()!=null){
			formParams.put("objectSpecGroupName", osgqe.getObjectSpecGroupName());
		}
		if(osgqe.getGeneralFlag() != null){
			formParams.put("generalFlag", osgqe.getGeneralFlag() ? "1" : "0");
		}
		if(osgqe.getActiveFlag() != null){
			formParams.put("activeFlag", osgqe.getActiveFlag() ? "1" : "0");
		}
		if(osgqe.getCreatedBy() != null){
			formParams.put("createdBy", osgqe.getCreatedBy()+"");
		}
		// orgId is turned into text by concatenation, so an org id of 7 is sent as "7".
		if(osgqe.getOrgId() != null){										
			formParams.put("orgId", osgqe.getOrgId()+"");
		}
		if(osgqe.getJavaClassName() != null){
			formParams.put("javaClassName", osgqe.getJavaClassName());
		}
		if(osgqe.getMethodName() != null){
			formParams.put("methodName", osgqe.getMethodName());
		}
		if(osgqe.getMethodDesc() != null){
			formParams.put("methodDesc", osgqe.getMethodDesc());
		}
		// lastUpdatedBy, deletedBy, deletedFlag and recordVersion are forwarded only when set,
		// with deletedFlag as "1" or "0".
		if(osgqe.getLastUpdatedBy()!=null){
			formParams.put("lastUpdatedBy", osgqe.getLastUpdatedBy()+"");
		}
		if(osgqe.getDeletedBy()!=null){
			formParams.put("deletedBy", osgqe.getDeletedBy()+"");
		}
		if(osgqe.getDeletedFlag()!=null){
			formParams.put("deletedFlag", osgqe.getDeletedFlag()?"1":"0");
		}
		if(osgqe.getRecordVersion()!=null){
			formParams.put("recordVersion", osgqe.getRecordVersion()+"");
		}
		if(osgqe.getDescription()!=null){
			formParams.put("description", osgqe.getDescription());
		}
		if(osgqe.getAttribute1()!=null){
			formParams.put("attribute1", osgqe.getAttribute1());
		}
		if(osgqe.getAttribute2()!=null){
			formParams.put("attribute2", osgqe.getAttribute2());
		}
		if(osgqe.getAttribute3()!=null){
			formParams.put("attribute3", osgqe.getAttribute3());
		}
		if(osgqe.getAttribute4()!=null){
			formParams.put("attribute4", osgqe.getAttribute4());
		}
		if(osgqe.getAttribute5()!=null){
			formParams.put("attribute5", osgqe.getAttribute5());
		}
		// The six date bounds are sent as the toString text of their values, each one
		// independently. Setting only a begin bound sends no end key.
		if(osgqe.getBegincreationDate()!=null){
			formParams.put("begincreationDate", osgqe.getBegincreationDate()+"");
		}
		if(osgqe.getEndcreationDate()!=null){
			formParams.put("endcreationDate", osgqe.getEndcreationDate()+"");
		}
		if(osgqe.getBeginlastUpdateDate()!=null){
			formParams.put("beginlastUpdateDate", osgqe.getBeginlastUpdateDate()+"");
		}
		if(osgqe.getEndlastUpdateDate()!=null){
			formParams.put("endlastUpdateDate", osgqe.getEndlastUpdateDate()+"");
		}
		if(osgqe.getBegindeletionDate()!=null){
			formParams.put("begindeletionDate", osgqe.getBegindeletionDate()+"");
		}
		if(osgqe.getEnddeletionDate()!=null){
			formParams.put("enddeletionDate", osgqe.getEnddeletionDate()+"");
		}
		// Paging keys are always sent, even when every filter above is null.
		formParams.put("pageNumber", osgqe.getPageNumber()+"");
		formParams.put("pageSize", osgqe.getPageSize()+"");
		if(osgqe.getSortColumn()!=null){
			formParams.put("sortColumn", osgqe.getSortColumn()+"");
		}
		if(osgqe.getSortDir()!=null){
			formParams.put("sortDir", osgqe.getSortDir()+"");
		}
		if(osgqe.getIsfuzzy()!=null){
			formParams.put("isfuzzy", osgqe.getIsfuzzy() ? "1" : "0");
		}
		
		// The route resolves to /objectSpecConfig/service/findObjectSpecGroups.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The reply is expected to be a JSON object holding totalCount and result; any other shape
		// throws JSONException.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		// Each element of result is mapped onto an ObjectSpecGroup by JSONUtils.toList, after the
		// array is turned back into a JSON string.
		List<ObjectSpecGroup> listObjectSpecGroup = JSONUtils.toList(resultObj.getJSONArray("result").toString(), ObjectSpecGroup.class);
		pg.setResult(listObjectSpecGroup);
		return pg;
	}
	// ---------------------以下为ObjectSpec 的 CURD 方法：
	// 保存一个 ObjectSpec
	public int  saveObjectSpec(ObjectSpec objSpec) throws PaasException{
		// Null is rejected before anything else runs.
		if(objSpec == null){
			throw new PaasException("ObjectSpec can not be null~!");
		}else{
			// The spec is linked to an object type and to a spec group by id. Either link is left
			// out of the request when its getter returns null.
			HashMap<String, String> formParams = new HashMap<String, String>();
			if(objSpec.getObjectTypeId() != null){
				formParams.put("objectTypeId", objSpec.getObjectTypeId() + "");
			}
			if(objSpec.getObjectSpecGroupId() != null){
				formParams.put("objectSpecGroupId", objSpec.getObjectSpecGroupId() + "");
			}
			if(objSpec.getObjectSpecCode() != null){
				formParams.put("objectSpecCode", objSpec.getObjectSpecCode());
			}
			if(objSpec.getObjectSpecName() != null){
				formParams.put("objectSpecName", objSpec.getObjectSpecName());
			}
			// activeFlag is sent as "1" or "0" only when set.
			if(objSpec.getActiveFlag() != null){
				formParams.put("activeFlag", objSpec.getActiveFlag() ? "1" : "0");
			}
			if(objSpec.getCreatedBy() != null){
				formParams.put("createdBy", objSpec.getCreatedBy() + "");
			}
			if(objSpec.getDescription() != null){
				formParams.put("description", objSpec.getDescription());
			}
			if(objSpec.getAttribute1() != null){
				formParams.put("attribute1", objSpec.getAttribute1());
			}
			if(objSpec.getAttribute2() != null){
				formParams.put("attribute2", objSpec.getAttribute2());
			}
			if(objSpec.getAttribute3() != null){
				formParams.put("attribute3", objSpec.getAttribute3());
			}
			if(objSpec.getAttribute4() != null){
				formParams.put("attribute4", objSpec.getAttribute4());
			}
			if(objSpec.getAttribute5() != null){
				formParams.put("attribute5", objSpec.getAttribute5());
			}
			// The route resolves to /objectSpecConfig/service/saveObjectSpec.
			String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
			CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
					HttpMethod.POST, null, formParams);
			if (200 != result.getStatus()){
				throw new PaasException(result.getBody());
			}
			// Returns the integer the service replies with, and throws NumberFormatException when
			// the body is not an integer.
			return Integer.parseInt(result.getBody());
		}
	}
	// 获取一个 ObjectSpec
	public ObjectSpec  getObjectSpec(int objSpecId) throws PaasException{
		// objectSpecId is the only key; the int argument is always present.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecId", objSpecId + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The 200 body is mapped onto a new ObjectSpec.
		return JSONUtils.toEntity(result.getBody(), ObjectSpec.class);
	}
	// 更新一个 ObjectSpec
	public int  updateObjectSpec(ObjectSpec objSpec) throws PaasException{
		// Null is rejected with PaasException, unlike updateObjectSpecGroup, which has no such
		// check.
		if(objSpec == null){
			throw new PaasException("ObjectSpec can not be null~!");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		// objectSpecId, the id of the row to change, is optional like the rest, so leaving it null
		// sends no id at all.
		if(objSpec.getObjectSpecId()!= null){
			formParams.put("objectSpecId", objSpec.getObjectSpecId() + "");
		}
		if(objSpec.getObjectTypeId() != null){
			formParams.put("objectTypeId", objSpec.getObjectTypeId() + "");
		}
		if(objSpec.getObjectSpecGroupId() != null){
			formParams.put("objectSpecGroupId", objSpec.getObjectSpecGroupId() + "");
		}
		if(objSpec.getObjectSpecCode() != null){
			formParams.put("objectSpecCode", objSpec.getObjectSpecCode());
		}
		if(objSpec.getObjectSpecName() != null){
			formParams.put("objectSpecName", objSpec.getObjectSpecName());
		}
		if(objSpec.getActiveFlag() != null){
			formParams.put("activeFlag", objSpec.getActiveFlag() ? "1" : "0");
		}
		// The editor value uses the key lastUpdateBy, the key the other update methods use for it.
		if(objSpec.getLastUpdatedBy() != null){
			formParams.put("lastUpdateBy", objSpec.getLastUpdatedBy() + "");
		}
		if(objSpec.getDescription() != null){
			formParams.put("description", objSpec.getDescription());
		}
		if(objSpec.getAttribute1() != null){
			formParams.put("attribute1", objSpec.getAttribute1());
		}
		if(objSpec.getAttribute2() != null){
			formParams.put("attribute2", objSpec.getAttribute2());
		}
		if(objSpec.getAttribute3() != null){
			formParams.put("attribute3", objSpec.getAttribute3());
		}
		if(objSpec.getAttribute4() != null){
			formParams.put("attribute4", objSpec.getAttribute4());
		}
		if(objSpec.getAttribute5() != null){
			formParams.put("attribute5", objSpec.getAttribute5());
		}
		// The route resolves to /objectSpecConfig/service/updateObjectSpec.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The parsed integer body is returned as is.
		return Integer.parseInt(result.getBody());
	}
	// 根据 objectSpecId 使一个 ObjectSpec 失效；
	public void  failureObjectSpec(int objSpecId, int lastUpdateBy) throws PaasException{
		// Two fixed keys, objectSpecId and lastUpdateBy, both from primitive ints.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecId", objSpecId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		// A 200 reply ends the call; no body is read.
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
	}
	// 删除一个 ObjectSpec
	public int  deleteObjectSpec(int objSpecId, int lastUpdateBy) throws PaasException{
		// Same keys as failureObjectSpec, posted to the deleteObjectSpec route.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecId", objSpecId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The body is parsed and returned as an int.
		return Integer.parseInt(result.getBody());
	}
	// 查找多个 ObjectSpec：使用时即时构造ObjectSpecQueryEntity
	public Pagination  findObjectSpecs(ObjectSpecQueryEntity osqe) throws PaasException, JSONException{
		// A null query entity raises PaasException before any request is built.
		if(osqe ==null){
			throw new PaasException("ObjectSpecQueryEntity can not be null~!");
		}
		// Only non-null filters are added, so an empty query entity sends just the paging keys.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if(osqe.getObjectSpecId() != null){
			formParams.put("objectSpecId", osqe.getObjectSpecId()+"");
		}
		if(osqe.getObjectTypeId() != null){
			formParams.put("objectTypeId", osqe.getObjectTypeId()+"");
		}
		if(osqe.getObjectSpecGroupId() != null){										
			formParams.put("objectSpecGroupId", osqe.getObjectSpecGroupId()+"");
		}
		if(osqe.getObjectSpecCode() != null){
			formParams.put("objectSpecCode", osqe.getObjectSpecCode());
		}
		if(osqe.getObjectSpecName()!=null){
			formParams.put("objectSpecName", osqe.getObjectSpecName());
		}
		// activeFlag and deletedFlag are sent as "1" or "0" when set.
		if(osqe.getActiveFlag()!=null){
			formParams.put("activeFlag", osqe.getActiveFlag()?"1":"0");
		}
		if(osqe.getCreatedBy()!=null){
			formParams.put("createdBy", osqe.getCreatedBy()+"");
		}
		if(osqe.getLastUpdatedBy()!=null){
			formParams.put("lastUpdatedBy", osqe.getLastUpdatedBy()+"");
		}
		if(osqe.getDeletedBy()!=null){
			formParams.put("deletedBy", osqe.getDeletedBy()+"");
		}
		if(osqe.getDeletedFlag()!=null){
			formParams.put("deletedFlag", osqe.getDeletedFlag()?"1":"0");
		}
		if(osqe.getRecordVersion()!=null){
			formParams.put("recordVersion", osqe.getRecordVersion()+"");
		}
		if(osqe.getDescription()!=null){
			formParams.put("description", osqe.getDescription());
		}
		if(osqe.getAttribute1()!=null){
			formParams.put("attribute1", osqe.getAttribute1());
		}
		if(osqe.getAttribute2()!=null){
			formParams.put("attribute2", osqe.getAttribute2());
		}
		if(osqe.getAttribute3()!=null){
			formParams.put("attribute3", osqe.getAttribute3());
		}
		if(osqe.getAttribute4()!=null){
			formParams.put("attribute4", osqe.getAttribute4());
		}
		if(osqe.getAttribute5()!=null){
			formParams.put("attribute5", osqe.getAttribute5());
		}
		// Date bounds are turned into text with concatenation and sent independently of each
		// other.
		if(osqe.getBegincreationDate()!=null){
			formParams.put("begincreationDate", osqe.getBegincreationDate()+"");
		}
		if(osqe.getEndcreationDate()!=null){
			formParams.put("endcreationDate", osqe.getEndcreationDate()+"");
		}
		if(osqe.getBeginlastUpdateDate()!=null){
			formParams.put("beginlastUpdateDate", osqe.getBeginlastUpdateDate()+"");
		}
		if(osqe.getEndlastUpdateDate()!=null){
			formParams.put("endlastUpdateDate", osqe.getEndlastUpdateDate()+"");
		}
		if(osqe.getBegindeletionDate()!=null){
			formParams.put("begindeletionDate", osqe.getBegindeletionDate()+"");
		}
		if(osqe.getEnddeletionDate()!=null){
			formParams.put("enddeletionDate", osqe.getEnddeletionDate()+"");
		}
		// pageNumber and pageSize are always posted, whatever their values.
		formParams.put("pageNumber", osqe.getPageNumber()+"");
		formParams.put("pageSize", osqe.getPageSize()+"");
		if(osqe.getSortColumn()!=null){
			formParams.put("sortColumn", osqe.getSortColumn()+"");
		}
		if(osqe.getSortDir()!=null){
			formParams.put("sortDir", osqe.getSortDir()+"");
		}
		if(osqe.getIsfuzzy()!=null){
			formParams.put("isfuzzy", osqe.getIsfuzzy() ? "1" : "0");
		}
		
		// The route resolves to /objectSpecConfig/service/findObjectSpecs.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The body is parsed as a JSON object; a non-object body throws JSONException.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		// result is re-serialised and mapped element by element onto ObjectSpec, and totalCount is
		// read before it with getLong.
		List<ObjectSpec> listObjectSpec = JSONUtils.toList(resultObj.getJSONArray("result").toString(), ObjectSpec.class);
		pg.setResult(listObjectSpec);
		return pg;
	}
	
	// ---------------------以下为ObjectAttr 的 CURD 方法：
	// 保存一个 ObjectAttr
	public int  saveObjectAttr(ObjectAttr objAttr) throws PaasException{
		// Null is rejected before any field is read.
		if(objAttr == null){
			throw new PaasException("ObjectAttr can not be null~!");
		}else{
			// Optional fields are copied when non-null, with ids and numbers as text and flags as
			// "1"/"0".
			HashMap<String, String> formParams = new HashMap<String, String>();
			if(objAttr.getObjectTypeId() != null){
				formParams.put("objectTypeId", objAttr.getObjectTypeId() + "");
			}
			if(objAttr.getObjectAttrCode() != null){
				formParams.put("objectAttrCode", objAttr.getObjectAttrCode());
			}
			if(objAttr.getObjectAttrName() != null){
				formParams.put("objectAttrName", objAttr.getObjectAttrName());
			}
			// dataTypeEnumId is an id sent as text by concatenation; this class does not interpret
			// it.
			if(objAttr.getDataTypeEnumId() != null){
				formParams.put("dataTypeEnumId", objAttr.getDataTypeEnumId() + "");
			}
			if(objAttr.getActiveFlag() != null){
				formParams.put("activeFlag", objAttr.getActiveFlag() ? "1" : "0");
			}
			// predefAttrFlag and the predefined table and column names are each sent only when
			// set. This class does not check that the names accompany the flag.
			if(objAttr.getPredefAttrFlag() != null){
				formParams.put("predefAttrFlag", objAttr.getPredefAttrFlag() ? "1" : "0");
			}
			if(objAttr.getPredefAttrTableName() != null){
				formParams.put("predefAttrTableName", objAttr.getPredefAttrTableName());
			}
			if(objAttr.getPredefAttrColumnName() != null){
				formParams.put("predefAttrColumnName", objAttr.getPredefAttrColumnName());
			}
			//for int type
			if(objAttr.getCreatedBy() != null){
				formParams.put("createdBy", objAttr.getCreatedBy() + "");
			}
			if(objAttr.getEnumTypeId() != null){
				formParams.put("enumTypeId", objAttr.getEnumTypeId() + "");
			}
			// Length and precision bounds are sent independently. Nothing here compares them, so a
			// minimum of 10 with a maximum of 5 is forwarded unchanged.
			if(objAttr.getValueLengthMin() != null){
				formParams.put("valueLengthMin", objAttr.getValueLengthMin() + "");
			}
			if(objAttr.getValueLengthMax() != null){
				formParams.put("valueLengthMax", objAttr.getValueLengthMax() + "");
			}
			if(objAttr.getValuePrecisionMin() != null){
				formParams.put("valuePrecisionMin", objAttr.getValuePrecisionMin() + "");
			}
			if(objAttr.getValuePrecisionMax() != null){
				formParams.put("valuePrecisionMax", objAttr.getValuePrecisionMax() + "");
			}
			// fromValue, toValue and defaultValue are already strings and are copied without
			// conversion.
			if(objAttr.getFromValue() != null){
				formParams.put("fromValue", objAttr.getFromValue());
			}
			if(objAttr.getToValue() != null){
				formParams.put("toValue", objAttr.getToValue());
			}
			if(objAttr.getDefaultValue() != null){
				formParams.put("defaultValue", objAttr.getDefaultValue());
			}
			if(objAttr.getDescription() != null){
				formParams.put("description", objAttr.getDescription());
			}
			if(objAttr.getAttribute1() != null){
				formParams.put("attribute1", objAttr.getAttribute1());
			}
			if(objAttr.getAttribute2() != null){
				formParams.put("attribute2", objAttr.getAttribute2());
			}
			if(objAttr.getAttribute3() != null){
				formParams.put("attribute3", objAttr.getAttribute3());
			}
			if(objAttr.getAttribute4() != null){
				formParams.put("attribute4", objAttr.getAttribute4());
			}
			if(objAttr.getAttribute5() != null){
				formParams.put("attribute5", objAttr.getAttribute5());
			}
			// The route resolves to /objectSpecConfig/service/saveObjectAttr.
			String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
			CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
					HttpMethod.POST, null, formParams);
			if (200 != result.getStatus()){
				throw new PaasException(result.getBody());
			}
			// The body is parsed as an int and returned.
			return Integer.parseInt(result.getBody());
		}
	}
	// 获取一个 ObjectAttr
	public ObjectAttr  getObjectAttr(int objAttrId) throws PaasException{
		// objectAttrId is the only key sent.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectAttrId", objAttrId + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The 200 body is mapped onto a new ObjectAttr.
		return JSONUtils.toEntity(result.getBody(), ObjectAttr.class);
	}
	// 更新一个 ObjectAttr
	public int  updateObjectAttr(ObjectAttr objAttr) throws PaasException{
		// Null is rejected with PaasException before any getter runs.
		if(objAttr == null){
			throw new PaasException("ObjectAttr can not be null~!");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		// The target id objectAttrId is sent only when set, like every other field.
		if(objAttr.getObjectAttrId() != null){
			formParams.put("objectAttrId", objAttr.getObjectAttrId() + "");
		}
		if(objAttr.getObjectTypeId() != null){
			formParams.put("objectTypeId", objAttr.getObjectTypeId() + "");
		}
		if(objAttr.getObjectAttrCode() != null){
			formParams.put("objectAttrCode", objAttr.getObjectAttrCode());
		}
		if(objAttr.getObjectAttrName() != null){
			formParams.put("objectAttrName", objAttr.getObjectAttrName());
		}
		if(objAttr.getDataTypeEnumId() != null){
			formParams.put("dataTypeEnumId", objAttr.getDataTypeEnumId() + "");
		}
		if(objAttr.getActiveFlag() != null){
			formParams.put("activeFlag", objAttr.getActiveFlag() ? "1" : "0");
		}
		if(objAttr.getPredefAttrFlag() != null){
			formParams.put("predefAttrFlag", objAttr.getPredefAttrFlag() ? "1" : "0");
		}
		if(objAttr.getPredefAttrTableName() != null){
			formParams.put("predefAttrTableName", objAttr.getPredefAttrTableName());
		}
		if(objAttr.getPredefAttrColumnName() != null){
			formParams.put("predefAttrColumnName", objAttr.getPredefAttrColumnName());
		}
		// The editor value is sent under lastUpdateBy, and createdBy is not sent on update.
		if(objAttr.getLastUpdatedBy() != null){
			formParams.put("lastUpdateBy", objAttr.getLastUpdatedBy() + "");
		}
		if(objAttr.getEnumTypeId() != null){
			formParams.put("enumTypeId", objAttr.getEnumTypeId() + "");
		}
		// Range and precision fields are forwarded as text with no cross-checking between them.
		if(objAttr.getValueLengthMin() != null){
			formParams.put("valueLengthMin", objAttr.getValueLengthMin() + "");
		}
		if(objAttr.getValueLengthMax() != null){
			formParams.put("valueLengthMax", objAttr.getValueLengthMax() + "");
		}
		if(objAttr.getValuePrecisionMin() != null){
			formParams.put("valuePrecisionMin", objAttr.getValuePrecisionMin() + "");
		}
		if(objAttr.getValuePrecisionMax() != null){
			formParams.put("valuePrecisionMax", objAttr.getValuePrecisionMax() + "");
		}
		if(objAttr.getFromValue() != null){
			formParams.put("fromValue", objAttr.getFromValue());
		}
		if(objAttr.getToValue() != null){
			formParams.put("toValue", objAttr.getToValue());
		}
		if(objAttr.getDefaultValue() != null){
			formParams.put("defaultValue", objAttr.getDefaultValue());
		}
		if(objAttr.getDescription() != null){
			formParams.put("description", objAttr.getDescription());
		}
		if(objAttr.getAttribute1() != null){
			formParams.put("attribute1", objAttr.getAttribute1());
		}
		if(objAttr.getAttribute2() != null){
			formParams.put("attribute2", objAttr.getAttribute2());
		}
		if(objAttr.getAttribute3() != null){
			formParams.put("attribute3", objAttr.getAttribute3());
		}
		if(objAttr.getAttribute4() != null){
			formParams.put("attribute4", objAttr.getAttribute4());
		}
		if(objAttr.getAttribute5() != null){
			formParams.put("attribute5", objAttr.getAttribute5());
		}
		// The route resolves to /objectSpecConfig/service/updateObjectAttr.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The reply is parsed as an int.
		return Integer.parseInt(result.getBody());
	}
	// 根据 objectAttrId 使一个 ObjectAttr 失效；
	public void  failureObjectAttr(int objAttrId, int lastUpdateBy) throws PaasException{
		// Two fixed keys, objectAttrId and lastUpdateBy, from primitive ints.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectAttrId", objAttrId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		// Success is a 200 status alone, and the body is ignored.
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
	}
	// 删除一个 ObjectAttr
	public int  deleteObjectAttr(int objAttrId, int lastUpdateBy) throws PaasException{
		// Same keys as failureObjectAttr, sent to the deleteObjectAttr route.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectAttrId", objAttrId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// Returns the integer parsed from the reply.
		return Integer.parseInt(result.getBody());
	}
	// 查找多个 ObjectAttr：使用时即时构造ObjectAttrQueryEntity
	public Pagination  findObjectAttrs(ObjectAttrQueryEntity oaqe) throws PaasException, JSONException{
		// A null query entity raises PaasException before any map is built.
		if(oaqe ==null){
			throw new PaasException("ObjectAttrQueryEntity can not be null~!");
		}
		// Non-null filters become form fields, and null filters are left out.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if(oaqe.getObjectAttrId() != null){
			formParams.put("objectAttrId", oaqe.getObjectAttrId()+"");
		}
		if(oaqe.getObjectTypeId() != null){
			formParams.put("objectTypeId", oaqe.getObjectTypeId()+"");
		}
		if(oaqe.getObjectAttrCode() != null){										
			formParams.put("objectAttrCode", oaqe.getObjectAttrCode());
		}
		if(oaqe.getObjectAttrName() != null){
			formParams.put("objectAttrName", oaqe.getObjectAttrName());
		}
		// dataTypeEnumId and enumTypeId are id filters, turned into text by concatenation.
		if(oaqe.getDataTypeEnumId()!=null){
			formParams.put("dataTypeEnumId", oaqe.getDataTypeEnumId()+"");
		}
		if(oaqe.getActiveFlag()!=null){
			formParams.put("activeFlag", oaqe.getActiveFlag()?"1":"0");
		}
		if(oaqe.getCreatedBy()!=null){
			formParams.put("createdBy", oaqe.getCreatedBy()+"");
		}
		if(oaqe.getEnumTypeId()!=null){
			formParams.put("enumTypeId", oaqe.getEnumTypeId()+"");
		}
		// Each length or precision bound is its own optional filter and is sent only when set.
		if(oaqe.getValueLengthMin()!=null){
			formParams.put("valueLengthMin", oaqe.getValueLengthMin()+"");
		}
		if(oaqe.getValueLengthMax()!=null){
			formParams.put("valueLengthMax", oaqe.getValueLengthMax()+"");
		}
		if(oaqe.getValuePrecisionMin()!=null){
			formParams.put("valuePrecisionMin", oaqe.getValuePrecisionMin()+"");
		}
		if(oaqe.getValuePrecisionMax()!=null){
			formParams.put("valuePrecisionMax", oaqe.getValuePrecisionMax()+"");
		}
		if(oaqe.getFromValue()!=null){
			formParams.put("fromValue", oaqe.getFromValue());
		}
		if(oaqe.getToValue()!=null){
			formParams.put("toValue", oaqe.getToValue());
		}
		if(oaqe.getDefaultValue()!=null){
			formParams.put("defaultValue", oaqe.getDefaultValue());
		}
		// predefAttrFlag is encoded as "1"/"0", while the predefined table and column names pass
		// through unchanged.
		if(oaqe.getPredefAttrFlag()!=null){
			formParams.put("predefAttrFlag", oaqe.getPredefAttrFlag() ? "1" : "0");
		}
		if(oaqe.getPredefAttrTableName()!=null){
			formParams.put("predefAttrTableName", oaqe.getPredefAttrTableName());
		}
		if(oaqe.getPredefAttrColumnName()!=null){
			formParams.put("predefAttrColumnName", oaqe.getPredefAttrColumnName());
		}
		if(oaqe.getLastUpdatedBy()!=null){
			formParams.put("lastUpdatedBy", oaqe.getLastUpdatedBy()+"");
		}
		if(oaqe.getDeletedBy()!=null){
			formParams.put("deletedBy", oaqe.getDeletedBy()+"");
		}
		if(oaqe.getDeletedFlag()!=null){
			formParams.put("deletedFlag", oaqe.getDeletedFlag()?"1":"0");
		}
		if(oaqe.getRecordVersion()!=null){
			formParams.put("recordVersion", oaqe.getRecordVersion()+"");
		}
		if(oaqe.getDescription()!=null){
			formParams.put("description", oaqe.getDescription());
		}
		if(oaqe.getAttribute1()!=null){
			formParams.put("attribute1", oaqe.getAttribute1());
		}
		if(oaqe.getAttribute2()!=null){
			formParams.put("attribute2", oaqe.getAttribute2());
		}
		if(oaqe.getAttribute3()!=null){
			formParams.put("attribute3", oaqe.getAttribute3());
		}
		if(oaqe.getAttribute4()!=null){
			formParams.put("attribute4", oaqe.getAttribute4());
		}
		if(oaqe.getAttribute5()!=null){
			formParams.put("attribute5", oaqe.getAttribute5());
		}
		// Each date bound is the toString text of its value and is sent only when set.
		if(oaqe.getBegincreationDate()!=null){
			formParams.put("begincreationDate", oaqe.getBegincreationDate()+"");
		}
		if(oaqe.getEndcreationDate()!=null){
			formParams.put("endcreationDate", oaqe.getEndcreationDate()+"");
		}
		if(oaqe.getBeginlastUpdateDate()!=null){
			formParams.put("beginlastUpdateDate", oaqe.getBeginlastUpdateDate()+"");
		}
		if(oaqe.getEndlastUpdateDate()!=null){
			formParams.put("endlastUpdateDate", oaqe.getEndlastUpdateDate()+"");
		}
		if(oaqe.getBegindeletionDate()!=null){
			formParams.put("begindeletionDate", oaqe.getBegindeletionDate()+"");
		}
		if(oaqe.getEnddeletionDate()!=null){
			formParams.put("enddeletionDate", oaqe.getEnddeletionDate()+"");
		}
		// Paging keys are always present.
		formParams.put("pageNumber", oaqe.getPageNumber()+"");
		formParams.put("pageSize", oaqe.getPageSize()+"");
		if(oaqe.getSortColumn()!=null){
			formParams.put("sortColumn", oaqe.getSortColumn()+"");
		}
		if(oaqe.getSortDir()!=null){
			formParams.put("sortDir", oaqe.getSortDir()+"");
		}
		if(oaqe.getIsfuzzy()!=null){
			formParams.put("isfuzzy", oaqe.getIsfuzzy() ? "1" : "0");
		}
		
		// The route resolves to /objectSpecConfig/service/findObjectAttrs.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The body must parse as a JSON object, or JSONException is thrown.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		// The result array is re-serialised and mapped onto ObjectAttr entities; an empty array
		// yields an empty list.
		List<ObjectAttr> listObjectAttr = JSONUtils.toList(resultObj.getJSONArray("result").toString(), ObjectAttr.class);
		pg.setResult(listObjectAttr);
		return pg;
	}
	
	// ---------------------以下为ObjectSpecAttr 的 CURD 方法：
	// 保存一个 ObjectSpecAttr
	public int  saveObjectSpecAttr(ObjectSpecAttr objSpecAttr) throws PaasException{
		// Null is rejected with PaasException.
		if(objSpecAttr == null){
			throw new PaasException("ObjectSpecAttr can not be null~!");
		}else{
			// The spec attribute ties a spec to an attribute by their ids. Each id is sent only
			// when non-null.
			HashMap<String, String> formParams = new HashMap<String, String>();
			if(objSpecAttr.getObjectSpecId() != null){
				formParams.put("objectSpecId", objSpecAttr.getObjectSpecId() + "");
			}
			if(objSpecAttr.getObjectAttrId() != null){
				formParams.put("objectAttrId", objSpecAttr.getObjectAttrId() + "");
			}
			// generalFlag is sent as "1"/"0" and orgId as the text of its value.
			if(objSpecAttr.getGeneralFlag() != null){
				formParams.put("generalFlag", objSpecAttr.getGeneralFlag() ? "1" : "0");
			}
			if(objSpecAttr.getOrgId() != null){
				formParams.put("orgId", objSpecAttr.getOrgId() + "");
			}
			if(objSpecAttr.getObjectSpecAttrLabel() != null){
				formParams.put("objectSpecAttrLabel", objSpecAttr.getObjectSpecAttrLabel());
			}
			// objectSpecAttrNum is turned into text by concatenation, so 3 becomes "3".
			if(objSpecAttr.getObjectSpecAttrNum() != null){
				formParams.put("objectSpecAttrNum", objSpecAttr.getObjectSpecAttrNum() + "");
			}
			// displayFlag is already a String and is posted unchanged, not through the "1"/"0"
			// conversion, so the service receives whatever text the caller stored.
			if(objSpecAttr.getDisplayFlag() != null){
				formParams.put("displayFlag", objSpecAttr.getDisplayFlag());
			}
			// nullableFlag, unlike displayFlag, is a Boolean and is encoded as "1" or "0".
			if(objSpecAttr.getNullableFlag() != null){
				formParams.put("nullableFlag", objSpecAttr.getNullableFlag() ? "1" : "0");
			}
			// allowUpdateFlag is also a String and passes through untouched.
			if(objSpecAttr.getAllowUpdateFlag() != null){
				formParams.put("allowUpdateFlag", objSpecAttr.getAllowUpdateFlag());
			}
			
			//for int
			if(objSpecAttr.getCreatedBy() != null){
				formParams.put("createdBy", objSpecAttr.getCreatedBy() + "");
			}
			
			// attrTableName, attrColumnName and interfaceParamCode are copied as plain text when
			// set.
			if(objSpecAttr.getAttrTableName() != null){
				formParams.put("attrTableName", objSpecAttr.getAttrTableName());
			}
			if(objSpecAttr.getAttrColumnName() != null){
				formParams.put("attrColumnName", objSpecAttr.getAttrColumnName());
			}
			if(objSpecAttr.getInterfaceParamCode() != null){
				formParams.put("interfaceParamCode", objSpecAttr.getInterfaceParamCode());
			}
			// enumTypeId is sent as text, and the value bounds and default that follow are already
			// strings.
			if(objSpecAttr.getEnumTypeId() != null){
				formParams.put("enumTypeId", objSpecAttr.getEnumTypeId() + "");
			}
			if(objSpecAttr.getFromValue() != null){
				formParams.put("fromValue", objSpecAttr.getFromValue());
			}
			if(objSpecAttr.getToValue() != null){
				formParams.put("toValue", objSpecAttr.getToValue());
			}
			if(objSpecAttr.getDefaultValue() != null){
				formParams.put("defaultValue", objSpecAttr.getDefaultValue());
			}
			if(objSpecAttr.getDescription() != null){
				formParams.put("description", objSpecAttr.getDescription());
			}
			if(objSpecAttr.getAttribute1() != null){
				formParams.put("attribute1", objSpecAttr.getAttribute1());
			}
			if(objSpecAttr.getAttribute2() != null){
				formParams.put("attribute2", objSpecAttr.getAttribute2());
			}
			if(objSpecAttr.getAttribute3() != null){
				formParams.put("attribute3", objSpecAttr.getAttribute3());
			}
			if(objSpecAttr.getAttribute4() != null){
				formParams.put("attribute4", objSpecAttr.getAttribute4());
			}
			if(objSpecAttr.getAttribute5() != null){
				formParams.put("attribute5", objSpecAttr.getAttribute5());
			}
			// The route resolves to /objectSpecConfig/service/saveObjectSpecAttr.
			String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
			CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
					HttpMethod.POST, null, formParams);
			if (200 != result.getStatus()){
				throw new PaasException(result.getBody());
			}
			// The integer reply is returned.
			return Integer.parseInt(result.getBody());
		}
	}
	// 获取一个 ObjectSpecAttr
	public ObjectSpecAttr  getObjectSpecAttr(int objSpecAttrId) throws PaasException{
		// objectSpecAttrId is the single key sent.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecAttrId", objSpecAttrId + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The 200 body is mapped onto a new ObjectSpecAttr.
		return JSONUtils.toEntity(result.getBody(), ObjectSpecAttr.class);
	}
	// 更新一个 ObjectSpecAttr
	public int  updateObjectSpecAttr(ObjectSpecAttr objSpecAttr) throws PaasException{
		// Null is rejected with PaasException.
		if(objSpecAttr == null){
			throw new PaasException("ObjectSpecAttr can not be null~!");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		// The id of the row to change is optional, so a null id sends no objectSpecAttrId key.
		if(objSpecAttr.getObjectSpecAttrId()!= null){
			formParams.put("objectSpecAttrId", objSpecAttr.getObjectSpecAttrId() + "");
		}
		if(objSpecAttr.getObjectSpecId() != null){
			formParams.put("objectSpecId", objSpecAttr.getObjectSpecId() + "");
		}
		if(objSpecAttr.getObjectAttrId() != null){
			formParams.put("objectAttrId", objSpecAttr.getObjectAttrId() + "");
		}
		if(objSpecAttr.getGeneralFlag() != null){
			formParams.put("generalFlag", objSpecAttr.getGeneralFlag() ? "1" : "0");
		}
		if(objSpecAttr.getOrgId() != null){
			formParams.put("orgId", objSpecAttr.getOrgId() + "");
		}
		if(objSpecAttr.getObjectSpecAttrLabel() != null){
			formParams.put("objectSpecAttrLabel", objSpecAttr.getObjectSpecAttrLabel());
		}
		if(objSpecAttr.getObjectSpecAttrNum() != null){
			formParams.put("objectSpecAttrNum", objSpecAttr.getObjectSpecAttrNum() + "");
		}
		// displayFlag and allowUpdateFlag pass through as strings, while nullableFlag and
		// generalFlag use "1"/"0".
		if(objSpecAttr.getDisplayFlag() != null){
			formParams.put("displayFlag", objSpecAttr.getDisplayFlag());
		}
		if(objSpecAttr.getNullableFlag() != null){
			formParams.put("nullableFlag", objSpecAttr.getNullableFlag() ? "1" : "0");
		}
		if(objSpecAttr.getAllowUpdateFlag() != null){
			formParams.put("allowUpdateFlag", objSpecAttr.getAllowUpdateFlag());
		}
		// The editor value is posted as lastUpdateBy.
		if(objSpecAttr.getLastUpdatedBy() != null){
			formParams.put("lastUpdateBy", objSpecAttr.getLastUpdatedBy() + "");
		}
		if(objSpecAttr.getAttrTableName() != null){
			formParams.put("attrTableName", objSpecAttr.getAttrTableName());
		}
		if(objSpecAttr.getAttrColumnName() != null){
			formParams.put("attrColumnName", objSpecAttr.getAttrColumnName());
		}
		if(objSpecAttr.getInterfaceParamCode() != null){
			formParams.put("interfaceParamCode", objSpecAttr.getInterfaceParamCode());
		}
		if(objSpecAttr.getEnumTypeId() != null){
			formParams.put("enumTypeId", objSpecAttr.getEnumTypeId() + "");
		}
		if(objSpecAttr.getFromValue() != null){
			formParams.put("fromValue", objSpecAttr.getFromValue());
		}
		if(objSpecAttr.getToValue() != null){
			formParams.put("toValue", objSpecAttr.getToValue());
		}
		if(objSpecAttr.getDefaultValue() != null){
			formParams.put("defaultValue", objSpecAttr.getDefaultValue());
		}
		if(objSpecAttr.getDescription() != null){
			formParams.put("description", objSpecAttr.getDescription());
		}
		if(objSpecAttr.getAttribute1() != null){
			formParams.put("attribute1", objSpecAttr.getAttribute1());
		}
		if(objSpecAttr.getAttribute2() != null){
			formParams.put("attribute2", objSpecAttr.getAttribute2());
		}
		if(objSpecAttr.getAttribute3() != null){
			formParams.put("attribute3", objSpecAttr.getAttribute3());
		}
		if(objSpecAttr.getAttribute4() != null){
			formParams.put("attribute4", objSpecAttr.getAttribute4());
		}
		if(objSpecAttr.getAttribute5() != null){
			formParams.put("attribute5", objSpecAttr.getAttribute5());
		}
		// The route resolves to /objectSpecConfig/service/updateObjectSpecAttr.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The parsed integer body is returned.
		return Integer.parseInt(result.getBody());
	}
	// 根据 objectSpecAttrId 使一个 ObjectSpecAttr 失效；
	public void  failureObjectSpecAttr(int objSpecAttrId, int lastUpdateBy) throws PaasException{
		// Exactly two keys, objectSpecAttrId and lastUpdateBy.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecAttrId", objSpecAttrId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		// No value is returned; the call succeeds only on status 200.
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
	}
	// 删除一个 ObjectSpecAttr
	public int  deleteObjectSpecAttr(int objSpecAttrId, int lastUpdateBy) throws PaasException{
		// Same keys as failureObjectSpecAttr, posted to the deleteObjectSpecAttr route.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecAttrId", objSpecAttrId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// Returns the body as an int.
		return Integer.parseInt(result.getBody());
	}
	// 查找多个 ObjectSpecAttr：使用时即时构造ObjectSpecAttrQueryEntity
	public Pagination  findObjectSpecAttrs(ObjectSpecAttrQueryEntity osaqe) throws PaasException, JSONException{
		// A null query entity raises PaasException.
		if(osaqe ==null){
			throw new PaasException("ObjectSpecAttrQueryEntity can not be null~!");
		}
		// Only non-null filters are added, each under the key of the field it mirrors.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if(osaqe.getObjectSpecAttrId() != null){
			formParams.put("objectSpecAttrId", osaqe.getObjectSpecAttrId()+"");
		}
		if(osaqe.getObjectSpecId() != null){
			formParams.put("objectSpecId", osaqe.getObjectSpecId()+"");
		}
		if(osaqe.getObjectAttrId() != null){										
			formParams.put("objectAttrId", osaqe.getObjectAttrId()+"");
		}
		if(osaqe.getGeneralFlag() != null){
			formParams.put("generalFlag", osaqe.getGeneralFlag() ? "1" : "0");
		}
		if(osaqe.getOrgId()!= null){
			formParams.put("orgId", osaqe.getOrgId()+"");
		}
		if(osaqe.getObjectSpecAttrLabel()!=null){
			formParams.put("objectSpecAttrLabel", osaqe.getObjectSpecAttrLabel());
		}
		if(osaqe.getObjectSpecAttrNum()!=null){
			formParams.put("objectSpecAttrNum", osaqe.getObjectSpecAttrNum()+"");
		}
		// displayFlag and allowUpdateFlag are matched as raw strings, while nullableFlag is
		// encoded as "1"/"0".
		if(osaqe.getDisplayFlag()!=null){
			formParams.put("displayFlag", osaqe.getDisplayFlag());
		}
		if(osaqe.getNullableFlag()!=null){
			formParams.put("nullableFlag", osaqe.getNullableFlag() ? "1" : "0");
		}
		if(osaqe.getAllowUpdateFlag()!=null){
			formParams.put("allowUpdateFlag", osaqe.getAllowUpdateFlag());
		}
		if(osaqe.getCreatedBy()!=null){
			formParams.put("createdBy", osaqe.getCreatedBy()+"");
		}
		if(osaqe.getAttrTableName()!=null){
			formParams.put("attrTableName", osaqe.getAttrTableName());
		}
		if(osaqe.getAttrColumnName()!=null){
			formParams.put("attrColumnName", osaqe.getAttrColumnName());
		}
		if(osaqe.getInterfaceParamCode()!=null){
			formParams.put("interfaceParamCode", osaqe.getInterfaceParamCode());
		}
		if(osaqe.getEnumTypeId()!=null){
			formParams.put("enumTypeId", osaqe.getEnumTypeId()+"");
		}
		if(osaqe.getFromValue()!=null){
			formParams.put("fromValue", osaqe.getFromValue());
		}
		if(osaqe.getToValue()!=null){
			formParams.put("toValue", osaqe.getToValue());
		}
		if(osaqe.getDefaultValue()!=null){
			formParams.put("defaultValue", osaqe.getDefaultValue());
		}
		if(osaqe.getLastUpdatedBy()!=null){
			formParams.put("lastUpdatedBy", osaqe.getLastUpdatedBy()+"");
		}
		if(osaqe.getDeletedBy()!=null){
			formParams.put("deletedBy", osaqe.getDeletedBy()+"");
		}
		if(osaqe.getDeletedFlag()!=null){
			formParams.put("deletedFlag", osaqe.getDeletedFlag()?"1":"0");
		}
		if(osaqe.getRecordVersion()!=null){
			formParams.put("recordVersion", osaqe.getRecordVersion()+"");
		}
		if(osaqe.getDescription()!=null){
			formParams.put("description", osaqe.getDescription());
		}
		if(osaqe.getAttribute1()!=null){
			formParams.put("attribute1", osaqe.getAttribute1());
		}
		if(osaqe.getAttribute2()!=null){
			formParams.put("attribute2", osaqe.getAttribute2());
		}
		if(osaqe.getAttribute3()!=null){
			formParams.put("attribute3", osaqe.getAttribute3());
		}
		if(osaqe.getAttribute4()!=null){
			formParams.put("attribute4", osaqe.getAttribute4());
		}
		if(osaqe.getAttribute5()!=null){
			formParams.put("attribute5", osaqe.getAttribute5());
		}
		if(osaqe.getBegincreationDate()!=null){
			formParams.put("begincreationDate", osaqe.getBegincreationDate()+"");
		}
		if(osaqe.getEndcreationDate()!=null){
			formParams.put("endcreationDate", osaqe.getEndcreationDate()+"");
		}
		if(osaqe.getBeginlastUpdateDate()!=null){
			formParams.put("beginlastUpdateDate", osaqe.getBeginlastUpdateDate()+"");
		}
		if(osaqe.getEndlastUpdateDate()!=null){
			formParams.put("endlastUpdateDate", osaqe.getEndlastUpdateDate()+"");
		}
		if(osaqe.getBegindeletionDate()!=null){
			formParams.put("begindeletionDate", osaqe.getBegindeletionDate()+"");
		}
		if(osaqe.getEnddeletionDate()!=null){
			formParams.put("enddeletionDate", osaqe.getEnddeletionDate()+"");
		}
		// pageNumber and pageSize are always added.
		formParams.put("pageNumber", osaqe.getPageNumber()+"");
		formParams.put("pageSize", osaqe.getPageSize()+"");
		if(osaqe.getSortColumn()!=null){
			formParams.put("sortColumn", osaqe.getSortColumn()+"");
		}
		if(osaqe.getSortDir()!=null){
			formParams.put("sortDir", osaqe.getSortDir()+"");
		}
		if(osaqe.getIsfuzzy()!=null){
			formParams.put("isfuzzy", osaqe.getIsfuzzy() ? "1" : "0");
		}
		
		// The route resolves to /objectSpecConfig/service/findObjectSpecAttrs.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The reply is parsed as a JSON object, and a non-object body throws JSONException.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		// result is mapped onto ObjectSpecAttr entities through JSONUtils.toList after being
		// turned back into a string.
		List<ObjectSpecAttr> listObjectSpecAttr = JSONUtils.toList(resultObj.getJSONArray("result").toString(), ObjectSpecAttr.class);
		pg.setResult(listObjectSpecAttr);
		return pg;
	}
		
	// ---------------------以下为ObjectSpecAttrVal 的 CURD 方法；
	// 保存一个 ObjectSpecAttrVal
	public int  saveObjectSpecAttrVal(ObjectSpecAttrVal objSpecAttrVal) throws PaasException{
		// Null is rejected with PaasException.
		if(objSpecAttrVal == null){
			throw new PaasException("ObjectSpecAttrVal can not be null~!");
		}else{
			// The value record points at a spec attribute and at an enum value, each by id and
			// each sent only when set.
			HashMap<String, String> formParams = new HashMap<String, String>();
			if(objSpecAttrVal.getObjectSpecAttrId() != null){
				formParams.put("objectSpecAttrId", objSpecAttrVal.getObjectSpecAttrId() + "");
			}
			if(objSpecAttrVal.getEnumValueId() != null){
				formParams.put("enumValueId", objSpecAttrVal.getEnumValueId() + "");
			}
			if(objSpecAttrVal.getCreatedBy() != null){
				formParams.put("createdBy", objSpecAttrVal.getCreatedBy() + "");
			}
			// parentEnumValueId is sent as text when set; this class does not check it against
			// enumValueId.
			if(objSpecAttrVal.getParentEnumValueId() != null){
				formParams.put("parentEnumValueId", objSpecAttrVal.getParentEnumValueId() + "");
			}
			if(objSpecAttrVal.getAttribute1() != null){
				formParams.put("attribute1", objSpecAttrVal.getAttribute1());
			}
			if(objSpecAttrVal.getAttribute2() != null){
				formParams.put("attribute2", objSpecAttrVal.getAttribute2());
			}
			if(objSpecAttrVal.getAttribute3() != null){
				formParams.put("attribute3", objSpecAttrVal.getAttribute3());
			}
			if(objSpecAttrVal.getAttribute4() != null){
				formParams.put("attribute4", objSpecAttrVal.getAttribute4());
			}
			if(objSpecAttrVal.getAttribute5() != null){
				formParams.put("attribute5", objSpecAttrVal.getAttribute5());
			}
			// The route resolves to /objectSpecConfig/service/saveObjectSpecAttrVal.
			String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
			CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
					HttpMethod.POST, null, formParams);
			if (200 != result.getStatus()){
				throw new PaasException(result.getBody());
			}
			// The integer reply is returned, and a non-integer body throws NumberFormatException.
			return Integer.parseInt(result.getBody());
		}
	}
	// 获取一个 ObjectSpecAttrVal
	public ObjectSpecAttrVal  getObjectSpecAttrVal(int objSpecAttrValId) throws PaasException{
		// objectSpecAttrValId is the only key sent.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecAttrValId", objSpecAttrValId + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The 200 body is mapped onto a new ObjectSpecAttrVal.
		return JSONUtils.toEntity(result.getBody(), ObjectSpecAttrVal.class);
	}
	// 更新一个 ObjectSpecAttrVal
	public int  updateObjectSpecAttrVal(ObjectSpecAttrVal objSpecAttrVal) throws PaasException{
		// Null is rejected before any getter runs.
		if(objSpecAttrVal == null){
			throw new PaasException("ObjectSpecAttrVal can not be null~!");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		// The target id is sent only when set, the same way as the other fields.
		if(objSpecAttrVal.getObjectSpecAttrValId()!= null){
			formParams.put("objectSpecAttrValId", objSpecAttrVal.getObjectSpecAttrValId() + "");
		}
		if(objSpecAttrVal.getObjectSpecAttrId() != null){
			formParams.put("objectSpecAttrId", objSpecAttrVal.getObjectSpecAttrId() + "");
		}
		if(objSpecAttrVal.getEnumValueId() != null){
			formParams.put("enumValueId", objSpecAttrVal.getEnumValueId() + "");
		}
		// The editor value uses the key lastUpdateBy; createdBy is not sent on update.
		if(objSpecAttrVal.getLastUpdatedBy() != null){
			formParams.put("lastUpdateBy", objSpecAttrVal.getLastUpdatedBy() + "");
		}
		if(objSpecAttrVal.getParentEnumValueId() != null){
			formParams.put("parentEnumValueId", objSpecAttrVal.getParentEnumValueId() + "");
		}
		if(objSpecAttrVal.getAttribute1() != null){
			formParams.put("attribute1", objSpecAttrVal.getAttribute1());
		}
		if(objSpecAttrVal.getAttribute2() != null){
			formParams.put("attribute2", objSpecAttrVal.getAttribute2());
		}
		if(objSpecAttrVal.getAttribute3() != null){
			formParams.put("attribute3", objSpecAttrVal.getAttribute3());
		}
		if(objSpecAttrVal.getAttribute4() != null){
			formParams.put("attribute4", objSpecAttrVal.getAttribute4());
		}
		if(objSpecAttrVal.getAttribute5() != null){
			formParams.put("attribute5", objSpecAttrVal.getAttribute5());
		}
		// The route resolves to /objectSpecConfig/service/updateObjectSpecAttrVal.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// Returns the parsed integer body.
		return Integer.parseInt(result.getBody());
	}
	// 根据 objectSpecAttrValId 使一个 ObjectSpecAttrVal 失效；
	public void  failureObjectSpecAttrVal(int objSpecAttrValId, int lastUpdateBy) throws PaasException{
		// Two keys are always sent, objectSpecAttrValId and lastUpdateBy.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecAttrValId", objSpecAttrValId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		// Success is a 200 status alone; the body is not read.
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
	}
	// 删除一个 ObjectSpecAttrVal
	public int  deleteObjectSpecAttrVal(int objSpecAttrValId, int lastUpdateBy) throws PaasException{
		// Same keys as failureObjectSpecAttrVal, posted to the deleteObjectSpecAttrVal route.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectSpecAttrValId", objSpecAttrValId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The body is parsed and returned as an int.
		return Integer.parseInt(result.getBody());
	}
	// 查找多个 ObjectSpecAttrVal：使用时即时构造ObjectSpecAttrValQueryEntity
	public Pagination  findObjectSpecAttrVals(ObjectSpecAttrValQueryEntity osavqe) throws PaasException, JSONException{
		// A null query entity raises PaasException.
		if(osavqe ==null){
			throw new PaasException("ObjectSpecAttrValQueryEntity can not be null~!");
		}
		// Non-null filters are added one by one, and null filters add nothing.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if(osavqe.getObjectSpecAttrValId() != null){
			formParams.put("objectSpecAttrValId", osavqe.getObjectSpecAttrValId()+"");
		}
		if(osavqe.getObjectSpecAttrId() != null){
			formParams.put("objectSpecAttrId", osavqe.getObjectSpecAttrId()+"");
		}
		// Id filters are turned into text by concatenation.
		if(osavqe.getEnumValueId() != null){										
			formParams.put("enumValueId", osavqe.getEnumValueId()+"");
		}
		if(osavqe.getCreatedBy() != null){
			formParams.put("createdBy", osavqe.getCreatedBy()+"");
		}
		if(osavqe.getParentEnumValueId()!= null){
			formParams.put("parentEnumValueId", osavqe.getParentEnumValueId()+"");
		}
		if(osavqe.getLastUpdatedBy()!=null){
			formParams.put("lastUpdatedBy", osavqe.getLastUpdatedBy()+"");
		}
		if(osavqe.getDeletedBy()!=null){
			formParams.put("deletedBy", osavqe.getDeletedBy()+"");
		}
		if(osavqe.getDeletedFlag()!=null){
			formParams.put("deletedFlag", osavqe.getDeletedFlag()?"1":"0");
		}
		if(osavqe.getRecordVersion()!=null){
			formParams.put("recordVersion", osavqe.getRecordVersion()+"");
		}
		if(osavqe.getAttribute1()!=null){
			formParams.put("attribute1", osavqe.getAttribute1());
		}
		if(osavqe.getAttribute2()!=null){
			formParams.put("attribute2", osavqe.getAttribute2());
		}
		if(osavqe.getAttribute3()!=null){
			formParams.put("attribute3", osavqe.getAttribute3());
		}
		if(osavqe.getAttribute4()!=null){
			formParams.put("attribute4", osavqe.getAttribute4());
		}
		if(osavqe.getAttribute5()!=null){
			formParams.put("attribute5", osavqe.getAttribute5());
		}
		if(osavqe.getBegincreationDate()!=null){
			formParams.put("begincreationDate", osavqe.getBegincreationDate()+"");
		}
		if(osavqe.getEndcreationDate()!=null){
			formParams.put("endcreationDate", osavqe.getEndcreationDate()+"");
		}
		if(osavqe.getBeginlastUpdateDate()!=null){
			formParams.put("beginlastUpdateDate", osavqe.getBeginlastUpdateDate()+"");
		}
		if(osavqe.getEndlastUpdateDate()!=null){
			formParams.put("endlastUpdateDate", osavqe.getEndlastUpdateDate()+"");
		}
		if(osavqe.getBegindeletionDate()!=null){
			formParams.put("begindeletionDate", osavqe.getBegindeletionDate()+"");
		}
		if(osavqe.getEnddeletionDate()!=null){
			formParams.put("enddeletionDate", osavqe.getEnddeletionDate()+"");
		}
		// Paging keys are always posted.
		formParams.put("pageNumber", osavqe.getPageNumber()+"");
		formParams.put("pageSize", osavqe.getPageSize()+"");
		if(osavqe.getSortColumn()!=null){
			formParams.put("sortColumn", osavqe.getSortColumn()+"");
		}
		if(osavqe.getSortDir()!=null){
			formParams.put("sortDir", osavqe.getSortDir()+"");
		}
		if(osavqe.getIsfuzzy()!=null){
			formParams.put("isfuzzy", osavqe.getIsfuzzy() ? "1" : "0");
		}
		
		// The route resolves to /objectSpecConfig/service/findObjectSpecAttrVals.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The reply must be a JSON object with totalCount and result, or JSONException is thrown.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		// Each element of result becomes an ObjectSpecAttrVal through JSONUtils.toList.
		List<ObjectSpecAttrVal> listObjectSpecAttrVal = JSONUtils.toList(resultObj.getJSONArray("result").toString(), ObjectSpecAttrVal.class);
		pg.setResult(listObjectSpecAttrVal);
		return pg;
	}
	
	// ---------------------以下为 ObjectTable 的 CURD 方法；
	// 保存一个 ObjectTable
	public int  saveObjectTable(ObjectTable objTable) throws PaasException{
		// Null is rejected with PaasException.
		if(objTable == null){
			throw new PaasException("ObjectTable can not be null~!");
		}
		// The table record links an object type to a named table. Each field is sent only when
		// non-null.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if(objTable.getObjectTypeId() != null){
			formParams.put("objectTypeId", objTable.getObjectTypeId() + "");
		}
		// databaseName, tableName, tableType and pkColumnName are plain strings copied unchanged.
		if(objTable.getDatabaseName() != null){
			formParams.put("databaseName", objTable.getDatabaseName());
		}
		if(objTable.getTableName() != null){
			formParams.put("tableName", objTable.getTableName());
		}
		if(objTable.getTableType() != null){
			formParams.put("tableType", objTable.getTableType());
		}
		if(objTable.getPkColumnName() != null){
			formParams.put("pkColumnName", objTable.getPkColumnName());
		}
		// activeFlag is encoded as "1"/"0" when set.
		if(objTable.getActiveFlag()!=null){
	    	formParams.put("activeFlag",objTable.getActiveFlag()? "1" : "0");
	    }
	    if(objTable.getCreatedBy() != null){
			formParams.put("createdBy", objTable.getCreatedBy() + "");
		}
	    if(objTable.getDescription() != null){
			formParams.put("description", objTable.getDescription());
		}
		if(objTable.getAttribute1() != null){
			formParams.put("attribute1", objTable.getAttribute1());
		}
		if(objTable.getAttribute2() != null){
			formParams.put("attribute2", objTable.getAttribute2());
		}
		if(objTable.getAttribute3() != null){
			formParams.put("attribute3", objTable.getAttribute3());
		}
		if(objTable.getAttribute4() != null){
			formParams.put("attribute4", objTable.getAttribute4());
		}
		if(objTable.getAttribute5() != null){
			formParams.put("attribute5", objTable.getAttribute5());
		}
	    
	    // The route resolves to /objectSpecConfig/service/saveObjectTable.
	    String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
	    CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The integer reply is returned.
		return Integer.parseInt(result.getBody());
	}
	// 获取一个 ObjectTable
	public ObjectTable  getObjectTable(int objTableId) throws PaasException{
		// objectTableId is the single key sent.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectTableId", objTableId + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The 200 body is mapped onto a new ObjectTable.
		return JSONUtils.toEntity(result.getBody(), ObjectTable.class);
	}
	// 更新一个 ObjectTable
	public int  updateObjectTable(ObjectTable objTable) throws PaasException{
		// Null is rejected with PaasException.
		if(objTable == null){
			throw new PaasException("ObjectTable can not be null~!");
		}
		HashMap<String, String> formParams = new HashMap<String, String>();
		// objectTableId identifies the row to change and is sent only when set.
		if(objTable.getObjectTableId() != null){
			formParams.put("objectTableId", objTable.getObjectTableId() + "");
		}
	 	if(objTable.getObjectTypeId() != null){
			formParams.put("objectTypeId", objTable.getObjectTypeId() + "");
		}
		if(objTable.getDatabaseName() != null){
			formParams.put("databaseName", objTable.getDatabaseName());
		}
		if(objTable.getTableName() != null){
			formParams.put("tableName", objTable.getTableName());
		}
		if(objTable.getTableType() != null){
			formParams.put("tableType", objTable.getTableType());
		}
		if(objTable.getPkColumnName() != null){
			formParams.put("pkColumnName", objTable.getPkColumnName());
		}
		if(objTable.getActiveFlag()!=null){
	    	formParams.put("activeFlag",objTable.getActiveFlag()? "1" : "0");
		}
	    // The editor value is posted as lastUpdateBy.
	    if(objTable.getLastUpdatedBy() != null){
			formParams.put("lastUpdateBy", objTable.getLastUpdatedBy() + "");
		}
	    if(objTable.getDescription() != null){
			formParams.put("description", objTable.getDescription());
		}
		if(objTable.getAttribute1() != null){
			formParams.put("attribute1", objTable.getAttribute1());
		}
		if(objTable.getAttribute2() != null){
			formParams.put("attribute2", objTable.getAttribute2());
		}
		if(objTable.getAttribute3() != null){
			formParams.put("attribute3", objTable.getAttribute3());
		}
		if(objTable.getAttribute4() != null){
			formParams.put("attribute4", objTable.getAttribute4());
		}
		if(objTable.getAttribute5() != null){
			formParams.put("attribute5", objTable.getAttribute5());
		}
		
		// The route resolves to /objectSpecConfig/service/updateObjectTable.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// Returns the parsed integer body.
		return Integer.parseInt(result.getBody());
	}
	// 根据 objTableId 使一个 ObjectTable 失效；
	public void  failureObjectTable(int objTableId, int lastUpdateBy) throws PaasException{
		// Two keys, objectTableId and lastUpdateBy, both always present.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectTableId", objTableId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		// No return value; only status 200 counts as success.
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
	}
	// 删除一个 ObjectTable
	public int  deleteObjectTable(int objTableId, int lastUpdateBy) throws PaasException{
		// Same keys as failureObjectTable, posted to the deleteObjectTable route.
		HashMap<String, String> formParams = new HashMap<String, String>();
		formParams.put("objectTableId", objTableId + "");
		formParams.put("lastUpdateBy", lastUpdateBy + "");
		
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The body is returned as an int.
		return Integer.parseInt(result.getBody());
	}
	// 查找多个 ObjectTable：使用时即时构造ObjectTableQueryEntity
	public Pagination  findObjectTables(ObjectTableQueryEntity otqe) throws PaasException, JSONException{
		// A null query entity raises PaasException.
		if(otqe ==null){
			throw new PaasException("ObjectTableQueryEntity can not be null~!");
		}
		// Filters begin with objectTypeId, and every filter is sent only when non-null.
		HashMap<String, String> formParams = new HashMap<String, String>();
		if(otqe.getObjectTypeId() != null){
			formParams.put("objectTypeId", otqe.getObjectTypeId()+"");
		}
		if(otqe.getDatabaseName() != null){
			formParams.put("databaseName", otqe.getDatabaseName());
		}
		if(otqe.getTableName() != null){										
			formParams.put("tableName", otqe.getTableName());
		}
		if(otqe.getTableType() != null){
			formParams.put("tableType", otqe.getTableType());
		}
		if(otqe.getPkColumnName()!= null){
			formParams.put("pkColumnName", otqe.getPkColumnName());
		}
		if(otqe.getActiveFlag()!=null){
			formParams.put("activeFlag", otqe.getActiveFlag() ? "1" : "0");
		}
		if(otqe.getCreatedBy()!=null){
			formParams.put("createdBy", otqe.getCreatedBy()+"");
		}
		if(otqe.getBegincreationDate()!=null){
			formParams.put("begincreationDate", otqe.getBegincreationDate()+"");
		}
		if(otqe.getEndcreationDate()!=null){
			formParams.put("endcreationDate", otqe.getEndcreationDate()+"");
		}
		if(otqe.getBeginlastUpdateDate()!=null){
			formParams.put("beginlastUpdateDate", otqe.getBeginlastUpdateDate()+"");
		}
		if(otqe.getEndlastUpdateDate()!=null){
			formParams.put("endlastUpdateDate", otqe.getEndlastUpdateDate()+"");
		}
		if(otqe.getBegindeletionDate()!=null){
			formParams.put("begindeletionDate", otqe.getBegindeletionDate()+"");
		}
		if(otqe.getEnddeletionDate()!=null){
			formParams.put("enddeletionDate", otqe.getEnddeletionDate()+"");
		}
		if(otqe.getLastUpdatedBy()!=null){
			formParams.put("lastUpdatedBy", otqe.getLastUpdatedBy()+"");
		}
		if(otqe.getDeletedBy()!=null){
			formParams.put("deletedBy", otqe.getDeletedBy()+"");
		}
		if(otqe.getDeletedFlag()!=null){
			formParams.put("deletedFlag", otqe.getDeletedFlag()?"1":"0");
		}
		if(otqe.getRecordVersion()!=null){
			formParams.put("recordVersion", otqe.getRecordVersion()+"");
		}
		if(otqe.getDescription()!=null){
			formParams.put("description", otqe.getDescription());
		}
		if(otqe.getAttribute1()!=null){
			formParams.put("attribute1", otqe.getAttribute1());
		}
		if(otqe.getAttribute2()!=null){
			formParams.put("attribute2", otqe.getAttribute2());
		}
		if(otqe.getAttribute3()!=null){
			formParams.put("attribute3", otqe.getAttribute3());
		}
		if(otqe.getAttribute4()!=null){
			formParams.put("attribute4", otqe.getAttribute4());
		}
		if(otqe.getAttribute5()!=null){
			formParams.put("attribute5", otqe.getAttribute5());
		}
		// pageNumber and pageSize are always sent.
		formParams.put("pageNumber", otqe.getPageNumber()+"");
		formParams.put("pageSize", otqe.getPageSize()+"");
		if(otqe.getSortColumn()!=null){
			formParams.put("sortColumn", otqe.getSortColumn()+"");
		}
		if(otqe.getSortDir()!=null){
			formParams.put("sortDir", otqe.getSortDir()+"");
		}
		if(otqe.getIsfuzzy()!=null){
			formParams.put("isfuzzy", otqe.getIsfuzzy() ? "1" : "0");
		}
		
		// The route resolves to /objectSpecConfig/service/findObjectTables.
		String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
		CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
				HttpMethod.POST, null, formParams);
		if (200 != result.getStatus()){
			throw new PaasException(result.getBody());
		}
		// The reply is parsed as a JSON object, and a non-object body throws JSONException.
		JSONObject resultObj = new JSONObject(result.getBody());
		Pagination pg = new Pagination();
		pg.setTotalCount(resultObj.getLong("totalCount"));
		// result is mapped onto ObjectTable entities after being re-serialised.
		List<ObjectTable> listObjectTable = JSONUtils.toList(resultObj.getJSONArray("result").toString(), ObjectTable.class);
		pg.setResult(listObjectTable);
		return pg;
	}
	
	// ---------------------以下为 objectSpecAttrConversion 的 CURD 方法；
	
	// 保存一个 ObjectSpecAttrConversion
	public int  saveObjectSpecAttrConversion(ObjectSpecAttrConversion objSpecAttrConversion) throws PaasException{
				// Null is rejected with PaasException.
				if(objSpecAttrConversion == null){
					throw new PaasException("ObjectSpecAttrConversion can not be null~!");
				}else{
					HashMap<String, String> formParams = new HashMap<String, String>();
					// A conversion record is addressed by objectSpecAttrId. The get, failure and
					// delete methods below also identify it by that spec attribute id rather than
					// by an id of its own.
					if(objSpecAttrConversion.getObjectSpecAttrId() != null){
						formParams.put("objectSpecAttrId", objSpecAttrConversion.getObjectSpecAttrId() + "");
					}
					// callType and the table and column names are strings sent unchanged when set.
					if(objSpecAttrConversion.getCallType() != null){
						formParams.put("callType", objSpecAttrConversion.getCallType());
					}
					if(objSpecAttrConversion.getTableName() != null){
						formParams.put("tableName", objSpecAttrConversion.getTableName());
					}
					if(objSpecAttrConversion.getJoinOnColumnName() != null){
						formParams.put("joinOnColumnName", objSpecAttrConversion.getJoinOnColumnName());
					}
					if(objSpecAttrConversion.getDisplayColumnName() != null){
						formParams.put("displayColumnName", objSpecAttrConversion.getDisplayColumnName());
					}
					if(objSpecAttrConversion.getJavaClassName() != null){
						formParams.put("javaClassName", objSpecAttrConversion.getJavaClassName());
					}
					if(objSpecAttrConversion.getMethodName() != null){
						formParams.put("methodName", objSpecAttrConversion.getMethodName());
					}
					// sqlStatement and valueExpress are sent as raw text; this class neither
					// parses nor alters them.
					if(objSpecAttrConversion.getSqlStatement() != null){
						formParams.put("sqlStatement", objSpecAttrConversion.getSqlStatement());
					}
					if(objSpecAttrConversion.getValueExpress() != null){
						formParams.put("valueExpress", objSpecAttrConversion.getValueExpress());
					}
					if(objSpecAttrConversion.getCreatedBy() != null){
						formParams.put("createdBy", objSpecAttrConversion.getCreatedBy() + "");
					}
					if(objSpecAttrConversion.getDescription() != null){
						formParams.put("description", objSpecAttrConversion.getDescription());
					}
					if(objSpecAttrConversion.getAttribute1() != null){
						formParams.put("attribute1", objSpecAttrConversion.getAttribute1());
					}
					if(objSpecAttrConversion.getAttribute2() != null){
						formParams.put("attribute2", objSpecAttrConversion.getAttribute2());
					}
					if(objSpecAttrConversion.getAttribute3() != null){
						formParams.put("attribute3", objSpecAttrConversion.getAttribute3());
					}
					if(objSpecAttrConversion.getAttribute4() != null){
						formParams.put("attribute4", objSpecAttrConversion.getAttribute4());
					}
					if(objSpecAttrConversion.getAttribute5() != null){
						formParams.put("attribute5", objSpecAttrConversion.getAttribute5());
					}
					// The route resolves to
					// /objectSpecConfig/service/saveObjectSpecAttrConversion.
					String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
					CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
							HttpMethod.POST, null, formParams);
					if (200 != result.getStatus()){
						throw new PaasException(result.getBody());
					}
					// The integer reply is returned.
					return Integer.parseInt(result.getBody());
				}
			}
			// 获取一个 ObjectSpecAttrConversion
			public ObjectSpecAttrConversion  getObjectSpecAttrConversion(int objSpecAttrId) throws PaasException{
				// The lookup key is objectSpecAttrId, the same key that save sends to link the
				// conversion.
				HashMap<String, String> formParams = new HashMap<String, String>();
				formParams.put("objectSpecAttrId", objSpecAttrId + "");
				
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
				CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
						HttpMethod.POST, null, formParams);
				if (200 != result.getStatus()){
					throw new PaasException(result.getBody());
				}
				// The 200 body is mapped onto a new ObjectSpecAttrConversion.
				return JSONUtils.toEntity(result.getBody(), ObjectSpecAttrConversion.class);
			}
			// 更新一个 ObjectSpecAttrConversion
			public int  updateObjectSpecAttrConversion(ObjectSpecAttrConversion objSpecAttrConversion) throws PaasException{
				// Null is rejected with PaasException.
				if(objSpecAttrConversion == null){
					throw new PaasException("ObjectSpecAttrConversion can not be null~!");
				}
				HashMap<String, String> formParams = new HashMap<String, String>();
				// objectSpecAttrId doubles as the key that picks the record to change, and it is
				// sent only when set.
				if(objSpecAttrConversion.getObjectSpecAttrId() != null){
					formParams.put("objectSpecAttrId", objSpecAttrConversion.getObjectSpecAttrId() + "");
				}
				if(objSpecAttrConversion.getCallType() != null){
					// Appending "" leaves the String callType unchanged, so a non-null value is
					// sent as the same text here as in save.
					formParams.put("callType", objSpecAttrConversion.getCallType()+ "");
				}
				if(objSpecAttrConversion.getTableName() != null){
					formParams.put("tableName", objSpecAttrConversion.getTableName());
				}
				if(objSpecAttrConversion.getJoinOnColumnName() != null){
					formParams.put("joinOnColumnName", objSpecAttrConversion.getJoinOnColumnName());
				}
				if(objSpecAttrConversion.getDisplayColumnName() != null){
					formParams.put("displayColumnName", objSpecAttrConversion.getDisplayColumnName());
				}
				if(objSpecAttrConversion.getJavaClassName() != null){
					formParams.put("javaClassName", objSpecAttrConversion.getJavaClassName());
				}
				if(objSpecAttrConversion.getMethodName() != null){
					formParams.put("methodName", objSpecAttrConversion.getMethodName());
				}
				if(objSpecAttrConversion.getSqlStatement() != null){
					formParams.put("sqlStatement", objSpecAttrConversion.getSqlStatement());
				}
				if(objSpecAttrConversion.getValueExpress() != null){
					formParams.put("valueExpress", objSpecAttrConversion.getValueExpress());
				}
				// This update sends the editor value under lastUpdatedBy, whereas the other update
				// methods use lastUpdateBy; keep the key as written.
				if(objSpecAttrConversion.getLastUpdatedBy() != null){
					formParams.put("lastUpdatedBy", objSpecAttrConversion.getLastUpdatedBy() + "");
				}
				if(objSpecAttrConversion.getDescription() != null){
					formParams.put("description", objSpecAttrConversion.getDescription());
				}
				if(objSpecAttrConversion.getAttribute1() != null){
					formParams.put("attribute1", objSpecAttrConversion.getAttribute1());
				}
				if(objSpecAttrConversion.getAttribute2() != null){
					formParams.put("attribute2", objSpecAttrConversion.getAttribute2());
				}
				if(objSpecAttrConversion.getAttribute3() != null){
					formParams.put("attribute3", objSpecAttrConversion.getAttribute3());
				}
				if(objSpecAttrConversion.getAttribute4() != null){
					formParams.put("attribute4", objSpecAttrConversion.getAttribute4());
				}
				if(objSpecAttrConversion.getAttribute5() != null){
					formParams.put("attribute5", objSpecAttrConversion.getAttribute5());
				}
				// The route resolves to /objectSpecConfig/service/updateObjectSpecAttrConversion.
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
				CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
						HttpMethod.POST, null, formParams);
				if (200 != result.getStatus()){
					throw new PaasException(result.getBody());
				}
				// Returns the parsed integer body.
				return Integer.parseInt(result.getBody());
			}
			// 根据 objectSpecAttrId 使一个 ObjectSpecAttrConversion 失效；
			public void  failureObjectSpecAttrConversion(int objSpecAttrId, int lastUpdateBy) throws PaasException{
				// The conversion is addressed by its spec attribute id, together with the editor
				// id.
				HashMap<String, String> formParams = new HashMap<String, String>();
				formParams.put("objectSpecAttrId", objSpecAttrId + "");
				formParams.put("lastUpdateBy", lastUpdateBy + "");
				
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
				CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
						HttpMethod.POST, null, formParams);
				// Success is a 200 status alone, and nothing is returned.
				if (200 != result.getStatus()){
					throw new PaasException(result.getBody());
				}
			}
			// 删除一个 ObjectSpecAttrConversion
			public int  deleteObjectSpecAttrConversion(int objSpecAttrId, int lastUpdateBy) throws PaasException{
				// Same keys as failureObjectSpecAttrConversion, posted to the
				// deleteObjectSpecAttrConversion route.
				HashMap<String, String> formParams = new HashMap<String, String>();
				formParams.put("objectSpecAttrId", objSpecAttrId + "");
				formParams.put("lastUpdateBy", lastUpdateBy + "");
				
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
				CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
						HttpMethod.POST, null, formParams);
				if (200 != result.getStatus()){
					throw new PaasException(result.getBody());
				}
				// The body is returned as an int.
				return Integer.parseInt(result.getBody());
			}
			// 查找多个 ObjectSpecAttrConversion：使用时即时构造ObjectSpecAttrConversionQueryEntity
			public Pagination  findObjectSpecAttrConversions(ObjectSpecAttrConversionQueryEntity osacqe) throws PaasException, JSONException{
				// A null query entity raises PaasException.
				if(osacqe ==null){
					throw new PaasException("ObjectSpecAttrConversionQueryEntity can not be null~!");
				}
				// Non-null filters become form fields, and null filters are left out.
				HashMap<String, String> formParams = new HashMap<String, String>();
				if(osacqe.getObjectSpecAttrId() != null){
					formParams.put("objectSpecAttrId", osacqe.getObjectSpecAttrId()+"");
				}
				if(osacqe.getCallType() != null){
					formParams.put("callType", osacqe.getCallType());
				}
				if(osacqe.getTableName() != null){										
					formParams.put("tableName", osacqe.getTableName());
				}
				if(osacqe.getJoinOnColumnName() != null){
					formParams.put("joinOnColumnName", osacqe.getJoinOnColumnName());
				}
				if(osacqe.getDisplayColumnName()!= null){
					formParams.put("displayColumnName", osacqe.getDisplayColumnName());
				}
				if(osacqe.getJavaClassName()!=null){
					formParams.put("javaClassName", osacqe.getJavaClassName());
				}
				if(osacqe.getMethodName()!=null){
					formParams.put("methodName", osacqe.getMethodName());
				}
				// sqlStatement and valueExpress filters are forwarded as raw text when set.
				if(osacqe.getSqlStatement()!=null){
					formParams.put("sqlStatement", osacqe.getSqlStatement());
				}
				if(osacqe.getValueExpress()!=null){
					formParams.put("valueExpress", osacqe.getValueExpress());
				}
				if(osacqe.getCreatedBy()!=null){
					formParams.put("createdBy", osacqe.getCreatedBy()+"");
				}
				if(osacqe.getLastUpdatedBy()!=null){
					formParams.put("lastUpdatedBy", osacqe.getLastUpdatedBy()+"");
				}
				if(osacqe.getDeletedBy()!=null){
					formParams.put("deletedBy", osacqe.getDeletedBy()+"");
				}
				if(osacqe.getDeletedFlag()!=null){
					formParams.put("deletedFlag", osacqe.getDeletedFlag()?"1":"0");
				}
				if(osacqe.getRecordVersion()!=null){
					formParams.put("recordVersion", osacqe.getRecordVersion()+"");
				}
				if(osacqe.getDescription()!=null){
					formParams.put("description", osacqe.getDescription());
				}
				if(osacqe.getAttribute1()!=null){
					formParams.put("attribute1", osacqe.getAttribute1());
				}
				if(osacqe.getAttribute2()!=null){
					formParams.put("attribute2", osacqe.getAttribute2());
				}
				if(osacqe.getAttribute3()!=null){
					formParams.put("attribute3", osacqe.getAttribute3());
				}
				if(osacqe.getAttribute4()!=null){
					formParams.put("attribute4", osacqe.getAttribute4());
				}
				if(osacqe.getAttribute5()!=null){
					formParams.put("attribute5", osacqe.getAttribute5());
				}
				if(osacqe.getBegincreationDate()!=null){
					formParams.put("begincreationDate", osacqe.getBegincreationDate()+"");
				}
				if(osacqe.getEndcreationDate()!=null){
					formParams.put("endcreationDate", osacqe.getEndcreationDate()+"");
				}
				if(osacqe.getBeginlastUpdateDate()!=null){
					formParams.put("beginlastUpdateDate", osacqe.getBeginlastUpdateDate()+"");
				}
				if(osacqe.getEndlastUpdateDate()!=null){
					formParams.put("endlastUpdateDate", osacqe.getEndlastUpdateDate()+"");
				}
				if(osacqe.getBegindeletionDate()!=null){
					formParams.put("begindeletionDate", osacqe.getBegindeletionDate()+"");
				}
				if(osacqe.getEnddeletionDate()!=null){
					formParams.put("enddeletionDate", osacqe.getEnddeletionDate()+"");
				}
				// Paging keys are always posted.
				formParams.put("pageNumber", osacqe.getPageNumber()+"");
				formParams.put("pageSize", osacqe.getPageSize()+"");
				if(osacqe.getSortColumn()!=null){
					formParams.put("sortColumn", osacqe.getSortColumn()+"");
				}
				if(osacqe.getSortDir()!=null){
					formParams.put("sortDir", osacqe.getSortDir()+"");
				}
				if(osacqe.getIsfuzzy()!=null){
					formParams.put("isfuzzy", osacqe.getIsfuzzy() ? "1" : "0");
				}
				
				// The route resolves to /objectSpecConfig/service/findObjectSpecAttrConversions.
				String methodName = Thread.currentThread().getStackTrace()[1].getMethodName(); //GET CURRENT METHOD NAME
				CallResult result = this.call("SYSCONFIG", "/objectSpecConfig/service/" + methodName,
						HttpMethod.POST, null, formParams);
				if (200 != result.getStatus()){
					throw new PaasException(result.getBody());
				}
				// The reply must be a JSON object, or JSONException is thrown.
				JSONObject resultObj = new JSONObject(result.getBody());
				Pagination pg = new Pagination();
				pg.setTotalCount(resultObj.getLong("totalCount"));
				// totalCount has already been read with getLong; here result is re-serialised and
				// mapped onto ObjectSpecAttrConversion entities.
				List<ObjectSpecAttrConversion> listObjectSpecAttrConversion = JSONUtils.
						toList(resultObj.getJSONArray("result").toString(), ObjectSpecAttrConversion.class);
				pg.setResult(listObjectSpecAttrConversion);
				return pg;
			}
}
