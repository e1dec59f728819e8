/*
 * Static getters and setters over a single MMKV store, opened in multi-process mode 2 when the
 * class loads. Single-argument getters pass false, 0 or an empty string as the default to their
 * two-argument overloads, which decode from that store.
 */
package nu.vellania.catalyst.base.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import codec.bytes.text.StringDecoder;

public class KeyValueUtils {
    /**
     * Opened in the static initializer, so MMKV must already be initialized when this class is
     * first used, or class initialization fails.
     */
    private static MMKV mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);

    /**
     * clearAll empties this whole store, not a single key.
     */
    public static void clear() {
        mmkv.clearAll();
    }

    public static boolean getBoolean(String str) {
        return getBoolean(str, false);
    }

    public static double getDouble(String str) {
        return getDouble(str, 0.0d);
    }

    public static float getFloat(String str) {
        return getFloat(str, 0.0f);
    }

    public static int getInt(String str) {
        return getInt(str, 0);
    }

    public static long getLong(String str) {
        return getLong(str, 0L);
    }

    /**
     * Takes no default: MMKV returns null when the key is absent or cannot be decoded as cls.
     */
    public static <T extends Parcelable> T getParcelable(String str, Class<T> cls) {
        return mmkv.decodeParcelable(str, cls);
    }

    public static String getString(String str) {
        return getString(str, "");
    }

    public static void setBoolean(String str, boolean z) {
        mmkv.encode(str, z);
    }

    public static void setDouble(String str, double d) {
        mmkv.encode(str, d);
    }

    public static void setFloat(String str, float f) {
        mmkv.encode(str, f);
    }

    /**
     * Takes a boxed Integer and unboxes it, so passing null throws NullPointerException.
     */
    public static void setInt(String str, Integer num) {
        mmkv.encode(str, num.intValue());
    }

    public static void setLong(String str, long j) {
        mmkv.encode(str, j);
    }

    public static void setParcelable(String str, Parcelable parcelable) {
        mmkv.encode(str, parcelable);
    }

    public static void setString(String str, String str2) {
        mmkv.encode(str, str2);
    }

    /**
     * Values are read with the typed decode methods, which match the encode calls in the setters
     * above.
     */
    public static boolean getBoolean(String str, boolean z) {
        return mmkv.decodeBool(str, z);
    }

    public static double getDouble(String str, double d) {
        return mmkv.decodeDouble(str, d);
    }

    public static float getFloat(String str, float f) {
        return mmkv.decodeFloat(str, f);
    }

    public static int getInt(String str, int i) {
        return mmkv.decodeInt(str, i);
    }

    public static long getLong(String str, long j) {
        return mmkv.decodeLong(str, j);
    }

    public static String getString(String str, String str2) {
        return mmkv.decodeString(str, str2);
    }
}
