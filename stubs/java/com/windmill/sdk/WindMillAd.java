// Stand-in for the ToBid (WindMill) SDK: init (no network; it succeeds on the main looper, given an app id) and its settings.
package com.windmill.sdk;

import android.content.Context;

import java.util.Map;

public final class WindMillAd {
    private static final WindMillAd INSTANCE = new WindMillAd();
    private volatile boolean init;

    private WindMillAd() {
    }

    public interface WindMillAdInitListener {
        void onInitFailed(int errorCode, String message);

        void onInitSuccess();
    }

    public static WindMillAd sharedAds() {
        return INSTANCE;
    }

    public void setAdult(boolean adult) {}
    public void setPersonalizedAdvertisingOn(boolean on) {}
    public void setSupportMultiProcess(boolean support) {}
    public void setWxOpenAppId(String appId) {}
    public void initCustomMap(Map<String, String> map) {}
    public void setDebugEnable(boolean debug) {}

    /** There are no ad networks behind the stand-in, so the network listener is never called. */
    public void setNetworkInitListener(WMNetworkInitListener listener) {}

    public void startWithAppId(Context context, String appId, WindMillAdInitListener listener) {
        AdPlaceholder.post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onInitFailed(4001, "no app id");
                return;
            }
            init = true;
            listener.onInitSuccess();
        });
    }

    public boolean isInit() {
        return init;
    }
}
