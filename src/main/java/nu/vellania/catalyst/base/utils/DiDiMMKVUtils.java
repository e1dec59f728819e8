/*
 * Wraps MMKV key-value storage behind a lazily created singleton. init sets up the native store
 * and keeps the context, setEncrypt and setMigrate set flags, and every read or write then
 * resolves its store through getMMKV. Methods without a store id use the store named MMKV_NAME,
 * while overloads whose first argument is a store id open that store instead. getMMKV opens each
 * store in multi-process mode 2, passing the key only when encryption is on, and while migration
 * is on it copies the matching SharedPreferences into the store and then empties them. init must
 * run before any store is opened.
 */
package nu.vellania.catalyst.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.HashSet;
import java.util.Set;

import codec.bytes.text.StringDecoder;
import codec.bytes.text.NativeLibs;

public class DiDiMMKVUtils {

    public static final String MMKV_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MMKV_DIDIOS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked locking in get never hands another thread a partly built
     * instance.
     */
    private static volatile DiDiMMKVUtils instance;
    /**
     * Read on every getMMKV call, so a setEncrypt change applies to each store opened afterwards.
     */
    private String cryptKey;
    private boolean encrypt;
    /**
     * Kept by init and used only while migrate is set, to reach SharedPreferences; it stays null
     * if init was never called.
     */
    private Context mContext;
    private boolean migrate;

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static DiDiMMKVUtils get() {
        if (instance == null) {
            synchronized (DiDiMMKVUtils.class) {
                if (instance == null) {
                    instance = new DiDiMMKVUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Clears only the MMKV_NAME store; clear(String) clears a named one.
     */
    public void clear() {
        getMMKV().clear();
    }

    public boolean contains(String str) {
        return getMMKV().contains(str);
    }

    /**
     * Single-argument getters fall back to false, 0, an empty string or an empty set when the key
     * is missing; getBytes and getDouble leave the default to MMKV.
     */
    public boolean getBoolean(String str) {
        return getMMKV().getBoolean(str, false);
    }

    public byte[] getBytes(String str) {
        return getMMKV().decodeBytes(str);
    }

    public double getDouble(String str) {
        return getMMKV().decodeDouble(str);
    }

    public float getFloat(String str) {
        return getMMKV().getFloat(str, 0.0f);
    }

    public int getInt(String str) {
        return getMMKV().getInt(str, 0);
    }

    public long getLong(String str) {
        return getMMKV().getLong(str, 0);
    }

    /**
     * Goes through getMMKV(String), so the encryption and migration rules apply to the default
     * store too.
     */
    public MMKV getMMKV() {
        return getMMKV(MMKV_NAME);
    }

    public <T extends Parcelable> T getParcelable(String str, Class<T> cls) {
        return getMMKV().decodeParcelable(str, cls);
    }

    public String getString(String str) {
        return getMMKV().getString(str, "");
    }

    public Set<String> getStringSet(String str) {
        // A new empty set is built on each call, so a caller that changes the result for a missing
        // key touches no shared default.
        return getMMKV().getStringSet(str, new HashSet<>());
    }

    /**
     * Must run before any store is opened, since getMMKV needs MMKV initialized and, with
     * migration on, needs mContext.
     */
    public void init(Context context) {
        this.mContext = context;
        // The root is the app's private files directory plus a fixed suffix. It is used only on
        // the API 19 path; the other path lets MMKV choose its own root.
        String str = context.getFilesDir().getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // On API level 19, MMKV is initialized with that root and a loader that hands each native
        // library name to NativeLibs.loadLibrary2 along with the context.
        if (Build.VERSION.SDK_INT == 19) {
            MMKV.initialize(str, new MMKV.LibLoader() {
                @Override // com.tencent.mmkv.MMKV.LibLoader
                public final void loadLibrary(String str2) {
                    NativeLibs.loadLibrary2(context, str2);
                }
            });
        } else {
            MMKV.initialize(context);
        }
    }

    public void putBoolean(String str, boolean z) {
        getMMKV().putBoolean(str, z);
    }

    /**
     * Written with encode, so read it back with getBytes, which decodes the same entry.
     */
    public void putByte(String str, byte[] bArr) {
        getMMKV().encode(str, bArr);
    }

    public void putDouble(String str, double d) {
        getMMKV().encode(str, d);
    }

    public void putFloat(String str, float f) {
        getMMKV().putFloat(str, f);
    }

    public void putInt(String str, int i) {
        getMMKV().putInt(str, i);
    }

    public void putLong(String str, long j) {
        getMMKV().putLong(str, j);
    }

    public void putParcelable(String str, Parcelable parcelable) {
        getMMKV().encode(str, parcelable);
    }

    public void putString(String str, String str2) {
        getMMKV().putString(str, str2);
    }

    public void putStringSet(String str, Set<String> set) {
        getMMKV().putStringSet(str, set);
    }

    public void remove(String str) {
        getMMKV().remove(str);
    }

    /**
     * Only sets fields. Stores already returned keep their old settings, and the next getMMKV call
     * uses the new flag and key.
     */
    public void setEncrypt(boolean z, String str) {
        this.encrypt = z;
        this.cryptKey = str;
    }

    public void setLogLevel(MMKVLogLevel mMKVLogLevel) {
        MMKV.setLogLevel(mMKVLogLevel);
    }

    /**
     * While true, every getMMKV call imports the matching SharedPreferences again and then clears
     * them.
     */
    public void setMigrate(boolean z) {
        this.migrate = z;
    }

    /**
     * Overloads from here that take a store id first open that store, but the two-argument getters
     * below still read the MMKV_NAME store.
     */
    public void clear(String str) {
        getMMKV(str).clear();
    }

    public boolean contains(String str, String str2) {
        return getMMKV(str).contains(str2);
    }

    public boolean getBoolean(String str, boolean z) {
        return getMMKV().getBoolean(str, z);
    }

    public byte[] getBytes(String str, byte[] bArr) {
        return getMMKV().decodeBytes(str, bArr);
    }

    public double getDouble(String str, double d) {
        return getMMKV().decodeDouble(str, d);
    }

    public float getFloat(String str, float f) {
        return getMMKV().getFloat(str, f);
    }

    public int getInt(String str, int i) {
        return getMMKV().getInt(str, i);
    }

    public long getLong(String str, long j) {
        return getMMKV().getLong(str, j);
    }

    /**
     * An empty or null id maps to MMKV's default store, and any other id maps to the store with
     * that id; both use mode 2. For example, getMMKV("prefs") with encryption on and key k calls
     * mmkvWithID("prefs", 2, k).
     */
    public MMKV getMMKV(String str) {
        SharedPreferences defaultSharedPreferences;
        MMKV mmkvWithID;
        if (TextUtils.isEmpty(str)) {
            mmkvWithID = MMKV.defaultMMKV(2, this.encrypt ? this.cryptKey : null);
        } else if (this.encrypt) {
            mmkvWithID = MMKV.mmkvWithID(str, 2, this.cryptKey);
        } else {
            mmkvWithID = MMKV.mmkvWithID(str, 2);
        }
        // Migration pairs the default store with the app's default SharedPreferences, and a named
        // store with the SharedPreferences file of the same name.
        if (this.migrate) {
            if (TextUtils.isEmpty(str)) {
                defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.mContext);
            } else {
                defaultSharedPreferences = this.mContext.getSharedPreferences(str, 0);
            }
            mmkvWithID.importFromSharedPreferences(defaultSharedPreferences);
            // Clearing after the import means the next getMMKV call, which imports again, finds
            // nothing to copy and cannot overwrite newer store values with old ones.
            defaultSharedPreferences.edit().clear().apply();
        }
        return mmkvWithID;
    }

    public String getString(String str, String str2) {
        return getMMKV().getString(str, str2);
    }

    public Set<String> getStringSet(String str, Set<String> set) {
        return getMMKV().getStringSet(str, set);
    }

    /**
     * Store id comes first, then the key; putBoolean(String, boolean) writes to the MMKV_NAME
     * store instead.
     */
    public void putBoolean(String str, String str2, boolean z) {
        getMMKV(str).putBoolean(str2, z);
    }

    public void putFloat(String str, String str2, float f) {
        getMMKV(str).putFloat(str2, f);
    }

    public void putInt(String str, String str2, int i) {
        getMMKV(str).putInt(str2, i);
    }

    public void putLong(String str, String str2, long j) {
        getMMKV(str).putLong(str2, j);
    }

    public void putParcelable(String str, String str2, Parcelable parcelable) {
        getMMKV(str).encode(str2, parcelable);
    }

    public void putString(String str, String str2, String str3) {
        getMMKV(str).putString(str2, str3);
    }

    public void putStringSet(String str, String str2, Set<String> set) {
        getMMKV(str).putStringSet(str2, set);
    }

    public void remove(String str, String str2) {
        getMMKV(str).remove(str2);
    }

    public boolean getBoolean(String str, String str2, boolean z) {
        return getMMKV(str).getBoolean(str2, z);
    }

    public byte[] getBytes(String str, String str2, byte[] bArr) {
        return getMMKV(str).decodeBytes(str2, bArr);
    }

    public double getDouble(String str, String str2, double d) {
        return getMMKV(str).decodeDouble(str2, d);
    }

    public float getFloat(String str, String str2, float f) {
        return getMMKV(str).getFloat(str2, f);
    }

    public int getInt(String str, String str2, int i) {
        return getMMKV(str).getInt(str2, i);
    }

    public long getLong(String str, String str2, long j) {
        return getMMKV(str).getLong(str2, j);
    }

    public String getString(String str, String str2, String str3) {
        return getMMKV(str).getString(str2, str3);
    }

    public Set<String> getStringSet(String str, String str2, Set<String> set) {
        return getMMKV(str).getStringSet(str2, set);
    }

    /**
     * Private so that the only instance comes from get.
     */
    private DiDiMMKVUtils() {
    }
}
