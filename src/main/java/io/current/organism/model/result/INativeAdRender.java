package io.current.organism.model.result;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A layout that shows a self-rendered native ad: its container and the views the ad's parts go into.
 */
public interface INativeAdRender {
    Context getContext();

    <T extends ViewGroup> T getAdContainer();

    void setNativeDate(CSJNativeAd nativeAd);

    int getAdContainerLayout();

    ViewGroup getBannerContainer();

    TextView getTitleTV();

    TextView getBtnTv();

    TextView getDescTV();

    TextView getSourceTV();

    ImageView getBannerIV();

    ImageView getIconIV();

    ImageView getDislikeIV();

    Button getCreativeButton();

    ViewGroup getAdTagIV();

    FrameLayout getMediaView();

    View getCloseBtn();
}
