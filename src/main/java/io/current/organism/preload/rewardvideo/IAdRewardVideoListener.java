package io.current.organism.preload.rewardvideo;

/**
 * What the reward video cache reports while it loads and shows its ad.
 */
public interface IAdRewardVideoListener {
    void onAdClose();

    void onAdError(int code, String errorMsg);

    void onAdLoad();

    void onAdShow();

    void onAdSkipped();

    void onAdStartLoad();

    void onAdStatus(int code, Object any);

    void onAdVideoClick();

    void onRewardVerify(boolean result);

    void onVideoCached();

    void onVideoComplete();
}
