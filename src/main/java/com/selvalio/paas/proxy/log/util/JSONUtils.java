/*
 * Turns JSON text into Java objects with a JSON parser and mapper. toList parses an array into a
 * list of LogObject or PaasLogResult, and toBean parses any value into one instance of the given
 * class; both return null for null input.
 */
package com.selvalio.paas.proxy.log.util;

import antlr.RecognitionException;
import antlr.TokenStreamException;

import com.sdicons.json.mapper.JSONMapper;
import com.sdicons.json.mapper.MapperException;
import com.sdicons.json.model.JSONValue;
import com.sdicons.json.parser.JSONParser;
import com.selvalio.paas.proxy.log.LogObject;
import com.selvalio.paas.proxy.log.PaasLogResult;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

public class JSONUtils {
	@SuppressWarnings("unchecked")
	public static <T> List<T> toList(Object json, Class<T> objectClass)
			throws TokenStreamException, RecognitionException,
			MapperException, ClassNotFoundException {
		List result = null;

		// Null input, or input that equals the exact string "[]", skips parsing and returns null
		// rather than an empty list.
		if(null != json && !"[]".equals(json)){
			JSONValue jsonValue = null;
			String jsonString = null;
			JSONParser jsonParser = null;

			jsonString = json.toString();

			jsonParser = new JSONParser(new StringReader(jsonString));
			jsonValue= jsonParser.nextValue();

			// The array type is chosen by searching the fully qualified class name, so a name
			// containing LogObject after its first character maps to LogObject[]; other classes
			// give null.
			if(objectClass.getName().indexOf("LogObject") > 0){
				LogObject[] logObject = (LogObject[]) JSONMapper.toJava(jsonValue, LogObject[].class);
				if(null != logObject){
					result = Arrays.asList(logObject);
				}

			}else if(objectClass.getName().indexOf("PaasLogResult") > 0 ){
				PaasLogResult[] paasLogResult = (PaasLogResult[]) JSONMapper.toJava(jsonValue, PaasLogResult[].class);
				if(null != paasLogResult){
					result = Arrays.asList(paasLogResult);
				}
			}else{
				return null;
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T toBean(Object jsonString, Class<T> beanClass)
			throws MapperException, TokenStreamException, RecognitionException {
		if (null != jsonString) {
			// The argument must be a String; the cast rejects other types with a
			// ClassCastException.
			JSONParser jsonParser = new JSONParser(new StringReader(
					(String) jsonString));
			JSONValue jsonValue = jsonParser.nextValue();
			return (T) JSONMapper.toJava(jsonValue, beanClass);
		}
		return null;
	}
}
