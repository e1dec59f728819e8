package io.current.organism.consts;

import com.obvadex.common.ads.AdConfigBen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's ad positions: each inner position with its name, its ad type and the network's code id.
 */
public class AdPosTypeName {
    private static final AdPosTypeName INSTANCE = new AdPosTypeName();
    private final Map<String, AdConfigBen> configs = new ConcurrentHashMap<>();

    public static AdPosTypeName getInstance() {
        return INSTANCE;
    }

    public void setAdConfig(List<AdConfigBen> list) {
        configs.clear();
        for (AdConfigBen config : list) {
            configs.put(config.getIdentifying(), config);
        }
    }

    /** The network's code id of a position; a position without a row is taken as the code id itself. */
    public String getRealAdPos(String adPos) {
        AdConfigBen config = adPos == null ? null : configs.get(adPos);
        return config != null ? config.getAdId() : adPos;
    }

    public String getAdPosName(String adPos) {
        AdConfigBen config = adPos == null ? null : configs.get(adPos);
        return config != null ? config.getAdName() : "";
    }

    /** The ad type (1 splash, 2 native, 4 reward, 6 interstitial) of a position, "0" when it has no row. */
    public String getAdType(String adPos) {
        AdConfigBen config = adPos == null ? null : configs.get(adPos);
        return config != null ? config.getAdTypeName() : "0";
    }

    public List<String> getRealAdPosByType(int adType) {
        List<String> list = new ArrayList<>();
        for (AdConfigBen config : configs.values()) {
            if (String.valueOf(adType).equals(config.getAdTypeName())) {
                list.add(config.getAdId());
            }
        }
        return list;
    }
}
