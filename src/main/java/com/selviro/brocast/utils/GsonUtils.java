/*
 * Wraps one shared Gson instance and JsonParser in static helpers that convert between JSON text
 * and objects, printing the stack trace of a syntax error instead of throwing it.
 */
package com.selviro.brocast.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static Gson gson = new Gson();
    private static JsonParser jsonParser = new JsonParser();

    private GsonUtils() {
    }

    /**
     * 转成bean
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        // Stays null when Gson throws JsonSyntaxException, so callers get null for malformed JSON.
        T t = null;
        try {
            t = gson.fromJson(gsonString.toString(), cls);
        } catch (com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 转成list
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> List<T> fromJsonList(String gsonString, Class<T> cls) {
        // The list is created before parsing, so a syntax error returns it empty, or holding only
        // the elements converted before the failing one.
        List<T> list = new ArrayList<T>();
        try {
            JsonArray jsonArray = jsonParser.parse(gsonString).getAsJsonArray();
            for (final JsonElement elem : jsonArray) {
                list.add(gson.fromJson(elem, cls));
            }
        } catch (com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 转成json
     *
     * @param object
     * @return
     */
    public static String toJson(Object object) {
        String gsonString = null;
        // Gson turns a null object into the text "null".
        gsonString = gson.toJson(object);
        return gsonString;
    }
}
