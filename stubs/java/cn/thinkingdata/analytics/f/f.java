// Stand-in for the ThinkingData analytics SDK (not on Maven Central): its local id store, kept in SharedPreferences (read/write as named by the caller).
package cn.thinkingdata.analytics.f;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class f {
    private final SharedPreferences prefs;

    public f(Context context) {
        prefs = context.getSharedPreferences("thinkingdata.ids", Context.MODE_PRIVATE);
    }

    /** Reads an id (a String, or a Long for LAST_INSTALL); a random id is made on first read. */
    public Object iLLiliILiiiLIlLlliIlILllIilLlLIliii(g key) {
        if (key == g.RANDOM_ID && !prefs.contains(key.name())) {
            LliIilILLLILIllILLlILiiILiIIiIillIIIIl(key, UUID.randomUUID().toString());
        }
        return prefs.getAll().get(key.name());
    }

    /** Writes an id; null removes it. */
    public void LliIilILLLILIllILLlILiiILiIIiIillIIIIl(g key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Long) {
            editor.putLong(key.name(), (Long) value);
        } else if (value == null) {
            editor.remove(key.name());
        } else {
            editor.putString(key.name(), value.toString());
        }
        editor.apply();
    }
}
