/*
 * Queries the SYSCONFIG objectSpecConfig endpoints for object types, specification attributes and
 * specification groups, mapping the JSON replies into entity objects.
 * findObjectTypeByObjectTypeCode and findObjectSpeciAttributeByObjectSpeciCode decode with the
 * sdicons JSONParser and JSONMapper, while findObjectSpecGroupListBySpecCodeAndOrgId uses
 * JSONUtils.toEntity. Each method throws PaasException with the body when the status is not 200.
 * The two list methods skip elements that fail to convert and return an empty list when there is
 * no result or body.
 */
package com.selvalio.paas.proxy.sysconfig;

import com.sdicons.json.mapper.JSONMapper;
import com.sdicons.json.model.JSONValue;
import com.sdicons.json.parser.JSONParser;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.aaaa.util.JSONUtils;
import com.selvalio.paas.proxy.notification.util.StringUtils;
import com.selvalio.paas.proxy.sysconfig.common.SysConfigService;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpecGroup;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpeciAttributeEntity;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectTypeEntity;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 * Service name: objectSpecConfig
 * 
 * */
public class ObjectSpecConfigService extends SysConfigService {
    
    private static Logger logger = LoggerFactory.getLogger(ObjectSpecConfigService.class);
    
    //服务名称
    protected static final String SUB_SERVICE_NAME = "/objectSpecConfig/service";
    /*
     * 根据对象类型编码和用户组id，查询对象类型实体
     */
    public ObjectTypeEntity findObjectTypeByObjectTypeCode(
            String objectTypeCode, int orgId) throws UnsupportedEncodingException,
            PaasException {
        // orgId is a primitive int and is always sent. A non-200 status throws. A null body
        // returns null, and a body that fails to map throws.
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("objectTypeCode", objectTypeCode);
        hm.put("orgId", String.valueOf(orgId));
        // Posts to findObjectTypeByObjectTypeCode with null as the fourth argument and the fields
        // as the fifth.
        CallResult result = call("SYSCONFIG", 
                SUB_SERVICE_NAME+"/findObjectTypeByObjectTypeCode", 
                HttpMethod.POST,
                null,
                hm);
        ObjectTypeEntity ote = null;
        JSONValue jv = null;
        // A null result skips all handling and returns null.
        if(result!=null){
            String strResult = result.getBody();
                if(result.getStatus()!=200){
                    ote = null;
                    throw new PaasException(result.getBody());
                }
                if(strResult != null){
                    JSONParser parser = new JSONParser(new StringReader(strResult));
                    // Parse and map sit in one try, so a parser error and a mapping error both
                    // surface as PaasException with the original as its cause.
                    try {
                        jv = parser.nextValue();
                        ote = (ObjectTypeEntity) JSONMapper.toJava(jv, ObjectTypeEntity.class);
                    } catch (Exception e) {
                        throw new PaasException(e.getMessage(), e);
                    }
                }
        }        
        return ote;
    }
    /*
     *根据规格值编码和规格组id，查询对象规格值属性实体
     */
    public List<ObjectSpeciAttributeEntity> findObjectSpeciAttributeByObjectSpeciCode(
            int objectSpeciGroupId, String objectSpeciCode, int orgId) throws UnsupportedEncodingException,
            PaasException {
        HashMap<String, String> hm = new HashMap<String, String>();
        // Both ids are primitives and always sent as decimal text; objectSpeciCode is put as
        // given, even when null.
        hm.put("objectSpeciGroupId", String.valueOf(objectSpeciGroupId));
        hm.put("objectSpeciCode", objectSpeciCode);
        hm.put("orgId", String.valueOf(orgId));
        CallResult result = call("SYSCONFIG", 
                SUB_SERVICE_NAME+"/findObjectSpeciAttributeByObjectSpeciCode", 
                HttpMethod.POST,
                null,
                hm);
        // Each element is converted in its own try block, so a bad element is skipped and later
        // ones still load. No body gives an empty list, and a body that cannot be parsed throws.
        List<ObjectSpeciAttributeEntity> osa = new ArrayList<ObjectSpeciAttributeEntity>();
        JSONArray ja = null;
        JSONValue jv = null;
        if(result!=null){            
            // The status is checked before parsing, so a non-200 reply throws even when its body
            // is null.
            if(result.getStatus()!=200){
                throw new PaasException(result.getBody());
            }
            try {
                ja = new JSONArray(result.getBody());
            } catch (Exception e) {
                // The catch takes any Exception, so the failure from a null body is dropped here
                // and ja stays null; only a non-null body that fails to parse is rethrown.
                if(result.getBody()!=null)
                    throw new PaasException(e.getMessage(), e);
            }
            // The ja!=null test in the loop condition covers a missing body above.
            for(int i=0;ja!=null && i<ja.length();i++ ){
                try {
                    // Each element is rendered to text with org.json and reparsed by the sdicons
                    // parser before JSONMapper maps it.
                    JSONParser parser = new JSONParser(new StringReader(ja.getJSONObject(i).toString()));
                    jv = parser.nextValue();
                    osa.add((ObjectSpeciAttributeEntity) JSONMapper.toJava(jv, ObjectSpeciAttributeEntity.class));
                } catch (Exception e) {
                    // A failed element is printed and left out, so the list can be shorter than
                    // the array.
                    e.printStackTrace();
                }
            }
        }        
        return osa;
    }
    
    /***根据规格分组编码获取规格分组列表
     * Note:返回值可能有多个,注意判断
     * @param objectSpecCode:规格编码
     * @param orgId:用户组id 可传null
     * 
     * ***/
    public List<ObjectSpecGroup> findObjectSpecGroupListBySpecCodeAndOrgId(String objectSpecCode,Integer orgId) throws PaasException{
        // A null or empty objectSpecCode throws before any request; orgId is optional.
        if(StringUtils.isNullOrEmpty(objectSpecCode))
            throw new PaasException("objectSpecCode can not be empty or null");
        HashMap<String, String> hm = new HashMap<String, String>();
        // The code is sent under the key objectSepCode, spelled as here.
        hm.put("objectSepCode", objectSpecCode);
        // A null orgId is left out of the form rather than sent.
        if(orgId!=null)
            hm.put("orgId", String.valueOf(orgId));
        CallResult result = call("SYSCONFIG", 
                SUB_SERVICE_NAME+"/findObjectSpecGroupByObjectCodeAndOrgId", 
                HttpMethod.POST,
                null,
                hm);
        List<ObjectSpecGroup> osa = new ArrayList<ObjectSpecGroup>();
        JSONArray ja = null;
        JSONValue jv = null;
        if(result!=null){            
            if(result.getStatus()!=200){
                throw new PaasException(result.getBody());
            }
            try {
                // Same parse rule as findObjectSpeciAttributeByObjectSpeciCode: a null body leaves
                // ja null and gives an empty list, and any other parse failure throws.
                ja = new JSONArray(result.getBody());
            } catch (Exception e) {
                if(result.getBody()!=null)
                    throw new PaasException(e.getMessage(), e);
            }
            for(int i=0;ja!=null && i<ja.length();i++ ){
                try {
                    // Elements go through JSONUtils.toEntity instead of JSONMapper; any Exception
                    // while converting one element prints it and skips that element.
                    osa.add(
                            JSONUtils.toEntity(
                                            ja.getJSONObject(i).toString(), 
                                            ObjectSpecGroup.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return osa;
    }

}
