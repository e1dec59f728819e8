// Stand-in for the vivo push SDK's connection to the push service's process (not on this device): never open, so
// commands go to the service by intent.
package com.vivo.push;

import android.content.Context;
import android.os.Bundle;

public final class PushRegistry {
    private static final PushRegistry INSTANCE = new PushRegistry();

    public static PushRegistry getInstance(Context context, String service) {
        return INSTANCE;
    }

    public boolean isPushOpen() {
        return false;
    }

    public boolean handle(Bundle command) {
        return false;
    }
}
