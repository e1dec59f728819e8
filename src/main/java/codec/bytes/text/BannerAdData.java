/*
 * Holds the mutable state of one banner ad around an AdRenderer: type, measured height,
 * visibility, bitmap, interaction listener and video playback settings. Every field is public, so
 * callers may use the setters or write fields directly. isPlayAllowed combines the closed flag
 * with playOption to decide whether video may play.
 */
package codec.bytes.text;

import android.graphics.Bitmap;

import com.mcto.sspsdk.IQyBanner;
import com.mcto.sspsdk.QyVideoPlayOption;

public class BannerAdData {
    public final AdRenderer renderer;
    public int adType;
    public int height;
    public boolean visible;
    public Bitmap bitmap;
    public boolean closed = false;
    public boolean autoPlay = true;
    public QyVideoPlayOption playOption = QyVideoPlayOption.ALWAYS;
    public IQyBanner.IAdInteractionListener listener;

    public BannerAdData(AdRenderer adRenderer) {
        this.renderer = adRenderer;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setAdType(int i) {
        this.adType = i;
    }

    public void setVisible(boolean z) {
        this.visible = z;
    }

    public int getHeight() {
        return this.height;
    }

    public void setClosed(boolean z) {
        this.closed = z;
    }

    public void setAutoPlay(boolean z) {
        this.autoPlay = z;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setPlayOption(QyVideoPlayOption qyVideoPlayOption) {
        this.playOption = qyVideoPlayOption;
    }

    /**
     * Clears only type and height; bitmap, listener, visibility, closed and playback settings keep
     * their values.
     */
    public void reset() {
        this.adType = 0;
        this.height = 0;
    }

    public int getAdType() {
        return this.adType;
    }

    /**
     * The long is narrowed to int before it reaches the renderer, so values outside the int range
     * wrap instead of clamping.
     */
    public void setRenderProgress(long j) {
        this.renderer.setProgress((int) j);
    }

    public AdRenderer getRenderer() {
        return this.renderer;
    }

    public boolean isAdTypeEleven() {
        return this.adType == 11;
    }

    public QyVideoPlayOption getPlayOption() {
        return this.playOption;
    }

    public IQyBanner.IAdInteractionListener getListener() {
        return this.listener;
    }

    public void setListener(IQyBanner.IAdInteractionListener iAdInteractionListener) {
        this.listener = iAdInteractionListener;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    /**
     * A closed ad always yields false. Otherwise WIFI defers to NetworkSettings.isWifi(), ALWAYS
     * yields true and any other option yields false, so the defaults (not closed, ALWAYS) allow
     * playback.
     */
    public boolean isPlayAllowed() {
        if (!this.closed) {
            QyVideoPlayOption qyVideoPlayOption = this.playOption;
            if (qyVideoPlayOption == QyVideoPlayOption.WIFI) {
                return NetworkSettings.isWifi();
            }
            if (qyVideoPlayOption != QyVideoPlayOption.ALWAYS) {
                return false;
            }
        }
        return !this.closed;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Keeps the largest height seen: starting from 0, calls with 120 then 80 leave 120, and only
     * reset lowers it again.
     */
    public void raiseHeight(int i) {
        if (i > this.height) {
            this.height = i;
        }
    }
}
