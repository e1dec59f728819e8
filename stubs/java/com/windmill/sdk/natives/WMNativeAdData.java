// Stand-in for the ToBid (WindMill) SDK: one native ad; a template one's render() makes a placeholder view (closed via
// dislike), a self-render one is connected to the app's own view and gives a title, description, button text and
// pictures from its placement.
package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

import com.windmill.sdk.AdPlaceholder;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMNativeAdData {
    private final Context context;
    final AdInfo info;
    private final boolean express;
    private boolean ready = true;
    private NativeAdInteractionListener interactionListener;
    private DislikeInteractionCallback dislikeCallback;
    private AdPlaceholder adView;

    WMNativeAdData(Context context, AdInfo info, boolean express) {
        this.context = context;
        this.info = info;
        this.express = express;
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
        return express;
    }

    public String getTitle() {
        return "Ad " + info.getPlacementId();
    }

    public String getDesc() {
        return "An ad for placement " + info.getPlacementId();
    }

    public String getCTAText() {
        return "Open";
    }

    public String getIconUrl() {
        return AdPlaceholder.image(info.getPlacementId(), 40, 40);
    }

    public List<String> getImageList() {
        return Collections.singletonList(AdPlaceholder.image(info.getPlacementId(), 320, 180));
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
                // This stub reports a size of 0 by 0 and exposure right after rendering, whatever
                // the view's real size, unlike the SDK, which reports the rendered ad's size.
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
