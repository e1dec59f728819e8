/*
 * Gives every IAdListener callback an empty body, so a caller can subclass it and override only
 * the events it needs, such as onAdShowed, while the rest do nothing.
 */
package io.current.organism.listener;

import io.current.organism.ErrorInfo;

/**
 * An {@link IAdListener} that ignores every event; callers override the ones they need.
 */
public class SimpleAdListener implements IAdListener {
    /**
     * A failure is dropped here unless a subclass overrides this method.
     */
    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardFinish() {
    }
}
