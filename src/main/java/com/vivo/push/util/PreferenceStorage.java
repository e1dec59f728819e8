/*
 * Wraps one SharedPreferences file opened in private mode; each call to getInstance returns a new
 * wrapper on the default-named file. Writes use apply, so they reach memory at once and disk
 * later. The no-argument constructor leaves the wrapper unusable until init is called.
 */
package com.vivo.push.util;

import android.content.Context;
import android.content.SharedPreferences;

import codec.bytes.text.StringDecoder;

/**
 * The SDK's settings in a preferences file.
 */
public final class PreferenceStorage {
    private static final String DEFAULT_NAME = "com.vivo.push";
    /**
     * Null until init runs, so every accessor throws NullPointerException before then.
     */
    private SharedPreferences preferences;

    public PreferenceStorage() {
    }

    public PreferenceStorage(Context context, String name) {
        init(context, name);
    }

    public static PreferenceStorage getInstance(Context context) {
        return new PreferenceStorage(context, DEFAULT_NAME);
    }

    public void init(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // Each put opens its own editor, so two puts are two separate writes.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        // If the key holds another type, getString throws ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /** The regId PushPreferences.setRegId stores, under its hidden key. */
    public String getToken() {
        return getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /** The alias PushPreferences.setAlias stores, under its hidden key. */
    public String getAlias() {
        return getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in this file, not only the ones the SDK knows.
        preferences.edit().clear().apply();
    }
}
