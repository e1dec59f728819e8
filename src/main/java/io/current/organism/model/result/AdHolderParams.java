/*
 * A mutable bundle of load options handed to an ad holder. Every field starts at zero, false or
 * null except entrance, which starts as an empty string. A reader of entrance therefore needs no
 * null check unless setEntrance(null) was called. Nothing in this class checks that the options
 * fit the chosen ad type.
 */
package io.current.organism.model.result;

import android.view.ViewGroup;

/**
 * How an ad is to be loaded: its type (1 splash, 2 native, 4 reward, 6 interstitial), where it shows, its size and style.
 */
public class AdHolderParams {
    private int adType;
    private boolean full;
    /**
     * Null until setBannerContainer is called; it is not checked against the ad type.
     */
    private ViewGroup bannerContainer;
    private int width;
    private int height;
    private int adStyleType;
    /**
     * Null until set; the holder that reads these params decides what happens when no factory is
     * given.
     */
    private INativeAdRenderFactory cusStyleRenderFactory;
    private String entrance = "";

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /** Whether an interstitial is shown as it is, without the high-eCPM pool's comparison. */
    public boolean getFull() {
        return full;
    }

    /**
     * Reads the same field as getFull(); the two names return one flag.
     */
    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAdStyleType() {
        return adStyleType;
    }

    public void setAdStyleType(int adStyleType) {
        this.adStyleType = adStyleType;
    }

    public INativeAdRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public void setCusStyleRenderFactory(INativeAdRenderFactory cusStyleRenderFactory) {
        this.cusStyleRenderFactory = cusStyleRenderFactory;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }
}
