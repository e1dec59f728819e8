/*
 * A process-wide singleton that loads an ad through MAdHolder and shows it as soon as it has
 * loaded. loadAdWithEntrance reports each event to a listener passed in with that call. loadAd
 * reports only close, failure and video-finish to the shared AdCallback set by setListener. Both
 * methods store the new holder in the holder field, and their callbacks read that field when they
 * fire, so they show whatever holder it refers to at that moment. destroyAds tears down the
 * holders.
 */
package codec.bytes.text;

import android.app.Activity;

import androidx.annotation.Nullable;

import io.current.organism.listener.SimpleAdListener;
import io.current.organism.model.MAdHolder;
import io.current.organism.model.result.AdHolderParams;

public class AdManager2 {

    /**
     * Starts null and is filled lazily by getInstance; because it is public, other code can also
     * replace it.
     */
    public static AdManager2 instance = null;
    public MAdHolder holder;
    public MAdHolder backupHolder;
    public AdCallback listener;

    static {
        StringDecoder.tag(new byte[]{}, new byte[]{});
        instance = null;
    }

    /**
     * Synchronized, so two threads making the first call at once still get the same single
     * instance.
     */
    public static synchronized AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }
        return instance;
    }

    /**
     * The backup holder is destroyed only if something has set it. Neither field is cleared
     * afterwards, so a second call calls destroy on the same holders again.
     */
    public void destroyAds() {
        if (backupHolder != null) {
            backupHolder.destroy();
        }

        if (holder != null) {
            holder.destroy();
        }
    }

    // Loads an ad and shows it as soon as it is loaded, forwarding every event to adListener.
    public void loadAdWithEntrance(final Activity activity, final String adId, int adType, String entrance, final SimpleAdListener adListener) {
        // Replaces any earlier holder without destroying it.
        holder = new MAdHolder();
        AdHolderParams params = new AdHolderParams();
        params.setAdType(adType);
        params.setEntrance(entrance);
        // adListener is called without a null check in every callback, so callers must pass a
        // non-null listener.
        holder.load(activity, adId, params, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The show request is made before adListener hears onAdLoaded, so the ad is
                // already on its way to the screen when the caller is told it loaded.
                holder.show(activity);
                adListener.onAdLoaded();
                StringDecoder.tag(new byte[]{}, new byte[]{});
                String format = StringDecoder.tag(new byte[]{}, new byte[]{}) + adId + StringDecoder.tag(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                StringDecoder.tag(new byte[]{}, new byte[]{});
                String format = StringDecoder.tag(new byte[]{}, new byte[]{}) + adId + StringDecoder.tag(new byte[]{}, new byte[]{});
                adListener.onAdClosed();
            }

            @Override
            public void onAdFailed(@Nullable String error) {
                super.onAdFailed(error);
                adListener.onAdFailed(error);
                StringDecoder.tag(new byte[]{}, new byte[]{});
                String format = StringDecoder.tag(new byte[]{}, new byte[]{}) + adId + StringDecoder.tag(new byte[]{}, new byte[]{}) + error;
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                adListener.onAdShowed();
                StringDecoder.tag(new byte[]{}, new byte[]{});
                String format = StringDecoder.tag(new byte[]{}, new byte[]{}) + adId + StringDecoder.tag(new byte[]{}, new byte[]{});
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                // Reward completion is passed through only on this path, because loadAd does not
                // override onRewardFinish.
                adListener.onRewardFinish();
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                adListener.onVideoFinish();
                StringDecoder.tag(new byte[]{}, new byte[]{});
                String format = StringDecoder.tag(new byte[]{}, new byte[]{}) + adId + StringDecoder.tag(new byte[]{}, new byte[]{});
            }
        });
    }

    /**
     * The callback is read when each event fires, not when loading starts, so a listener set after
     * loadAd still receives that load's events.
     */
    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    // Loads an ad and shows it as soon as it is loaded, reporting to the callback set by setListener.
    public void loadAd(final Activity activity, final String adId, int adType) {
        holder = new MAdHolder();
        AdHolderParams params = new AdHolderParams();
        params.setAdType(adType);
        holder.load(activity, adId, params, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Load success is not reported to AdCallback; the ad is simply shown.
                holder.show(activity);
                StringDecoder.tag(new byte[]{}, new byte[]{});
                String format = StringDecoder.tag(new byte[]{}, new byte[]{}) + adId + StringDecoder.tag(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                StringDecoder.tag(new byte[]{}, new byte[]{});
                String format = StringDecoder.tag(new byte[]{}, new byte[]{}) + adId + StringDecoder.tag(new byte[]{}, new byte[]{});
                // The listener may never have been set, so each forward checks it for null first.
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(@Nullable String error) {
                super.onAdFailed(error);
                if (listener != null) {
                    // The error text is dropped here, because AdCallback.onAdLoadFailed takes no
                    // arguments.
                    listener.onAdLoadFailed();
                }
                StringDecoder.tag(new byte[]{}, new byte[]{});
                String format = StringDecoder.tag(new byte[]{}, new byte[]{}) + adId + StringDecoder.tag(new byte[]{}, new byte[]{}) + error;
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StringDecoder.tag(new byte[]{}, new byte[]{});
                String format = StringDecoder.tag(new byte[]{}, new byte[]{}) + adId + StringDecoder.tag(new byte[]{}, new byte[]{});
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                StringDecoder.tag(new byte[]{}, new byte[]{});
                String format = StringDecoder.tag(new byte[]{}, new byte[]{}) + adId + StringDecoder.tag(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        });
    }

    /**
     * Returns true whatever the state of either holder, even before any load or after destroyAds.
     */
    public boolean isAvailable() {
        return true;
    }

    /**
     * Covers only the three events loadAd forwards; load success and shown events have no method
     * here.
     */
    public interface AdCallback {
        void onAdLoadFailed();

        void onAdClosed();

        void onVideoFinish();
    }
}
