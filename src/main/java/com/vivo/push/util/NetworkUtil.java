/*
 * Returns the active network's info from the connectivity service, or null when no network is
 * active.
 */
package com.vivo.push.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        return context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    }
}
