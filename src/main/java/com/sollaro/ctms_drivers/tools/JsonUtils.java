/*
 * Converts between JSON and objects through one shared Gson instance. Array answers are wrapped in
 * an object before parsing so that a bean can take them.
 */
package com.sollaro.ctms_drivers.tools;

import com.google.gson.Gson;

/**
 * Gson 转换
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    /**
     * 数组形式的应答（如 configCode）读作 {"ArrayList": [...]}
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (json.trim().startsWith("[")) {
            json = "{\"ArrayList\":" + json + "}";
        }
        return gson.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }
}
