/*
 * Converts a JSON array string into a raw List of objects of the given class, using fastjson.
 */
package com.selvalio.paas.proxy.aaaa.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JSONUtil {
    /**
     * 从一个json 数组字符串中获得一个java对象列表
     */
    public static List getList4Json(String jsonString, Class pojoClass) {
        JSONArray jsonArray = JSONArray.parseArray(jsonString);
        Object[] o = jsonArray.toArray();
        List list = new ArrayList();
        for (int i = 0; i < o.length; i++) {
            // Each element is rendered to text, parsed as a JSONObject, re-serialized and then
            // bound to pojoClass, so the elements are expected to be JSON objects.
            JSONObject jsonObject = JSONObject.parseObject(o[i].toString());
            Object pojoValue = JSONObject.parseObject(jsonObject.toJSONString(), pojoClass);
            list.add(pojoValue);
        }

        return list;
    }

}
