// Stand-in for the ToBid (WindMill) SDK: one native ad; render() makes a placeholder view, its close goes via dislike.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.windmill.sdk.AdPlaceholder;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMNativeAdData {
    private final Context context;
    final AdInfo info;
    private boolean ready = true;
    private NativeAdInteractionListener interactionListener;
    private DislikeInteractionCallback dislikeCallback;
    private AdPlaceholder adView;

    WMNativeAdData(Context context, AdInfo info) {
        this.context = context;
        this.info = info;
    }

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindMillError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    public interface AppDownloadListener {
        void onIdle();

        void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFinished(long totalBytes, String fileName, String appName);

        void onInstalled(String fileName, String appName);
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /** An image ad (4 would be video). */
    public int getAdPatternType() {
        return 1;
    }

    /** Opens a page (1 would be an app download). */
    public int getInteractionType() {
        return 2;
    }

    public void setMediaListener(NativeADMediaListener listener) {
        // no video in this stand-in
    }

    public void setDownloadListener(AppDownloadListener listener) {
        // no downloads in this stand-in
    }

    public boolean isExpressAd() {
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    public void render() {
        NativeAdInteractionListener l = interactionListener;
        adView = new AdPlaceholder(context, () -> {
            if (l != null) l.onADClicked(info);
        }, () -> {
            DislikeInteractionCallback c = dislikeCallback;
            if (c != null) c.onSelected(0, "", true);
        });
        View view = adView.view;
        AdPlaceholder.post(() -> {
            if (l != null) {
                l.onADRenderSuccess(info, view, 0, 0);
                l.onADExposed(info);
            }
        });
    }

    public View getExpressAdView() {
        return adView != null ? adView.view : null;
    }

    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender<WMNativeAdData> render) {
        View view = render.createView(activity, getAdPatternType());
        render.renderAdView(view, this);
        container.removeAllViews();
        container.addView(view);
        view.setOnClickListener(v -> {
            if (interactionListener != null) interactionListener.onADClicked(info);
        });
        AdPlaceholder.post(() -> {
            if (interactionListener != null) interactionListener.onADExposed(info);
        });
    }

    public void destroy() {
        ready = false;
        if (adView != null) {
            adView.remove();
        }
    }
}
