/*
 * Keeps one lazily created Gson for the whole process and routes every parse and serialisation
 * here through it; getGson is synchronized, so concurrent first calls still create only one
 * instance.
 */
package com.seldaren.kratos.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtil {
    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return getGson().fromJson(json, classOfT);
    }

    public static <T> List<T> fromJsonList(String json, Type typeToken) {
        return getGson().fromJson(json, typeToken);
    }

    public static <T> String toJson(T obj) {
        return getGson().toJson(obj);
    }

}
