/*
 * Wraps one ad slot. load picks a concrete BaseAdLoader from the ad type code and the ToBid flag,
 * show hands display to it, and the getters forward to it. If the SDK is not initialized, load
 * first runs TobidSdkManager or MTTAdManagerHolder init and calls itself again on success. Audit
 * mode and the config switch stop both load and show early. For interstitial loaders, show may
 * swap in the winner from AdHighEcpmPoolLoader.compare and route listeners through a proxy.
 * Callers must call load before show, because show does nothing while no loader exists.
 */
package io.current.organism.model;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;

import io.current.organism.ErrorInfo;
import io.current.organism.GromoreAdSdk;
import io.current.organism.adcache.AdHighEcpmPoolLoader;
import io.current.organism.config.MTTAdManagerHolder;
import io.current.organism.config.TobidSdkManager;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.listener.OnAdClickEvent;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.preload.PreloadAdState;
import io.current.organism.preload.proxy.SimpleAdListenerProxy;
import io.current.organism.tobid.ToBidInsertAdHolder;
import io.current.organism.tobid.ToBidNativeAdHolder;
import io.current.organism.tobid.ToBidRewardHolder;
import io.current.organism.tobid.ToBidSplashHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.config.ConfigManager;

public class MAdHolder {
    private String mUserId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Last ad position passed to load; getAdPosId returns it.
     */
    private String innerAdPos;
    /**
     * Loader chosen by load and possibly replaced in show by the high-eCPM pool winner; it stays
     * null until load reaches type selection, so every forwarding method null-checks it.
     */
    private BaseAdLoader mAdLoader;
    // 广告是否打开
    private boolean isAdOpened = true;
    // 加载状态
    private PreloadAdState mLoadState = PreloadAdState.Init;
    /**
     * Copy-on-write list, so a SimpleAdListenerProxy can iterate it while addAdListener appends;
     * entries are only ever added.
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    private AdHolderParams mAdHolderParams;
    /**
     * Listener from the last load that reached type selection; show reports audit-mode failure to
     * it and passes it to interceptListener.
     */
    private IAdListener mIAdListener;
    public OnAdClickEvent mOnAdClickEvent;

    public void init(){

    }

    /**
     * Runs only when the pool holds a cached loader. It adds the listener to the shared list, then
     * wraps the cached loader's own listener together with that list in one proxy and installs it
     * on mAdLoader, which by then is the result of compare.
     */
    private void interceptListener(IAdListener listener) {
        BaseAdLoader adCache = AdHighEcpmPoolLoader.INSTANCE.getHighestEcpmCache();
        if (adCache != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            addAdListener(listener);
            SimpleAdListenerProxy finalAdListener = new SimpleAdListenerProxy(adCache.getIAdListener(), listeners);
            mAdLoader.setAdListener(finalAdListener);
        }
    }

    public void addAdListener(IAdListener adListener) {
        listeners.add(adListener);
    }


    /**
     * Preloads with default AdSlots, using the ad positions for type codes 1, 4, 6 and 2 (the same
     * codes load switches on). It does not touch mAdLoader or mLoadState; a null activity returns
     * without preloading.
     */
    public void preLoadAd(Activity activity) {
        if (activity == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // 开屏广告
        AdSlot splashAdSlot = new AdSlot.Builder().build();
        List<String> adPosIds = AdPosTypeName.getInstance().getRealAdPosByType(1);
        MediationPreloadRequestInfo splashInfo = new MediationPreloadRequestInfo(3, splashAdSlot, adPosIds);

        // 激励广告
        AdSlot slot = new AdSlot.Builder().build();
        List<String> adPosIdsReward = AdPosTypeName.getInstance().getRealAdPosByType(4);
        MediationPreloadRequestInfo rewardInfo = new MediationPreloadRequestInfo(7, slot, adPosIdsReward);

        // 插屏广告
        AdSlot interSlot = new AdSlot.Builder().build();
        List<String> interPosIds = AdPosTypeName.getInstance().getRealAdPosByType(6);
        MediationPreloadRequestInfo interInfo = new MediationPreloadRequestInfo(8, interSlot, interPosIds);

        // 信息流广告
        AdSlot nativeSlot = new AdSlot.Builder().build();
        List<String> nativePosIds = AdPosTypeName.getInstance().getRealAdPosByType(2);
        MediationPreloadRequestInfo nativeInfo = new MediationPreloadRequestInfo(5, nativeSlot, nativePosIds);

        List<IMediationPreloadRequestInfo> infos = new ArrayList<>();
        infos.add(splashInfo);
        infos.add(rewardInfo);
        infos.add(interInfo);
        infos.add(nativeInfo);

        TTAdSdk.getMediationManager().preload(activity, infos, 5, 5);
    }


    /**
     * Stores the position and params first, so the re-entry after SDK init sees the same values.
     * On a normal path the state moves Init to Loading; it stays UN_INIT while init is pending.
     */
    public void load(Activity activity, final String adPos, AdHolderParams adHolderParams, IAdListener listener) {
        this.innerAdPos = adPos;
        this.mAdHolderParams = adHolderParams;
        // 未初始化SDK 则先初始化SDK 完成后再重新加载
        if (!GromoreAdSdk.isHasInit()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            setLoadState(PreloadAdState.UN_INIT);

            // ToBid init receives the Activity, while MTTAdManagerHolder receives the Application.
            // On success the same arguments are passed to load again, which now passes the init
            // check.
            if (GromoreAdSdk.isUseToBid()) {
                TobidSdkManager.init(activity, GromoreAdSdk.INSTANCE.getAdConfigParams(), new MTTAdManagerHolder.InitCallback() {
                    @Override
                    public void success() {
                        MAdHolder.this.load(activity, adPos, adHolderParams, listener);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // listener is used without a null check here, unlike the audit branch, so
                        // callers that may trigger init must pass one.
                        listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                MTTAdManagerHolder.init(activity.getApplication(), GromoreAdSdk.INSTANCE.getAdConfigParams(), new MTTAdManagerHolder.InitCallback() {
                    @Override
                    public void success() {
                        MAdHolder.this.load(activity, adPos, adHolderParams, listener);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            return;
        }
        // Resets to Init before the gates, so an audit or switch-off return leaves the state at
        // Init.
        setLoadState(PreloadAdState.Init);

        // 审核模式 不加载广告
        if (GromoreAdSdk.isAuditMode()) {
            if (listener != null) {
                listener.onAdShowFailed(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        // 开关关闭状态
        if (!ConfigManager.isSwitchOSS()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        // Any code other than 1, 2, 4 or 6 leaves mAdLoader as it was. For example, adType 3 on a
        // fresh holder leaves it null; loadListAdWithCallback then skips loading, yet the state
        // still becomes Loading.
        int adType = adHolderParams.getAdType();
        if (1 == adType) {
            if (GromoreAdSdk.isUseToBid()) {
                mAdLoader = new ToBidSplashHolder();
            } else {
                mAdLoader = new MSplashAdHolder();
            }
        } else if (2 == adType) {
            if (GromoreAdSdk.isUseToBid()) {
                mAdLoader = new ToBidNativeAdHolder();
            } else {
                mAdLoader = new MNativeAdHolder();
            }
        } else if (4 == adType) {
            if (GromoreAdSdk.isUseToBid()) {
                mAdLoader = new ToBidRewardHolder();
            } else {
                mAdLoader = new MRewardVideoAdHolder();
            }
        } else if (6 == adType) {
            if (GromoreAdSdk.isUseToBid()) {
                mAdLoader = new ToBidInsertAdHolder();
            } else {
                mAdLoader = new MInterstitialFullAdHolder();
            }
        }
        mIAdListener = listener;
        // Type 1 always gets a loader above, so it is called directly; other types go through the
        // helper, which re-checks init and a null loader.
        if (1 == adType) {
            mAdLoader.loadAfterInit(activity, adPos, adHolderParams, listener);
        } else {
            loadListAdWithCallback(activity, adPos, adHolderParams, listener);
        }
        setLoadState(PreloadAdState.Loading);
    }

    /**
     * Guard for non-type-1 loads: it calls the loader only when the SDK is initialized and a
     * loader was chosen.
     */
    private void loadListAdWithCallback(Activity activity, final String adPos, AdHolderParams adHolderParams, IAdListener listener) {
        if (GromoreAdSdk.isHasInit() && mAdLoader != null) {
            mAdLoader.loadAfterInit(activity, adPos, adHolderParams, listener);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Checks run in a different order from load: init, then switch, then audit. With the switch
     * off, show returns silently even in audit mode.
     */
    public void show(Activity activity) {
        // SDK 未初始化 不显示广告
        if (!GromoreAdSdk.isHasInit()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        // 开关关闭状态
        if (!ConfigManager.isSwitchOSS()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        // 审核模式 不显示广告
        if (GromoreAdSdk.isAuditMode()) {
            if (mIAdListener != null) {
                mIAdListener.onAdShowFailed(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        // 插屏广告 与高价缓存池中的广告比较后再展示
        if (mAdLoader instanceof MInterstitialFullAdHolder) {
            BaseAdLoader adLoader = AdHighEcpmPoolLoader.INSTANCE.getHighestEcpmCache();
            if (adLoader != null) {
                if (mAdHolderParams.getFull()) {
                    // 强制全屏 直接展示
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    mAdLoader = AdHighEcpmPoolLoader.INSTANCE.compare(adLoader, mAdLoader);
                    interceptListener(mIAdListener);
                }
            }
        }

        // Checked after the block above, so it sees mAdLoader as possibly already replaced by
        // compare.
        if (mAdLoader instanceof ToBidInsertAdHolder) {
            BaseAdLoader adLoader = AdHighEcpmPoolLoader.INSTANCE.getHighestEcpmCache();
            if (adLoader != null) {
                if (mAdHolderParams.getFull()) {
                    // 强制全屏 直接展示
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    mAdLoader = AdHighEcpmPoolLoader.INSTANCE.compare(adLoader, mAdLoader);
                    interceptListener(mIAdListener);
                }
            }
        }

        // No loader means nothing is shown and no callback fires.
        if (mAdLoader != null) {
            mAdLoader.showAfterLoad(activity);
        }
    }

    public void setLoadState(PreloadAdState loadState) {
        this.mLoadState = loadState;
    }

    public void setOnAdClickEvent(OnAdClickEvent event) {
        mOnAdClickEvent = event;
    }

    public void setAdOpened(boolean adOpened) {
        this.isAdOpened = adOpened;
    }

    public PreloadAdState getLoadState() {
        return mLoadState;
    }

    public void setUserId(String uid) {
        mUserId = uid;
    }

    @Nullable
    public Object getAd() {
        return mAdLoader != null ? mAdLoader.getAd() : null;
    }

    @Nullable
    public AdInfo getAdInfo() {
        return mAdLoader != null ? mAdLoader.getAdInfo() : null;
    }

    @Nullable
    public PreAdInfo getPreAdInfo() {
        return mAdLoader != null ? mAdLoader.getPreAdInfo() : null;
    }

    public void setHighEcpmPoolCache() {
        if (null != mAdLoader) {
            mAdLoader.setHighEcpmPoolCache();
        }
    }

    /**
     * Boxed result; false when load never chose a loader.
     */
    public Boolean isGroMoreRewardAdReady() {
        if (mAdLoader == null) {
            return false;
        }
        return mAdLoader.isGroMoreRewardAdReady();
    }

    public boolean isHighEcpmPoolCache() {
        return mAdLoader != null && mAdLoader.isHighEcpmPoolCache();
    }

    /**
     * After show this may be the pool winner rather than the loader load created.
     */
    @Nullable
    public BaseAdLoader getSuccessAdLoader() {
        return mAdLoader != null ? mAdLoader : null;
    }

    public String getAdPosId() {
        return innerAdPos;
    }

    /**
     * Marks Destroy, then destroys the loader. The reference is kept, so the getters still forward
     * to the destroyed loader.
     */
    public void destroy() {
        if (mAdLoader == null) {
            return;
        }
        if (null != mAdLoader) {
            setLoadState(PreloadAdState.Destroy);
            mAdLoader.destroy();
        }
    }
}
