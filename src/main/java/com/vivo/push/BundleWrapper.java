/*
 * Wraps an Android Bundle so commands can write and read their fields by key. Each put and putX
 * pair writes the same Bundle type under a key, and each getter reads it back, giving the passed
 * default, or Bundle's own default, when the key is absent. The three-argument constructor also
 * records the sending and target package names.
 */
package com.vivo.push;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The bundle a command is written to and read from.
 */
public final class BundleWrapper {
    private static final String TARGET_PACKAGE = "target_package";

    private final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        // A null bundle is replaced by an empty one, so the methods can call through without null
        // checks; a non-null one is used as is, so writes land in the caller's Bundle.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public BundleWrapper(String packageName, String targetPackage, Bundle bundle) {
        this(bundle);
        // Written under PushCommand2.PACKAGE, the key that PushCommand2.setCommand writes and
        // PushManager2.handleMessage reads.
        putString(PushCommand2.PACKAGE, packageName);
        putString(TARGET_PACKAGE, targetPackage);
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    /**
     * Same as putString; the put overloads let callers choose by the value's type.
     */
    public void put(String key, String value) {
        bundle.putString(key, value);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public void put(String key, int value) {
        bundle.putInt(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        bundle.putLong(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return bundle.getLong(key, defaultValue);
    }

    public void put(String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    /**
     * Gives false when the key is missing.
     */
    public boolean getBoolean(String key) {
        return bundle.getBoolean(key);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }

    public void put(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }

    public ArrayList<String> getStringArrayList(String key) {
        return bundle.getStringArrayList(key);
    }

    public void putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
    }

    public Serializable getSerializable(String key) {
        return bundle.getSerializable(key);
    }

    public void putByteArray(String key, byte[] value) {
        bundle.putByteArray(key, value);
    }

    public byte[] getByteArray(String key) {
        return bundle.getByteArray(key);
    }
}
