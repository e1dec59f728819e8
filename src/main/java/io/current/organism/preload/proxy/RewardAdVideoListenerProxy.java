/*
 * Forwards each reward video event to whichever listener it holds when the event fires, and drops
 * the event when none is set. The setters let one proxy outlive the page that first asked for the
 * ad. A later show can point it at a new activity and listener, and events such as the reward
 * verification then go there.
 */
package io.current.organism.preload.proxy;

import android.app.Activity;

import io.current.organism.preload.rewardvideo.IAdRewardVideoListener;

/**
 * Stands between the reward video cache and the page's listener, which a later show may replace.
 */
public class RewardAdVideoListenerProxy implements IAdRewardVideoListener {
    /**
     * Stored and returned only; forwarding never reads it.
     */
    private Activity activity;
    /**
     * Null means events are silently dropped; each callback tests it before calling through.
     */
    private IAdRewardVideoListener listener;

    public RewardAdVideoListenerProxy(Activity activity, IAdRewardVideoListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public IAdRewardVideoListener getListener() {
        return listener;
    }

    /**
     * Affects only events fired after the call; earlier ones went to the old listener.
     */
    public void setListener(IAdRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClose() {
        if (listener != null) listener.onAdClose();
    }

    @Override
    public void onAdError(int code, String errorMsg) {
        if (listener != null) listener.onAdError(code, errorMsg);
    }

    @Override
    public void onAdLoad() {
        if (listener != null) listener.onAdLoad();
    }

    @Override
    public void onAdShow() {
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onAdSkipped() {
        if (listener != null) listener.onAdSkipped();
    }

    @Override
    public void onAdStartLoad() {
        if (listener != null) listener.onAdStartLoad();
    }

    @Override
    public void onAdStatus(int code, Object any) {
        if (listener != null) listener.onAdStatus(code, any);
    }

    @Override
    public void onAdVideoClick() {
        if (listener != null) listener.onAdVideoClick();
    }

    @Override
    public void onRewardVerify(boolean result) {
        if (listener != null) listener.onRewardVerify(result);
    }

    @Override
    public void onVideoCached() {
        if (listener != null) listener.onVideoCached();
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) listener.onVideoComplete();
    }
}
