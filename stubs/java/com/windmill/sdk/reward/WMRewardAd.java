// Stand-in for the ToBid (WindMill) SDK: a reward video placeholder over the Activity; closable after the reward.
package com.windmill.sdk.reward;

import android.app.Activity;
import android.view.View;

import com.windmill.sdk.AdPlaceholder;
import com.windmill.sdk.models.AdInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WMRewardAd {
    private final WMRewardAdRequest request;
    private final AdInfo info;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
        this.info = new AdInfo(request.placementId);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            ready = true;
            if (listener != null) listener.onVideoAdLoadSuccess(request.placementId);
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
        if (!ready) {
            return;
        }
        ready = false;
        WMRewardAdListener l = listener;
        AdPlaceholder ad = new AdPlaceholder(activity, () -> {
            if (l != null) l.onVideoAdClicked(info);
        }, () -> {
            if (l != null) l.onVideoAdClosed(info);
        });
        ad.close.setVisibility(View.INVISIBLE);
        ad.showIn(activity);
        // In this stub start, end and reward come at once on the next main-looper turn, with no
        // video, before the close mark appears; the SDK rewards a watched video.
        AdPlaceholder.post(() -> {
            if (l != null) {
                l.onVideoAdPlayStart(info);
                l.onVideoAdPlayEnd(info);
                l.onVideoRewarded(info, new WMRewardInfo());
            }
            ad.close.setVisibility(View.VISIBLE);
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
