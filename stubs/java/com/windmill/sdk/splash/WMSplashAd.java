// Stand-in for the ToBid (WindMill) SDK: a splash placeholder in the container; closes by tap or after 5 s.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.AdPlaceholder;
import com.windmill.sdk.models.AdInfo;

import java.util.Collections;
import java.util.List;

public class WMSplashAd {
    private static final long SHOW_MS = 5000;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private final AdInfo info;
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.request = request;
        this.listener = listener;
        this.info = new AdInfo(request.placementId);
    }

    /**
     * Loading here never fails and needs no network: the next main-looper turn reports success and
     * shows at once when a container is given; onSplashAdFailToLoad is never called.
     */
    public void loadAdAndShow(ViewGroup container) {
        AdPlaceholder.post(() -> {
            ready = true;
            listener.onSplashAdSuccessLoad(request.placementId);
            if (container != null) {
                showAd(container);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        AdPlaceholder ad = new AdPlaceholder(container.getContext(), () -> listener.onSplashAdClicked(info),
                () -> listener.onSplashClosed(info, null));
        container.addView(ad.view, -1, -1);
        AdPlaceholder.post(() -> listener.onSplashAdSuccessPresent(info));
        ad.view.postDelayed(() -> {
            if (ad.isShowing()) {
                ad.remove();
                listener.onSplashClosed(info, null);
            }
        }, SHOW_MS);
    }

    public boolean isReady() {
        return ready;
    }

    public List<AdInfo> checkValidAdCaches() {
        return ready ? Collections.singletonList(info) : Collections.emptyList();
    }

    public void destroy() {
        ready = false;
    }
}
