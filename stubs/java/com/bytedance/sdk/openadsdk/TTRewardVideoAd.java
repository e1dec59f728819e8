// Stand-in for the Pangle/GroMore SDK: a reward video placeholder over the Activity; closable after the reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public class TTRewardVideoAd {
    private final AdState state;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdState state) {
        this.state = state;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public MediationRewardManager getMediationManager() {
        return state;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!state.ready) {
            return;
        }
        state.ready = false;
        state.shown = true;
        RewardAdInteractionListener l = listener;
        AdPlaceholder ad = new AdPlaceholder(activity, () -> {
            if (l != null) l.onAdVideoBarClick();
        }, () -> {
            if (l != null) l.onAdClose();
        });
        ad.close.setVisibility(View.INVISIBLE);
        ad.showIn(activity);
        MediationAdSlot extra = state.slot.mediationAdSlot;
        // The reward is granted at once with no video played; the SDK grants it only after the
        // video is watched.
        AdPlaceholder.post(() -> {
            if (l != null) {
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(true, extra != null ? extra.getRewardAmount() : 0,
                        extra != null ? extra.getRewardName() : null, 0, null);
                l.onRewardArrived(true, 0, new Bundle());
            }
            ad.close.setVisibility(View.VISIBLE);
        });
    }
}
