/*
 * Converts between JSON and objects with Gson, logging failures and returning null instead of
 * throwing. Type-based parsing uses one shared Gson instance, while class parsing and plain
 * serialization build a fresh Gson on each call. toJsonExposed uses a builder that includes only
 * fields marked @Expose.
 */
package com.belvodex.ths.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {
    private static final Gson gson = new Gson();


    /**
     * 解析Json
     * @param json 字符串
     * @return Object
     */
    public static <T> T fromJsonType(String json, Type typeOfT) throws JsonSyntaxException {
        // Takes a reflective Type so that generic targets such as a TypeToken list type keep their
        // element type. Every exception is caught here, so a parse failure returns null.
        try {
            return gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * 解析成实体类
     */
    public static <T> T fromJsonClass(String json, Class<T> clazz) {
        T t = null;
        try {
            t = new Gson().fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            LogUtils.printError("GsonUtils", "解析数据失败---------------->" + clazz.getName());
            LogUtils.printStackTrace(e);
        }
        return t;
    }

    /**
     * 转化为JSON
     * @param object 对象
     * @return 字符串
     */
    public static String toJson(Object object) {
        String json = null;
        try {
            json = new Gson().toJson(object);
        } catch (JsonSyntaxException e) {
            LogUtils.printError("GsonUtils", "转换json失败---------------->");
            LogUtils.printStackTrace(e);
        }
        return json;
    }

    /**
     * 转化为JSON(只序列化加了@Expose注解的JSON序列化)
     * @param object 对象
     * @return 字符串
     */
    public static String toJsonExposed(Object object) {
        String json = null;
        try {
            GsonBuilder builder = new GsonBuilder();
            // Fields without @Expose are skipped, so an object that has none serializes to "{}".
            builder.excludeFieldsWithoutExposeAnnotation();
            json = builder.create().toJson(object);
        } catch (JsonSyntaxException e) {
            LogUtils.printError("GsonUtils", "转换json失败---------------->");
            LogUtils.printStackTrace(e);
        }
        return json;
    }
}
