// Stand-in for the Pangle/GroMore SDK: a splash placeholder in the container; closes by tap (type 1) or after 5 s (2).
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    private static final long SHOW_MS = 5000;
    private final AdState state;
    private SplashAdListener listener;

    CSJSplashAd(AdState state) {
        this.state = state;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public MediationSplashManager getMediationManager() {
        return state;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        if (!state.ready) {
            return;
        }
        state.ready = false;
        state.shown = true;
        SplashAdListener l = listener;
        // Only a placeholder view goes into the container; unlike the SDK, no ad creative is
        // fetched or rendered.
        AdPlaceholder ad = new AdPlaceholder(container.getContext(), () -> {
            if (l != null) l.onSplashAdClick(this);
        }, () -> {
            if (l != null) l.onSplashAdClose(this, 1);
        });
        container.addView(ad.view, -1, -1);
        AdPlaceholder.post(() -> {
            if (l != null) l.onSplashAdShow(this);
        });
        ad.view.postDelayed(() -> {
            if (ad.isShowing()) {
                ad.remove();
                if (l != null) l.onSplashAdClose(this, 2);
            }
        }, SHOW_MS);
    }
}
