/*
 * Runs a decode call once at class load, and the constructor fetches a system service by a decoded
 * name and casts it to NotificationManager without keeping it.
 */
package com.obvadex.common.utils;

import android.app.NotificationManager;
import android.content.Context;

import codec.bytes.text.StringDecoder;

public class NotificationUtil {

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public NotificationUtil(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
