/*
 * Wraps one shared Gson instance for turning JSON text into objects, ArrayLists or Lists of a
 * given element class, and objects back into JSON. Null input yields null for single objects and
 * an empty list for collections, so callers need no separate null check before parsing.
 */
package com.quatatec.cleanking.mvp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

public class GSON {
    /**
     * Shared by every method here; disableInnerClassSerialization makes Gson skip non-static inner
     * classes.
     */
    public static final Gson getGson = new GsonBuilder().disableInnerClassSerialization().create();

    /**
     * json字串转成对象
     */
    public static <T> T parseObject(String str, Class<T> type) {
        if(str == null){
            return null;
        }
        return getGson.fromJson(str, type);
    }

    /**
     * json字串转成ArrayList<对象>
     */
    public static <T> ArrayList<T> parseArrayList(String str, Class<T> type) {
        // Null input, or input equal to one of the strings decoded on this line, returns a fresh
        // empty list without parsing.
        if(str != null && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The parameterized type is built because Class<T> alone loses the element type; with
            // a raw ArrayList Gson would fill the list with maps rather than T.
            Type  type2               = TypeToken.getParameterized(
                    TypeToken.get(ArrayList.class).getType(),
                    TypeToken.get(type).getType()).getType();
            return getGson.fromJson(str, type2);
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * json字串转成List<对象>
     */
    public static <T> List<T> parseList(String str, Class<T> type) {
        if(str != null && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Type  type2               = TypeToken.getParameterized(
                    TypeToken.get(List.class).getType(),
                    TypeToken.get(type).getType()).getType();
            return getGson.fromJson(str, type2);
        }else{
            return new ArrayList<>();
        }
    }

    public static String toJsonString(Object obj) {
        // Gson writes a null obj as the text null.
        return getGson.toJson(obj);
    }


    /**
     * Use this overload for generic targets whose Type comes from a TypeToken.
     */
    public static <T> T parseObject(String str, Type type) {
        if(str == null){
            return null;
        }
        return getGson.fromJson(str, type);
    }
}
