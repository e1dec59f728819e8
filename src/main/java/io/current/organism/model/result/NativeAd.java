/*
 * Wraps one ad network's native ad object of type T behind a common set of accessors that each
 * subclass fills in by implementing the abstract getters. The base class adds two things: listener
 * dispatch for click and show events, and a JSON snapshot built from the subclass getters. The
 * listener may be null, and it can be replaced at any time through setAdListener; each notify
 * method reads the current value, so a late replacement takes effect. A Handler bound to the main
 * looper is created in the constructor.
 */
package io.current.organism.model.result;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTImage;

import io.current.organism.listener.IAdListener;

import java.util.List;

import codec.bytes.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAd<T> {
    public static final String DEFAULT_BTN_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the main looper in the constructor, so any work posted through it runs on the UI
     * thread.
     */
    public Handler handler;
    public T mNativeAdObj;
    public IAdListener mAdListener;
    public List<TTImage> mImageUrlList;
    private boolean hasCallRegisterNew;

    public NativeAd(T obj, @Nullable IAdListener listener) {
        this.mNativeAdObj = obj;

        setAdListener(listener);
        handler = new Handler(Looper.getMainLooper());
        hasCallRegisterNew = false;
    }

    @Nullable
    public IAdListener getAdListener() {
        return mAdListener;
    }

    public void notifyAdClick() {
        // The field is copied to a local first, so a concurrent setAdListener(null) between the
        // check and the call cannot cause a NullPointerException.
        IAdListener listener = this.mAdListener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void notifyAdShow() {
        IAdListener listener = this.mAdListener;
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    public void setAdListener(IAdListener listener) {
        this.mAdListener = listener;
    }

    public JSONObject toJSONData() {
        // Each value comes from a subclass getter, and a getter that returns null leaves its key
        // out of the object.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrlList());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBtnText());
        } catch (JSONException e) {
            //ignore
        }
        return object;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<TTImage> getImageUrlList();

    public abstract String getSource();

    public abstract String getSourceType();

    public abstract String getBtnText();

    public abstract View getAdvancedView();

    @DrawableRes
    public abstract int getAdTag();

    public abstract boolean isIsApp();

    /**
     * Optional accessors default to null, and subclasses override only those their network
     * supplies.
     */
    public String getAdTagUrl() {
        return null;
    }

    public ViewGroup getAdTagVG(ViewGroup adContainer) {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public String getDownloadUrl() {
        return null;
    }

}
