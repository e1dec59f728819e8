package com.vivo.push;

import android.net.Uri;

/**
 * The device's push settings provider: its feature switches and its values.
 */
public final class ProviderUris {
    private static final String AUTHORITY = "content://com.vivo.push.settings/";
    public static final Uri FEATURE_URI = Uri.parse(AUTHORITY + "feature");
    public static final Uri VALUE_URI = Uri.parse(AUTHORITY + "value");

    private ProviderUris() {
    }
}
