package io.current.organism.model.result;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Makes the layout a native ad is rendered into.
 */
public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(Context context, ViewGroup parent, CSJNativeAd nativeAd);
}
