/*
 * Gives empty bodies for all eleven reward video callbacks, so a cache can call any of them. A
 * subclass writes only the events it cares about.
 */
package io.current.organism.preload.rewardvideo;

/**
 * An {@link IAdRewardVideoListener} that ignores every event; callers override the ones they need.
 */
public class SimpleRewardVideoListener implements IAdRewardVideoListener {
    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdError(int code, String errorMsg) {
    }

    @Override
    public void onAdLoad() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdSkipped() {
    }

    @Override
    public void onAdStartLoad() {
    }

    @Override
    public void onAdStatus(int code, Object any) {
    }

    @Override
    public void onAdVideoClick() {
    }

    /**
     * Ignores the verification result; code that grants a reward has to override this.
     */
    @Override
    public void onRewardVerify(boolean result) {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoComplete() {
    }
}
