// Stand-in for the Umeng common SDK (not on Maven Central): gives the OAID, here one derived from the device build.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Build;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class UMConfigure {
    public static void getOaid(Context context, OnGetOaidListener listener) {
        String device = Build.MANUFACTURER + '/' + Build.MODEL + '/' + Build.FINGERPRINT;
        listener.onGetOaid(UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
