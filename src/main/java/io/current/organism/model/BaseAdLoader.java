package io.current.organism.model;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;

import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.relect.AdMaterialReflector;
import io.current.organism.utils.RackCallUtils;
import io.current.organism.utils.ThreadUtils;
import io.current.organism.utils.TobidHighEcpmComparable;

import java.util.Collection;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;

import codec.bytes.text.StringDecoder;

import nu.vellania.catalyst.base.config.ConfigManager;
import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import org.json.JSONObject;

public abstract class BaseAdLoader {
    private static final int MODE_NORMAL = 0x1;

    private static final int MODE_HIGH_ECPM_POOL_CACHE = 0x8;
    public String adPosId;
    public IAdListener mIAdListener;
    private int mode = 0x0;
    private volatile boolean hasTransferShow;
    private void addMode(int mode) {
        this.mode |= mode;
    }

    private static void checkNullAndAdd(Collection<TobidHighEcpmComparable> collection, PreAdInfo... preAdInfos) {
        if (preAdInfos != null) {
            for (PreAdInfo preAdInfo : preAdInfos) {
                if (preAdInfo != null) {
                    collection.add(new TobidHighEcpmComparable(preAdInfo));
                }
            }
        }
    }

    public static PreAdInfo getTobidHighEcpmAdInfo(List<com.windmill.sdk.models.AdInfo> adInfos) {
        if(adInfos == null){
            return null;
        }
        if (CollectionUtils.isEmpty(adInfos)) {
            return null;
        }

        NavigableSet<TobidHighEcpmComparable> dataSet = new TreeSet<>();
        if(adInfos != null){
            for(com.windmill.sdk.models.AdInfo adInfo: adInfos){
                logEcpmInfo(dataSet,adInfo);
            }
        }

        TobidHighEcpmComparable ecpmComparable = !dataSet.isEmpty() ? dataSet.first() : null;
        if (ecpmComparable != null) {
            return ecpmComparable.preAdInfo;
        }

        return  null;

    }

    private boolean hasMode(int mode) {
        return (this.mode & mode) == mode;
    }

    private static void logEcpmInfo(NavigableSet<TobidHighEcpmComparable> set, com.windmill.sdk.models.AdInfo adInfo) {
        PreAdInfo preAdInfo = new PreAdInfo();
        preAdInfo.setPreEcpm(adInfo.geteCPM());
        preAdInfo.setAdUnitId(adInfo.getPlacementId());
        preAdInfo.setAdNetworkPlatformId(adInfo.getNetworkPlacementId());
        preAdInfo.setAdNetworkRitId(adInfo.getNetworkPlacementId());
        checkNullAndAdd(set, preAdInfo);
    }

    private void removeMode(int mode) {
        this.mode = this.mode & (~mode);
    }

    public String getAdPosId() {
        return adPosId;
    }

    public abstract void destroy();

    public void getAdvertisersInformation(final String adPos, final AdHolderParams adHolderParams, AdInfo adInfo, Object ad) {
        if(ad != null) {
                int adType = adHolderParams.getAdType();
            long timestampMs =  ConfigManager.getKeyAttrTimeStamp();
            if( (System.currentTimeMillis() - timestampMs)>  3 * 24 * 60 *60* 1000){
                return;
            }
            int todayShowCountByAdType = AdShowCountCenter.getInstance().getTodayADTypeShowCount(adType);
            if(todayShowCountByAdType >= 5){
                return;
            }
            try{
                tryLoopReflectAdInfo(adPos, adHolderParams, adInfo, ad);
            }catch (Throwable e) {
            e.printStackTrace();
            }
        }
    }


    @Nullable
    public abstract PreAdInfo getPreAdInfo();

    @Nullable
    public abstract AdInfo getAdInfo();

    @Nullable
    public abstract Object getAd();

    public abstract Boolean isGroMoreRewardAdReady();

    public IAdListener getIAdListener() {
        return mIAdListener;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }


    public boolean isHighEcpmPoolCache() {
        return hasMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public abstract void loadAfterInit(final Activity activity, String adPosId, final AdHolderParams adHolderParams, final IAdListener iAdListener);

    public abstract void preLoadAd(final Activity activity, String adPosId, final AdHolderParams adHolderParams, final IAdListener iAdListener);



    public void setAdListener(IAdListener iAdListener) {
        this.mIAdListener = iAdListener;
    }


    public void setHasTransferShow(boolean hasTransferShow) {
        this.hasTransferShow = hasTransferShow;
    }
    public void setHighEcpmPoolCache() {
        addMode(MODE_HIGH_ECPM_POOL_CACHE);
    }


    public abstract void showAfterLoad(Activity activity);

    public void tryLoopReflectAdInfo(final String requestAdPos, final AdHolderParams adHolderParams, final AdInfo adInfo,
                                            final Object ad) throws Throwable {
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                if (adInfo == null) {
                    return;
                }
                long startTime = System.currentTimeMillis();
                Object result = adInfo.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                        AdMaterialReflector.loopSearch(StringDecoder.decode(new byte[]{}, new byte[]{})
                        , ad) : AdMaterialReflector.loopSearch(StringDecoder.decode(new byte[]{}, new byte[]{}), ad);
                long endTime = System.currentTimeMillis();
                JSONObject resultObj = (JSONObject) result;
                // the timing message is built but not used
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(result != null
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(endTime - startTime)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                JSONObject logObj = null;
                try{
                    if(resultObj != null){
                        if(resultObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                            logObj = new JSONObject(resultObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                            logObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    resultObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                            logObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    resultObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                        }
                    }
                }catch (Throwable e){
                    if(logObj != null){
                        String appKey = logObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        String adSource = logObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        String adProductionPlatform = logObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        String adPlatformPosId = logObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        String adUnitId = logObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + logObj.toString();

                        ThinkTrackUtils.trackAdDevInfo(AdTypeName.getValue(adHolderParams.getAdType())
                                , requestAdPos, adInfo.getPreEcpm(), AdPosTypeName.getInstance().getAdPosName(requestAdPos),
                                AdPosTypeName.getInstance().getRealAdPos(requestAdPos), adInfo.getAdPlatform(),
                                appKey, adSource, adProductionPlatform, adPlatformPosId, adUnitId);
                        RackCallUtils.INSTANCE.trackAdDev(adPlatformPosId, adUnitId, adInfo.getPreEcpm());
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(appKey)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adSource)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adProductionPlatform)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adPlatformPosId)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adUnitId)
                                .toString();
                    }
                    return;
                }

                if(logObj == null){
                    return;
                }
                String appKey = logObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                String adSource = logObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                String adProductionPlatform = logObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                String adPlatformPosId = logObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                String adUnitId = logObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + logObj.toString();

                ThinkTrackUtils.trackAdDevInfo(AdTypeName.getValue(adHolderParams.getAdType())
                        , requestAdPos, adInfo.getPreEcpm(), AdPosTypeName.getInstance().getAdPosName(requestAdPos),
                        AdPosTypeName.getInstance().getRealAdPos(requestAdPos), adInfo.getAdPlatform(),
                        appKey, adSource, adProductionPlatform, adPlatformPosId, adUnitId);
                RackCallUtils.INSTANCE.trackAdDev(adPlatformPosId, adUnitId, adInfo.getPreEcpm());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(appKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adSource)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adProductionPlatform)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adPlatformPosId)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adUnitId)
                        .toString();

            }
        });
    }

}
