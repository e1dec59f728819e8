/*
 * Builds the INativeAdRender that shows a given native ad inside a parent.
 */
package io.current.organism.model.result;

import android.content.Context;
import android.view.ViewGroup;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(Context context, ViewGroup parent, CSJNativeAd nativeAd);
}
