/*
 * Inflates one layout for every ad pattern type and fills it from the WMNativeAdData. It sets two
 * text views from the title and description, the button from the call-to-action text, the icon
 * image, and the first image of the image list.
 */
package io.current.organism.tobid;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.util.List;

import io.current.organism.R;
import io.current.organism.utils.ImageLoaderUtils;

/**
 * The layout a self-rendered ToBid native ad is connected to, filled with the ad's parts as the Pangle render does.
 */
public class TobidNativeAdRender implements WMNativeAdRender<WMNativeAdData> {
    @Override
    public View createView(Context context, int adPatternType) {
        // Inflated without a parent, so layout params on the layout's root are not applied here.
        return LayoutInflater.from(context).inflate(R.layout.layout_custom_style_view, null, false);
    }

    @Override
    public void renderAdView(View view, WMNativeAdData adData) {
        ((TextView) view.findViewById(R.id.tv_ad_source)).setText(adData.getTitle());
        ((TextView) view.findViewById(R.id.tv_ad_desc)).setText(adData.getDesc());
        Button button = view.findViewById(R.id.btn_ad_creative);
        button.setText(adData.getCTAText());
        // Hidden when the call-to-action text is null or empty, so no blank button shows.
        button.setVisibility(TextUtils.isEmpty(adData.getCTAText()) ? View.GONE : View.VISIBLE);
        ImageLoaderUtils.loadImageOrGif(view.getContext(), view.findViewById(R.id.iv_ad_icon), adData.getIconUrl());
        List<String> images = adData.getImageList();
        // Only the first image is loaded; a null or empty list leaves the image view as it was
        // inflated.
        if (images != null && !images.isEmpty()) {
            ImageLoaderUtils.loadImageOrGif(view.getContext(), view.findViewById(R.id.iv_ad_image), images.get(0));
        }
    }
}
