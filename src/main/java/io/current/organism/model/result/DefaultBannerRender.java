/*
 * Draws one ad's first image into the ImageView given at construction. Mode 5 ads and ads without
 * images return early, leaving the view exactly as it was, so this render never hides it itself.
 */
package io.current.organism.model.result;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTImage;

import io.current.organism.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Shows the ad's first picture in one ImageView; a video ad leaves it hidden.
 */
public class DefaultBannerRender implements IBannerRender {
    private final ImageView imageView;

    public DefaultBannerRender(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(Context context, CSJNativeAd nativeAd) {
        List<TTImage> images = nativeAd.getImageUrlList();
        // The mode is checked before the list, so a mode 5 ad returns even when it carries images.
        if (nativeAd.getTtNativeAd().getImageMode() == 5 || images == null || images.isEmpty()) {
            return;
        }
        ImageLoaderUtils.loadImageOrGif(context, imageView, images.get(0).getImageUrl());
        // Made visible only after a load was started, so an early return leaves visibility
        // untouched.
        imageView.setVisibility(View.VISIBLE);
    }
}
