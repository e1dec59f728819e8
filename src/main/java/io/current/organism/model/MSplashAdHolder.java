/*
 * Loads a mediated splash ad, shows it in a container supplied by the caller, and passes its
 * lifecycle on to an IAdListener. It also reports request, response, show, click and close events
 * to tracking utilities. loadAfterInit stores the position id, listener and container, builds an
 * AdSlot through getAdSlot and starts the load; the ad object is kept only when rendering
 * succeeds, and only then is onAdLoaded reported. showAfterLoad must come after that, because it
 * posts showSplashView to the UI thread and that path fails unless the stored ad reports ready.
 * destroy releases the ad's mediation manager.
 */
package io.current.organism.model;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import io.current.organism.ErrorInfo;
import io.current.organism.GromoreAdSdk;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.IAdConst;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.utils.ThreadUtils;
import io.current.organism.utils.TTUtils;
import io.current.organism.utils.UIUtils;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

/**
 * Holds one splash ad per instance: each load overwrites adPosId, the listener and the container,
 * and each render success overwrites mTTSplashAd.
 */
public class MSplashAdHolder extends BaseAdLoader {
    private static final int AD_TIME_OUT = 10000;
    /**
     * Container taken from the load params; getAdSlot sizes the ad to it and showAfterLoad renders
     * into it.
     */
    private ViewGroup mBannerContainer;
    AdInfo mAdInfo;
    CSJSplashAd mTTSplashAd;
    PreAdInfo mPreAdInfo;
    /**
     * Last lifecycle event seen: -1 before any callback, 1 rendered, 2 shown, 3 load failed, 4
     * render failed, 6 closed, 7 clicked.
     */
    int mCurrentState = -1;
    /**
     * Becomes true once showSplashView hands the ad to the SDK for display.
     */
    private boolean isSetShow = false;


    /**
     * Builds the request slot for the given code id; the express view size follows the container
     * when it has been laid out, otherwise the full screen.
     */
    public static AdSlot getAdSlot(String codeId, ViewGroup viewGroup) {
        MediationSplashRequestInfo mediationSplashRequestInfo = new MediationSplashRequestInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}), IAdConst.CSJ_BOTTOM_AD,
                GromoreAdSdk.INSTANCE.getConfigBuilder().getAppId(), "") {
        };
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // Both sides must be positive; a container measured as 1080 by 0 has not been laid out
        // yet, so the screen width and height are kept.
        if (viewGroup != null && viewGroup.getWidth() > 0 && viewGroup.getHeight() > 0) {
            width = viewGroup.getWidth();
            height = viewGroup.getHeight();
        }

        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
                .setExpressViewAcceptedSize(width, height)
                .setMediationAdSlot(new MediationAdSlot.
                        Builder()
                        .setMediationSplashRequestInfo(mediationSplashRequestInfo)
                        .setSplashShakeButton(true)
                        .setBidNotify(true)
                        .setMuted(false)
                        .build())
                .build();
    }

    private void showSplashView(ViewGroup viewGroup) {
        // Fails through the listener with code -1 when there is no container or the rendered ad is
        // not ready, so the caller still gets a callback instead of a silent no-op.
        if (viewGroup == null || isGroMoreRewardAdReady() != true) {
            if (mIAdListener != null) {
                mIAdListener.onAdShowFailed(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        isSetShow = true;
        // Clears earlier children so the splash view is the container's only content.
        viewGroup.removeAllViews();
        mTTSplashAd.showSplashView(viewGroup);
    }

    @Override
    public void loadAfterInit(Activity activity, String adPosId, AdHolderParams params, IAdListener listener) {
        loadSplashAd(activity, adPosId, params, listener);
    }

    /**
     * Nothing is preloaded here; the whole load happens in loadAfterInit.
     */
    @Override
    public void preLoadAd(Activity activity, String adPosId, AdHolderParams params, IAdListener listener) {
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {
        // Each link is checked in turn, so a missing ad or mediation manager yields false instead
        // of a NullPointerException.
        return mTTSplashAd != null && mTTSplashAd.getMediationManager() != null && mTTSplashAd.getMediationManager().isReady();
    }

    @Override
    public void showAfterLoad(Activity activity) {
        showAd(mBannerContainer);
    }

    /**
     * Starts one splash load with a 5000 ms timeout passed as the last argument. The anonymous
     * callback captures adPosId, params and listener, so later events report against the values of
     * this call.
     */
    private void loadSplashAd(Activity activity, String adPosId, AdHolderParams params, IAdListener listener) {
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);

        this.adPosId = adPosId;
        this.mIAdListener = listener;
        mBannerContainer = params.getBannerContainer();
        // The slot uses the real ad position mapped from adPosId as its code id, not adPosId
        // itself.
        AdSlot adSlot = getAdSlot(AdPosTypeName.getInstance().getRealAdPos(adPosId), mBannerContainer);

        adNativeLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                String sLoadOk = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                String splashFailInfo = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg();
                // Load failure sets state 3 and forwards only the SDK message to onAdFailed.
                mCurrentState = 3;
                if (listener != null) {
                    listener.onAdFailed(csjAdError.getMsg());
                }
                // Response tracking here depends on mTTSplashAd, which is set only by an earlier
                // render success on this holder; on a first load it is skipped.
                if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(params.getAdType()), adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId), AdPosTypeName.getInstance().getRealAdPos(adPosId), "", mTTSplashAd.getMediationManager().getShowEcpm().getSdkName(), false, csjAdError.getCode(), csjAdError.getMsg());
                }
            }


            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                String sRenderOk = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
                mCurrentState = 1;
                // Storing the rendered ad is what lets isGroMoreRewardAdReady, showAd and getAd
                // see it.
                mTTSplashAd = csjSplashAd;
                if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
                    mPreAdInfo = TTUtils.printShowInfo(mTTSplashAd.getMediationManager());
                }
                String splashSucInfo = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        String showInfo = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        mCurrentState = 2;
                        // Counters are increased before the tracking call below reads them, so the
                        // reported today and total counts include this show.
                        AdShowCountCenter.getInstance().addADTypeShowCount(params.getAdType());
                        AdShowCountCenter.getInstance().addADPositionShowCount(adPosId);
                        if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
                            MediationAdEcpmInfo showEcpm = mTTSplashAd.getMediationManager().getShowEcpm();
                            if (showEcpm != null) {
                                showInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPosTypeName.getInstance().getRealAdPos(adPosId) + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getRequestId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getEcpm();
                                // A fresh AdInfo is built only when ecpm info exists; without it
                                // mAdInfo keeps whatever an earlier show left, or null.
                                mAdInfo = new AdInfo();
                                mAdInfo.setAdUnitId(adPosId);
                                mAdInfo.setAdPlatform(showEcpm.getSdkName());
                                mAdInfo.setAdNetworkPlatformId("" + showEcpm.getSdkName());
                                mAdInfo.setAdNetworkRitId(showEcpm.getSlotId());
                                mAdInfo.setPreEcpm(showEcpm.getEcpm());

                                GromoreAdSdk.setFirstEcpm(mAdInfo);
                            }
                            // Runs even when showEcpm is null, and then passes the current
                            // mAdInfo, which may be null.
                            getAdvertisersInformation(MSplashAdHolder.this.adPosId, params, mAdInfo, getAd());
                            if (showEcpm != null) {
                                StaticsUtils.commonTrackAdEvent(showEcpm.getEcpm(), 5, ThirdAdTypeName.getType(showEcpm.getSdkName()), adPosId, 1);
                                ThinkTrackUtils.trackAdShow(AdTypeName.getValue(params.getAdType()), adPosId, showEcpm.getEcpm(), AdPosTypeName.getInstance().getAdPosName(adPosId), AdPosTypeName.getInstance().getRealAdPos(adPosId), showEcpm.getSlotId(), showEcpm.getSdkName(), showEcpm.getSdkName(), showEcpm.getSegmentId(),
                                        AdShowCountCenter.getInstance().getTodayADTypeShowCount(params.getAdType()),
                                        AdShowCountCenter.getInstance().getTotalADTypeShowCount(params.getAdType()),
                                        AdShowCountCenter.getInstance().getTodayADPosIdShowCount(adPosId),
                                        AdShowCountCenter.getInstance().getTotalADPosShowCount(adPosId),
                                        params.getEntrance()
                                );
                            }

                        }
                        // onAdShowed fires whether or not the mediation manager or ecpm info was
                        // available for tracking.
                        if (listener != null) {
                            listener.onAdShowed();
                        }

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        // Click sets state 7 and notifies the listener before tracking, and the
                        // click is tracked only when ecpm info exists.
                        mCurrentState = 7;

                        String clickInfo = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
                            MediationAdEcpmInfo showEcpm = mTTSplashAd.getMediationManager().getShowEcpm();
                            if (showEcpm != null) {
                                ThinkTrackUtils.trackAdClick(AdTypeName.getValue(params.getAdType()), adPosId, showEcpm.getEcpm(), AdPosTypeName.getInstance().getAdPosName(adPosId), AdPosTypeName.getInstance().getRealAdPos(adPosId), showEcpm.getSlotId(), showEcpm.getSdkName(), showEcpm.getSdkName(), params.getEntrance());
                            }
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        String closeInfo = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Each branch only decodes a string and drops the result, so every close
                        // type goes through the same state, cleanup and listener steps below.
                        if (closeType == 1) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (closeType == 2) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (closeType == 3) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (closeType == 4) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        mCurrentState = 6;
                        // Empties the params container, which is the same one stored in
                        // mBannerContainer at load time, so the finished splash does not stay on
                        // screen.
                        if (params.getBannerContainer() != null) {
                            params.getBannerContainer().removeAllViews();
                        }
                        if (listener != null) {
                            listener.onAdClosed();
                        }

                        // Close tracking reads ecpm info from the ad passed to this callback
                        // rather than from the mTTSplashAd field.
                        if (csjSplashAd != null && csjSplashAd.getMediationManager() != null) {
                            MediationAdEcpmInfo showEcpm = csjSplashAd.getMediationManager().getShowEcpm();
                            if (showEcpm != null) {
                                ThinkTrackUtils.trackAdClose(AdTypeName.getValue(params.getAdType()), adPosId, showEcpm.getEcpm(), AdPosTypeName.getInstance().getAdPosName(adPosId), AdPosTypeName.getInstance().getRealAdPos(adPosId), showEcpm.getSlotId(), showEcpm.getSdkName(), showEcpm.getSdkName());
                            }
                        }
                    }
                });
                // A successful response is tracked only when ecpm info exists, and it reports
                // success with code 0 and a null message.
                if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null && mTTSplashAd.getMediationManager().getShowEcpm() != null) {
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(params.getAdType()), adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId), AdPosTypeName.getInstance().getRealAdPos(adPosId), mTTSplashAd.getMediationManager().getShowEcpm().getSlotId(), mTTSplashAd.getMediationManager().getShowEcpm().getSdkName(), true, 0, null);
                }

                // This is the only place onAdLoaded is called, so callers learn of a usable ad
                // only after rendering.
                if (listener != null) {
                    listener.onAdLoaded();
                }

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                String sFail = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg();
                // A render failure is reported as a show failure carrying the SDK's code and
                // message, not through onAdFailed.
                mCurrentState = 4;
                if (listener != null) {
                    listener.onAdShowFailed(new ErrorInfo(csjAdError.getCode(), csjAdError.getMsg()));
                }
            }
        }, 5000);
        // The request event is tracked right after loadSplashAd is called.
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(params.getAdType()), adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId), AdPosTypeName.getInstance().getRealAdPos(adPosId));
    }

    private void showAd(ViewGroup container) {
        // With no rendered ad nothing happens and the listener gets no callback; otherwise the
        // show is posted to the UI thread, where the view work must run.
        if (mTTSplashAd != null) {
            ThreadUtils.runInUIThread(() -> showSplashView(container));
        }
    }


    @Override
    public void destroy() {
        // The field is cleared only when a mediation manager existed to destroy; an ad without one
        // stays referenced.
        if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
            mTTSplashAd.getMediationManager().destroy();
            mTTSplashAd = null;
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        // Null before a render succeeds and after destroy.
        return mTTSplashAd;
    }

    @Nullable
    @Override
    public AdInfo getAdInfo() {
        // Null until a show with ecpm info has built an AdInfo.
        return mAdInfo;
    }

    @Nullable
    @Override
    public PreAdInfo getPreAdInfo() {
        // Set at render time from TTUtils.printShowInfo, and null before any render succeeds.
        return mPreAdInfo;
    }
}
