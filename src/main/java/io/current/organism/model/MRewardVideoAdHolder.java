/*
 * Loads and shows one rewarded video ad through the TTAdSdk mediation layer, and passes its
 * lifecycle to an IAdListener and to the tracking utilities. loadAfterInit starts the request and
 * records the placement and params. When the ad is cached, the callback stores it in mTtRewardAd,
 * captures PreAdInfo and fires onAdLoaded and then onRewardVideoCached. showAfterLoad then checks
 * readiness, attaches an interaction listener and shows the ad; on show it builds AdInfo from the
 * shown ad's eCPM data. Load must run before show, because the show callbacks read mPlacementId
 * and mAdHolderParams, and destroy releases the held ad.
 */
package io.current.organism.model;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import io.current.organism.ErrorInfo;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.utils.TTUtils;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

/**
 * @Description 激励视频广告处理类
 */
public class MRewardVideoAdHolder extends BaseAdLoader {
    private static final String TAG = "MRewardVideoAdHolder";

    /**
     * The cached ad, set only in the cached callback; it stays null until then and becomes null
     * again after destroy, which makes isGroMoreRewardAdReady false.
     */
    private TTRewardVideoAd mTtRewardAd;

    /**
     * Records the outcome of the latest load callback: true on load or cache, false on error.
     */
    private boolean loadSuccess;
    /**
     * Built in onAdShow from the shown ad's eCPM info, so getAdInfo returns null until the first
     * show that has that info.
     */
    private AdInfo mAdInfo;
    /**
     * 广告缓存完成后获取的预估广告信息
     */
    private PreAdInfo mPreAdInfo;
    /**
     * The inner ad position passed to the load; the show callbacks use it as the key for show
     * counters and tracking.
     */
    private String mPlacementId;
    /**
     * Supplies the ad type and entrance to every tracking call in the show callbacks, so it must
     * be set by a load before any show.
     */
    private AdHolderParams mAdHolderParams;

    /**
     * Builds a slot from the given code id with orientation value 1 and a mediation slot carrying
     * a reward amount of 2000, three extra key/value pairs and a reward name; it is static and
     * touches no instance state.
     */
    public static AdSlot getAdSlotRewardVideo(String post_id) {
        AdSlot adSlot = new AdSlot
                .Builder()
                .setCodeId(post_id)
                .setUserID(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOrientation(1)
                // Mediation settings: reward amount, extra key/value pairs and reward name
                .setMediationAdSlot(
                        new MediationAdSlot
                                .Builder()
                                .setRewardAmount(2000)
                                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setExtraObject(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setRewardName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .build())
                .build();
        return adSlot;
    }

    /**
     * 加载激励视频广告
     *
     * @param mActivity  上下文
     * @param innerAdPos 内部广告位ID
     */
    private void loadRewardVideoAd(final Activity mActivity, final String innerAdPos, final AdHolderParams adHolderParams, IAdListener mIAdListener) {
        // Stored before the request so that the async callbacks and a later showAd see this
        // placement and params; adPosId is the inherited field later passed to
        // getAdvertisersInformation.
        mPlacementId = innerAdPos;
        adPosId = innerAdPos;
        mAdHolderParams = adHolderParams;
        TTAdNative newInterAd = TTAdSdk.getAdManager().createAdNative(mActivity);

        // Only adopts the given listener when none is set yet, so a second load with a different
        // listener keeps reporting to the first one.
        if(this.mIAdListener == null) {
            this.mIAdListener = mIAdListener;
        }

        // The SDK receives the real slot id resolved from the inner position, while tracking
        // reports both values; request tracking is recorded after this load call is issued.
        newInterAd.loadRewardVideoAd(getAdSlotRewardVideo(AdPosTypeName.getInstance().getRealAdPos(innerAdPos)), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the listener gets the SDK message; response tracking here runs only
                // when an ad from an earlier cache is still held, since its eCPM info supplies the
                // slot id and SDK name.
                loadSuccess = false;
                IAdListener listener = MRewardVideoAdHolder.this.mIAdListener;
                if (listener != null) {
                    listener.onAdFailed(message);
                }

                // 启动埋点
                if (null != mTtRewardAd && null != mTtRewardAd.getMediationManager()) {
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos), AdPosTypeName.getInstance().getRealAdPos(innerAdPos),
                            mTtRewardAd.getMediationManager().getShowEcpm().getSlotId(), mTtRewardAd.getMediationManager().getShowEcpm().getSdkName(), false, code, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad object is not kept here, so readiness stays false until the cached
                // callback stores it.
                loadSuccess = true;
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // From here the ad is held and can pass the readiness check, provided its
                // mediation manager reports ready.
                loadSuccess = true;
                mTtRewardAd = ad;

                // Without a mediation manager the ad is still kept and listeners are still
                // notified, but mPreAdInfo keeps its previous value and no response is tracked.
                if (null != ad && null != ad.getMediationManager()) {
                    // 获取预估填充以及细节
                    mPreAdInfo = TTUtils.printShowInfo(ad.getMediationManager());
                    // 启动埋点 (展示前没有展示ecpm)
                    if (null != ad.getMediationManager().getShowEcpm())
                        ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos), AdPosTypeName.getInstance().getRealAdPos(innerAdPos),
                                ad.getMediationManager().getShowEcpm().getSlotId(), ad.getMediationManager().getShowEcpm().getSdkName(), true, 0, null);
                }

                // Listeners hear onAdLoaded first and onRewardVideoCached second, both only after
                // the ad is cached and stored.
                IAdListener loadedListener = MRewardVideoAdHolder.this.mIAdListener;
                if (loadedListener != null) {
                    loadedListener.onAdLoaded();
                }

                IAdListener cachedListener = MRewardVideoAdHolder.this.mIAdListener;
                if (cachedListener != null) {
                    cachedListener.onRewardVideoCached();
                }
            }
        });

        // 启动埋点
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType()), innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos), AdPosTypeName.getInstance().getRealAdPos(innerAdPos));
    }

    /**
     * show ad
     *
     * @param activity host activity
     */
    private void showAd(Activity activity) {
        // A missing or destroyed activity ends the call silently; the listener gets no show
        // failure.
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        // Show only when the loaded ad is ready
        if (isGroMoreRewardAdReady().booleanValue()) {

            // The interaction listener is attached before showRewardVideoAd, so the show callback
            // cannot fire before it is in place.
            mTtRewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    String adpos = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Counters are incremented before trackAdShow reads them, so its today and
                    // total counts already include this show; for example, a third show today
                    // reports 3.
                    AdShowCountCenter.getInstance().addADTypeShowCount(mAdHolderParams.getAdType());
                    AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);

                    if (mTtRewardAd != null && null != mTtRewardAd.getMediationManager()) {
                        MediationAdEcpmInfo showEcpm = mTtRewardAd.getMediationManager().getShowEcpm();

                        if (null != showEcpm) {
                            String priceUrlSignature = StringDecoder.decode(new byte[]{}, new byte[]{}) + mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPosTypeName.getInstance().getRealAdPos(mPlacementId) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    showEcpm.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    showEcpm.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    showEcpm.getEcpm();

                            // AdInfo maps the unit id to the placement, the platform to the SDK
                            // name, the network platform id to the scenario id as text, the rit id
                            // to the request id and the pre-eCPM to the eCPM.
                            mAdInfo = new AdInfo();
                            mAdInfo.setAdUnitId(mPlacementId);
                            mAdInfo.setAdPlatform(showEcpm.getSdkName());
                            mAdInfo.setAdNetworkPlatformId("" + showEcpm.getScenarioId());
                            mAdInfo.setAdNetworkRitId(showEcpm.getRequestId());
                            mAdInfo.setPreEcpm(showEcpm.getEcpm());
                            getAdvertisersInformation(adPosId, mAdHolderParams, mAdInfo, getAd());

                            // Reports the eCPM of the shown ad together with a type derived from
                            // its SDK name.
                            StaticsUtils.commonTrackAdEvent(showEcpm.getEcpm(), 5, ThirdAdTypeName.getType(showEcpm.getSdkName()), mPlacementId, 4);

                            ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, showEcpm.getEcpm(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                    showEcpm.getSlotId(), showEcpm.getSdkName(), showEcpm.getSdkName(), showEcpm.getSegmentId(), AdShowCountCenter.getInstance().getTodayADTypeShowCount(mAdHolderParams.getAdType()), AdShowCountCenter.getInstance().getTotalADTypeShowCount(mAdHolderParams.getAdType()),
                                    AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId), AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId), mAdHolderParams.getEntrance());
                        }
                    }

                    // onAdShowed fires even when no eCPM info is available, in which case nothing
                    // is tracked and mAdInfo is not rebuilt.
                    if (mIAdListener != null) {
                        mIAdListener.onAdShowed();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    // The listener hears the click before click tracking reads the eCPM info.
                    if (mIAdListener != null) {
                        mIAdListener.onAdClicked();
                    }

                    if (mTtRewardAd != null && null != mTtRewardAd.getMediationManager()) {
                        MediationAdEcpmInfo showEcpm = mTtRewardAd.getMediationManager().getShowEcpm();

                        if (null != showEcpm) {
                            ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, showEcpm.getEcpm(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), showEcpm.getSlotId(),
                                    showEcpm.getSdkName(), showEcpm.getSdkName(), mAdHolderParams.getEntrance());
                        }
                    }
                }

                @Override
                public void onAdClose() {
                    // Close tracking runs before onAdClosed, so it still sees the ad if the
                    // listener destroys this holder in that callback.
                    if (null != mTtRewardAd && null != mTtRewardAd.getMediationManager()) {
                        MediationAdEcpmInfo showEcpm = mTtRewardAd.getMediationManager().getShowEcpm();

                        if (null != showEcpm) {
                            ThinkTrackUtils.trackAdClose(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, showEcpm.getEcpm(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                    showEcpm.getSlotId(), showEcpm.getSdkName(), showEcpm.getSdkName());
                        }
                    }

                    if (mIAdListener != null) {
                        mIAdListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (mIAdListener != null) {
                        mIAdListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoError() {
                    // A playback error reaches the listener as onAdFailed, the same callback a
                    // load error uses.
                    if (mIAdListener != null) {
                        mIAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    // The extra bundle is wrapped first; an invalid reward returns early, so
                    // onRewardFinish fires only for a valid reward.
                    RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
                    if (!isRewardValid) {
                        String serverError = StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundleModel.getServerErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundleModel.getServerErrorMsg();
                        return;
                    }

                    if (mIAdListener != null) {
                        mIAdListener.onRewardFinish();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (mIAdListener != null) {
                        mIAdListener.onSkippedVideo();
                    }
                }
            });

            // Playback starts on the given activity; from here on all events arrive through the
            // listener attached above.
            mTtRewardAd.showRewardVideoAd(activity);
        } else {
            String adpos = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            if (mIAdListener != null) {
                // When the ad is not ready, the listener is told with error code -1 instead of
                // anything being shown.
                mIAdListener.onAdShowFailed(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    @Override
    public void destroy() {
        // The ad is released and cleared only when it has a mediation manager; otherwise the
        // reference stays held.
        if (null != mTtRewardAd && null != mTtRewardAd.getMediationManager()) {
            mTtRewardAd.getMediationManager().destroy();
            mTtRewardAd = null;
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        // Returns the raw cached ad, or null before caching and after destroy.
        return mTtRewardAd;
    }

    @Nullable
    @Override
    public AdInfo getAdInfo() {
        return mAdInfo;
    }

    @Nullable
    @Override
    public PreAdInfo getPreAdInfo() {
        // Set in the cached callback from the mediation manager, so it is null until the first
        // cache with a manager.
        return mPreAdInfo;
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {
        // Ready only when an ad is cached, it has a mediation manager and that manager reports
        // ready; showAd unboxes this result.
        boolean isReady = mTtRewardAd != null && null != mTtRewardAd.getMediationManager() && mTtRewardAd.getMediationManager().isReady();
        return isReady;
    }

    @Override
    public void preLoadAd(
            Activity context, String adPosition, AdHolderParams adHolderParams, IAdListener mIAdListener
    ) {
    }

    @Override
    public void loadAfterInit(Activity context, String adPosition, AdHolderParams adHolderParams, IAdListener mIAdListener) {
        // Starts a new request each time it is called; the listener argument is adopted only if
        // none is held.
        loadRewardVideoAd(context, adPosition, adHolderParams, mIAdListener);
    }

    @Override
    public void showAfterLoad(Activity context) {
        // Should follow the cached callback; called earlier, it ends in onAdShowFailed.
        showAd(context);
    }
}
