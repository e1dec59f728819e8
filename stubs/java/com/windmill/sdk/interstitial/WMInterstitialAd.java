// Stand-in for the ToBid (WindMill) SDK: an interstitial, shown as a placeholder over the Activity.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.AdPlaceholder;
import com.windmill.sdk.models.AdInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WMInterstitialAd {
    private final WMInterstitialAdRequest request;
    private final AdInfo info;
    private WMInterstitialAdListener listener;
    private boolean ready;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
        this.info = new AdInfo(request.placementId);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub's load fetches nothing and never fails: the next main-looper turn makes it ready
     * and reports success, unlike the SDK, which requests ads and can report errors.
     */
    public void loadAd() {
        AdPlaceholder.post(() -> {
            ready = true;
            if (listener != null) listener.onInterstitialAdLoadSuccess(request.placementId);
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!ready) {
            return;
        }
        ready = false;
        WMInterstitialAdListener l = listener;
        AdPlaceholder ad = new AdPlaceholder(activity, () -> {
            if (l != null) l.onInterstitialAdClicked(info);
        }, () -> {
            if (l != null) l.onInterstitialAdClosed(info);
        });
        ad.showIn(activity);
        AdPlaceholder.post(() -> {
            if (l != null) {
                l.onInterstitialAdPlayStart(info);
                l.onInterstitialAdPlayEnd(info);
            }
        });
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
