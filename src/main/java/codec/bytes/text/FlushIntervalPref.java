/*
 * Stores an integer under the key "flushInterval", passing the preferences Future on to the
 * PrefValue base. loadFrom reads it into value and uses fallback when the key is absent. saveTo
 * writes it with apply(), which commits asynchronously.
 */
package codec.bytes.text;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class FlushIntervalPref extends PrefValue<Integer> {
    public final int fallback;

    public FlushIntervalPref(Future<SharedPreferences> prefsFuture, int defaultInterval) {
        super(prefsFuture, "flushInterval");
        this.fallback = defaultInterval;
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor, Integer dataLimit) {
        editor.putInt(this.key, dataLimit.intValue());
        editor.apply();
    }

    @Override
    public void loadFrom(SharedPreferences pref) {
        this.value = Integer.valueOf(pref.getInt(this.key, this.fallback));
    }
}
