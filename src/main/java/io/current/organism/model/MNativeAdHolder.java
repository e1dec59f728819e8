/*
 * Requests one feed ad from the TTAdSdk mediation layer for an inner ad position, keeps it, and
 * later places it into the banner container carried by AdHolderParams. loadAfterInit checks
 * RackCallUtils.isPassCall first. loadNativeAd then stores the activity, params, placement id and
 * listener in fields, builds an AdSlot from the container's size, and sends a request-track event.
 * A successful load keeps the first ad in mTtFeedAd and wraps it in CSJNativeAd. showAd or
 * showAfterLoad renders that ad on the UI thread in one of three ways: as an express template,
 * through a custom render factory, or as a self-rendered view. Show and click callbacks update
 * AdShowCountCenter, refill the AdInfo shared by every instance, and report to the tracking
 * utilities.
 */
package io.current.organism.model;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import io.current.organism.ErrorInfo;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.model.result.CSJNativeAd;
import io.current.organism.model.result.FeedAdUtils;
import io.current.organism.model.result.INativeAdRender;
import io.current.organism.utils.RackCallUtils;
import io.current.organism.utils.TTUtils;
import io.current.organism.utils.ThreadUtils;
import io.current.organism.utils.UIUtils;

import java.util.List;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

/**
 * Extends BaseAdLoader, which supplies the adPosId and mIAdListener fields assigned here.
 * Callbacks of this class read fields set by the latest loadNativeAd call. A second load on the
 * same instance therefore changes what callbacks still pending from the first ad will see.
 */
public class MNativeAdHolder extends BaseAdLoader {

    private static final String TAG = "MNativeAdHolder";
    /**
     * The single ad kept from the latest successful load. It is null before any load and again
     * after destroy. Every readiness check, render and tracking call reads it, and showAd does
     * nothing while it is null.
     */
    private TTFeedAd mTtFeedAd;
    /**
     * CSJNativeAd wrapper built on load. It is only consumed by the custom render factory path in
     * renderMediationAd.
     */
    private CSJNativeAd mNativeAdData;
    /**
     * Set in loadNativeAd before getAdSlot runs, because getAdSlot reads the container and size
     * from this field rather than from its argument.
     */
    private AdHolderParams mParams;
    /**
     * Replaced both on load and on every showAd. The custom render factory and FeedAdUtils receive
     * this activity.
     */
    private Activity mActivity;
    /**
     * Same value as the inner ad position passed to loadNativeAd. Show and click callbacks use it
     * for counts and tracking after the load method has returned.
     */
    private String mPlacementId;
    /**
     * Static, so one value is shared by all holders. Each show on any instance replaces it, and
     * setAdInfo can overwrite it from outside, so getAdInfo on one holder may return data about an
     * ad shown by another.
     */
    private static AdInfo mAdInfo;
    /**
     * Filled from TTUtils.printShowInfo on a successful load when the ad has a mediation manager.
     * Otherwise it keeps its previous value.
     */
    private PreAdInfo mPreAdInfo;

    @Override
    public void preLoadAd(Activity activity, String adPosId, AdHolderParams adParams, IAdListener adListener) {

    }

    /**
     * When RackCallUtils.isPassCall rejects the ad type, no request is made. The listener, if
     * present, gets onAdFailed right away and the method returns. With a null listener the refusal
     * is silent. Only a passing call reaches loadNativeAd.
     */
    @Override
    public void loadAfterInit(Activity activity, String innerAdPos, final AdHolderParams params, final IAdListener iAdListener) {
        if (!RackCallUtils.isPassCall(params.getAdType())) {
            int showCount = AdShowCountCenter.getInstance().getTodayADTypeShowCount(2);
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(AdPosTypeName.getInstance().getRealAdPos(innerAdPos))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(showCount)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != iAdListener) {
                // The failure message comes from StringDecoder and is the only signal the caller
                // receives for a rejected request.
                iAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadNativeAd(activity, innerAdPos, params, iAdListener);
    }

    /**
     * Issues the asynchronous feed request. The trackAdRequest call after loadFeedAd runs on the
     * calling thread as soon as the request has been handed to the SDK, without waiting for either
     * callback.
     */
    private void loadNativeAd(Activity activity, final String innerAdPos, final AdHolderParams params, final IAdListener iAdListener) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Fills the inherited adPosId so the base loader sees the same position as mPlacementId.
        adPosId = innerAdPos;
        //请求广告前需要先移除banner里面之前的所有view
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The clearing is posted to the UI thread because views may only be changed there.
                // It can therefore run after loadFeedAd has been called. A null container is
                // skipped here.
                if (null != params.getBannerContainer()) {
                    params.getBannerContainer().removeAllViews();
                }
            }
        });
        mActivity = activity;
        mParams = params;
        mPlacementId = innerAdPos;
        // The listener is taken only when none is stored yet. A later load with a different
        // listener still sends close, click and show events to the first one. The load callbacks
        // below use the iAdListener argument instead.
        if (mIAdListener == null) {
            mIAdListener = iAdListener;
        }
        // Must come after mParams is assigned above, since getAdSlot reads mParams for the
        // container and width.
        final AdSlot mAdSlot = getAdSlot(AdPosTypeName.getInstance().getRealAdPos(innerAdPos));
        // The SDK delivers exactly one of onError or onFeedAdLoad for this request.
        mTTAdNative.loadFeedAd(mAdSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                StringBuilder errorMsg = new StringBuilder()
                        .append(innerAdPos)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(errorCode)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(msg);
                // Only the message reaches the listener. The numeric errorCode is passed on just
                // to the tracking call below.
                if (null != iAdListener) {
                    iAdListener.onAdFailed(msg);
                }
                //请求错误统计
                if (mTtFeedAd != null && mTtFeedAd.getMediationManager() != null) {
                    // This response-failure event is sent only while an ad from an earlier load is
                    // still held, and it uses that ad's network name. A failure on the very first
                    // load on an instance sends no event.
                    ThinkTrackUtils.trackAdResponse(
                            AdTypeName.getValue(params.getAdType()),
                            innerAdPos,
                            AdPosTypeName.getInstance().getAdPosName(innerAdPos),
                            AdPosTypeName.getInstance().getRealAdPos(innerAdPos),
                            "",
                            mTtFeedAd.getMediationManager().getShowEcpm().getSdkName(),
                            false,
                            errorCode,
                            msg);
                }

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> feedAdList) {
                // A null or empty list ends the callback without calling onAdLoaded or onAdFailed,
                // so the caller hears nothing back.
                if (feedAdList != null && feedAdList.size() > 0) {
                    // Only the first entry is kept. getAdSlot asks for a count of 1, and any
                    // previous ad reference is overwritten.
                    mTtFeedAd = feedAdList.get(0);
                    StringBuilder successMsg = new StringBuilder()
                            .append(innerAdPos)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Built with the load-time listener. It is later handed to the custom render
                    // factory in renderNativeView.
                    mNativeAdData = new CSJNativeAd(innerAdPos, mTtFeedAd, iAdListener);
                    //显示展示的容器
                    if (params.getBannerContainer().getVisibility() != View.VISIBLE) {
                        // The container is made visible on load, before any show, so a
                        // caller-hidden container can display the ad once it is attached.
                        params.getBannerContainer().setVisibility(View.VISIBLE);
                    }
                    //广告预报统计
                    if (mTtFeedAd != null && mTtFeedAd.getMediationManager() != null) {
                        // The success event is sent only when getShowEcpm returns non-null, and it
                        // carries the slot id and network name from that object.
                        mPreAdInfo = TTUtils.printShowInfo(mTtFeedAd.getMediationManager());
                        //请求成功统计 (展示前没有展示ecpm)
                        if (null != mTtFeedAd.getMediationManager().getShowEcpm())
                            ThinkTrackUtils.trackAdResponse(
                                    AdTypeName.getValue(params.getAdType()),
                                    innerAdPos,
                                    AdPosTypeName.getInstance().getAdPosName(innerAdPos),
                                    AdPosTypeName.getInstance().getRealAdPos(innerAdPos),
                                    mTtFeedAd.getMediationManager().getShowEcpm().getSlotId(),
                                    mTtFeedAd.getMediationManager().getShowEcpm().getSdkName(),
                                    true,
                                    0,
                                    null);
                    }
                    // Fires after the pre-info and tracking steps, so a listener that calls showAd
                    // from here already finds mTtFeedAd set.
                    if (null != iAdListener) {
                        iAdListener.onAdLoaded();
                    }
                    if (null != mTtFeedAd && null != mTtFeedAd.getMediationManager()) {
                        String adNetworkSlotId = mTtFeedAd.getMediationManager().isExpress()
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringBuilder msg = new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(innerAdPos)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adNetworkSlotId);
                    }
                }
            }
        });


        //广告请求统计
        ThinkTrackUtils.trackAdRequest(
                AdTypeName.getValue(params.getAdType()),
                innerAdPos,
                AdPosTypeName.getInstance().getAdPosName(innerAdPos),
                AdPosTypeName.getInstance().getRealAdPos(innerAdPos));

    }

    /**
     * Replaces the static AdInfo shared by all holders. It is read back through getAdInfo.
     */
    public static void setAdInfo(AdInfo adInfo) {
        mAdInfo = adInfo;
    }

    /**
     * Builds the request slot for the given code id. The width always comes from mParams. The
     * height is derived only for style type 2; every other style type sends height 0. The express
     * size is passed as-is, while the image size goes through UIUtils.dip2px, so the width and
     * height are treated as dp values.
     */
    public AdSlot getAdSlot(String id) {
        if (null == mParams) {
            mParams.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mParams.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup container = mParams.getBannerContainer();
        float leftMargin = 0f;
        float rightMargin = 0f;
        float adHeight = 0;
        // The container must be non-null and its layout params must extend MarginLayoutParams,
        // otherwise this cast throws ClassCastException. Null layout params leave adHeight at 0.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        // Only the top and bottom padding feed adHeight. The margins and horizontal padding are
        // read here but do not change the requested size.
        if (null != layoutParams) {
            leftMargin = layoutParams.getMarginStart();
            rightMargin = layoutParams.getMarginEnd();
            float leftPadding = container.getPaddingStart();
            float rightPadding = container.getPaddingEnd();
            //只有上下内边距参与高度计算
            adHeight = container.getPaddingBottom() + container.getPaddingTop();
        }
        String styleMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + (mParams.getAdStyleType() == 1);
        float width = 0;
        float height = 0;
        // Example: style type 2 with a container 300 high, paddingTop 10 and paddingBottom 20
        // gives adHeight 30 and a requested height of 270. If the container has not been laid out
        // yet, getHeight is 0 and the result turns negative.
        if (mParams.getAdStyleType() == 2) {
            width = mParams.getWidth();
            height = container.getHeight() - adHeight;
        } else {
            width = mParams.getWidth();
            height = 0;
        }
        StringBuilder msg = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(width)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(height);
        // Requests one ad with load type LOAD, using the code id resolved from the inner position
        // by AdPosTypeName.getRealAdPos.
        return new AdSlot.Builder()
                .setCodeId(id)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(UIUtils.dip2px(width), UIUtils.dip2px(height))
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .build();
    }

    //渲染自渲染广告View
    public void renderNativeView(AdHolderParams params, CSJNativeAd nativeAD) {
        // Used only for non-express ads when a custom render factory is set. The factory builds a
        // render view around the CSJNativeAd, and that view's container is appended to the banner
        // container. With no banner container it returns without rendering.
        final ViewGroup container = params.getBannerContainer();
        if (null == container) {
            return;
        }
        INativeAdRender render = null;
        // render is assigned only when a factory exists. renderMediationAd calls this method only
        // after checking getCusStyleRenderFactory is non-null.
        if (null != params.getCusStyleRenderFactory()) {
            render = params.getCusStyleRenderFactory().getNativeAdRender(mActivity, container, nativeAD);
        }
        render.setNativeDate(nativeAD);
        // Unlike the express and self-render paths, the container is not cleared first, so earlier
        // child views stay next to the new one.
        container.addView(render.getAdContainer());
        render.getAdContainer().setClickable(true);
    }
    /**
     * Despite its name, this reports readiness of the held feed ad. It returns true only when the
     * ad and its mediation manager exist and the manager reports ready. renderMediationAd shows
     * nothing while it returns false.
     */
    @Override
    public Boolean isGroMoreRewardAdReady() {
        if (mTtFeedAd != null && mTtFeedAd.getMediationManager() != null && mTtFeedAd.getMediationManager().isReady()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the activity for the render paths, then posts rendering to the UI thread. If no ad is
     * held, because loading failed, returned nothing or destroy ran, the call does nothing and
     * notifies no one.
     */
    public void showAd(Activity activity) {
        this.mActivity = activity;
        if (null != mTtFeedAd) {
            ThreadUtils.runInUIThread(() -> renderMediationAd(activity));
        }
    }

    /**
     * Runs on the UI thread. It attaches the dislike callback, then picks a path: an express
     * template via render(), a custom factory via renderNativeView, or a self-rendered view from
     * FeedAdUtils.
     */
    private void renderMediationAd(Activity activity) {
        if (isGroMoreRewardAdReady()) {
            if (null != mTtFeedAd && null != mTtFeedAd.getMediationManager()) {
                final MediationNativeManager mNativeManager = mTtFeedAd.getMediationManager();
                // The dislike dialog is bound to the activity passed to showAd.
                mTtFeedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean isDislikeWithReason) {
                        // Only a dislike without a reason closes the ad. The listener gets
                        // onAdClosed and the container is emptied on the UI thread. A dislike with
                        // a reason leaves the ad in place and sends no callback.
                        if (!isDislikeWithReason) {
                            if (null != mIAdListener) {
                                mIAdListener.onAdClosed();
                            }
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (null != mParams && null != mParams.getBannerContainer()) {
                                        mParams.getBannerContainer().removeAllViews();
                                    }
                                }
                            });

                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                if (mNativeManager != null) {
                    //模板渲染广告
                    if (mNativeManager.isExpress()) {
                        // The render listener is set before render() below, so the show, click and
                        // render-result callbacks are in place when rendering starts.
                        mTtFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                            @Override
                            public void onAdClick() {
                                StringBuilder promptInfo = new StringBuilder()
                                        .append(mPlacementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // The listener is told first. The click event is tracked only when
                                // the show ecpm info is available.
                                if (null != mIAdListener) {
                                    mIAdListener.onAdClicked();
                                }
                                //点击统计
                                if (null != mTtFeedAd && null != mTtFeedAd.getMediationManager()) {
                                    MediationAdEcpmInfo info = mTtFeedAd.getMediationManager().getShowEcpm();
                                    if (null != info) {
                                        ThinkTrackUtils.trackAdClick(
                                                AdTypeName.getValue(mParams.getAdType()),
                                                mPlacementId,
                                                info.getEcpm(),
                                                AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                                AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                                info.getSlotId(),
                                                info.getSdkName(),
                                                info.getSdkName(),
                                                mParams.getEntrance());
                                    }
                                }
                            }

                            @Override
                            public void onAdShow() {
                                StringBuilder msg = new StringBuilder()
                                        .append(mPlacementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // In this express path, the type and position show counts go up
                                // only when a mediation manager exists. They are raised before
                                // trackAdShow, so the counts it reports already include this show.
                                if (null != mTtFeedAd && null != mTtFeedAd.getMediationManager()) {
                                    MediationAdEcpmInfo info = mTtFeedAd.getMediationManager().getShowEcpm();
                                    //统计
                                    AdShowCountCenter.getInstance().addADTypeShowCount(mParams.getAdType());
                                    AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                                    if (null != info) {
                                        StringBuilder requestId = new StringBuilder()
                                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .append(mPlacementId)
                                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .append(AdPosTypeName.getInstance().getRealAdPos(mPlacementId))
                                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .append(info.getScenarioId())
                                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .append(info.getRequestId())
                                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .append(info.getEcpm());
                                        //展示广告回传的数据情况（逻辑ID，实际ID等）
                                        mAdInfo = new AdInfo();
                                        // Replaces the static AdInfo with this show's data. The
                                        // unit is the placement id, the platform is the network
                                        // name, the scenario id is turned into a string, and the
                                        // request id and ecpm come from the same info object.
                                        mAdInfo.setAdUnitId(mPlacementId);
                                        mAdInfo.setAdPlatform(info.getSdkName());
                                        mAdInfo.setAdNetworkPlatformId("" + info.getScenarioId());
                                        mAdInfo.setAdNetworkRitId(info.getRequestId());
                                        mAdInfo.setPreEcpm(info.getEcpm());
                                        //广告真实展示
                                        int translateAdType = ThirdAdTypeName.getType(info.getSdkName());
                                        //多渠道广告展示统计
                                        StaticsUtils.commonTrackAdEvent(info.getEcpm()
                                                , 5
                                                , translateAdType
                                                , mPlacementId
                                                , 2);
                                        //广告展示统计
                                        ThinkTrackUtils.trackAdShow(
                                                AdTypeName.getValue(mParams.getAdType()),
                                                mPlacementId,
                                                info.getEcpm(),
                                                AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                                AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                                info.getSlotId(),
                                                info.getSdkName(),
                                                info.getSdkName(),
                                                info.getSegmentId(),
                                                AdShowCountCenter.getInstance().getTodayADTypeShowCount(mParams.getAdType()),
                                                AdShowCountCenter.getInstance().getTotalADTypeShowCount(mParams.getAdType()),
                                                AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId),
                                                AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId),
                                                mParams.getEntrance());
                                    }
                                }
                                // Fires on every show callback, even when no ecpm info was
                                // available and nothing was tracked.
                                if (null != mIAdListener) {
                                    mIAdListener.onAdShowed();
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                StringBuilder promptInfo = new StringBuilder()
                                        .append(mPlacementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(msg);
                                if (null != mIAdListener) {
                                    // The render code and message are passed on as an ErrorInfo.
                                    // The container keeps whatever it held before.
                                    mIAdListener.onAdShowFailed(new ErrorInfo(code, msg));
                                }
                            }

                            @Override
                            public void onRenderSuccess(final View view, float width, float height, boolean isExpress) {
                                StringBuilder promptInfo = new StringBuilder()
                                        .append(mPlacementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(width)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(height);
                                // The view placed into the container comes from
                                // mTtFeedAd.getAdView, not from the view parameter of this
                                // callback. With no banner container the rendered ad is not
                                // attached.
                                final ViewGroup container = mParams.getBannerContainer();
                                if (null == container) {
                                    return;
                                }
                                // The ad is re-checked inside the posted task because destroy may
                                // have cleared mTtFeedAd before the task runs.
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != mTtFeedAd && null != mTtFeedAd.getAdView()) {
                                            View adView = mTtFeedAd.getAdView();
                                            //先把广告View从原父控件中移除，再加入容器
                                            if (adView != null) {
                                                // Android refuses to add a view that still has a
                                                // parent. Detaching it first lets the same ad view
                                                // be attached again on a repeat show.
                                                UIUtils.removeFromParent(adView);
                                                // Clearing first leaves exactly one ad view in the
                                                // container after each successful render.
                                                container.removeAllViews();
                                                container.addView(adView);
                                                StringBuilder msg = new StringBuilder()
                                                        .append(mPlacementId)
                                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }
                                    }
                                });
                            }
                        });
                        // Starts template rendering. The result arrives through onRenderSuccess or
                        // onRenderFail set above.
                        mTtFeedAd.render();
                    } else if (null != mParams.getCusStyleRenderFactory()) {
                        // Chosen only for non-express ads when the caller supplied a render
                        // factory. This path installs no interaction listener, so no show or click
                        // counts or events come from here.
                        renderNativeView(mParams, mNativeAdData);
                    } else {
                        //自渲染广告
                        final View feedView = FeedAdUtils.getFeedAdFromFeedInfo(mTtFeedAd, mActivity, null, new TTNativeAd.AdInteractionListener() {
                            // FeedAdUtils builds the self-rendered view synchronously with this
                            // listener attached, using mActivity and a null third argument.
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                StringBuilder msg = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (null != mIAdListener) {
                                    // Same order as the express click: listener first, then the
                                    // click event only when ecpm info exists.
                                    mIAdListener.onAdClicked();
                                }
                                //点击统计
                                if (null != mTtFeedAd && null != mTtFeedAd.getMediationManager()) {
                                    MediationAdEcpmInfo info = mTtFeedAd.getMediationManager().getShowEcpm();
                                    if (null != info) {
                                        ThinkTrackUtils.trackAdClick(
                                                AdTypeName.getValue(mParams.getAdType()),
                                                mPlacementId,
                                                info.getEcpm(),
                                                AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                                AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                                info.getSlotId(),
                                                info.getSdkName(),
                                                info.getSdkName(),
                                                mParams.getEntrance());
                                    }
                                }
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                // A creative click only builds a message. It is not forwarded to
                                // mIAdListener and is not tracked.
                                StringBuilder msg = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                // In this self-render path the type and position counts rise on
                                // every show, before the mediation manager check, unlike the
                                // express path.
                                StringBuilder msg = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                //统计
                                AdShowCountCenter.getInstance().addADTypeShowCount(mParams.getAdType());
                                AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);

                                if (null != mTtFeedAd && null != mTtFeedAd.getMediationManager()) {
                                    MediationAdEcpmInfo info = mTtFeedAd.getMediationManager().getShowEcpm();
                                    if (null != info) {
                                        StringBuilder requestId = new StringBuilder()
                                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .append(mPlacementId)
                                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .append(info.getSdkName())
                                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .append(info.getScenarioId())
                                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .append(info.getRequestId())
                                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .append(info.getEcpm());
                                        //展示广告回传的数据情况（逻辑ID，实际ID等）
                                        mAdInfo = new AdInfo();
                                        // Like the express path, this refills the shared static
                                        // AdInfo with the shown ad's data.
                                        mAdInfo.setAdUnitId(mPlacementId);
                                        mAdInfo.setAdPlatform(info.getSdkName());
                                        mAdInfo.setAdNetworkPlatformId("" + info.getScenarioId());
                                        mAdInfo.setAdNetworkRitId(info.getRequestId());
                                        mAdInfo.setPreEcpm(info.getEcpm());
                                        //广告真实展示
                                        int translateAdType = ThirdAdTypeName.getType(info.getSdkName());
                                        //多渠道广告展示统计
                                        StaticsUtils.commonTrackAdEvent(info.getEcpm()
                                                , 5
                                                , translateAdType
                                                , mPlacementId
                                                , 2);
                                        //广告展示统计
                                        ThinkTrackUtils.trackAdShow(
                                                AdTypeName.getValue(mParams.getAdType()),
                                                mPlacementId,
                                                info.getEcpm(),
                                                AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                                AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                                info.getSlotId(),
                                                info.getSdkName(),
                                                info.getSdkName(),
                                                info.getSegmentId(),
                                                AdShowCountCenter.getInstance().getTodayADTypeShowCount(mParams.getAdType()),
                                                AdShowCountCenter.getInstance().getTotalADTypeShowCount(mParams.getAdType()),
                                                AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId),
                                                AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId),
                                                mParams.getEntrance());
                                    }
                                }
                                // Reported after the counts and any tracking, whether or not ecpm
                                // info was found.
                                if (null != mIAdListener) {
                                    mIAdListener.onAdShowed();
                                }
                            }
                        });
                        // feedView already exists at this point. Attaching it is posted as a
                        // further UI-thread task.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null view from FeedAdUtils leaves the container unchanged and
                                // sends no failure callback.
                                if (null != feedView) {
                                    UIUtils.removeFromParent(feedView);
                                    // Clearing before adding leaves only this ad view in the
                                    // container.
                                    mParams.getBannerContainer().removeAllViews();
                                    mParams.getBannerContainer().addView(feedView);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Releases the SDK ad and drops the reference, so later shows and readiness checks see no ad.
     * mNativeAdData, mPreAdInfo and the static mAdInfo keep their values.
     */
    @Override
    public void destroy() {
        if (null != mTtFeedAd) {
            mTtFeedAd.destroy();
            mTtFeedAd = null;
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        // Returns the raw TTFeedAd, or null before a successful load and after destroy.
        return mTtFeedAd;
    }

    @Nullable
    @Override
    public AdInfo getAdInfo() {
        // Returns the static value shared by all holders, so it reflects the most recent show or
        // setAdInfo call on any instance.
        return mAdInfo;
    }

    @Nullable
    @Override
    public PreAdInfo getPreAdInfo() {
        // Returns the pre-show info captured at the latest successful load that had a mediation
        // manager. It is null if none has happened.
        return mPreAdInfo;
    }

    @Override
    public void showAfterLoad(Activity activity) {
        // Same as showAd: rendering happens only if an ad is held.
        showAd(activity);
    }

}
