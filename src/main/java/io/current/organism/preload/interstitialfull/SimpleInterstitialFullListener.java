/*
 * Gives empty bodies for all thirteen interstitial callbacks, so a cache can fire any event on it.
 * A subclass writes only the events it handles and keeps the base class's no-ops for the rest.
 */
package io.current.organism.preload.interstitialfull;

/**
 * An {@link IAdInterstitialFullScreenListener} that ignores every event; callers override the ones they need.
 */
public class SimpleInterstitialFullListener implements IAdInterstitialFullScreenListener {
    @Override
    public void onAdStartLoad() {
    }

    @Override
    public void onAdError(int code, String errorMsg) {
    }

    @Override
    public void onAdLoad() {
    }

    @Override
    public void onAdCached() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoError(int errCode, String errMsg) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdComplete() {
    }

    @Override
    public void onAdStatus(int code, Object any) {
    }

    @Override
    public void onAdShowFail(int errCode, String errMsg) {
    }

    @Override
    public void onSkippedVideo() {
    }

    /**
     * Ignores the reward result, so a subclass that grants rewards must override this.
     */
    @Override
    public void onRewardVerify(boolean result) {
    }
}
