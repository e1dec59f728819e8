// Stand-in for the Pangle/GroMore SDK: a feed ad; a template one renders a placeholder view (closed via dislike), a
// self-render one registers the app's own views and gives a title, description, button text and pictures from its slot.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Collections;
import java.util.List;

public class TTFeedAd implements TTNativeAd {
    private final Context context;
    private final AdState state;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private MediationExpressRenderListener renderListener;
    private AdPlaceholder adView;

    TTFeedAd(Context context, AdState state) {
        this.context = context;
        this.state = state;
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }

    public MediationNativeManager getMediationManager() {
        return state;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /**
     * Rendering here only builds a local placeholder view and always succeeds, so onRenderFail is
     * never called; the SDK renders a template creative, which can fail.
     */
    public void render() {
        MediationExpressRenderListener l = renderListener;
        adView = new AdPlaceholder(context, () -> {
            if (l != null) l.onAdClick();
        }, () -> {
            TTAdDislike.DislikeInteractionCallback c = dislikeCallback;
            if (c != null) c.onSelected(0, "", false);
        });
        View view = adView.view;
        state.shown = true;
        AdPlaceholder.post(() -> {
            if (l != null) {
                l.onRenderSuccess(view, state.slot.expressWidth, state.slot.expressHeight, true);
                l.onAdShow();
            }
        });
    }

    public View getAdView() {
        return adView != null ? adView.view : null;
    }

    public void destroy() {
        state.destroy();
        if (adView != null) {
            adView.remove();
        }
    }

    /**
     * The listener is dropped, so none of its video callbacks ever fire, unlike the SDK, which
     * reports video playback of feed ads.
     */
    public void setVideoAdListener(VideoAdListener listener) {
        // no video in this stand-in
    }

    /**
     * This is a fixed value for every ad, whereas the SDK returns the mode of the served creative.
     */
    public int getImageMode() {
        return 3;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike();
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, List<View> directDownloadViews,
                                           AdInteractionListener listener, MediationViewBinder binder) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
            }
        }
        state.shown = true;
        AdPlaceholder.post(() -> listener.onAdShow(this));
    }

    public String getTitle() { return "Ad " + state.slot.codeId; }
    public String getDescription() { return "An ad for slot " + state.slot.codeId; }
    public String getButtonText() { return "Open"; }
    public String getSource() { return ""; }
    public int getInteractionType() { return 3; }
    public TTImage getIcon() { return new TTImage(AdPlaceholder.image(state.slot.codeId, 40, 40)); }
    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(AdPlaceholder.image(state.slot.codeId, 320, 180)));
    }
}
