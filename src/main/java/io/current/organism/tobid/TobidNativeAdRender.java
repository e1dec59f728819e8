package io.current.organism.tobid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import io.current.organism.R;

/**
 * The layout a self-rendered ToBid native ad is connected to; ToBid binds the ad's parts itself.
 */
public class TobidNativeAdRender implements WMNativeAdRender<WMNativeAdData> {
    @Override
    public View createView(Context context, int adPatternType) {
        return LayoutInflater.from(context).inflate(R.layout.layout_custom_style_view, null, false);
    }

    @Override
    public void renderAdView(View view, WMNativeAdData adData) {
    }
}
