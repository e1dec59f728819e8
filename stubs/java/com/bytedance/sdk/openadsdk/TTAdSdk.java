// Stand-in for the Pangle/GroMore SDK: init/start (no network; start refuses a config without an app id), the ad
// manager and the mediation manager.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.List;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static volatile boolean initSuccess;
    private static final TTAdManager AD_MANAGER = TTAdNative::new;
    /**
     * Both methods here do nothing, so no ads are preloaded; the SDK's preload fetches the listed
     * ads ahead of time.
     */
    private static final IMediationManager MEDIATION_MANAGER = new IMediationManager() {
        @Override
        public void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
        }

        @Override
        public void preload(Activity activity, List<IMediationPreloadRequestInfo> infos, int parallelNum,
                            int requestIntervalS) {
        }
    };

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        AdPlaceholder.post(() -> {
            if (config == null) {
                callback.fail(4000, "TTAdSdk.init was not called");
                return;
            }
            if (config.appId == null || config.appId.isEmpty()) {
                callback.fail(4001, "no app id");
                return;
            }
            initSuccess = true;
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public static IMediationManager getMediationManager() {
        return MEDIATION_MANAGER;
    }
}
