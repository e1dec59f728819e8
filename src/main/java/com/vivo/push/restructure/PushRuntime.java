/*
 * Holds the application context the push code runs in and the settings built on it. init has to
 * run first: until then getContext and getPreferences return null, and the other getters work from
 * that null context. Client info and feature probes are built from the stored context on each
 * call.
 */
package com.vivo.push.restructure;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.vivo.push.c.FeatureProbe;
import com.vivo.push.cache.ClientConfigManagerImpl;
import com.vivo.push.restructure.config.PushPreferences;
import com.vivo.push.restructure.config.PushSettings;
import com.vivo.push.util.PreferenceStorage;

/**
 * The app context the SDK runs in, with its settings.
 */
public final class PushRuntime {
    private static final String APP_ID = "com.vivo.push.app_id";
    private static final PushRuntime INSTANCE = new PushRuntime();

    private Context context;
    private PushSettings preferences;

    private PushRuntime() {
    }

    public static PushRuntime getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // Comparing application contexts keeps repeated init calls cheap, as PushManager2 calls
        // init on every onReceive; settings are rebuilt only when a different context arrives.
        if (this.context != app) {
            this.context = app;
            // Settings live in their own storage named "push_preferences".
            this.preferences = new PushPreferences(new PreferenceStorage(app, "push_preferences"));
        }
    }

    public Context getContext() {
        return context;
    }

    public PushSettings getPreferences() {
        return preferences;
    }

    public ClientConfigManagerImpl getClientInfo() {
        return ClientConfigManagerImpl.getInstance(context);
    }

    public FeatureProbe getStatusProvider() {
        return new FeatureProbe(context);
    }

    /** The app's id at the push service, from the manifest's meta-data. */
    public String getAppId() {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object appId = metaData == null ? null : metaData.get(APP_ID);
            // String.valueOf keeps numeric meta-data usable: an integer 12345 comes back as
            // "12345"; a missing bundle or key gives null.
            return appId == null ? null : String.valueOf(appId);
        } catch (PackageManager.NameNotFoundException e) {
            // Null too when the package lookup fails.
            return null;
        }
    }
}
