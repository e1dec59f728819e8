/*
 * Adapts a TTFeedAd from the ad SDK to the NativeAd interface by reading title, description,
 * source, icon and images from the wrapped feed ad (mNativeAdObj, passed to the superclass) on
 * each call. The placement id and the raw feed ad are kept in fields for callers that need them.
 * Only the image list is cached, built on first request.
 */
package io.current.organism.model.result;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;

import io.current.organism.R;
import io.current.organism.listener.IAdListener;

import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

/**
 * CSJ自渲染信息流广告对象
 */
public class CSJNativeAd extends NativeAd<TTFeedAd> {
    /**
     * Holds the same object passed to super, exposed through getTtNativeAd.
     */
    private TTFeedAd mTtNativeAd;
    private String mPlacementId;


    public CSJNativeAd(String placementId, TTFeedAd ttNativeAd, IAdListener adListener) {
        super(ttNativeAd, adListener);

        mTtNativeAd = ttNativeAd;
        mPlacementId = placementId;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getBtnText() {
        String btnText = mNativeAdObj.getButtonText();
        int interactionType = mNativeAdObj.getInteractionType();
        // For interaction types 2 to 5 the SDK's button text is kept unless it is empty, in which
        // case a decoded fallback label is used; any other type returns an empty string even if
        // the SDK supplied text.
        switch (interactionType) {
            case 2:
            case 3:
                if (TextUtils.isEmpty(btnText)) {
                    btnText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 4:
                if (TextUtils.isEmpty(btnText)) {
                    btnText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 5:
                if (TextUtils.isEmpty(btnText)) {
                    btnText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            default:
                btnText = "";
                break;
        }
        return btnText;
    }


    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public String getIconUrl() {
        TTImage icon = mNativeAdObj.getIcon();
        // Returns null when the ad has no icon.
        return icon != null ? icon.getImageUrl() : null;
    }

    @Override
    public List<TTImage> getImageUrlList() {
        // Built once and cached, so later calls return the same list and do not see later changes
        // in the SDK's images.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();

            List<TTImage> imageList = mNativeAdObj.getImageList();
            if (imageList != null) {
                for (TTImage imageUrl : imageList) {
                    mImageUrlList.add(imageUrl);
                }
            }
            TTImage icon = mNativeAdObj.getIcon();
            // When the ad has no images, the icon becomes the single image; the list stays empty
            // only if both are missing.
            if (mImageUrlList.size() == 0 && icon!=null){
                mImageUrlList.add(icon);
            }

        }
        return mImageUrlList;
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getSource();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getAdTag() {
        return R.drawable.csj_ad_tag;
    }



    @Override
    public View getAdvancedView() {
        return mNativeAdObj.getAdView();
    }

    @Override
    public boolean isIsApp() {
        // Only interaction type 4 counts as an app ad here.
        return mNativeAdObj.getInteractionType() == 4;
    }

    public TTFeedAd getTtNativeAd(){
        return mTtNativeAd;
    }

    public String getPlacementId(){
        return mPlacementId;
    }
}
