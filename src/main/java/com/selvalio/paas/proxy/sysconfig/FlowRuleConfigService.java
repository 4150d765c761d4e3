/*
 * Fetches workflow time-limit rules and their value settings from the SYSCONFIG flowConfig
 * endpoints, decoding replies with the sdicons JSON parser and mapper.
 * findTimeLimitRuleByWorkflowModelId also resolves the rule's charactValueType, read as an enum
 * value id, into that value's code by calling EnumConfigService.getEnumValueById, so one rule
 * lookup can make a second request. Both methods check a string length before posting, throw
 * PaasException with the body for any non-200 status, and wrap any parse or map failure in
 * PaasException.
 */
package com.selvalio.paas.proxy.sysconfig;

import com.sdicons.json.mapper.JSONMapper;
import com.sdicons.json.model.JSONValue;
import com.sdicons.json.parser.JSONParser;
import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.CallResult;
import com.selvalio.paas.proxy.HttpMethod;
import com.selvalio.paas.proxy.sysconfig.common.SysConfigService;
import com.selvalio.paas.proxy.sysconfig.vo.EnumValue;
import com.selvalio.paas.proxy.sysconfig.vo.TimeLimitRuleEntity;
import com.selvalio.paas.proxy.sysconfig.vo.TimeLimitValueEntity;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 * Service name: flowConfig
 * 
 * */
public class FlowRuleConfigService extends SysConfigService {

    private static Logger logger = LoggerFactory.getLogger(FlowRuleConfigService.class);

    //服务名称
    protected static final String SUB_SERVICE_NAME = "/flowConfig/service";
    /*
     * 查询对应流程模板的时限规则实体
     */
    public TimeLimitRuleEntity findTimeLimitRuleByWorkflowModelId(
            String workflowModelId, int orgId) throws UnsupportedEncodingException,
            PaasException {
        // workflowModelId must be non-null, since length() is called on it; a value over 100
        // characters throws before any request.
        if(workflowModelId.length()>100)
            throw new PaasException("The length of field workflowModelId must be less 100");
        
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("workflowModelId", workflowModelId);
        // orgId is a primitive int, so it is always sent, for example 0 becomes "0".
        hm.put("orgId", String.valueOf(orgId));
        // Posts with null as the fourth argument and the fields as the fifth.
        CallResult result = call("SYSCONFIG", SUB_SERVICE_NAME+"/findTimeLimitRuleByWorkflowModelId", HttpMethod.POST,null,hm);
        TimeLimitRuleEntity tr = null;
        // A null result returns null. The status is checked before the body, so a non-200 reply
        // throws even when its body is null.
        if(result!=null){
            String strResult = result.getBody();
                if(result.getStatus()!=200){
                    tr = null;
                    throw new PaasException(strResult);
                }
                if(strResult != null){
                    JSONValue jsonValue = null;
                    JSONParser parser = new JSONParser(new StringReader(result.getBody()));
                    // Any failure in this block, including a non-numeric charactValueType or a
                    // failed enum lookup, throws, so no rule is returned still holding the raw id.
                    try {
                        jsonValue = parser.nextValue();
                        // The body is first parsed into a JSONValue, then mapped onto
                        // TimeLimitRuleEntity by JSONMapper.
                        tr = (TimeLimitRuleEntity) JSONMapper.toJava(jsonValue, TimeLimitRuleEntity.class);
                        
                        //查询枚举值
                        if(tr != null && tr.getCharactValueType() != null){
                            EnumConfigService ecService = new EnumConfigService();
                            // Example: a charactValueType of "12" triggers getEnumValueById(12); a
                            // returned code such as "CODE_A" then replaces it, and a null reply
                            // clears the field.
                            EnumValue evalue = ecService.getEnumValueById(Integer.parseInt(tr.getCharactValueType()));
                            
                            if(evalue != null){
                                tr.setCharactValueType(evalue.getEnumValueCode());
                            }else{
                                tr.setCharactValueType(null);
                            }
                        }
                        
                    } catch (Exception e) {
                        throw new PaasException(e.getMessage(), e);
                    }
                }
        }        
        return tr;
    }
    /***
     * 查询对应流程模板的时限规则对应的时限值设置
     */
    public List<TimeLimitValueEntity> findTimeLimitValueByTimeLimitRuleId(
            int timeLimitRuleId, String charactValue) throws UnsupportedEncodingException,
            PaasException {
        // charactValue must be non-null, since length() is called on it; over 100 characters
        // throws before any request.
        if(charactValue.length()>100)
            throw new PaasException("The length of field charactValue must be less 12");
        
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("timeLimitRuleId", String.valueOf(timeLimitRuleId));
        hm.put("charactValue", charactValue);
        CallResult result = call("SYSCONFIG", SUB_SERVICE_NAME+"/findTimeLimitValueByTimeLimitRuleId", HttpMethod.POST,null,hm);
        JSONArray ja = null;
        JSONValue jv = null;
        // Stays empty when the result or body is null, so the method does not return null.
        List<TimeLimitValueEntity> tlves = new ArrayList<TimeLimitValueEntity>();
        if(result!=null){
            
            String strResult = result.getBody();
                if(result.getStatus()!=200){
                    throw new PaasException(strResult);
                }
                if(strResult != null){
                    // A body or an element that fails to parse or map throws, rather than leave
                    // only the elements before it.
                    try{
                        ja = new JSONArray(strResult);
                        for(int i=0;i<ja.length();i++ ){
                            // Each array element is rendered back to text with org.json and
                            // reparsed by the sdicons parser so that JSONMapper can map it.
                            JSONParser parser = new JSONParser(new StringReader(ja.getJSONObject(i).toString()));
                            jv = parser.nextValue();
                            tlves.add((TimeLimitValueEntity)JSONMapper.toJava(jv,TimeLimitValueEntity.class));
                        }
                    }catch(Exception e){
                        throw new PaasException(e.getMessage(), e);
                    }
                }                
            
        }
        return tlves;
    }

}
