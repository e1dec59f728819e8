/*
 * Fans every IAdListener event out in a fixed order: the primary listener first, then each of the
 * others in the order of their list.
 */
package io.current.organism.preload.proxy;

import io.current.organism.ErrorInfo;
import io.current.organism.listener.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each ad event to one listener and then to a list of others.
 */
public class SimpleAdListenerProxy implements IAdListener {
    /**
     * Filled only in the constructor, so the set of receivers and their order never change
     * afterwards.
     */
    private final List<IAdListener> listeners = new ArrayList<>();

    public SimpleAdListenerProxy(IAdListener listener, List<IAdListener> others) {
        // A null primary is skipped: with listener null and others [a, b], events go to a, then b.
        if (listener != null) {
            listeners.add(listener);
        }
        if (others != null) {
            // Copies the references, so adding to or removing from the caller's list later does
            // not change who receives events.
            listeners.addAll(others);
        }
    }

    @Override
    public void onAdFailed(String message) {
        // A listener that throws ends the loop, so the listeners after it miss that event.
        for (IAdListener l : listeners) l.onAdFailed(message);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        for (IAdListener l : listeners) l.onAdShowFailed(errorInfo);
    }

    @Override
    public void onAdLoaded() {
        for (IAdListener l : listeners) l.onAdLoaded();
    }

    @Override
    public void onAdShowed() {
        for (IAdListener l : listeners) l.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        for (IAdListener l : listeners) l.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        for (IAdListener l : listeners) l.onAdClosed();
    }

    @Override
    public void onSkippedVideo() {
        for (IAdListener l : listeners) l.onSkippedVideo();
    }

    @Override
    public void onVideoFinish() {
        for (IAdListener l : listeners) l.onVideoFinish();
    }

    @Override
    public void onRewardVideoCached() {
        for (IAdListener l : listeners) l.onRewardVideoCached();
    }

    @Override
    public void onRewardFinish() {
        for (IAdListener l : listeners) l.onRewardFinish();
    }
}
