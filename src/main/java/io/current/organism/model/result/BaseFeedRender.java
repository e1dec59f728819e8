/*
 * Fills a self-rendered feed ad into a layout that each subclass supplies. The constructor
 * inflates the subclass's container layout and, when it has a banner ImageView, attaches a
 * DefaultBannerRender. setNativeDate then writes the ad's text, image or video, icon, dislike
 * button and call-to-action into the views, collects their ids into a MediationViewBinder and
 * registers the container with the ad. The show, click and dislike callbacks of that registration
 * update AdShowCountCenter, report to the tracking utilities and forward events to the ad's own
 * IAdListener. The view getters may return null for a view the layout lacks, and most steps skip
 * such views.
 */
package io.current.organism.model.result;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.model.AdInfo;
import io.current.organism.model.MNativeAdHolder;
import io.current.organism.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

/**
 * 自渲染信息流广告布局的基类，对布局信息进行配置。
 */
public abstract class BaseFeedRender implements INativeAdRender {

    /**
     * The Activity passed in; it is used as the Context for image loading, the dislike dialog and
     * ad registration.
     */
    private Activity mContext;
    /**
     * Root of the inflated layout; it is inflated with attachToRoot false, so it is not added to
     * parent here and the caller must place it.
     */
    public ViewGroup mAdContainer;
    public boolean mEnableDownloadGuide;
    public boolean wrapHeight;
    public boolean needDisplayMarquee;
    /**
     * Draws the main picture after setNativeDate has set the text; null when the layout has no
     * banner ImageView and no render was set.
     */
    public IBannerRender mBannerRender;

    /**
     * 布局容器中需要填充的来自于广告平台的自渲染View包括：标题、描述、icon、图片、交互类型按钮...
     */
    public BaseFeedRender(Activity activity, ViewGroup parent) {
        mContext = activity;
        // getAdContainerLayout() and, below, getBannerIV() are overridable calls made from this
        // constructor, so they run before any subclass field is initialised and must not depend on
        // those fields.
        mAdContainer = (ViewGroup) LayoutInflater.from(activity).inflate(getAdContainerLayout(), parent, false);
        initBannerRender();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * 获取布局容器，显示广告的容器
     */
    @Override
    public <T extends  ViewGroup> T getAdContainer() {
        // Unchecked cast: the caller's T is not verified, so asking for the wrong type fails with
        // ClassCastException where the result is used.
        return (T) mAdContainer;
    }

    /**
     * 获取广告view中可点击的view。
     */
    public List<View> getClickViews() {
        // Built fresh on each call in a fixed order, leaving out views the layout lacks, so the
        // list may be empty; the dislike icon is in it too and also gets its own click listener in
        // setNativeDate.
        List<View> mClickViewList = new ArrayList<>();
        checkAndSetView(mClickViewList, getTitleTV());
        checkAndSetView(mClickViewList, getBtnTv());
        checkAndSetView(mClickViewList, getDescTV());
        checkAndSetView(mClickViewList, getSourceTV());
        checkAndSetView(mClickViewList, getBannerIV());
        checkAndSetView(mClickViewList, getIconIV());
        checkAndSetView(mClickViewList, getDislikeIV());
        checkAndSetView(mClickViewList, getCreativeButton());
        checkAndSetView(mClickViewList, getAdTagIV());
        return mClickViewList;
    }

    /**
     * 检查View是否存在，存在才添加
     */
    public void checkAndSetView(List<View> list, View view) {
        if (view != null) {
            list.add(view);
        }
    }


    /**
     * 初始化Banner渲染器
     */
    public void initBannerRender() {
        // Only a layout with a banner ImageView gets the default render; otherwise mBannerRender
        // stays null until setBannerRender is called.
        ImageView bannerIV = getBannerIV();
        if (bannerIV != null) {
            IBannerRender bannerRender = new DefaultBannerRender(bannerIV);
            setBannerRender(bannerRender);
        }
    }

    /**
     * 配置广告的渲染器，显示广告元素
     */
    public void setBannerRender(IBannerRender iBannerRender) {
        // Replaces the default render; passing null turns off the render step in setNativeDate.
        mBannerRender = iBannerRender;
    }

    public void setDisplayMarquee(boolean displayMarquee) {
        needDisplayMarquee = displayMarquee;
    }

    /**
     * 设置是否启用下载引导
     */
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        mEnableDownloadGuide = enableDownloadGuide;
    }

    /**
     * 对广告view部分元素赋值
     */
    @Override
    public void setNativeDate(CSJNativeAd nativeDate) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null ad leaves every view as it was and registers nothing with the SDK.
        if (nativeDate != null) {
            // -1 marks an element the layout lacks; these ids are handed to MediationViewBinder at
            // the end.
            int titleId = -1;
            int descId = -1;
            int btnId = -1;
            int srcId = -1;
            int iconId = -1;

            TextView titleTV = getTitleTV();
            if (titleTV != null) {
                titleId = titleTV.getId();
                titleTV.setText(nativeDate.getTitle());
            }

            TextView tvBtn = getBtnTv();
            if (tvBtn != null) {
                btnId = tvBtn.getId();
                tvBtn.setText(nativeDate.getBtnText());
            }

            TextView tvDesc = getDescTV();
            if (tvDesc != null) {
                // With no title view the description's id fills the title slot too; for example, a
                // layout holding only a description gives the binder the same id for title and
                // description.
                if (titleId == -1) {
                    titleId = tvDesc.getId();
                }
                descId = tvDesc.getId();
                tvDesc.setText(nativeDate.getDescription());
            }

            TextView sourceTV = getSourceTV();
            if (sourceTV != null) {
                srcId = sourceTV.getId();
                sourceTV.setText(nativeDate.getSource());
            }


            // Mode 5 takes the branch that shows the media frame with a video listener and hides
            // the banner; any other mode loads the first image into the banner and hides the media
            // frame.
            int type = nativeDate.getTtNativeAd().getImageMode();
            String typeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + type;
            if (type == 5) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                FrameLayout listMediaView = getMediaView();
                if (listMediaView != null) {
                    listMediaView.setVisibility(View.VISIBLE);
                    // Playback events from this listener are not forwarded to the ad's
                    // IAdListener.
                    nativeDate.getTtNativeAd().setVideoAdListener(new TTFeedAd.VideoAdListener() {
                        @Override
                        public void onVideoLoad(TTFeedAd ad) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onVideoAdStartPlay(TTFeedAd ad) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onVideoAdPaused(TTFeedAd ad) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onVideoAdContinuePlay(TTFeedAd ad) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        @Override
                        public void onVideoAdComplete(TTFeedAd ad) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    });
                }

                ImageView bannerIV = getBannerIV();
                if (bannerIV != null) {
                    // Hidden so the media frame is the only creative shown for this mode.
                    bannerIV.setVisibility(View.GONE);
                }
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                ImageView bannerIV = getBannerIV();
                if (bannerIV != null) {
                    TTImage image = null;

                    List<TTImage> imageList = nativeDate.getImageUrlList();
                    if (imageList != null && imageList.size() > 0) {
                        image = imageList.get(0);
                    }
                    // The banner is made visible only when a first image exists; with a null or
                    // empty list it keeps whatever visibility it had.
                    if (image != null) {
                        ImageLoaderUtils.loadImageOrGif(mContext, bannerIV, image.getImageUrl());
                        bannerIV.setVisibility(View.VISIBLE);
                    }
                }

                FrameLayout listMediaView = getMediaView();
                if (listMediaView != null) {
                    listMediaView.setVisibility(View.GONE);
                }
            }

            ImageView iconIV = getIconIV();
            if (iconIV != null) {
                iconId = iconIV.getId();
                String url = nativeDate.getIconUrl();
                // An empty icon URL falls back to the ad's first image; when the list is empty or
                // its first entry is null, url keeps the value the ad returned.
                if (TextUtils.isEmpty(url)) {
                    List<TTImage> imageList = nativeDate.getImageUrlList();
                    if (imageList != null && imageList.size() > 0) {
                        TTImage firstImage = imageList.get(0);
                        if (firstImage != null) {
                            url = firstImage.getImageUrl();
                        }
                    }
                }
                if (url != null) {
                    ImageLoaderUtils.loadImageOrGif(mContext, iconIV, url);
                }
            }

            // 关闭或对不喜欢的反馈
            ImageView dislikeIV = getDislikeIV();
            if (dislikeIV != null) {
                // Hidden first and shown only when the mediation manager reports dislike support,
                // so an ad without it leaves no visible button.
                dislikeIV.setVisibility(View.GONE);
                if (nativeDate.getTtNativeAd().getMediationManager().hasDislike()) {
                    dislikeIV.setVisibility(View.VISIBLE);
                    final TTAdDislike ttAdDislike =
                            nativeDate.getTtNativeAd().getDislikeDialog(mContext);
                    dislikeIV.setVisibility(View.VISIBLE);
                    dislikeIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each click shows the dialog and then installs the selection callback
                            // again.
                            ttAdDislike.showDislikeDialog();
                            ttAdDislike.setDislikeInteractionCallback(
                                    new TTAdDislike.DislikeInteractionCallback() {
                                        @Override
                                        public void onSelected(
                                                int position, String value, boolean enforce) {
                                            // 对广告的反馈，立即关闭广告
                                            if (enforce) {
                                                // Only an enforced choice removes the ad's views;
                                                // the container itself stays where the caller put
                                                // it, and a close is tracked only when the shown
                                                // eCPM info exists.
                                                mAdContainer.removeAllViews();

                                                MediationAdEcpmInfo ecpmInfo =
                                                        nativeDate.getTtNativeAd().getMediationManager().getShowEcpm();
                                                if(ecpmInfo != null){
                                                    ThinkTrackUtils.trackAdClose(
                                                            AdTypeName.getValue(2),
                                                            nativeDate.getPlacementId(),
                                                            ecpmInfo.getEcpm(),
                                                            AdPosTypeName.getInstance().getAdPosName(nativeDate.getPlacementId()),
                                                            AdPosTypeName.getInstance().getRealAdPos(nativeDate.getPlacementId()),
                                                            ecpmInfo.getSlotId(),
                                                            ecpmInfo.getSdkName(),
                                                            ecpmInfo.getSdkName());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                        }

                                        @Override
                                        public void onShow() {
                                        }
                                    });
                        }
                    });
                }
            }

            // 交互按钮
            Button creativeButton = getCreativeButton();
            if (creativeButton != null) {
                // The creative button's id replaces the one taken from getBtnTv above, so when
                // both exist the binder's call-to-action slot points at this button.
                btnId = creativeButton.getId();
                // Kept hidden unless the ad supplies button text, so an empty label is never
                // shown.
                creativeButton.setVisibility(View.GONE);

                if (!StringUtils.isEmpty(nativeDate.getBtnText())) {
                    creativeButton.setText(nativeDate.getBtnText());
                    creativeButton.setVisibility(View.VISIBLE);
                }
            }

            // With the default render this acts on the same banner view as the branch above; a
            // render set through setBannerRender can draw it differently.
            if (mBannerRender != null) {
                mBannerRender.render(mContext, nativeDate);
            }

            // The view group from getBannerContainer() is what gets registered with the SDK, while
            // the whole ad container is passed as the single creative view and clickViewList holds
            // the individual child views.
            ViewGroup container = getBannerContainer();
            List<View> clickViewList = getClickViews();
            ViewGroup adContainer = getAdContainer();
            List<View> creativeViewList = new ArrayList<>();
            creativeViewList.add(adContainer);

            // 自渲染布局中各元素的view绑定
            MediationViewBinder.Builder builder = new MediationViewBinder.Builder(getAdContainerLayout())
                    .titleId(titleId)
                    .descriptionTextId(descId)
                    .mainImageId(getBannerIV() != null ? getBannerIV().getId() : -1)
                    .iconImageId(iconId)
                    .mediaViewIdId(getMediaView() != null ? getMediaView().getId() : -1)
                    .callToActionId(btnId)
                    .sourceId(srcId)
                    .logoLayoutId(getAdTagIV() != null ? getAdTagIV().getId() : -1);

            // Created on each call and captures nativeDate, so every registration reports for its
            // own ad.
            TTNativeAd.AdInteractionListener adListener = new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    String s = nativeDate.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Both counts are increased before they are read for trackAdShow below, and
                    // this happens even when no eCPM info is available.
                    AdShowCountCenter.getInstance().addADPositionShowCount(nativeDate.getPlacementId());
                    // 2 is the native type, the same value AdTypeName.getValue(2) turns into
                    // "native".
                    AdShowCountCenter.getInstance().addADTypeShowCount(2);
                    MediationAdEcpmInfo ecpmInfo =
                            nativeDate.getTtNativeAd().getMediationManager().getShowEcpm();
                    // Without eCPM info nothing is tracked and no AdInfo is stored, but the ad's
                    // listener below is still told the ad showed.
                    if(ecpmInfo != null){
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nativeDate.getPlacementId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmInfo.getSdkName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmInfo.getSlotId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmInfo.getEcpm();
                        AdInfo adInfo = new AdInfo();
                        adInfo.setAdUnitId(nativeDate.getPlacementId());
                        // The scenario id goes into the platform-id slot and the request id into
                        // the rit-id slot; adPlatform is left unset.
                        adInfo.setAdNetworkPlatformId(ecpmInfo.getScenarioId() + "");
                        adInfo.setAdNetworkRitId(ecpmInfo.getRequestId());
                        adInfo.setPreEcpm(ecpmInfo.getEcpm());
                        MNativeAdHolder.setAdInfo(adInfo);
                        // ThirdAdTypeName turns the network name into its code, e.g. "gdt" gives 2
                        // and an unknown name gives 0; the last argument 2 is again the native
                        // type.
                        StaticsUtils.commonTrackAdEvent(ecpmInfo.getEcpm(), 5, ThirdAdTypeName.getType(ecpmInfo.getSdkName()), nativeDate.getPlacementId(), 2);
                        ThinkTrackUtils.trackAdShow(
                                AdTypeName.getValue(2),
                                nativeDate.getPlacementId(),
                                ecpmInfo.getEcpm(),
                                AdPosTypeName.getInstance().getAdPosName(nativeDate.getPlacementId()),
                                AdPosTypeName.getInstance().getRealAdPos(nativeDate.getPlacementId()),
                                ecpmInfo.getSlotId(),
                                ecpmInfo.getSdkName(),
                                ecpmInfo.getSdkName(),
                                ecpmInfo.getSegmentId(),
                                AdShowCountCenter.getInstance().getTodayADTypeShowCount(2),
                                AdShowCountCenter.getInstance().getTotalADTypeShowCount(2),
                                AdShowCountCenter.getInstance().getTodayADPosIdShowCount(nativeDate.getPlacementId()),
                                AdShowCountCenter.getInstance().getTotalADPosShowCount(nativeDate.getPlacementId()),
                                "");

                    }
                    // nativeDate is already known to be non-null from the outer check, so only the
                    // listener actually needs testing.
                    if (nativeDate != null && nativeDate.getAdListener() != null) {
                        nativeDate.getAdListener().onAdShowed();
                    }
                }

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {

                    String s = nativeDate.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // The app's listener hears the click before any tracking, whether or not eCPM
                    // info exists.
                    if (nativeDate.getAdListener() != null) {
                        nativeDate.getAdListener().onAdClicked();
                    }

                    MediationAdEcpmInfo ecpmInfo =
                            nativeDate.getTtNativeAd().getMediationManager().getShowEcpm();
                    if(ecpmInfo != null){
                        // Unlike the show callback, a click changes no show counts and stores no
                        // AdInfo.
                        ThinkTrackUtils.trackAdClick(
                                AdTypeName.getValue(2),
                                nativeDate.getPlacementId(),
                                ecpmInfo.getEcpm(),
                                AdPosTypeName.getInstance().getAdPosName(nativeDate.getPlacementId()),
                                AdPosTypeName.getInstance().getRealAdPos(nativeDate.getPlacementId()),
                                ecpmInfo.getSlotId(),
                                ecpmInfo.getSdkName(),
                                ecpmInfo.getSdkName(),
                                "");
                    }
                }

            };

            // 注册可点击的view与曝光回调
            nativeDate.getTtNativeAd().registerViewForInteraction(mContext,
                    container, clickViewList, creativeViewList, null, adListener, builder.build());
        }
    }
}
