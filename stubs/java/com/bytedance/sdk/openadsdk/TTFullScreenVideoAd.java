// Stand-in for the Pangle/GroMore SDK: a full-screen (interstitial) video, shown as a placeholder over the Activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public class TTFullScreenVideoAd {
    private final AdState state;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdState state) {
        this.state = state;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public MediationFullScreenManager getMediationManager() {
        return state;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (!state.ready) {
            return;
        }
        state.ready = false;
        state.shown = true;
        FullScreenVideoAdInteractionListener l = listener;
        AdPlaceholder ad = new AdPlaceholder(activity, () -> {
            if (l != null) l.onAdVideoBarClick();
        }, () -> {
            if (l != null) l.onAdClose();
        });
        ad.showIn(activity);
        // Show and video-complete fire together with no video played; the SDK calls
        // onVideoComplete only once playback ends.
        AdPlaceholder.post(() -> {
            if (l != null) {
                l.onAdShow();
                l.onVideoComplete();
            }
        });
    }
}
