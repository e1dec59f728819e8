/*
 * Converts between JSON and objects with a fresh Gson for each call; fromJsonArray reads a list
 * whose element class is passed in.
 */
package nu.vellania.catalyst.base.utils;

import com.google.gson.Gson;

import java.util.List;

import codec.bytes.text.ListTypeToken;

public class GsonHelper {

    public static <T> T fromJson(String str, Class<T> cls) {
        return new Gson().fromJson(str, cls);
    }

    public static <T> List<T> fromJsonArray(String str, Class cls) {
        return (List) new Gson().fromJson(str, new ListTypeToken(cls));
    }

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }
}
