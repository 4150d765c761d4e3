/*
 * Queries the SYSCONFIG service's enum endpoints under /enumItem/service/ and turns the JSON
 * replies into EnumType, EnumTree, EnumValue and EnumItem objects. Every method checks its
 * required arguments first, throwing PaasException before any request, then fills a map of form
 * fields, posts it through the inherited call method, and logs and rethrows a failed call. When a
 * reply has a body, a status other than 200 throws with the body as the message; otherwise the
 * body is mapped with JSONUtils.toEntity, element by element for the list methods. Single-object
 * methods return null when the result or its body is null, and list methods return an empty list
 * in that case. FlowRuleConfigService builds its own instance to resolve enum value ids.
 */
package com.selvalio.paas.proxy.sysconfig;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.aaaa.util.JSONUtils;
import com.selvalio.paas.proxy.notification.util.StringUtils;
import com.selvalio.paas.proxy.sysconfig.common.SysConfigService;
import com.selvalio.paas.proxy.sysconfig.common.SysconfigConstants;
import com.selvalio.paas.proxy.sysconfig.vo.EnumItem;
import com.selvalio.paas.proxy.sysconfig.vo.EnumTree;
import com.selvalio.paas.proxy.sysconfig.vo.EnumType;
import com.selvalio.paas.proxy.sysconfig.vo.EnumValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnumConfigService extends SysConfigService {

    /**
     * Shared by all instances and used only to record failed calls before they are rethrown.
     */
    private static Logger logger = LoggerFactory.getLogger(EnumConfigService.class);
    
    //服务名称
    protected static final String ENUM_CONFIG_WS_PATH = "/enumItem/service/";
    /*
     * 根据枚举项编码、用户组id和状态，获取枚举展示
     */
    public EnumType getEnumType(String enumItemCode,String orgId,Integer status) throws PaasException {

        // Fetches one enum type by item code; a null code throws before any request, while a null
        // orgId is simply left out of the form.
        HashMap<String, String> formParams = new HashMap<String, String>();
        if(enumItemCode==null) throw new PaasException("enumItemCode can not be null");
        formParams.put("enumItemCode", enumItemCode);
        if(orgId!=null)
            formParams.put("orgId", orgId);
        // Only a status equal to SysconfigConstants.LIFE_CIRCLE_STATUS_ALL asks for ALL; null or
        // any other value sends ENABLED, so callers get enabled entries by default.
        if(status!=null && status==SysconfigConstants.LIFE_CIRCLE_STATUS_ALL)
            formParams.put("STATUS", "ALL");
        else
            formParams.put("STATUS", "ENABLED");

        
        CallResult result = null;
        try {
            // Posts to /enumItem/service/getEnumType with an empty map as the fourth argument and
            // the form fields as the fifth.
            result = call("SYSCONFIG", ENUM_CONFIG_WS_PATH+"getEnumType", HttpMethod.POST, new HashMap<String, String>(), formParams);
        } catch (PaasException e) {
            // Only the exception message is logged, then the same exception is rethrown so the
            // caller still sees its original type and cause.
            logger.error("call sysconfig service failure~!" + e.getMessage());
            throw e;
        }
        EnumType et=null;
        // The status is read only when a body is present, so a reply with no body returns null
        // whatever its status.
        if(result!=null&&result.getBody()!=null){
            // Example: status 500 with body "no such item" throws PaasException("no such item"),
            // and nothing is mapped.
            if(200!= result.getStatus())
                throw new PaasException(result.getBody());
            et=JSONUtils.toEntity(result.getBody(),EnumType.class);
        }
        return et;
    }
    
    public EnumType getEnumType(Integer enumItemId,String orgId,Integer status) throws PaasException {
        // Same lookup keyed by numeric item id and posted to getEnumTypeByEnumItemId; the id goes
        // as its decimal text, for example 42 becomes "42".
        HashMap<String, String> formParams = new HashMap<String, String>();
        if(enumItemId==null) throw new PaasException("enumItemId can not be null");
        formParams.put("enumItemId", String.valueOf(enumItemId));
        if(orgId!=null)
            formParams.put("orgId", orgId);
        if(status!=null && status==SysconfigConstants.LIFE_CIRCLE_STATUS_ALL)
            formParams.put("status", "ALL");
        else
            formParams.put("status", "ENABLED");
        
        CallResult result = null;
        try {
            result = call("SYSCONFIG", ENUM_CONFIG_WS_PATH+"getEnumTypeByEnumItemId", HttpMethod.POST, new HashMap<String, String>(), formParams);
        } catch (PaasException e) {
            logger.error("call sysconfig service failure~!" + e.getMessage());
            throw e;
        }
        EnumType et=null;
        if(result!=null&&result.getBody()!=null){
            if(200!= result.getStatus())
                throw new PaasException(result.getBody());
            // Reply handling matches the code-based overload: no body gives null, and a non-200
            // reply with a body throws.
            et=JSONUtils.toEntity(result.getBody(),EnumType.class);
        }
        return et;
    }

    /**
     * 条件查询枚举项列表 返回值可能为多个，要注意判断
     * 
     */
    public List<EnumItem> findEnumItems(Integer enumItemId, String enumItemCode,
            String enumItemName) throws PaasException{
        HashMap<String, String> formParams = new HashMap<String, String>();
        // At least one criterion is required: a non-null id or a non-empty code or name. For
        // example (null, "", null) throws, while (7, null, null) is posted with only enumItemId.
        if(enumItemId==null && StringUtils.isNullOrEmpty(enumItemCode) && StringUtils.isNullOrEmpty(enumItemName))
            throw new PaasException("enumItemId,enumItemCode,enumItemName can not both be empty");

        if(enumItemId!=null)
            formParams.put("enumItemId", String.valueOf(enumItemId));
        // Code and name are left out only when null, so an empty string that passed the guard
        // alongside another criterion is still sent as an empty field.
        if(enumItemCode!=null)
            formParams.put("enumItemCode", enumItemCode);
        if(enumItemName!=null)
            formParams.put("enumItemName", enumItemName);
        
        CallResult result = null;
        try {
            // Posts to sampleFindEnumItems; several matching items may come back in one array.
            result = call("SYSCONFIG", ENUM_CONFIG_WS_PATH+"sampleFindEnumItems", HttpMethod.POST, new HashMap<String, String>(), formParams);
        } catch (PaasException e) {
            logger.error("call sysconfig service failure~!" + e.getMessage());
            throw e;
        }
        // Starts empty and is returned as is when the result or body is null, so this method does
        // not return null.
        List<EnumItem> etList=new ArrayList<EnumItem>();
        if(result!=null&&result.getBody()!=null){
            if(200!= result.getStatus())
                throw new PaasException(result.getBody());
            // A body that is not a JSON array throws, as the other lookups here do for a bad body,
            // rather than pass for an empty list.
            JSONArray ja = null;
            try {
                ja = new JSONArray(result.getBody());
            } catch (JSONException e1) {
                throw new PaasException(e1.getMessage(), e1);
            }
            if(ja!=null){
                for(int i=0;i<ja.length();i++){
                    try {
                        // getJSONObject throws JSONException for an element that is not a JSON
                        // object; it is printed and skipped, so [{...}, 5, {...}] yields two
                        // items.
                        etList.add(JSONUtils.toEntity(ja.getJSONObject(i).toString(),EnumItem.class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }            
        }
        return etList;
    }
    
    /**
     * 根据枚举项父级编码获取枚举子项列表
     * 
     * */
    public List<EnumType> getChildEnumType(String parentEnumItemCode,String orgId,Integer status) throws PaasException{
        
        // Lists the children of the item named by parentEnumItemCode, using the same rule that -1
        // means ALL. Returns an empty list when the body is null, and throws when it cannot be
        // parsed.
        HashMap<String, String> formParams = new HashMap<String, String>();
        if(parentEnumItemCode==null) throw new PaasException("parentEnumItemCode can not be null");
        formParams.put("parentEnumItemCode", parentEnumItemCode);
        if(orgId!=null)
            formParams.put("orgId", orgId);
        if(status!=null && status==SysconfigConstants.LIFE_CIRCLE_STATUS_ALL)
            formParams.put("STATUS", "ALL");
        else
            formParams.put("STATUS", "ENABLED");
        

        CallResult result = null;
        try {
            // Posts to getChildEnumType; the reply is expected to be a JSON array of enum types.
            result = call("SYSCONFIG", ENUM_CONFIG_WS_PATH+"getChildEnumType", HttpMethod.POST, new HashMap<String, String>(), formParams);
        } catch (PaasException e) {
            logger.error("call sysconfig service failure~!" + e.getMessage());
            throw e;
        }
        
        List<EnumType> etList=new ArrayList<EnumType>();
        if(result!=null&&result.getBody()!=null){
            if(200!= result.getStatus())
                throw new PaasException(result.getBody());
            JSONArray ja = null;
            try {
                ja = new JSONArray(result.getBody());
            } catch (JSONException e1) {
                throw new PaasException(e1.getMessage(), e1);
            }
            if(ja!=null){
                for(int i=0;i<ja.length();i++){
                    try {
                        // As in findEnumItems, an element that is not a JSON object is printed and
                        // skipped rather than failing the whole list.
                        etList.add(JSONUtils.toEntity(ja.getJSONObject(i).toString(),EnumType.class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }            
        }
        return etList;
    }
    
    /**
     * 根据父级枚举编码和父级枚举值id获取子级枚举值列表
     * 
     * */
    public List<EnumType> getFilterChildEnumType(String parentEnumItemCode,Integer parentEnumValueId,String orgId,Integer status) throws PaasException{
        
        // Lists the children of one parent value within the parent item; both the parent item code
        // and the parent value id are required.
        HashMap<String, String> formParams = new HashMap<String, String>();
        // The code is checked first, so a call missing both reports the missing code.
        if(parentEnumItemCode==null) throw new PaasException("parentEnumItemCode can not be null");
        formParams.put("parentEnumItemCode", parentEnumItemCode);
        if(parentEnumValueId!=null)
            formParams.put("parentEnumValueId", String.valueOf(parentEnumValueId));
        else
            throw new PaasException("parentEnumValueId can not be null");
        if(orgId!=null)
            formParams.put("orgId", orgId);
        // Same status rule as getEnumType: anything but the ALL constant, including null, sends
        // ENABLED.
        if(status!=null && status==SysconfigConstants.LIFE_CIRCLE_STATUS_ALL)
            formParams.put("STATUS", "ALL");
        else
            formParams.put("STATUS", "ENABLED");
        
        CallResult result = null;
        try {
            result = call("SYSCONFIG", ENUM_CONFIG_WS_PATH+"getFilterChildEnumType", HttpMethod.POST, new HashMap<String, String>(), formParams);
        } catch (PaasException e) {
            logger.error("call sysconfig service failure~!" + e.getMessage());
            throw e;
        }
        
        // A null result or body gives an empty list; a body that is not a JSON array throws
        // PaasException wrapping the JSONException.
        List<EnumType> etList=new ArrayList<EnumType>();
        if(result!=null&&result.getBody()!=null){
            if(200!= result.getStatus())
                throw new PaasException(result.getBody());
            JSONArray ja = null;
            try {
                ja = new JSONArray(result.getBody());
            } catch (JSONException e1) {
                throw new PaasException(e1.getMessage(), e1);
            }
            if(ja!=null){
                for(int i=0;i<ja.length();i++){
                    try {
                        // Non-object elements are printed and skipped, so the list can be shorter
                        // than the array.
                        etList.add(JSONUtils.toEntity(ja.getJSONObject(i).toString(),EnumType.class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }            
        }
        return etList;
    }
    
    /**
     * 根据枚举子项编码获取枚举父级项
     * 
     * */
    public EnumType getParentEnumType(String childEnumItemCode,String orgId,Integer status) throws PaasException{
        
        HashMap<String, String> formParams = new HashMap<String, String>();
        // Returns the single parent enum type of the named child item, or null when the reply has
        // no body.
        if(childEnumItemCode==null) throw new PaasException("childEnumItemCode can not be null");
        formParams.put("childEnumItemCode", childEnumItemCode);
        if(orgId!=null)
            formParams.put("orgId", orgId);
        if(status!=null && status==SysconfigConstants.LIFE_CIRCLE_STATUS_ALL)
            formParams.put("STATUS", "ALL");
        else
            formParams.put("STATUS", "ENABLED");
        
        CallResult result = null;
        try {
            result = call("SYSCONFIG", ENUM_CONFIG_WS_PATH+"getParentEnumType", HttpMethod.POST, new HashMap<String, String>(), formParams);
        } catch (PaasException e) {
            logger.error("call sysconfig service failure~!" + e.getMessage());
            throw e;
        }
        
        EnumType et=null;
        if(result!=null&&result.getBody()!=null){
            if(200!= result.getStatus())
                throw new PaasException(result.getBody());
            et=JSONUtils.toEntity(result.getBody(),EnumType.class);
        }
        return et;
    }
    
    /**
     * 获取枚举树形结构
     * 
     * */
    public EnumTree getEnumTree(String topEnumItemCode,String orgId,Integer status) throws PaasException{
        
        // The code is checked before the form map is built; the other fields follow the same orgId
        // and status rules as getEnumType.
        if(topEnumItemCode==null) throw new PaasException("topEnumItemCode can not be null");
        HashMap<String, String> formParams = new HashMap<String, String>();
        formParams.put("topEnumItemCode", topEnumItemCode);
        if(orgId!=null)
            formParams.put("orgId", orgId);
        if(status!=null && status==SysconfigConstants.LIFE_CIRCLE_STATUS_ALL)
            formParams.put("STATUS", "ALL");
        else
            formParams.put("STATUS", "ENABLED");
        
        CallResult result = null;
        try {
            result = call("SYSCONFIG", ENUM_CONFIG_WS_PATH+"getEnumTree", HttpMethod.POST, new HashMap<String, String>(), formParams);
        } catch (PaasException e) {
            logger.error("call sysconfig service failure~!" + e.getMessage());
            throw e;
        }
        
        EnumTree tree=null;
        if(result!=null&&result.getBody()!=null){
            if(200!= result.getStatus())
                throw new PaasException(result.getBody());
            // The whole body is mapped to one EnumTree via JSONUtils.toEntity; nothing here walks
            // or builds the tree.
            tree=JSONUtils.toEntity(result.getBody(),EnumTree.class);
        }
        return tree;
    }
    
    /**
     * 获取枚举值内容，根据枚举值编号和枚举值编码来确定
     * 
     * */
    public EnumValue getEnumValue(String enumItemCode,String enumValueCode,Integer enumValueNum,Integer parentEnumValueId,String orgId) throws PaasException{
        
        // Looks up one value inside an item: enumItemCode is required, the value is picked by
        // number, code or both, optionally narrowed by parentEnumValueId and orgId, and no status
        // field is sent.
        HashMap<String, String> formParams = new HashMap<String, String>();
        if(enumItemCode==null) throw new PaasException("enumItemCode can not be null");
        formParams.put("enumItemCode", enumItemCode);
        // Example: ("ITEM", null, null, ...) throws here, while ("ITEM", null, 3, ...) is posted
        // with enumValueNum=3.
        if(enumValueNum==null && enumValueCode==null) throw new PaasException("enumValueNum and enumValueCode can not both be null");
        if(enumValueNum!=null)
            formParams.put("enumValueNum", String.valueOf(enumValueNum));
        // The code is sent only when non-empty, unlike the null-only tests used for the other
        // optional fields.
        if(!StringUtils.isNullOrEmpty(enumValueCode))
            formParams.put("enumValueCode", enumValueCode);
        if(parentEnumValueId!=null)
            formParams.put("parentEnumValueId", String.valueOf(parentEnumValueId));
        if(orgId!=null)
            formParams.put("orgId", orgId);
        

        CallResult result = null;
        try {
            result = call("SYSCONFIG", ENUM_CONFIG_WS_PATH+"getEnumValue", HttpMethod.POST, new HashMap<String, String>(), formParams);
        } catch (PaasException e) {
            logger.error("call sysconfig service failure~!" + e.getMessage());
            throw e;
        }
        
        EnumValue ev=null;
        if(result!=null&&result.getBody()!=null){
            if(200!= result.getStatus())
                throw new PaasException(result.getBody());
            ev=JSONUtils.toEntity(result.getBody(),EnumValue.class);
        }
        return ev;
    }
    
    public EnumValue getEnumValueById(Integer enumValueId) throws PaasException{
        
        // Fetches one value by its id; a null id throws before any request. FlowRuleConfigService
        // calls this to turn a stored id into a value code.
        HashMap<String, String> formParams = new HashMap<String, String>();
        if(enumValueId!=null)
            formParams.put("enumValueId", String.valueOf(enumValueId));
        else throw new PaasException("enumValueId can not be null");

        CallResult result = null;
        try {
            result = call("SYSCONFIG", ENUM_CONFIG_WS_PATH+"getEnumValueById", HttpMethod.POST, new HashMap<String, String>(), formParams);
        } catch (PaasException e) {
            logger.error("call sysconfig service failure~!" + e.getMessage());
            throw e;
        }
        
        EnumValue ev=null;
        // A reply without a body returns null, which FlowRuleConfigService treats as no value
        // found and clears its field.
        if(result!=null&&result.getBody()!=null){
            if(200!= result.getStatus())
                throw new PaasException(result.getBody());
            ev=JSONUtils.toEntity(result.getBody(),EnumValue.class);
        }
        return ev;
    }
    
}
