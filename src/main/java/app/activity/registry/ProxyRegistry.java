/*
 * Lets a proxy activity's lifecycle run code chosen at runtime: getProxy gives the activity a
 * TargetProxy, which in onCreate loads the class named in the activity's intent and forwards each
 * later callback to that instance. setActivity must be called before onCreate, since onCreate
 * reads the activity's intent and class loader. Until a target exists, and for good once loading
 * fails, the callbacks do nothing, onBackPressed answers false and getResources hands back the
 * resources passed in.
 */
package app.activity.registry;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import me.lyft.android.infrastructure.activity.IActivityLifecycleService;

/**
 * Hands each ProxyActivity the service for its key: the service creates the target class that the activity's intent
 * names under that key (an IActivityLifecycleService with a no-argument constructor) and passes the lifecycle on to it.
 * Without a target it finishes the activity.
 */
public final class ProxyRegistry {

    private ProxyRegistry() {
    }

    public static IActivityLifecycleService getProxy(String key) {
        // A new proxy on each call, so no target is shared between activities.
        return new TargetProxy(key);
    }

    private static final class TargetProxy implements IActivityLifecycleService {
        private final String key;
        private Activity activity;
        /**
         * Null until onCreate loads it; each forwarding method checks it.
         */
        private IActivityLifecycleService target;

        TargetProxy(String key) {
            this.key = key;
        }

        @Override
        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The key names the intent extra; a missing extra leaves target null, so the activity
            // finishes.
            String name = activity.getIntent().getStringExtra(key);
            if (name != null) {
                try {
                    // Loaded and initialized through the activity's class loader; a missing class
                    // or no-argument constructor is logged and also ends in finish, while a class
                    // of another type fails the cast, which is not caught here.
                    target = (IActivityLifecycleService) Class.forName(name, true, activity.getClassLoader())
                            .getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    Log.w("ProxyRegistry", "no target " + name, e);
                }
            }
            if (target == null) {
                activity.finish();
                // Returning here means no later callback reaches a target.
                return;
            }
            // The target gets the order of calls this proxy needs itself: the activity first, then
            // onCreate.
            target.setActivity(activity);
            target.onCreate(savedInstanceState);
        }

        @Override
        public void finish() {
            // Only the target is told; the activity itself is not finished here.
            if (target != null) target.finish();
        }

        @Override
        public Resources getResources(Resources originRes) {
            return target == null ? originRes : target.getResources(originRes);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (target != null) target.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onAttachedToWindow() {
            if (target != null) target.onAttachedToWindow();
        }

        @Override
        public boolean onBackPressed() {
            return target != null && target.onBackPressed();
        }

        @Override
        public void onDestroy() {
            if (target != null) target.onDestroy();
        }

        @Override
        public void onDetachedFromWindow() {
            if (target != null) target.onDetachedFromWindow();
        }

        @Override
        public void onNewIntent(Intent intent) {
            if (target != null) target.onNewIntent(intent);
        }

        @Override
        public void onPause() {
            if (target != null) target.onPause();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (target != null) target.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        @Override
        public void onRestart() {
            if (target != null) target.onRestart();
        }

        @Override
        public void onRestoreInstanceState(Bundle savedInstanceState) {
            if (target != null) target.onRestoreInstanceState(savedInstanceState);
        }

        @Override
        public void onResume() {
            if (target != null) target.onResume();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            if (target != null) target.onSaveInstanceState(outState);
        }

        @Override
        public void onStart() {
            if (target != null) target.onStart();
        }

        @Override
        public void onStop() {
            if (target != null) target.onStop();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            if (target != null) target.onWindowFocusChanged(hasFocus);
        }
    }
}
