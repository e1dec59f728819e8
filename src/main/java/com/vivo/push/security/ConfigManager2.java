/*
 * Process-wide holder that builds a key-store signer lazily and returns the same one as long as
 * the application context stays the same.
 */
package com.vivo.push.security;

import android.content.Context;

/**
 * Holds the app's signer, whose key pair lives in the key store.
 */
public final class ConfigManager2 {
    private static final ConfigManager2 INSTANCE = new ConfigManager2();
    private Context context;
    private Signer signer;

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }

    public synchronized Signer getVerifier(Context context) {
        Context app = context.getApplicationContext();
        // Activities and services of one app map to the same application context, so they share
        // the signer.
        if (signer == null || this.context != app) {
            this.context = app;
            signer = new KeyStoreSigner(app);
        }
        return signer;
    }
}
