/*
 * Shows one ad for a placement on an Activity and reports the outcome to a ResultListener. A
 * Builder collects the activity, placement id, optional banner container, listener and numeric ad
 * type, and build() copies them into an AdShowHelper. showAd then chooses a path by adType: type 2
 * loads a native ad into the banner container and shows it once loaded, type 4 plays a reward
 * video from RewardVideoAdCache, type 6 with one specific placement id uses
 * InterstitialFullAdCacheV3, and any other case falls back to InterstitialFullAdCache. On every
 * path, closing the ad calls listener.onClose() when a listener is set.
 */
package codec.bytes.text;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.current.organism.listener.SimpleAdListener;
import io.current.organism.model.MAdHolder;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.model.result.CSJNativeAd;
import io.current.organism.model.result.INativeAdRender;
import io.current.organism.model.result.INativeAdRenderFactory;
import io.current.organism.preload.interstitialfull.InterstitialFullAdCache;
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV3;
import io.current.organism.preload.interstitialfull.SimpleInterstitialFullListener;
import io.current.organism.preload.rewardvideo.RewardVideoAdCache;
import io.current.organism.preload.rewardvideo.SimpleRewardVideoListener;
import io.current.organism.style.CustomStyleViewResultPage;

public class AdShowHelper {

    public static final String adPlacementKey = StringDecoder.tag(new byte[]{}, new byte[]{});
    public final Activity activity;
    /**
     * Unlike the other fields this one is not final; showAd reads only its own argument, and
     * showPlacementAd is what passes this field in.
     */
    public String placementId;
    public final ViewGroup bannerContainer;
    public final ResultListener listener;
    public final int adType;

    /**
     * Copies the builder's values without checking them, so a null activity or placement id is
     * only caught when showAd runs.
     */
    public AdShowHelper(Builder builder){
        this.activity = builder.activity;
        this.placementId = builder.placementId;
        this.bannerContainer = builder.bannerContainer;
        this.listener = builder.listener;
        this.adType = builder.adType;
    }

    /**
     * Delegates to showAd with the stored placement id, so the guard and type dispatch there apply
     * unchanged.
     */
    public void showPlacementAd(){
        String key = StringDecoder.tag(new byte[]{}, new byte[]{}) + placementId;
        showAd(placementId);
    }

    public final void showAd(final String placementId){
        // With a null or finishing activity, or a null or empty id, no ad is requested; onClose is
        // still sent so a caller waiting on close can go on, and a null listener simply ends the
        // call.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(placementId)){
            StringDecoder.tag(new byte[]{}, new byte[]{});
            if (listener == null) return;
            listener.onClose();
            return;
        }
        // A new holder is made per call and captured by the listener below, so it can be shown
        // once its own load completes.
        final MAdHolder mAdHolder = new MAdHolder();
        AdHolderParams holderParams = new AdHolderParams();
        // Native path: the banner container receives the ad, sized 322 wide with WRAP_CONTENT
        // height.
        if (adType == 2){//原生
            holderParams.setWidth(322);
            holderParams.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            holderParams.setAdType(2);
            holderParams.setAdStyleType(1);
            holderParams.setBannerContainer(bannerContainer);
            // The factory ignores its context and ad arguments and always builds a
            // CustomStyleViewResultPage from the helper's activity and the given parent.
            holderParams.setCusStyleRenderFactory(new INativeAdRenderFactory() {
                @Override
                public INativeAdRender getNativeAdRender(Context context, ViewGroup parent, final CSJNativeAd adholder) {
                    return new CustomStyleViewResultPage(activity,parent);
                }
            });
            // Loading is asynchronous; the order is load, then onAdLoaded calls show, then
            // onAdShowed reports success, and onAdClosed reports close.
            mAdHolder.load(activity, placementId, holderParams, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    mAdHolder.show(activity);
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // Only this native path ever calls onSuccess; the interstitial and reward
                    // paths report nothing but close.
                    if (listener != null){
                        listener.onSuccess();
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (listener != null) listener.onClose();
                }
            });
        }else if (adType == 6 && placementId.equals(StringDecoder.tag(new byte[]{}, new byte[]{}))){//全屏视频
            holderParams.setAdType(6);
            InterstitialFullAdCacheV3.INSTANCE.showInterstitialFullAd(activity, new SimpleInterstitialFullListener(){
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                }

                @Override
                public void onAdLoad() {
                    super.onAdLoad();
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                }

                @Override
                public void onAdClose() {
                    super.onAdClose();
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    // Closing the full-screen ad is the only event from this cache that reaches
                    // the caller's listener.
                    if (listener != null) listener.onClose();
                }
            });
        }else if (adType == 4){//激励视频
            holderParams.setAdType(4);
            StringDecoder.tag(new byte[]{}, new byte[]{});
            StringDecoder.tag(new byte[]{}, new byte[]{});
            RewardVideoAdCache.INSTANCE.showRewardVideo(activity, new SimpleRewardVideoListener() {

                @Override
                public void onAdError(int code, @Nullable String message) {
                    super.onAdError(code, message);
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                }

                @Override
                public void onAdShow() {
                    super.onAdShow();
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                }

                @Override
                public void onAdLoad() {
                    super.onAdLoad();
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                }

                @Override
                public void onAdClose() {
                    super.onAdClose();
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    // As with the other paths, close is relayed to the caller so it can resume.
                    if (listener != null) listener.onClose();
                }
            });
        }else {//全屏视频
            holderParams.setAdType(6);
            InterstitialFullAdCache.INSTANCE.showInterstitialFullAd(activity, new SimpleInterstitialFullListener(){
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                }

                @Override
                public void onAdLoad() {
                    super.onAdLoad();
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                }

                @Override
                public void onAdClose() {
                    super.onAdClose();
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    StringDecoder.tag(new byte[]{}, new byte[]{});
                    if (listener != null) listener.onClose();
                }
            });
        }

    }

    /**
     * The activity and placement id are required by the constructor; the container, listener and
     * type are optional, defaulting to null, null and 0. Each setter returns this so calls can be
     * chained.
     */
    public static class Builder {
        public final Activity activity;
        public final String placementId;
        public ViewGroup bannerContainer;
        public ResultListener listener;
        public int adType;

        public Builder(Activity activity,String placementId) {
            this.activity = activity;
            this.placementId = placementId;
        }

        public Builder setBannerContainer(ViewGroup viewGroup){
            this.bannerContainer = viewGroup;
            return this;
        }

        public Builder setListener(ResultListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setAdType(int adType){
            this.adType = adType;
            return this;
        }

        /**
         * Performs no validation, so a missing container or listener only shows up once the ad is
         * shown.
         */
        public AdShowHelper build(){
            return new AdShowHelper(this);
        }
    }
}
