package io.current.organism.preload.interstitialfull;

/**
 * What an interstitial (full-screen video) cache reports while it loads and shows its ad.
 */
public interface IAdInterstitialFullScreenListener {
    void onAdStartLoad();

    void onAdError(int code, String errorMsg);

    void onAdLoad();

    void onAdCached();

    void onAdShow();

    void onAdVideoError(int errCode, String errMsg);

    void onAdClicked();

    void onAdClose();

    void onAdComplete();

    void onAdStatus(int code, Object any);

    void onAdShowFail(int errCode, String errMsg);

    void onSkippedVideo();

    void onRewardVerify(boolean result);
}
