/*
 * Activity that forwards its create, start, stop and destroy callbacks to registered listeners, in
 * the order they were added. Each listener runs after the matching superclass call. addListener
 * ignores a listener already present by equals, so each listener hears each event once.
 * NoOpLifecycleListener gives empty defaults to extend.
 */
package codec.bytes.text;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class LifecycleActivity extends Activity {

    /**
     * Each callback iterates this list with a for-each loop, so listeners must not add or remove
     * listeners from inside a callback or a ConcurrentModificationException can be thrown.
     */
    public final ArrayList<LifecycleListener> listeners = new ArrayList<>();

    public interface LifecycleListener {
        void onCreate2(LifecycleActivity activity);
        void onStart2(LifecycleActivity activity);
        void onStop2(LifecycleActivity activity);
        void onDestroy2(LifecycleActivity activity);
    }

    /**
     * Add listeners that mirror the regular Activity's lifecycle.
     */
    public void addListener(LifecycleListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners run after super.onCreate, so they see an activity the framework has already
        // initialised.
        for (LifecycleListener l : listeners) l.onCreate2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifecycleListener l : listeners) l.onDestroy2(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifecycleListener l : listeners) l.onStart2(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifecycleListener l : listeners) l.onStop2(this);
    }

    public static class NoOpLifecycleListener implements LifecycleListener {
        @Override public void onCreate2(LifecycleActivity activity) {}
        @Override public void onStart2(LifecycleActivity activity) {}
        @Override public void onStop2(LifecycleActivity activity) {}
        @Override public void onDestroy2(LifecycleActivity activity) {}
    }
}
