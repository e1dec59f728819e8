/*
 * Wraps the WindMill SDK splash ad for one ad position behind the BaseAdLoader contract.
 * loadAfterInit builds a WMSplashAd for the mapped real position, calls loadAdAndShow into the
 * holder's container, and then records the request. The SDK listener reports load success or
 * failure to the caller's listener and tracks the response. On present, click and close it updates
 * show counters, tracks the event, builds an AdInfo on present, and notifies the stored listener.
 * showAfterLoad shows again through showAd only when the SDK reports the ad ready, and getAdInfo
 * and getPreAdInfo return null until the matching callback has filled them.
 */
package io.current.organism.tobid;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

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

public class ToBidSplashHolder extends BaseAdLoader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    //超时时间，单位毫秒
    private final static int AD_TIME_OUT = 10 * 1000;
    /**
     * Container taken from the AdHolderParams at load time; loadAdAndShow and showAd both render
     * into it.
     */
    private ViewGroup mBannerContainer;
    /**
     * The SDK splash object, replaced on each load; while it is null, showAd reports failure and
     * isGroMoreRewardAdReady returns false.
     */
    private WMSplashAd mTTSplashAd;
    /**
     * Keeps the caller's adPos rather than the mapped real position, so counters and tracking in
     * the show, click and close callbacks are keyed by the app-side position.
     */
    private String mPlacementId;
    private int mCurrentState = -1;
    private boolean isSetShow = false;
    /**
     * Set only when the SDK reports a presented ad with non-null info; otherwise it stays null or
     * keeps the last shown ad.
     */
    private AdInfo mAdInfo;
    /**
     * Set only on a successful load whose valid cache list is non-empty.
     */
    private PreAdInfo mPreAdInfo;
    private AdHolderParams mAdHolderParams;

    @Override
    public void preLoadAd(Activity context, String adPos, AdHolderParams adHolderParams, IAdListener iAdListener) {
    }

    @Override
    public void loadAfterInit(Activity context, String adPos, AdHolderParams adHolderParams, IAdListener iAdListener) {
        loadInteractionFullAd(context, adPos, adHolderParams, iAdListener);
    }

    @Override
    public void showAfterLoad(Activity context) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        showAd(context);
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {
        // True only when a splash object exists and the SDK reports it ready, so it is false
        // before any load.
        return mTTSplashAd != null && mTTSplashAd.isReady();
    }

    private void loadInteractionFullAd(final Activity activity, final String adPos
            , final AdHolderParams adHolderParams
            , final IAdListener iAdListener) {
        // These are stored in fields because the present, click and close callbacks read them from
        // the fields, not from the captured parameters.
        mAdHolderParams = adHolderParams;
        mPlacementId = adPos;
        mBannerContainer = adHolderParams.getBannerContainer();
        // An earlier listener is kept. The load callbacks below use the iAdListener parameter,
        // while present, click and close use mIAdListener, so the two can differ.
        if (mIAdListener == null) {
            mIAdListener = iAdListener;
        }
        // The mapped position is what the SDK request gets, while the unmapped adPos is still used
        // for tracking.
        String realAdPos = AdPosTypeName.getInstance().getRealAdPos(adPos);
        WMSplashAdRequest wmSplashAdRequest = new WMSplashAdRequest(realAdPos, "", null);

        mTTSplashAd = new WMSplashAd(activity, wmSplashAdRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                String loadStateInfo = adPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                String adSource = adPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                String adapterClass = StringDecoder.decode(new byte[]{}, new byte[]{});
                String adLoadInfo = adPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (mTTSplashAd != null) {
                    // Only a non-empty valid cache list is passed to getTobidHighEcpmAdInfo, so
                    // mPreAdInfo keeps its previous value, which is null on a first load, when the
                    // list is empty.
                    if (mTTSplashAd != null && !CollectionUtils.isEmpty(mTTSplashAd.checkValidAdCaches())) {
                        mPreAdInfo = ToBidSplashHolder.getTobidHighEcpmAdInfo(mTTSplashAd.checkValidAdCaches());
                        String mediationAdLoaded = adPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + mPreAdInfo.getPreEcpm();
                    }
                    // Records a successful response with error code 0 and no message; the failure
                    // path passes the SDK's code and message instead.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos), "", "", true, 0, null);
                }

                // Notified after tracking, through the listener given to this load.
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                }
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
                String errMsg = adPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + windMillError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windMillError.getMessage();
                if (mTTSplashAd != null) {
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos), "", "", false, windMillError.getErrorCode(), windMillError.getMessage());
                }

                if (iAdListener != null) {
                    // Only the SDK's message is forwarded; the error code goes to tracking alone.
                    iAdListener.onAdFailed(windMillError.getMessage());
                }
            }

            @Override
            public void onSplashAdSuccessPresent(com.windmill.sdk.models.AdInfo adInfo) {
                //成功加载并且开始展示,获取价格
                if (mTTSplashAd != null) {
                    String loadStateInfo = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Counters are bumped before trackAdShow below reads the today and total
                    // counts.
                    AdShowCountCenter.getInstance().addADTypeShowCount(mAdHolderParams.getAdType());
                    AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                    // Without SDK info no AdInfo is built and no show is tracked, but the counters
                    // were already bumped and onAdShowed still fires.
                    if (adInfo != null) {
                        String desp = StringDecoder.decode(new byte[]{}, new byte[]{}) + mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPosTypeName.getInstance().getRealAdPos(mPlacementId) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getNetworkPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.geteCPM();
                        mAdInfo = new AdInfo();
                        mAdInfo.setAdUnitId(mPlacementId);
                        mAdInfo.setAdPlatform(adInfo.getNetworkName());
                        mAdInfo.setAdNetworkPlatformId(adInfo.getPlacementId() + "");
                        mAdInfo.setAdNetworkRitId(adInfo.getNetworkPlacementId()); //具体的广告位id，代码位Id或者广告id
                        // The SDK's eCPM becomes this ad's pre-ecpm and is also passed to both
                        // trackers below.
                        mAdInfo.setPreEcpm(adInfo.geteCPM());
                        StaticsUtils.commonTrackAdEvent(adInfo.geteCPM(), 5, ThirdAdTypeName.getType(adInfo.getNetworkName()), mPlacementId, 1);
                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName(), adInfo.getGroupId(), AdShowCountCenter.getInstance().getTodayADTypeShowCount(mAdHolderParams.getAdType()), AdShowCountCenter.getInstance().getTotalADTypeShowCount(mAdHolderParams.getAdType()), AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId), AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId), mAdHolderParams.getEntrance());
                    }
                }
                if (mIAdListener != null) {
                    mIAdListener.onAdShowed();
                }
            }

            @Override
            public void onSplashAdClicked(com.windmill.sdk.models.AdInfo adInfo) {
                String adClick = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Click tracking needs the SDK info for eCPM and network fields; the listener is
                // notified either way.
                if (mTTSplashAd != null && adInfo != null) {
                    ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName(), mAdHolderParams.getEntrance());
                }
                if (mIAdListener != null) {
                    mIAdListener.onAdClicked();
                }
            }

            @Override
            public void onSplashClosed(com.windmill.sdk.models.AdInfo adInfo, IWMSplashEyeAd windmillSplashEyeAd) {
                String adClose = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                // As with clicks, the close is tracked only when SDK info is present, and the
                // listener is notified either way.
                if (mTTSplashAd != null && adInfo != null) {
                    ThinkTrackUtils.trackAdClose(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName());
                }
                if (mIAdListener != null) {
                    mIAdListener.onAdClosed();
                }
            }
        });
        // loadAdAndShow both loads and shows into the container, so the splash can appear without
        // showAfterLoad being called.
        mTTSplashAd.loadAdAndShow(mBannerContainer);
        // The request event is recorded after the load call is issued, using the same mapped real
        // position as the SDK request.
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos));
    }

    /**
     * Shows only when the SDK reports the ad ready; otherwise it reports failure to mIAdListener
     * and shows nothing.
     */
    public void showAd(Activity activity) {
        if (mTTSplashAd != null && mTTSplashAd.isReady()) {
            mTTSplashAd.showAd(mBannerContainer);
        } else {
            String adIsNotReady = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (mIAdListener != null) {
                mIAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        // Returns the raw WMSplashAd, which stays referenced even after destroy.
        return mTTSplashAd;
    }

    @Nullable
    @Override
    public io.current.organism.model.AdInfo getAdInfo() {
        return mAdInfo;
    }

    @Nullable
    @Override
    public PreAdInfo getPreAdInfo() {
        return mPreAdInfo;
    }

    @Override
    public void destroy() {
        // Releases the SDK ad but leaves every field set; a later load creates a new WMSplashAd.
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
    }
}
