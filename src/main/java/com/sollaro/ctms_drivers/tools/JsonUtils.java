package com.sollaro.ctms_drivers.tools;

import com.google.gson.Gson;

/**
 * Gson 转换
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }
}
