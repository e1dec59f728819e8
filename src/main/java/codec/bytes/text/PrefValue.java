/*
 * Lazily caches one string preference from SharedPreferences that arrive through a Future.
 * getValue blocks on the future and loads on first use, while setValue updates the cache and
 * writes through with apply. Both paths synchronize on the future, and subclasses can override
 * getDefaultValue, loadFrom and saveTo for other types.
 */
package codec.bytes.text;

import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class PrefValue<T> {

    public T value;
    public final Future<SharedPreferences> future;
    public final String key;

    public PrefValue(Future<SharedPreferences> future, String str) {
        this.future = future;
        this.key = str;
    }

    /**
     * Blocks until the preferences are ready; if the wait is interrupted or the loading task
     * failed, the stack trace is printed and null is returned.
     */
    public final SharedPreferences.Editor getEditor() {
        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = this.future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        if (sharedPreferences != null) {
            return sharedPreferences.edit();
        }
        return null;
    }

    public void loadFrom(SharedPreferences sharedPreferences) {
        String string = sharedPreferences.getString(this.key, null);
        // A missing key stores the default through setValue, so the default is also written back
        // to the preferences.
        if (string == null) {
            setValue(getDefaultValue());
        } else {
            this.value = (T) string;
        }
    }

    public T getDefaultValue() {
        return null;
    }

    public T getValue() {
        // A null value counts as not loaded, so with a null default every call reads the
        // preferences again.
        if (this.value == null) {
            synchronized (this.future) {
                SharedPreferences sharedPreferences = null;
                try {
                    sharedPreferences = this.future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                if (sharedPreferences != null) {
                    loadFrom(sharedPreferences);
                }
            }
        }
        return this.value;
    }

    public void setValue(T t) {
        this.value = t;
        synchronized (this.future) {
            SharedPreferences.Editor editor = getEditor();
            // Without an editor the new value lives only in memory.
            if (editor != null) {
                saveTo(editor, this.value);
            }
        }
    }

    public void saveTo(SharedPreferences.Editor editor, T t) {
        // A non-String value makes this cast throw ClassCastException.
        editor.putString(this.key, (String) t);
        editor.apply();
    }
}
