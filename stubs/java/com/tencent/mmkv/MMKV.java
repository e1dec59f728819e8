// Stand-in for MMKV (com.tencent:mmkv, whose native library can't load under Robolectric): stores in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each type has its own slot under a key (the preference key is the type's letter and the key), so a read of another
 * type gives that type's value or the default. The crypt key and process mode are accepted and not used.
 */
public class MMKV {
    private static final String TYPES = "ZIJFDSBPT";
    private static Context context;
    private final String name;

    /**
     * Each id maps to its own SharedPreferences file, "mmkv." plus the id, where MMKV itself keeps
     * its own memory-mapped files under the root directory.
     */
    private MMKV(String id) {
        name = "mmkv." + id;
    }

    /**
     * No native library is loaded, unlike MMKV; the call only keeps the application context for
     * prefs(), and the path it returns is not created.
     */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        MMKV.context = app != null ? app : context;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /** Older systems' form: only the library loading differs, and there is no library here. */
    public static String initialize(String rootDir, LibLoader loader) {
        return rootDir;
    }

    /** Nothing is logged here. */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return new MMKV("default");
    }

    public static MMKV mmkvWithID(String id, int mode) {
        return new MMKV(id);
    }

    public static MMKV mmkvWithID(String id, int mode, String cryptKey) {
        return new MMKV(id);
    }

    private SharedPreferences prefs() {
        if (context == null) {
            throw new IllegalStateException("MMKV.initialize() first");
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Always reports success, unlike MMKV, whose encode can return false; the write goes through
     * SharedPreferences.apply, so reads see it at once but the disk write is deferred.
     */
    private boolean put(String key, char type, String value) {
        prefs().edit().putString(type + key, value).apply();
        return true;
    }

    /** The stored text of that type, or null. */
    private String get(String key, char type) {
        return prefs().getString(type + key, null);
    }

    public boolean encode(String key, boolean value) {
        return put(key, 'Z', String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, 'I', String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, 'J', String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return put(key, 'F', String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return put(key, 'D', String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return value == null ? remove(key) : put(key, 'S', value);
    }

    public boolean encode(String key, byte[] value) {
        return value == null ? remove(key) : put(key, 'B', Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return remove(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, 'P', Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key, 'Z');
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int decodeInt(String key, int defaultValue) {
        String value = get(key, 'I');
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long decodeLong(String key, long defaultValue) {
        String value = get(key, 'J');
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public float decodeFloat(String key, float defaultValue) {
        String value = get(key, 'F');
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0.0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        String value = get(key, 'D');
        return value == null ? defaultValue : Double.parseDouble(value);
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key, 'S');
        return value == null ? defaultValue : value;
    }

    public byte[] decodeBytes(String key) {
        return decodeBytes(key, null);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String value = get(key, 'B');
        return value == null ? defaultValue : Base64.decode(value, Base64.NO_WRAP);
    }

    /** The value, or null when there is none of that class. */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> type) {
        String value = get(key, 'P');
        if (value == null) {
            return null;
        }
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
            Object result = creator.createFromParcel(parcel);
            return type.isInstance(result) ? type.cast(result) : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return decodeLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return decodeFloat(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    /** A string set has its own slot too. */
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> value = prefs().getStringSet('T' + key, null);
        return value != null ? new HashSet<>(value) : defaultValue;
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV putFloat(String key, float value) {
        encode(key, value);
        return this;
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putStringSet(String key, Set<String> value) {
        if (value == null) {
            remove(key);
        } else {
            prefs().edit().putStringSet('T' + key, value).apply();
        }
        return this;
    }

    public boolean contains(String key) {
        for (char type : TYPES.toCharArray()) {
            if (prefs().contains(type + key)) {
                return true;
            }
        }
        return false;
    }

    public boolean remove(String key) {
        SharedPreferences.Editor editor = prefs().edit();
        for (char type : TYPES.toCharArray()) {
            editor.remove(type + key);
        }
        editor.apply();
        return true;
    }

    public MMKV clear() {
        clearAll();
        return this;
    }

    public void clearAll() {
        prefs().edit().clear().apply();
    }

    /** Copies every entry of the given preferences in; returns how many. */
    public int importFromSharedPreferences(SharedPreferences from) {
        Map<String, ?> all = from.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                encode(entry.getKey(), (boolean) (Boolean) value);
            } else if (value instanceof Integer) {
                encode(entry.getKey(), (int) (Integer) value);
            } else if (value instanceof Long) {
                encode(entry.getKey(), (long) (Long) value);
            } else if (value instanceof Float) {
                encode(entry.getKey(), (float) (Float) value);
            } else if (value instanceof String) {
                encode(entry.getKey(), (String) value);
            } else if (value instanceof Set) {
                putStringSet(entry.getKey(), (Set<String>) value);
            }
        }
        return all.size();
    }

    public interface LibLoader {
        void loadLibrary(String libName);
    }
}
