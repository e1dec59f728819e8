/*
 * Loads and shows one rewarded video ad through the WindMill SDK, passes the SDK's callbacks on to
 * the app's IAdListener, and records request, response, show, click and close events with
 * ThinkTrackUtils. Loading starts in loadAfterInit. It builds a WMRewardAd for the real placement
 * id that AdPosTypeName maps the inner position to, attaches a listener and starts the load.
 * showAfterLoad later calls showAd, which shows the ad only once the SDK reports it ready. The
 * listener fills mPreAdInfo with the highest-eCPM cache when loading succeeds, and fills mAdInfo
 * when playback starts. The show-time callbacks read mPlacementId, mAdHolderParams and
 * mIAdListener, which only a load sets, so a load must come before a show.
 */
package io.current.organism.tobid;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;

import io.current.organism.ErrorInfo;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.AdInfo;
import io.current.organism.model.BaseAdLoader;
import io.current.organism.model.PreAdInfo;
import io.current.organism.model.result.AdHolderParams;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

/**
 * ToBid激励视频广告
 */
public class ToBidRewardHolder extends BaseAdLoader {
    private final static String TAG = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    /**
     * The SDK ad object. Each load replaces it, and it stays null until the first load. The
     * callbacks and isGroMoreRewardAdReady check it for null.
     */
    private WMRewardAd mTtRewardAd;
    /**
     * Refreshed on load success only when the SDK has valid caches, so it can still hold data from
     * an earlier load, or be null.
     */
    private PreAdInfo mPreAdInfo;
    /**
     * Rebuilt each time playback starts with non-null SDK ad info; null until then.
     */
    private AdInfo mAdInfo;
    private String mPlacementId;
    private boolean loadSuccess;

    /**
     * Parameters of the latest load. The show, click and close callbacks read its ad type and
     * entrance, so calling them before any load would dereference null.
     */
    private AdHolderParams mAdHolderParams;

    /**
     * 加载激励视频广告
     *
     * @param innerAdPos 广告位id
     */
    private void loadInteractionFullAd(Activity activity, String innerAdPos, AdHolderParams adHolderParams, IAdListener iAdListener) {
        mAdHolderParams = adHolderParams;
        mPlacementId = innerAdPos;
        // Only the first listener is kept here, for the show-time callbacks. The load callbacks
        // instead use the iAdListener that this call captured.
        if (mIAdListener == null) {
            mIAdListener = iAdListener;
        }
        // The SDK is given the mapped placement id, while tracking and show counters keep using
        // the inner position.
        String realAdPos = AdPosTypeName.getInstance().getRealAdPos(innerAdPos);
        // The request takes the placement id, an empty string and null for its remaining two
        // arguments.
        WMRewardAdRequest request = new WMRewardAdRequest(realAdPos, "", null);
        mTtRewardAd = new WMRewardAd(activity, request);
        // The anonymous listener captures innerAdPos, adHolderParams and iAdListener from this
        // call, so the load callbacks report against this load's values.
        mTtRewardAd.setRewardedAdListener(new WMRewardAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                String key1 = (innerAdPos + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                String key2 = (innerAdPos + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                StringDecoder.decrypt(new byte[]{}, new byte[]{});
                String ulKey = (innerAdPos + StringDecoder.decrypt(new byte[]{}, new byte[]{}));

                if (mTtRewardAd != null) {
                    // checkValidAdCaches returns the bid caches, and getTobidHighEcpmAdInfo picks
                    // the one with the highest eCPM from them.
                    if (mTtRewardAd != null && !CollectionUtils.isEmpty(mTtRewardAd.checkValidAdCaches())) {
                        mPreAdInfo = BaseAdLoader.getTobidHighEcpmAdInfo(mTtRewardAd.checkValidAdCaches());
                        String preKey = (innerAdPos + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + mPreAdInfo.getPreEcpm());
                    }
                    // A successful response is tracked with error code 0 and a null message.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()),
                            innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos), AdPosTypeName.getInstance().getRealAdPos(innerAdPos), "", "", true, 0, null);

                }

                // onAdLoaded fires before onRewardVideoCached, and both fire even when mTtRewardAd
                // is null and nothing was tracked.
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                }
                if (iAdListener != null) {
                    iAdListener.onRewardVideoCached();
                }
            }

            @Override
            public void onVideoAdPlayStart(com.windmill.sdk.models.AdInfo adInfo) {
                if (mTtRewardAd != null) {
                    String key = (mPlacementId + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    // The type and position counters are bumped before trackAdShow, so the today
                    // and total counts it reports include this show.
                    AdShowCountCenter.getInstance().addADTypeShowCount(mAdHolderParams.getAdType());
                    AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                    if (adInfo != null) {
                        String ecpmKey = (StringDecoder.decrypt(new byte[]{}, new byte[]{}) + mPlacementId + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + AdPosTypeName.getInstance().getRealAdPos(mPlacementId) + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adInfo.getPlacementId()
                                + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adInfo.getNetworkPlacementId()
                                + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + adInfo.geteCPM());
                        // The SDK's placement id becomes a string by concatenation with an empty
                        // string, and the SDK's eCPM is kept as the pre-ecpm.
                        mAdInfo = new AdInfo();
                        mAdInfo.setAdUnitId(mPlacementId);
                        mAdInfo.setAdPlatform(adInfo.getNetworkName());
                        mAdInfo.setAdNetworkPlatformId("" + adInfo.getPlacementId());
                        mAdInfo.setAdNetworkRitId(adInfo.getNetworkPlacementId());
                        mAdInfo.setPreEcpm(adInfo.geteCPM());
                        // Reports the eCPM together with the network type that ThirdAdTypeName
                        // derives from the network name.
                        StaticsUtils.commonTrackAdEvent(adInfo.geteCPM(),
                                5, ThirdAdTypeName.getType(adInfo.getNetworkName()), mPlacementId, 4);
                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(),
                                AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName(), adInfo.getGroupId(), AdShowCountCenter.getInstance().getTodayADTypeShowCount(mAdHolderParams.getAdType()),
                                AdShowCountCenter.getInstance().getTotalADTypeShowCount(mAdHolderParams.getAdType()), AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId),
                                AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId), mAdHolderParams.getEntrance());
                    }
                }
                // The listener hears onAdShowed even when adInfo is null, in which case the
                // counters and tracking above are skipped.
                if (mIAdListener != null) {
                    mIAdListener.onAdShowed();
                }
            }

            @Override
            public void onVideoAdPlayEnd(com.windmill.sdk.models.AdInfo adInfo) {
                String key1 = (mPlacementId + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                if (mIAdListener != null) {
                    // Play end maps to onVideoFinish whether or not a reward was granted.
                    mIAdListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String placementId) {
                if (mIAdListener != null) {
                    // A play error reaches the listener as a show failure with code -1. Its
                    // message embeds the SDK error code and message.
                    mIAdListener.onAdShowFailed(new ErrorInfo(-1, (StringDecoder.decrypt(new byte[]{}, new byte[]{}) + windMillError.getErrorCode() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + windMillError.getMessage())));
                }
            }

            @Override
            public void onVideoAdClicked(com.windmill.sdk.models.AdInfo adInfo) {
                String key1 = (mPlacementId + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // Click tracking needs the SDK's adInfo for eCPM and network fields. The listener
                // is notified either way.
                if (mTtRewardAd != null && adInfo != null) {
                    ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(),
                            AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                            adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName(), mAdHolderParams.getEntrance());
                }
                if (mIAdListener != null) {
                    mIAdListener.onAdClicked();
                }
            }

            // The reward callback produces no listener event, so the app sees only onVideoFinish.
            @Override
            public void onVideoRewarded(com.windmill.sdk.models.AdInfo adInfo, WMRewardInfo rewardInfo) {

            }

            @Override
            public void onVideoAdClosed(com.windmill.sdk.models.AdInfo adInfo) {
                String key = (mPlacementId + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // Close tracking, like click tracking, is skipped without adInfo but still
                // notifies the listener.
                if (mTtRewardAd != null && adInfo != null) {
                    ThinkTrackUtils.trackAdClose(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(),
                            AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                            adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName());
                }
                if (mIAdListener != null) {
                    mIAdListener.onAdClosed();
                }
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String placementId) {
                String key = (innerAdPos + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + windMillError.getErrorCode() + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + windMillError.getMessage());
                if (mTtRewardAd != null) {
                    // A failure response is tracked with false plus the SDK error code and
                    // message. The listener then gets only the message.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()),
                            innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos), AdPosTypeName.getInstance().getRealAdPos(innerAdPos), "", "", false, windMillError.getErrorCode(), windMillError.getMessage());
                }
                if (iAdListener != null) {
                    iAdListener.onAdFailed(windMillError.getMessage());
                }
            }


        });
        // The request event is recorded after loadAd is called, not before it.
        mTtRewardAd.loadAd();

        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType()),
                innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos), AdPosTypeName.getInstance().getRealAdPos(innerAdPos));
    }

    @Override
    public void loadAfterInit(Activity activity, String innerAdPos, AdHolderParams adHolderParams, IAdListener IAdListener) {
        // Loading happens only through this path.
        loadInteractionFullAd(activity, innerAdPos, adHolderParams, IAdListener);
    }

    @Override
    public void preLoadAd(Activity activity, String innerAdPos, AdHolderParams adHolderParams, IAdListener IAdListener) {

    }

    @Override
    public void destroy() {
        // The SDK object is destroyed but the reference is kept, so getAd still returns it
        // afterwards.
        if (mTtRewardAd != null) {
            mTtRewardAd.destroy();
        }
    }

    @Override
    @Nullable
    public Object getAd() {
        return mTtRewardAd;
    }

    @Override
    @Nullable
    public AdInfo getAdInfo() {
        return mAdInfo;
    }

    @Override
    @Nullable
    public PreAdInfo getPreAdInfo() {
        return mPreAdInfo;
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {
        // Returns false before any load, and otherwise whatever the SDK reports for readiness.
        if (mTtRewardAd != null) {
            return mTtRewardAd.isReady();
        } else {
            return false;
        }
    }

    public void showAd(Activity activity) {
        // Shows only a ready ad, passing null as the show options.
        if (mTtRewardAd != null && mTtRewardAd.isReady()) {
            mTtRewardAd.show(activity, null);
        } else {
            StringDecoder.decrypt(new byte[]{}, new byte[]{});
            // If the ad is not ready, a load failure is reported instead. Nothing is reported when
            // no listener has been set.
            if (mIAdListener != null) {
                mIAdListener.onAdFailed(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAfterLoad(Activity activity) {
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        // Showing after load is just showAd, which checks readiness itself.
        showAd(activity);

    }
}
