/*
 * Loads and shows a mediated full-screen video ad through the ad SDK, reports request, response,
 * show, click and close events to the tracking helpers, and forwards lifecycle events to an
 * IAdListener. A load starts at loadAfterInit. It stores the position and params, then requests an
 * ad. The cached callback keeps the ad, captures pre-show pricing info and calls onAdLoaded. A
 * show starts at showAfterLoad or showAd. It attaches an interaction listener and, if the
 * mediation manager reports the ad ready, posts the actual show to the UI thread. The callbacks
 * share mInterstitialFullAd, mPlacementId and mAdHolderParams, which only a load sets, so a load
 * must complete before a show can succeed.
 */
package io.current.organism.model;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import io.current.organism.ErrorInfo;
import io.current.organism.GromoreAdSdk;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.listener.OnAdClickEvent;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.utils.TTUtils;
import io.current.organism.utils.ThreadUtils;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

/**
 * One holder manages one full-screen ad at a time; each cached ad replaces the reference kept from
 * the previous load.
 */
public class MInterstitialFullAdHolder extends BaseAdLoader {

    /**
     * Null until onFullScreenVideoCached(ad) runs and again after destroy; every use checks it
     * together with its mediation manager.
     */
    @Nullable
    private TTFullScreenVideoAd mInterstitialFullAd;
    /**
     * Assigned at the start of a load, before any ad can be cached, so the show callbacks that
     * read its ad type and entrance only run after it is set.
     */
    private AdHolderParams mAdHolderParams;
    /**
     * Same value as the inherited adPosId; it keys the per-position show counts and tracking calls
     * in the show callbacks.
     */
    private String mPlacementId;
    /**
     * Stays null until an onAdShow that has show ecpm info, and is rebuilt on every such show.
     */
    @Nullable private AdInfo   mAdInfo          = null;
    /**
     * Filled from the mediation manager when the video is cached and exposed through getPreAdInfo
     * before any show happens.
     */
    private           PreAdInfo         mPreAdInfo;
    public OnAdClickEvent mOnAdClickEvent;

    /**
     * 全屏视频广告参数,
     *
     * @param codeId 广告ID
     * @return AdSlot
     */
    public static AdSlot getAdSlotInterstitialFull(String codeId) {
        // Every slot uses the fixed orientation value 1; codeId is expected to be the real
        // position already mapped by AdPosTypeName.
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setUserID(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
    }

    /**
     * 展示全屏广告，插全
     */
    private void showFullScreenAd(Activity activity) {
        // A null or destroyed activity ends the show silently, and no listener callback reports
        // it.
        if (activity != null && !activity.isDestroyed()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String placementText = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Readiness is checked again because this runs later on the UI thread, and destroy may
            // have cleared the ad after showAd checked it; if the ad is no longer ready, nothing
            // is shown or reported.
            if (isGroMoreRewardAdReady()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String readyText = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + isGroMoreRewardAdReady();
                mInterstitialFullAd.showFullScreenVideoAd(activity);
            }
        }
    }

    /**
     * 加载插屏全屏广告
     *
     * @param activity
     * @param adPosId        广告位
     * @param adHolderParams 加载广告的参数
     * @param listener       广告回调
     */
    private void loadInteractionFullAd(Activity activity, String adPosId, AdHolderParams adHolderParams, IAdListener listener) {

        // Stored before the request is sent, so the load callbacks and any later show see this
        // call's position and params.
        mAdHolderParams = adHolderParams;
        this.adPosId = adPosId;

        // A new ad-native loader is created from the given activity on every load.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mPlacementId = adPosId;


        // Only the first listener is kept for the show callbacks; load callbacks below use the
        // listener passed to this call, so on a reload the two can differ.
        if (mIAdListener == null) {
            mIAdListener = listener;
        }
        // The position name is mapped to the real ad code before it is passed to the SDK.
        AdSlot adSlot = getAdSlotInterstitialFull(AdPosTypeName.getInstance().getRealAdPos(adPosId));
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String errorText = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                // A failed response is tracked only while an ad from an earlier load is still
                // held, and that ad supplies the SDK name, so a failure on the very first load is
                // not tracked.
                if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                    ThinkTrackUtils.trackAdResponse(
                            AdTypeName.getValue(adHolderParams.getAdType()),
                            adPosId,
                            AdPosTypeName.getInstance().getAdPosName(adPosId),
                            AdPosTypeName.getInstance().getRealAdPos(adPosId),
                            "",
                            mInterstitialFullAd.getMediationManager().getShowEcpm().getSdkName(),
                            false,
                            code, message);
                }

                // The failure goes to this call's listener, not to mIAdListener.
                if (null != listener) {
                    listener.onAdFailed(message);
                }

                if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {

                    String loadInfoText = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + mInterstitialFullAd.getMediationManager().getAdLoadInfo();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                String loadedText = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onFullScreenVideoCached() {
                String cachedText = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                String cachedText = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
                // From here getAd returns the new ad, and showAd can use it.
                mInterstitialFullAd = ad;
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String storedText = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});


                if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                    // Captures the pre-show ecpm so callers can compare prices before deciding to
                    // show.
                    mPreAdInfo = TTUtils.printShowInfo(mInterstitialFullAd.getMediationManager());

                    if (null != mPreAdInfo && mPreAdInfo.getPreEcpm() != null) {

                        String ecpmText = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + mPreAdInfo.getPreEcpm();
                    }
                    // 展示前没有展示ecpm
                    if (null != mInterstitialFullAd.getMediationManager().getShowEcpm())
                        ThinkTrackUtils.trackAdResponse(
                                AdTypeName.getValue(adHolderParams.getAdType()),
                                adPosId,
                                AdPosTypeName.getInstance().getAdPosName(adPosId),
                                AdPosTypeName.getInstance().getRealAdPos(adPosId),
                                mInterstitialFullAd.getMediationManager().getShowEcpm().getSlotId(),
                                mInterstitialFullAd.getMediationManager().getShowEcpm().getSdkName(),
                                true,
                                0,
                                null);
                }
                // The listener hears onAdLoaded once the video is cached, whether or not any ecpm
                // info was found.
                if (null != listener) {
                    listener.onAdLoaded();
                }
            }
        });


        // The request is tracked once loadFullScreenVideoAd returns, independent of how the load
        // later ends.
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType()),
                adPosId,
                AdPosTypeName.getInstance().getAdPosName(adPosId),
                AdPosTypeName.getInstance().getRealAdPos(adPosId));


    }

    @Override
    public void preLoadAd(Activity activity, String adPosName, AdHolderParams adHolderParams, IAdListener mAdLoadListener) {

    }

    @Override
    public void destroy() {
        // Releases the mediation resources and clears the reference, after which readiness is
        // false and getAd returns null; if the manager is null, the reference is left as it is.
        if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
            mInterstitialFullAd.getMediationManager().destroy();
            mInterstitialFullAd = null;
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        // Null before a video is cached and after destroy.
        return mInterstitialFullAd;
    }

    @Nullable
    @Override
    public AdInfo getAdInfo() {
        // Null until a show with ecpm info has happened.
        return mAdInfo;
    }

    @Nullable
    @Override
    public PreAdInfo getPreAdInfo() {
        return mPreAdInfo;
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {

        // True only when an ad is held, its mediation manager exists and that manager reports the
        // ad ready.
        return mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null && mInterstitialFullAd.getMediationManager().isReady();
    }

    @Override
    public void loadAfterInit(Activity activity, String adPosId, AdHolderParams adHolderParams, IAdListener listener) {
        // Every load is routed to the full-screen loader, and the position and params it receives
        // become the holder's state.
        loadInteractionFullAd(activity, adPosId, adHolderParams, listener);
    }

    @Override
    public void showAfterLoad(Activity activity) {
        // Showing after a load is the same as calling showAd directly.
        showAd(activity);
    }

    /**
     * Each call installs a new interaction listener, which replaces the one from a previous call,
     * then shows the ad or reports a failure.
     */
    public void showAd(Activity activity) {
        if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
            mInterstitialFullAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    // Checked again because destroy may run between the show request and this
                    // callback.
                    if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                        MediationAdEcpmInfo showEcpm = mInterstitialFullAd.getMediationManager().getShowEcpm();
                        String showText = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});

                        // The type and position counters are increased before trackAdShow reads
                        // them, so the counts it reports include this show.
                        AdShowCountCenter.getInstance().addADTypeShowCount(mAdHolderParams.getAdType());

                        AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                        if (showEcpm != null) {
                            // 展示广告的ECPM
                            String ecpmText = StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + AdPosTypeName.getInstance().getRealAdPos(mPlacementId)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getSlotId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + showEcpm.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + showEcpm.getSegmentId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + showEcpm.getEcpm();
                            // Unit id is the placement, and both network ids come from the slot
                            // id; the first is built by string concatenation, so a null slot id
                            // becomes the text "null".
                            mAdInfo = new AdInfo();
                            mAdInfo.setAdUnitId(mPlacementId);//广告填充后的广告位id，同广告位id
                            mAdInfo.setAdPlatform(showEcpm.getSdkName());//广告平台
                            mAdInfo.setAdNetworkPlatformId("" + showEcpm.getSlotId());
                            mAdInfo.setAdNetworkRitId(showEcpm.getSlotId());
                            mAdInfo.setPreEcpm(showEcpm.getEcpm());

                            // Records this show's pricing through GromoreAdSdk, then asks the base
                            // loader for advertiser details using the inherited adPosId and the
                            // held ad.
                            GromoreAdSdk.setFirstEcpm(mAdInfo);
                            getAdvertisersInformation(adPosId, mAdHolderParams, mAdInfo, getAd());
                            // The numeric arguments 5 and 6 are passed unchanged; the ad source
                            // type comes from the SDK name.
                            StaticsUtils.commonTrackAdEvent(showEcpm.getEcpm(),
                                    5,
                                    ThirdAdTypeName.getType(showEcpm.getSdkName()),
                                    mPlacementId,
                                    6);
                            ThinkTrackUtils.trackAdShow(
                                    AdTypeName.getValue(mAdHolderParams.getAdType()),
                                    mPlacementId,
                                    showEcpm.getEcpm(),
                                    AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                    AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                    showEcpm.getSlotId(),
                                    showEcpm.getSdkName(),
                                    showEcpm.getSdkName(),
                                    showEcpm.getSegmentId(),
                                    AdShowCountCenter.getInstance().getTodayADTypeShowCount(mAdHolderParams.getAdType()),
                                    AdShowCountCenter.getInstance().getTotalADTypeShowCount(mAdHolderParams.getAdType()),
                                    AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId),
                                    AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId),
                                    mAdHolderParams.getEntrance());
                        }

                    }
                    // onAdShowed fires on every show callback, even when no ecpm info was
                    // available for tracking.
                    if (mIAdListener != null) {
                        mIAdListener.onAdShowed();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    String clickText = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});

                    if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                        MediationAdEcpmInfo showEcpm = mInterstitialFullAd.getMediationManager().getShowEcpm();

                        // A click is tracked only when show ecpm info exists, but the listener is
                        // notified either way.
                        if (showEcpm != null) {
                            ThinkTrackUtils.trackAdClick(
                                    AdTypeName.getValue(mAdHolderParams.getAdType()),
                                    mPlacementId,
                                    showEcpm.getEcpm(),
                                    AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                    AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                    showEcpm.getSlotId(),
                                    showEcpm.getSdkName(),
                                    showEcpm.getSdkName(),
                                    mAdHolderParams.getEntrance());
                        }
                    }
                    // Click notification goes to the listener stored by the first load.
                    if (mIAdListener != null) {
                        mIAdListener.onAdClicked();
                    }
                }

                @Override
                public void onAdClose() {
                    String closeText = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});

                    if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                        MediationAdEcpmInfo showEcpm = mInterstitialFullAd.getMediationManager().getShowEcpm();

                        if (showEcpm != null) {

                            // The close event carries the same pricing and slot fields as the show
                            // event, without the counters.
                            ThinkTrackUtils.trackAdClose(AdTypeName.getValue(mAdHolderParams.getAdType()),
                                    mPlacementId,
                                    showEcpm.getEcpm(),
                                    AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                    AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                    showEcpm.getSlotId(),
                                    showEcpm.getSdkName(),
                                    showEcpm.getSdkName());
                        }
                    }
                    // Close notification is sent even when the close could not be tracked.
                    if (mIAdListener != null) {
                        mIAdListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    String skipText = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});


                    // A skip is forwarded to the listener only and is not tracked.
                    if (mIAdListener != null) {
                        mIAdListener.onSkippedVideo();
                    }
                }

                //视频播放完成回调
                @Override
                public void onVideoComplete() {
                    String completeText = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Completion of the video is reported as onVideoFinish.
                    if (mIAdListener != null) {
                        mIAdListener.onVideoFinish();
                    }
                }
            });

            // Only a ready ad is shown; the show itself runs on the UI thread through
            // showFullScreenAd, which checks readiness once more.
            if (isGroMoreRewardAdReady()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String readyText = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + isGroMoreRewardAdReady();

                ThreadUtils.runInUIThread(() -> showFullScreenAd(activity));
            } else {
                // A held ad that is not ready is reported as a show failure with code -1.
                if (mIAdListener != null) {
                    mIAdListener.onAdShowFailed(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        } else {

            // Reached when no ad has been cached yet or it was destroyed; the listener gets the
            // same -1 failure.
            StringDecoder.decode(new byte[]{}, new byte[]{});

            String placementText = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});

            if (mIAdListener != null) {
                mIAdListener.onAdShowFailed(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }


    }
}
