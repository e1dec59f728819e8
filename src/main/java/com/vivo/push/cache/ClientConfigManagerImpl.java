/*
 * Keeps the app's push regId in preference storage and derives from it whether push is on. One
 * instance is shared through getInstance; push counts as enabled while a non-empty regId is
 * stored, and clearPush turns it off by removing it.
 */
package com.vivo.push.cache;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.c.FeatureProbe;
import com.vivo.push.util.PreferenceStorage;

/**
 * The client's push state: on once the push service has given the app its regId.
 */
public final class ClientConfigManagerImpl {
    private static final String REG_ID = "reg_id";
    private static ClientConfigManagerImpl instance;

    private final Context context;
    private final PreferenceStorage storage;

    private ClientConfigManagerImpl(Context context) {
        this.context = context;
        this.storage = PreferenceStorage.getInstance(context);
    }

    public static synchronized ClientConfigManagerImpl getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The instance is tied to the application context: the same one reuses it, a different one
        // replaces it.
        if (instance == null || instance.context != app) {
            instance = new ClientConfigManagerImpl(app);
        }
        return instance;
    }

    public String getRegId() {
        return storage.getString(REG_ID, null);
    }

    public void setRegId(String regId) {
        storage.put(REG_ID, regId);
    }

    public boolean isEnablePush() {
        // A null or empty regId both read as push off.
        return !TextUtils.isEmpty(getRegId());
    }

    public void clearPush() {
        storage.remove(REG_ID);
    }

    public boolean isDebug() {
        return new FeatureProbe(context).isDebugEnabled();
    }

    public boolean isDebug(int debugConfig) {
        // Any non-zero config counts as debug.
        return debugConfig != 0;
    }
}
