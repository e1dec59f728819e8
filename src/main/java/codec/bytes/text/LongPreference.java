/*
 * Long value kept in SharedPreferences under the given key with a "_lastInstallTime" suffix
 * appended, reading as 0 when nothing is stored.
 */
package codec.bytes.text;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class LongPreference extends PrefValue<Long>{
    public LongPreference(String key, Future<SharedPreferences> future) {
        super(future, key+"_lastInstallTime");
    }

    @Override
    public Long getDefaultValue() {
        return 0L;
    }

    @Override
    public void loadFrom(SharedPreferences sp) {
        value = sp.getLong(key,0);
    }

    @Override
    public void saveTo(SharedPreferences.Editor editor, Long newValue) {
        // apply() writes asynchronously, so the value may not yet be on disk when this method
        // returns.
        editor.putLong(key, newValue);
        editor.apply();
    }
}
