// Stand-in for the MSA OAID SDK (not on Maven Central): reads the OAID, here one derived from the device build.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Build;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {
    /** Calls the listener back with the OAID; returns 0 (no error). */
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        String device = Build.MANUFACTURER + '/' + Build.MODEL + '/' + Build.FINGERPRINT;
        String oaid = UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString();
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return 0;
    }
}
