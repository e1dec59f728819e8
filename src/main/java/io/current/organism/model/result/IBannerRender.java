package io.current.organism.model.result;

import android.content.Context;

/**
 * Shows a native ad's main picture.
 */
public interface IBannerRender {
    void render(Context context, CSJNativeAd nativeAd);
}
