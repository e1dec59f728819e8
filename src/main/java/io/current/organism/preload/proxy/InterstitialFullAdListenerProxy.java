/*
 * Forwards each interstitial event to the listener it holds at the moment the event fires, and
 * drops the event when none is set. Both the activity and the listener have setters, so one proxy
 * can stay with a cached ad while the page showing it changes. Events fired after a swap reach the
 * new listener.
 */
package io.current.organism.preload.proxy;

import android.app.Activity;

import io.current.organism.preload.interstitialfull.IAdInterstitialFullScreenListener;

/**
 * Stands between an interstitial cache and the page's listener, which a later show may replace.
 */
public class InterstitialFullAdListenerProxy implements IAdInterstitialFullScreenListener {
    /**
     * Only stored and handed back; no callback here reads it when forwarding an event.
     */
    private Activity activity;
    /**
     * May be null; each callback checks it first, so events that come while it is null are lost
     * rather than queued.
     */
    private IAdInterstitialFullScreenListener listener;

    public InterstitialFullAdListenerProxy(Activity activity, IAdInterstitialFullScreenListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public IAdInterstitialFullScreenListener getListener() {
        return listener;
    }

    /**
     * Takes effect from the next event; passing null silences the proxy without detaching it from
     * the cache.
     */
    public void setListener(IAdInterstitialFullScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdStartLoad() {
        if (listener != null) listener.onAdStartLoad();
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
    public void onAdCached() {
        if (listener != null) listener.onAdCached();
    }

    @Override
    public void onAdShow() {
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onAdVideoError(int errCode, String errMsg) {
        if (listener != null) listener.onAdVideoError(errCode, errMsg);
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdClose() {
        if (listener != null) listener.onAdClose();
    }

    @Override
    public void onAdComplete() {
        if (listener != null) listener.onAdComplete();
    }

    @Override
    public void onAdStatus(int code, Object any) {
        if (listener != null) listener.onAdStatus(code, any);
    }

    @Override
    public void onAdShowFail(int errCode, String errMsg) {
        if (listener != null) listener.onAdShowFail(errCode, errMsg);
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) listener.onSkippedVideo();
    }

    @Override
    public void onRewardVerify(boolean result) {
        if (listener != null) listener.onRewardVerify(result);
    }
}
