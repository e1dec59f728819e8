/*
 * Persists a simulator flag, a set of string ids, a running total time and a last duration in one
 * private SharedPreferences file named by prefsName, using the application context from
 * Utils.getApp(). The boolean, long and string helpers open that file once into the static prefs
 * field and reuse it, while the id-set methods reopen it by name on every call. So prefsName must
 * already hold the file name before any accessor runs. Key names are computed once in the static
 * initializer, and every write uses commit, which blocks until the value is stored.
 */
package codec.bytes.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.HashSet;
import java.util.Set;

public class SettingsStore {
    /**
     * Filled by the first helper that finds it null and reused afterwards; the id-set methods
     * never read it.
     */
    public static SharedPreferences prefs = null;
    public static String prefsName;
    public static final String simulatorKey;
    public static final String idSetKey;
    public static final String totalTimeKey;
    public static final String durationKey;

    static {
        // Runs once at class load; the four static final key fields can only be assigned here or
        // at their declarations.
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        simulatorKey = StringDecoder.tag(new byte[]{}, new byte[]{});
        idSetKey = StringDecoder.tag(new byte[]{}, new byte[]{});
        totalTimeKey = StringDecoder.tag(new byte[]{}, new byte[]{});
        durationKey = StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
        StringDecoder.tag(new byte[]{}, new byte[]{});
    }

    /**
     * Defaults to true when nothing is stored, so the flag reads true until setSimulator(false)
     * has been written.
     */
    public static boolean isSimulator() {
        return getBoolean(Utils.getApp(), simulatorKey, true);
    }

    public static void setSimulator(boolean isSimulator) {
        putBoolean2(Utils.getApp(), simulatorKey, isSimulator);
    }

    /**
     * Returns defaultValue only when the key is absent; the stored set must not be edited in
     * place, which is why the writers below copy it first.
     */
    public static Set<String> getIdSet(Set<String> defaultValue) {
        return Utils.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getStringSet(idSetKey, defaultValue);
    }

    /**
     * Seeds storage on first use: when no set is stored, defaultIds() is returned and also written
     * through addIds, so later calls read it back from the file.
     */
    public static Set<String> getIds() {
        Set<String> ids = getIdSet(null);
        if (ids == null) {
            ids = defaultIds();
            addIds(ids.toArray(new String[0]));
        }
        return ids;
    }

    /**
     * A null array is ignored; an empty array stores an empty set, after which the key exists and
     * getIds stops seeding defaults. Example: stored {a}, addIds("a", "", "b") skips the empty
     * string, gets newids {a, b} with changed true, and commits once.
     */
    public static void addIds(String... idNews) {
        if (idNews == null) {
            return;
        }
        if (idNews.length == 0) {
            Utils.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putStringSet(idSetKey, new HashSet<>()).commit();
        }
        Set<String> ids = getIdSet(new HashSet<>());
        Set<String> newids = new HashSet<>(ids);
        boolean changed = false;
        for (String idNew : idNews) {
            if (!TextUtils.isEmpty(idNew)) {
                // add is placed first so it still runs for every id after changed is already true.
                changed = newids.add(idNew) || changed;
            }
        }
        // Skips the write when every id was empty or already present.
        if (changed) {
            Utils.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putStringSet(idSetKey, newids).commit();
        }
    }

    /**
     * Null or empty input, or an id that is not stored, causes no write.
     */
    public static void removeId(String idNew) {
        if (TextUtils.isEmpty(idNew)) {
            return;
        }
        Set<String> ids = getIdSet(new HashSet<>());
        if (ids.contains(idNew)) {
            // Copied before removal because the set returned by preferences must not be modified
            // directly.
            Set<String> newids = new HashSet<>(ids);
            newids.remove(idNew);
            Utils.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putStringSet(idSetKey, newids).commit();
        }
    }

    public static long getTotalTime() {
        return getLong(Utils.getApp(), totalTimeKey, 0L);
    }

    public static long getDuration() {
        return getLong(Utils.getApp(), durationKey, 0L);
    }

    /**
     * Only positive values are added to the stored total; zero or negative ones leave it
     * unchanged. Example: stored total 300, addDuration(50) writes 350.
     */
    public static void addDuration(long duration) {
        if (duration > 0L) {
            long current = getTotalTime();
            putLong2(Utils.getApp(), totalTimeKey, current + duration);
        }
    }

    /**
     * Overwrites rather than accumulates, and a zero or negative value keeps the previous
     * duration.
     */
    public static void saveDuration(long duration) {
        if (duration > 0L) {
            putLong2(Utils.getApp(), durationKey, duration);
        }
    }

    /**
     * Like the three helpers after it, uses context only to open the file when prefs is still
     * null; later calls ignore the context passed in.
     */
    public static void putBoolean2(Context context, String key, boolean value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        prefs.edit().putBoolean(key, value).commit();
    }

    public static void putLong2(Context context, String key, long value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        prefs.edit().putLong(key, value).commit();
    }

    /**
     * The boxed result is unboxed to long by getTotalTime and getDuration.
     */
    public static Long getLong(Context context, String key, long defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return Long.valueOf(prefs.getLong(key, defaultValue));
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return prefs.getString(key, defaultValue);
    }

    /**
     * Builds a new set on each call; equal decoded values collapse in the HashSet, so it can hold
     * fewer than four ids.
     */
    public static Set<String> defaultIds() {
        Set<String> ids = new HashSet<>();
        ids.add(StringDecoder.tag(new byte[]{}, new byte[]{}));
        ids.add(StringDecoder.tag(new byte[]{}, new byte[]{}));
        ids.add(StringDecoder.tag(new byte[]{}, new byte[]{}));
        ids.add(StringDecoder.tag(new byte[]{}, new byte[]{}));
        return ids;
    }
}
