/*
 * Loads one native ad from the windmill SDK for an app-side position and shows it inside the
 * banner container carried by AdHolderParams. loadAfterInit hands off to loadInteractionFullAd,
 * which clears the container, resolves the real placement id, builds a request with width and
 * height extras and starts loadAd; its listener keeps the first returned ad data, picks the best
 * cached eCPM into mPreAdInfo and reports through the IAdListener passed in. showAfterLoad then
 * calls showAd, which needs ready ad data, wires callbacks through bindListener and either renders
 * an express view or connects the ad to a WMNativeAdContainer. Exposure fills mAdInfo and raises
 * show counters, and a dislike whose flag is true clears the container and reports a close.
 * mParams, mPlacementId and mBannerContainer are set only at load time and read by every later
 * callback, so showing must follow a load.
 */
package io.current.organism.tobid;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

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
import io.current.organism.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

public class ToBidNativeAdHolder extends BaseAdLoader {
    private static final String TAG;

    /**
     * Set on each load and read later by the exposure, click, dislike and show paths for ad type,
     * entrance and the banner container.
     */
    private AdHolderParams mParams;
    /**
     * First entry of the loaded ad list; stays null, or keeps an earlier load's ad, when a load
     * returns no data.
     */
    private WMNativeAdData mNativeAdData;
    /**
     * Built only in the exposure callback, so getAdInfo returns null until the ad has been shown
     * at least once.
     */
    private AdInfo mAdInfo;
    /**
     * Loader created afresh by every load call and returned as-is by getAd; the exposure and click
     * paths track only while it is non-null.
     */
    private WMNativeAd mTtFeedAd;
    /**
     * App-side position id; the SDK request uses the id mapped from it by
     * AdPosTypeName.getRealAdPos.
     */
    private String mPlacementId;

    /**
     * Highest-eCPM entry from the valid ad caches, filled only when the cache list is non-empty at
     * load time.
     */
    private PreAdInfo mPreAdInfo;
    /**
     * Assigned in showAd just before bindListener, because the dislike callback registration there
     * passes it to the SDK.
     */
    private Activity mActivity;
    /**
     * Copied from params at load time; showAd checks it before placing the ad view.
     */
    private ViewGroup mBannerContainer;


    static {
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always sets the interaction listener and the dislike callback; adds the media listener only
     * when getAdPatternType returns 4 and the download listener only when getInteractionType
     * returns 1. It reads mActivity, so the caller must set that field first.
     */
    private void bindListener(WMNativeAdData ad) {
        ad.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADError(com.windmill.sdk.models.AdInfo adInfo, WindMillError windMillError) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mPlacementId)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(windMillError.getMessage());

                if (mIAdListener != null) {
                    mIAdListener.onAdShowFailed(new ErrorInfo(windMillError.getErrorCode(), windMillError.getMessage()));
                }
            }

            @Override
            public void onADExposed(com.windmill.sdk.models.AdInfo adInfo) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mPlacementId)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Counters are raised before trackAdShow reads the today and total counts, so the
                // reported counts already include this exposure.
                if (mTtFeedAd != null) {
                    int adType = mParams.getAdType();
                    AdShowCountCenter.getInstance().addADTypeShowCount(adType);
                    AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                    // With a null adInfo the counters still rise, but mAdInfo keeps its old value
                    // and no show event is tracked.
                    if (null != adInfo) {

                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(mPlacementId)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(AdPosTypeName.getInstance().getRealAdPos(mPlacementId))
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adInfo.getPlacementId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adInfo.getNetworkPlacementId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adInfo.geteCPM());
                        mAdInfo = new AdInfo();
                        mAdInfo.setAdUnitId(mPlacementId);
                        mAdInfo.setAdPlatform(adInfo.getNetworkName());
                        // Concatenating with an empty string turns the SDK placement id into the
                        // String that setAdNetworkPlatformId takes.
                        mAdInfo.setAdNetworkPlatformId(adInfo.getPlacementId() + "");
                        mAdInfo.setAdNetworkRitId(adInfo.getNetworkPlacementId());
                        mAdInfo.setPreEcpm(adInfo.geteCPM());
                        // 展示打点
                        StaticsUtils.commonTrackAdEvent(adInfo.geteCPM(), 5, ThirdAdTypeName.getType(adInfo.getNetworkName()), mPlacementId, 2);
                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName(), adInfo.getGroupId(), AdShowCountCenter.getInstance().getTodayADTypeShowCount(mParams.getAdType()), AdShowCountCenter.getInstance().getTotalADTypeShowCount(mParams.getAdType()), AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId), AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId), mParams.getEntrance());
                    }

                }

                // onAdShowed fires on every exposure, even when the loader or adInfo is null and
                // nothing was counted or tracked.
                if (mIAdListener != null) {
                    mIAdListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(com.windmill.sdk.models.AdInfo adInfo) {


                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mPlacementId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The listener is told about the click first; click tracking still needs both a
                // loader and a non-null adInfo.
                if (mIAdListener != null) {
                    mIAdListener.onAdClicked();
                }
                if (mTtFeedAd != null) {
                    if (null != adInfo) {
                        ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName(), mParams.getEntrance());
                    }
                }
            }


            @Override
            public void onADRenderSuccess(com.windmill.sdk.models.AdInfo adInfo, View view, float v, float v1) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mPlacementId)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Video callbacks are attached only for pattern type 4, and their bodies only call the
        // decoder.
        if (ad.getAdPatternType() == 4) {
            ad.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoCompleted() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onVideoError(WindMillError windMillError) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(windMillError.toString());
                }

                @Override
                public void onVideoLoad() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onVideoPause() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onVideoResume() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onVideoStart() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

            });
        }
        // Download progress callbacks are attached only for interaction type 1.
        if (ad.getInteractionType() == 1) {
            ad.setDownloadListener(new WMNativeAdData.AppDownloadListener() {

                @Override
                public void onDownloadActive(long l, long l1, String s, String s1) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onDownloadPaused(long l, long l1, String s, String s1) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onDownloadFailed(long l, long l1, String s, String s1) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onDownloadFinished(long l, String s, String s1) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onIdle() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                @Override
                public void onInstalled(String s, String s1) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });
        }

        // The dislike callback is bound to mActivity, which showAd has set by the time this runs.
        ad.setDislikeInteractionCallback(mActivity, new WMNativeAdData.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(i)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(s)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(b);
                // Only a true flag counts as a close: the listener is told first, then the
                // container is emptied on the UI thread.
                if (b) {
                    if (mIAdListener != null) {
                        mIAdListener.onAdClosed();
                    }
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // This reads the container through mParams rather than
                            // mBannerContainer, so it checks that both the params and their
                            // container are non-null.
                            if (null != mParams && null != mParams.getBannerContainer()) {
                                mParams.getBannerContainer().removeAllViews();
                            }
                        }
                    });

                }
            }

            @Override
            public void onCancel() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }

    /**
     * Load callbacks report through the iAdListener argument directly, while the show and
     * interaction callbacks use mIAdListener.
     */
    private void loadInteractionFullAd(final Activity activity, final String positionId, final AdHolderParams params, final IAdListener iAdListener) {
        final String innerAdPos = positionId;
        mBannerContainer = params.getBannerContainer();
        // The container is cleared through ThreadUtils.runInUIThread so that any ad left from an
        // earlier load is removed on the UI thread.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }
            }
        });
        mParams = params;
        mPlacementId = innerAdPos;
        // mIAdListener is only filled when empty, so a later load with a different listener does
        // not replace the one used by show callbacks.
        if (mIAdListener == null) {
            mIAdListener = iAdListener;
        }
        // 拿到真实的广告位id
        String tobidId = AdPosTypeName.getInstance().getRealAdPos(innerAdPos);
        if (null == mParams) {
            mParams.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mParams.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ViewGroup.MarginLayoutParams marginLayoutParam = null;
        ViewGroup bannerContainer = params.getBannerContainer();
        float width;
        if (null != bannerContainer) {
            marginLayoutParam = (ViewGroup.MarginLayoutParams) bannerContainer.getLayoutParams();
            if (null != marginLayoutParam) {
                int startMargin = marginLayoutParam.getMarginStart();
                int endMargin = marginLayoutParam.getMarginEnd();
                int startPadding = bannerContainer.getPaddingStart();
                int endPadding = bannerContainer.getPaddingEnd();
                int bottomPadding = bannerContainer.getPaddingBottom();
                int topPadding = bannerContainer.getPaddingTop();
            }

        }
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Both branches take the width from params; the style-2 branch also reads the container
        // height, so it needs a non-null container.
        builder.append(mParams.getAdStyleType() == 1);
        if (mParams.getAdStyleType() == 2) {
            width = mParams.getWidth();
            float height = bannerContainer.getHeight();
        } else {
            width = mParams.getWidth();
        }

        // Width and height go to the request as extras under decoded keys; the height sent is
        // always 0.
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
        int height;
        height = 0;
        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        WMNativeAdRequest adRequest = new WMNativeAdRequest(tobidId, "",
                 1, extra);
        // A new loader replaces mTtFeedAd on each call, and the load listener reads the field, not
        // a local copy.
        mTtFeedAd = new WMNativeAd(activity, adRequest);
        mTtFeedAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onError(WindMillError windMillError, String placementId) {

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(innerAdPos)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(windMillError.getErrorCode())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(windMillError.getMessage());

                if (iAdListener != null) {
                    iAdListener.onAdFailed(windMillError.getMessage());
                }

                if (mTtFeedAd != null) {
                    int adType = mParams.getAdType();
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adType), innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos), AdPosTypeName.getInstance().getRealAdPos(innerAdPos), "", "", false, windMillError.getErrorCode(), windMillError.getMessage());
                }
            }

            @Override
            public void onFeedAdLoad(String placementId) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(innerAdPos)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The container is made visible before the ad data is read, so params must still
                // hold a non-null container here.
                if (mParams.getBannerContainer().getVisibility() != View.VISIBLE) {
                    mParams.getBannerContainer().setVisibility(View.VISIBLE);
                }

                List<WMNativeAdData> ads = mTtFeedAd.getNativeADDataList(); //获取广告,在调用该方法前，广告必须已经加载。
                // Only the first ad is kept, even if the SDK returns several.
                if (ads != null && ads.size() > 0) {
                    mNativeAdData = ads.get(0);
                }

                if (null != mTtFeedAd) {
                    // getTobidHighEcpmAdInfo picks from the valid cache list; an empty or null
                    // list leaves mPreAdInfo as it was.
                    if (null != mTtFeedAd && !CollectionUtils.isEmpty(mTtFeedAd.checkValidAdCaches())) {
                        mPreAdInfo = getTobidHighEcpmAdInfo(mTtFeedAd.checkValidAdCaches());

                        StringBuilder stringBuilder1 = new StringBuilder();
                        stringBuilder1.append(innerAdPos)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(mPreAdInfo.getPreEcpm());
                    }
                    int adType = mParams.getAdType();

                    // A successful response is tracked with empty network fields, a true flag,
                    // code 0 and a null message.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adType), innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos), AdPosTypeName.getInstance().getRealAdPos(innerAdPos), "", "", true, 0, null);

                }
                // onAdLoaded fires even when no ad data was found; in that case showAd reports the
                // failure.
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                }

                if (null != mNativeAdData) {
                    String mAdValue = mNativeAdData.isExpressAd()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(innerAdPos)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(mAdValue);
                }

            }
        });

        // The request event is tracked once loadAd has been started, using the position id passed
        // in and its mapped names.
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(mParams.getAdType()), positionId, AdPosTypeName.getInstance().getAdPosName(innerAdPos), AdPosTypeName.getInstance().getRealAdPos(innerAdPos));
    }

    /**
     * Does nothing, so ads are fetched only through loadAfterInit.
     */
    @Override
    public void preLoadAd(Activity activity, String adPosID, AdHolderParams params, IAdListener iAdListener) {
    }

    @Override
    public void loadAfterInit(Activity activity, String adPosID, AdHolderParams params, IAdListener iAdListener) {
        loadInteractionFullAd(activity, adPosID, params, iAdListener);
    }

    /**
     * The parameter hides the mActivity field; showAd stores it there itself.
     */
    @Override
    public void showAfterLoad(Activity mActivity) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        showAd(mActivity);
    }

    /**
     * Fails through mIAdListener.onAdFailed when no ad data is held or the data is not ready, and
     * otherwise places the ad into the container saved at load time.
     */
    public void showAd(Activity activity) {
        if (null == mNativeAdData || !mNativeAdData.isReady()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (mIAdListener != null) {
                mIAdListener.onAdFailed(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (null == mNativeAdData) {
            return;
        }
        // Must happen before bindListener, which registers the dislike callback with this
        // activity.
        mActivity = activity;
        // Express ads render themselves, and their view goes straight into mBannerContainer on the
        // calling thread.
        if (mNativeAdData.isExpressAd()) {
            // 模板绑定
            bindListener(mNativeAdData);
            mNativeAdData.render();
            final View expressAdView = mNativeAdData.getExpressAdView();
            if (mBannerContainer != null) {
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(expressAdView);
            }
        } else {
            // Self-rendered ads are connected to a new WMNativeAdContainer through
            // TobidNativeAdRender, then swapped into the container on the UI thread.
            WMNativeAdContainer windContainer = new WMNativeAdContainer(activity);
            TobidNativeAdRender render = new TobidNativeAdRender();
            bindListener(mNativeAdData);
            mNativeAdData.connectAdToView(activity, windContainer, render);
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // The check is on mBannerContainer, while the view is added to
                    // mParams.getBannerContainer(); both come from the same params at load time.
                    if (null != mBannerContainer) {
                        mParams.getBannerContainer().removeAllViews();
                        mParams.getBannerContainer().addView(windContainer);
                    }
                }
            });

        }
    }

    /**
     * Releases the ad data and the loader but keeps the fields, so getters still return the
     * released objects afterwards.
     */
    @Override
    public void destroy() {
        if (mNativeAdData != null) {
            mNativeAdData.destroy();
        }
        if (null != mTtFeedAd) {
            mTtFeedAd.destroy();
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        return mTtFeedAd;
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

    /**
     * Reports the native ad data's readiness, and false before any ad data has been loaded.
     */
    @Override
    public Boolean isGroMoreRewardAdReady() {
        if (null != mNativeAdData) {
            return mNativeAdData.isReady();
        }
        return false;
    }

}
