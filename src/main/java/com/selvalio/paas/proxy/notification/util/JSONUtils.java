/*
 * Turns JSON text into Java objects by parsing it with JSONParser and mapping the first parsed
 * value with JSONMapper. toList picks the array type to map into by matching the requested class's
 * name against the four email, SMS and template entity names, then wraps the mapped array as a
 * list. toBean maps straight into whatever class it is given. Both return null for null input.
 */
package com.selvalio.paas.proxy.notification.util;

import antlr.RecognitionException;
import antlr.TokenStreamException;

import com.sdicons.json.mapper.JSONMapper;
import com.sdicons.json.mapper.MapperException;
import com.sdicons.json.model.JSONValue;
import com.sdicons.json.parser.JSONParser;
import com.selvalio.paas.proxy.notification.email.PaasEmailEntity;
import com.selvalio.paas.proxy.notification.email.PaasEmailTemplateEntity;
import com.selvalio.paas.proxy.notification.sms.PaasSmsEntity;
import com.selvalio.paas.proxy.notification.sms.PaasSmsTemplateEntity;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

/**
 * JSON工具类
 *
 */
public class JSONUtils {
	
	/**
	 * 解析json字符串，获得对象集合；仅支持邮件、短信及其模板实体
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> toList(Object object,Class<T> objectClass) throws TokenStreamException, RecognitionException, MapperException, ClassNotFoundException{
		// Only the exact String "[]" counts as empty here; an empty array written with spaces goes
		// on to parsing and mapping.
		if(null == object || "[]".equals(object)){
			return null;
		}
		List<T> list = null;
		JSONParser  parser = new JSONParser(new StringReader(object.toString()));
		// Only the first JSON value in the text is read; any text after it is never examined.
		JSONValue value=parser.nextValue(); 
		// A substring match on the full class name, so
		// com.selvalio.paas.proxy.notification.email.PaasEmailEntity matches at a position above
		// 0. None of the four names contains another, so the order of the branches does not change
		// the result.
		if(objectClass.getName().indexOf("PaasEmailEntity") >0){
			PaasEmailEntity[] rt = (PaasEmailEntity[]) JSONMapper.toJava(value, PaasEmailEntity[].class);
			if(null != rt){
				// Arrays.asList gives a fixed-size list backed by the array, so callers cannot add
				// or remove elements.
				list = (List<T>) Arrays.asList(rt);
			}
		}else if(objectClass.getName().indexOf("PaasSmsEntity") >0){
			PaasSmsEntity[] rt = (PaasSmsEntity[]) JSONMapper.toJava(value, PaasSmsEntity[].class);
			if(null != rt){
				list = (List<T>) Arrays.asList(rt);
			}
		}else if(objectClass.getName().indexOf("PaasSmsTemplateEntity") >0){
			PaasSmsTemplateEntity[] rt = (PaasSmsTemplateEntity[]) JSONMapper.toJava(value, PaasSmsTemplateEntity[].class);
			if(null != rt){
				list = (List<T>) Arrays.asList(rt);
			}
		}else if(objectClass.getName().indexOf("PaasEmailTemplateEntity") >0){
			PaasEmailTemplateEntity[] rt = (PaasEmailTemplateEntity[]) JSONMapper.toJava(value, PaasEmailTemplateEntity[].class);
			if(null != rt){
				list = (List<T>) Arrays.asList(rt);
			}
		}else{
			// Any class outside the four names yields null rather than an error.
			return null;
		}
		return list;
	}

	/**
	 * 解析json字符串，获得对象
	 */
	@SuppressWarnings("unchecked")
	public static  <T> T toBean(Object object, Class<T> beanClass) throws MapperException, TokenStreamException, RecognitionException{
		if(null != object){
			// Casts instead of calling toString as toList does, so a non-null argument that is not
			// a String throws ClassCastException.
			JSONParser  parser = new JSONParser(new StringReader((String) object));
			JSONValue value=parser.nextValue(); 
			return (T) JSONMapper.toJava(value, beanClass);
		}
		return null;
	}
	
  
    public static void main(String[] args)  {
    	String json ="{\"jaxbList\": { \"sms\":    [ {  \"appId\": 121224,\"configId\": \"\",\"instanceId\": 2222,\"isServiceNum\": 12123123,\"noticeId\": \"\",\"provinceId\": 55555, \"receiveNumber\": 2323, \"resId\": 1,\"sendContent\": 23233, \"sendName\": 1212, \"sendStatus\": 1,  \"statusTime\": \"2012-11-13T03:37:08+08:00\", \"userId\": 3666 },{ \"appId\": 121224,\"configId\": \"\",\"instanceId\": 2222,\"isServiceNum\": 12123123,\"noticeId\": \"\",\"provinceId\": 55555, \"receiveNumber\": 2323, \"resId\": 1,\"sendContent\": 23233, \"sendName\": 1212, \"sendStatus\": 1,  \"statusTime\": \"2012-11-13T03:37:08+08:00\", \"userId\": 3666   }   ],\t   \"totalCount\": 2\t}}";
    }

	

}
