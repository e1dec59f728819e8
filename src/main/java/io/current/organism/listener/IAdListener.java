package io.current.organism.listener;

import io.current.organism.ErrorInfo;

/**
 * What an ad holder reports while it loads and shows an ad.
 */
public interface IAdListener {
    void onAdFailed(String message);

    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdLoaded();

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onRewardVideoCached();

    void onRewardFinish();
}
