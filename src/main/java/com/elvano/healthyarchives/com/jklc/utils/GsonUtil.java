/*
 * Wraps one shared Gson instance to turn JSON text into beans, lists and maps, and to turn objects
 * back into JSON. Every parse method catches any exception and returns null, so callers must check
 * for null instead of catching. parseMapValueToObject reuses the others: it serialises each map
 * value with toJson and parses it again with parseJsonToBean.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.ReformPathology;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson 解析工具类,解析失败时返回 null
 */
public class GsonUtil {

    private static Gson gson = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The element type comes only from the given Type, usually built with a TypeToken. The result
     * is an unchecked List, so its elements are whatever that Type describes.
     */
    public static List<?> parseJsonToList(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, String> parseJsonToMap(String json) {
        try {
            return gson.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按组保存的药品
     */
    public static Map<String, ArrayList<DrugUseInformation>> parseJsonToMapObj(String json) {
        try {
            return gson.fromJson(json, new TypeToken<Map<String, ArrayList<DrugUseInformation>>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 用药重整的检查结果
     */
    public static Map<Integer, ArrayList<ReformPathology>> parseJsonToMapPathology(String json) {
        try {
            // Gson has to turn each string key of the JSON object into an Integer here. A key that
            // is not a number makes the parse fail, and null is returned.
            return gson.fromJson(json, new TypeToken<Map<Integer, ArrayList<ReformPathology>>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 取 map 中(最后一个)值并转为对象
     */
    public static <T> T parseMapValueToObject(Map<String, Object> map, Class<T> cls) {
        T t = null;
        // Each value is serialised and parsed again, so with several entries only the last one in
        // the map's iteration order is kept. An empty map returns null, and so does a failed parse
        // of that last value.
        for (Object value : map.values()) {
            t = parseJsonToBean(gson.toJson(value), cls);
        }
        return t;
    }

    public static String parseToJson(Object object) {
        return gson.toJson(object);
    }
}
