/*
 * Wraps one interstitial ad from the com.windmill.sdk library behind the BaseAdLoader interface.
 * loadAfterInit starts a load: it maps the position key to a real placement id, builds a fresh
 * interstitial, attaches a listener and calls loadAd. The listener's callbacks record tracking
 * events, update show counts and pass each event to an IAdListener. The SDK object, the details of
 * the last shown ad and the best cached bid are kept in fields that the getters return, so
 * getAdInfo and getPreAdInfo stay null until the matching callbacks fire. showAfterLoad or showAd
 * only shows an ad once a load has made it ready.
 */
package io.current.organism.tobid;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;

import io.current.organism.ErrorInfo;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.listener.OnAdClickEvent;
import io.current.organism.model.AdInfo;
import io.current.organism.model.BaseAdLoader;
import io.current.organism.model.PreAdInfo;
import io.current.organism.model.result.AdHolderParams;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

public class ToBidInsertAdHolder extends BaseAdLoader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Replaced on each load. getAd, isGroMoreRewardAdReady, showAd and destroy act on whichever
     * instance was created last; null means no load has run yet.
     */
    private WMInterstitialAd mInterstitialFullAd;


    public OnAdClickEvent mOnAdClickEvent;


    /**
     * Filled in only when playback starts with non-null SDK info, so it stays null before the
     * first show.
     */
    private AdInfo mAdInfo;

    private AdHolderParams mAdHolderParams;

    /**
     * The caller's position key, not the mapped SDK id. The show, click and close callbacks read
     * this field, so a later load changes the key they report.
     */
    private String mPlacementId;

    /**
     * The highest-eCPM entry among the valid caches at the most recent successful load; left
     * unchanged when that load found no valid cache.
     */
    private PreAdInfo mPreAdInfo;

    /**
     * Does nothing here; loading starts only through loadAfterInit.
     */
    @Override
    public void preLoadAd(Activity activity, String adPos, AdHolderParams adHolderParams, IAdListener listener) {
    }

    private void loadInteractionFullAd(Activity activity, final String adPos, AdHolderParams adHolderParams, final IAdListener iAdListener) {

        mAdHolderParams = adHolderParams;

        mPlacementId = adPos;

        // Only the first listener is kept in the shared field, so show, click, close and finish
        // events go to it, while this load's success or failure goes to the iAdListener passed in
        // now.
        if (null == mIAdListener) {
            mIAdListener = iAdListener;
        }

        // The SDK request uses the mapped real id, while the tracking calls report both the
        // position key and its mapped id.
        String realId = AdPosTypeName.getInstance().getRealAdPos(adPos);
        WMInterstitialAdRequest request = new WMInterstitialAdRequest(realId, "", null);

        mInterstitialFullAd = new WMInterstitialAd(activity, request);

        // The listener is attached before loadAd so that no callback fires without it.
        mInterstitialFullAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                String loadLog = adPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                String cacheLog = adPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                // checkValidAdCaches is queried once for the emptiness test and again for the
                // pick; a null or empty result leaves mPreAdInfo as it was.
                if (mInterstitialFullAd != null && !CollectionUtils.isEmpty(mInterstitialFullAd.checkValidAdCaches())) {
                    // keep the cached ad with the highest eCPM
                    mPreAdInfo = BaseAdLoader.getTobidHighEcpmAdInfo(mInterstitialFullAd.checkValidAdCaches());
                    String ecpmLog = adPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + mPreAdInfo.getPreEcpm();
                }

                String log = StringDecoder.decode(new byte[]{}, new byte[]{});
                String responseLog = adPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (mInterstitialFullAd != null) {
                    // A successful response is tracked with code 0 and no message.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos), "", "", true, 0, null);
                }
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                }
            }


            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String s) {
                String log = adPos + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + windMillError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + windMillError.getMessage();

                if (mInterstitialFullAd != null) {
                    // Failures carry the SDK error code and message into tracking, but only the
                    // message reaches the listener.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos), "", "", false, windMillError.getErrorCode(), windMillError.getMessage());
                }
                if (null != iAdListener) {
                    iAdListener.onAdFailed(windMillError.getMessage());
                }
            }


            @Override
            public void onInterstitialAdPlayStart(com.windmill.sdk.models.AdInfo info) {
                if (mInterstitialFullAd != null) {
                    String log = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Both counters are increased before trackAdShow reads them, so the today and
                    // total figures it sends are read after this show has been added.
                    AdShowCountCenter.getInstance().addADTypeShowCount(mAdHolderParams.getAdType());
                    AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                    if (info != null) {
                        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdPosTypeName.getInstance().getRealAdPos(mPlacementId)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + info.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + info.getNetworkPlacementId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + info.geteCPM();
                        mAdInfo = new AdInfo();
                        mAdInfo.setAdUnitId(mPlacementId);
                        mAdInfo.setAdPlatform(info.getNetworkName());
                        // Appending an empty string turns the SDK placement id into a String.
                        mAdInfo.setAdNetworkPlatformId(info.getPlacementId() + "");
                        mAdInfo.setAdNetworkRitId(info.getNetworkPlacementId());
                        mAdInfo.setPreEcpm(info.geteCPM());

                        StaticsUtils.commonTrackAdEvent(info.geteCPM(), 5, ThirdAdTypeName.getType(info.getNetworkName()), mPlacementId, 6);
                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, info.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), info.getNetworkPlacementId(), info.getNetworkName(), info.getNetworkName(), info.getGroupId(), AdShowCountCenter.getInstance().getTodayADTypeShowCount(mAdHolderParams.getAdType()), AdShowCountCenter.getInstance().getTotalADTypeShowCount(mAdHolderParams.getAdType()), AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId), AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId), mAdHolderParams.getEntrance());

                    }
                }
                // The listener receives onAdShowed even when info is null and nothing was tracked
                // or recorded.
                if (null != mIAdListener) {
                    mIAdListener.onAdShowed();
                }
            }


            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String s) {

                if (null != mIAdListener) {
                    // Play errors arrive as an ErrorInfo with code -1, with the SDK error code and
                    // message folded into its text.
                    mIAdListener.onAdShowFailed(new ErrorInfo(-1, String.valueOf(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            + windMillError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + windMillError.getMessage()));
                }
            }


            @Override
            public void onInterstitialAdPlayEnd(com.windmill.sdk.models.AdInfo info) {
                String log = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + "";
                if (null != mIAdListener) {
                    // onVideoFinish is sent whether or not info is present.
                    mIAdListener.onVideoFinish();
                }
            }


            @Override
            public void onInterstitialAdClicked(com.windmill.sdk.models.AdInfo info) {
                String log = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (mInterstitialFullAd != null) {
                    if (info != null) {
                        // Click tracking needs the SDK info for its eCPM and network fields, so a
                        // null info skips tracking but still notifies the listener.
                        ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, info.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), info.getNetworkPlacementId(), info.getNetworkName(), info.getNetworkName(), mAdHolderParams.getEntrance());
                    }
                }
                if (null != mIAdListener) {
                    mIAdListener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdClosed(com.windmill.sdk.models.AdInfo info) {
                String log = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (mInterstitialFullAd != null) {
                    if (info != null) {
                        // Unlike show and click tracking, close tracking sends no entrance value.
                        ThinkTrackUtils.trackAdClose(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, info.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), info.getNetworkPlacementId(), info.getNetworkName(), info.getNetworkName());
                    }
                }
                if (null != mIAdListener) {
                    mIAdListener.onAdClosed();
                }
            }
        });

        // The request event is tracked after loadAd is called, and the response is tracked in the
        // load callbacks above.
        mInterstitialFullAd.loadAd();

        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos));

    }

    @Override
    public void destroy() {
        // Only the latest interstitial is destroyed. The field is not cleared, so getAd still
        // returns that object afterwards.
        if (null != mInterstitialFullAd) {
            mInterstitialFullAd.destroy();
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        return mInterstitialFullAd;
    }

    @Nullable
    @Override
    public AdInfo getAdInfo() {
        return mAdInfo;
    }

    @Nullable
    @Override
    public PreAdInfo getPreAdInfo() {
        return mPreAdInfo;
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {
        // Reports whether the current interstitial is ready to show, and false when no load has
        // created one.
        return mInterstitialFullAd != null && mInterstitialFullAd.isReady();
    }

    @Override
    public void loadAfterInit(Activity activity, String adPos, AdHolderParams adHolderParams, IAdListener iAdListener) {
        loadInteractionFullAd(activity, adPos, adHolderParams, iAdListener);
    }

    public void showAd(Activity activity) {
        // Shows only when the SDK reports ready, passing no extra show options. Otherwise the
        // shared listener gets onAdFailed rather than onAdShowFailed, so to the caller a failed
        // show looks like a failed load.
        if (mInterstitialFullAd != null && mInterstitialFullAd.isReady()) {
            mInterstitialFullAd.show(activity, null);
        } else {
            String log = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (null != mIAdListener) {
                mIAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAfterLoad(Activity activity) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Forwards straight to showAd, so it uses the same ready check and failure path.
        showAd(activity);
    }

}
