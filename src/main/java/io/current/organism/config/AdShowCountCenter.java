/*
 * Keeps daily and all-time counts of ad shows in two records, one keyed by position id and one by
 * integer ad type, each loaded lazily from key-value storage as JSON. Every read and add goes
 * through a private accessor that rolls the record over when its creationTime falls on an earlier
 * day. The rollover clears only the today map, while the total map keeps growing. Each add
 * increments both maps in memory and then schedules a background write of the whole record. One
 * shared instance is reached through getInstance, which is backed by a holder class.
 */
package io.current.organism.config;

import com.alibaba.fastjson.JSON;

import io.current.organism.consts.AdPositionCurrentShowCount;
import io.current.organism.consts.AdTypeShowCount;
import io.current.organism.utils.CommonCachedExecutors;

import java.util.concurrent.ConcurrentHashMap;

import codec.bytes.text.StringDecoder;
import codec.bytes.text.DayBoundaryUtils;

import nu.vellania.catalyst.base.utils.KeyValueUtils;

/**
 * 广告展示次数管理
 */
public class AdShowCountCenter {

    /**
     * Storage key for the type record's JSON. getAdTypeShowCount reads it and
     * refreshRecordAdTypeShowCount writes it.
     */
    private static final String AD_TYPE_SHOW_COUNT = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String AD_SOURCES_SHOW_COUNT = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String CONFIG_AUTO_STRATEGY_CONFIG = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String KEY_CONFIG_AUTO_STRATEGY_CONFIG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Storage key for the position record's JSON, shared by getAdPositionCurrentShowCount and
     * refreshRecordAdPosShowCount.
     */
    private static final String AD_POSITION_CURRENT_SHOW_COUNT = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Cached type record. It stays null until the first adTypeShowCount call loads it, then is
     * reused and mutated in place.
     */
    private AdTypeShowCount adTypeShowCount;

    private AdPositionCurrentShowCount adPositionCurrentShowCount = null;

    /**
     * 判断ADPos是否是今天
     */
    private AdPositionCurrentShowCount adPositionCurrentShowCount() {
        // The first use loads the stored record. Later calls reuse the cached object, so in-memory
        // increments carry over between calls.
        if (adPositionCurrentShowCount == null) {
            adPositionCurrentShowCount = getAdPositionCurrentShowCount();
        }
        long creationTime = adPositionCurrentShowCount.creationTime;
        // When now and creationTime fall on different days, the record is rolled over. For
        // example, a record created yesterday at 23:00 and read today at 08:00 gets a new
        // creationTime and an empty today map, with totals untouched. The reset is stored only
        // when the next add persists the record.
        boolean sameDayRounded = DayBoundaryUtils.isSameDayRounded(System.currentTimeMillis(), creationTime);
        if (!sameDayRounded) {
            // 重置时间
            adPositionCurrentShowCount.creationTime = System.currentTimeMillis();
            // 同时清除今日的缓存
            adPositionCurrentShowCount.todayAdPositionShowCountMap = new ConcurrentHashMap<>();
            String adPosShowCountLog = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        return adPositionCurrentShowCount;
    }

    /**
     * 判断ADType是否是今天
     */
    private  AdTypeShowCount adTypeShowCount() {
        if (adTypeShowCount == null) {
            adTypeShowCount = getAdTypeShowCount();
        }
        long creationTime = adTypeShowCount.creationTime;
        // Same rollover rule as for positions: only todayTypeShowCountMap is replaced, and
        // totalTypeShowCountMap keeps its counts.
        boolean sameDayRounded = DayBoundaryUtils.isSameDayRounded(System.currentTimeMillis(), creationTime);
        if (!sameDayRounded) {
            // 重置时间
            adTypeShowCount.creationTime = System.currentTimeMillis();
            // 同时清除今日的缓存
            adTypeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            String adTypeLog = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        return adTypeShowCount;
    }

    private static AdPositionCurrentShowCount getAdPositionCurrentShowCount() {
        AdPositionCurrentShowCount adPositionCurrentShowCount ;
        try {
            // Parses the stored JSON. A null result or any exception falls through to a fresh
            // record stamped with the current time.
            adPositionCurrentShowCount = JSON.parseObject(
                    KeyValueUtils.getString(AD_POSITION_CURRENT_SHOW_COUNT),
                    AdPositionCurrentShowCount.class);
        } catch (Exception e) {
            adPositionCurrentShowCount = null;
        }
        if (adPositionCurrentShowCount == null) {
            adPositionCurrentShowCount = new AdPositionCurrentShowCount();
            adPositionCurrentShowCount.creationTime = System.currentTimeMillis();
            adPositionCurrentShowCount.todayAdPositionShowCountMap
                    = new ConcurrentHashMap<>();
            adPositionCurrentShowCount.totalAdPositionShowCountMap
                    = new ConcurrentHashMap<>();
        }
        // A stored record may lack either map, so each is filled in separately. After this, both
        // maps are non-null, which every caller relies on without checking.
        if (adPositionCurrentShowCount.todayAdPositionShowCountMap == null) {
            adPositionCurrentShowCount.todayAdPositionShowCountMap
                    = new ConcurrentHashMap<>();
        }
        if (adPositionCurrentShowCount.totalAdPositionShowCountMap == null) {
            adPositionCurrentShowCount.totalAdPositionShowCountMap
                    = new ConcurrentHashMap<>();
        }
        return adPositionCurrentShowCount;
    }

    /**
     * Mirrors the position loader for the type record and gives the same guarantee of two non-null
     * maps. Being public, it returns a separately loaded record that is not the cached one.
     */
    public static AdTypeShowCount getAdTypeShowCount() {
        AdTypeShowCount adTypeShowCount;
        try {
            adTypeShowCount = JSON.parseObject(
                    KeyValueUtils.getString(AD_TYPE_SHOW_COUNT),
                    AdTypeShowCount.class);
        } catch (Exception e) {
            adTypeShowCount = null;
        }
        if (adTypeShowCount == null) {
            adTypeShowCount = new AdTypeShowCount();
            adTypeShowCount.creationTime = System.currentTimeMillis();
            adTypeShowCount.todayTypeShowCountMap
                    = new ConcurrentHashMap<>();
            adTypeShowCount.totalTypeShowCountMap
                    = new ConcurrentHashMap<>();
        }
        if (adTypeShowCount.todayTypeShowCountMap == null) {
            adTypeShowCount.todayTypeShowCountMap
                    = new ConcurrentHashMap<>();
        }
        if (adTypeShowCount.totalTypeShowCountMap == null) {
            adTypeShowCount.totalTypeShowCountMap
                    = new ConcurrentHashMap<>();
        }
        return adTypeShowCount;
    }

    /**
     * Holder idiom: the JVM initialises this class, and so creates the single instance, only when
     * getInstance first touches it.
     */
    public static class InnerAdShowCountCenter {
        private static final AdShowCountCenter AD_SHOW_COUNT_CENTER = new AdShowCountCenter();

        private InnerAdShowCountCenter() {
        }
    }

    public static AdShowCountCenter getInstance() {
        return InnerAdShowCountCenter.AD_SHOW_COUNT_CENTER;
    }

    private static void refreshRecordAdPosShowCount(
            AdPositionCurrentShowCount adPositionCurrentShowCount
    ) {
        // The write runs through CommonCachedExecutors so callers do not wait for serialisation
        // and storage. Failures are swallowed, leaving the earlier stored JSON in place. The
        // lambda captures the live record, so the JSON reflects its state when the task runs,
        // which may include later increments.
        CommonCachedExecutors.runInThread(() -> {
            String s;
            try {
                s = JSON.toJSONString(adPositionCurrentShowCount);
                KeyValueUtils.setString(
                        AD_POSITION_CURRENT_SHOW_COUNT,
                        s
                );
            } catch (Exception ignored) {
            }
        });
    }

    public static void refreshRecordAdTypeShowCount(AdTypeShowCount adTypeShowCount) {
        CommonCachedExecutors.runInThread(() -> {
            String s;
            try {
                s = JSON.toJSONString(adTypeShowCount);
                KeyValueUtils.setString(
                        AD_TYPE_SHOW_COUNT,
                        s
                );
            } catch (Exception ignored) {
            }
        });
    }

    public void addADPositionShowCount(String positionId) {
        AdPositionCurrentShowCount adPositionCurrentShowCount = adPositionCurrentShowCount();

        ConcurrentHashMap<String, Integer> todayAdPositionShowCountMap =
                adPositionCurrentShowCount.todayAdPositionShowCountMap;
        // An unseen key starts at 1, and an existing value is incremented. For example, a today
        // map of {p1=2} gives 3 for p1 and 1 for p2.
        int refreshCount = 1;
        if (!todayAdPositionShowCountMap.isEmpty()
                && todayAdPositionShowCountMap.containsKey(positionId)) {
            Integer todayAdPositionShowCount = todayAdPositionShowCountMap.get(positionId);
            if (todayAdPositionShowCount != null) {
                refreshCount = todayAdPositionShowCount + 1;
            }
        }
        todayAdPositionShowCountMap.put(positionId, refreshCount);

        // The all-time map is updated the same way but is never cleared by the rollover. A
        // position with total 5 and today 4 yesterday moves to total 6 and today 1 on its first
        // show today.
        ConcurrentHashMap<String, Integer> totalAdPositionShowCountMap =
                adPositionCurrentShowCount.totalAdPositionShowCountMap;
        int totalRefreshCount = 1;
        if (!totalAdPositionShowCountMap.isEmpty()
                && totalAdPositionShowCountMap.containsKey(positionId)) {
            Integer totalCountInteger = totalAdPositionShowCountMap.get(positionId);
            if (totalCountInteger != null) {
                totalRefreshCount = totalCountInteger + 1;
            }
        }
        totalAdPositionShowCountMap.put(positionId, totalRefreshCount);

        String todayPreLog = StringDecoder.decode(new byte[]{},new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{},new byte[]{}) + refreshCount;
        String totalPreLog = StringDecoder.decode(new byte[]{},new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{},new byte[]{}) + totalRefreshCount;
        // Persists the whole record, including any rollover the accessor performed at the start of
        // this method.
        refreshRecordAdPosShowCount(adPositionCurrentShowCount);
    }

    public void addADTypeShowCount(int type) {
        AdTypeShowCount adTypeShowCount = adTypeShowCount();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap =
                adTypeShowCount.todayTypeShowCountMap;
        // Integer type keys are boxed, so equal type values share one entry. The counting matches
        // the position version: 1 for a new type, otherwise the stored value plus one.
        int refreshCount = 1;
        if (!todayTypeShowCountMap.isEmpty()
                && todayTypeShowCountMap.containsKey(type)) {
            Integer todayTypeShowCount = todayTypeShowCountMap.get(type);
            if (todayTypeShowCount != null) {
                refreshCount = todayTypeShowCount + 1;
            }
        }
        todayTypeShowCountMap.put(type, refreshCount);

        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap =
                adTypeShowCount.totalTypeShowCountMap;
        int totalRefreshCount = 1;
        if (!totalTypeShowCountMap.isEmpty()
                && totalTypeShowCountMap.containsKey(type)) {
            Integer totalTypeShowCount = totalTypeShowCountMap.get(type);
            if (totalTypeShowCount != null) {
                totalRefreshCount = totalTypeShowCount + 1;
            }
        }
        totalTypeShowCountMap.put(type, totalRefreshCount);

        String todayPreLog = StringDecoder.decode(new byte[]{},new byte[]{}) + type +
                StringDecoder.decode(new byte[]{},new byte[]{}) + refreshCount;
        String totalPreLog = StringDecoder.decode(new byte[]{},new byte[]{}) + type +
                StringDecoder.decode(new byte[]{},new byte[]{}) + totalRefreshCount;
        refreshRecordAdTypeShowCount(adTypeShowCount);
    }

    public int getTodayADPosIdShowCount(String positionId) {
        int todayCount = 0;
        // Reading goes through the rolling accessor, so a call on a new day returns 0 even before
        // any add. An unknown id also gives 0.
        AdPositionCurrentShowCount adPositionCurrentShowCount = adPositionCurrentShowCount();
        ConcurrentHashMap<String, Integer> todayAdPositionShowCountMap =
                adPositionCurrentShowCount.todayAdPositionShowCountMap;
        if (!todayAdPositionShowCountMap.isEmpty()
                && todayAdPositionShowCountMap.containsKey(positionId)) {
            Integer todayAdPositionShowCount = todayAdPositionShowCountMap.get(positionId);
            if (todayAdPositionShowCount != null) {
                todayCount = todayAdPositionShowCount;
            }
        }
        return todayCount;
    }

    public int getTodayADTypeShowCount(int type) {
        int todayCount = 0;
        // Same rule as for positions: 0 for a type not yet shown today or after a day rollover.
        AdTypeShowCount adTypeShowCount = adTypeShowCount();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap =
                adTypeShowCount.todayTypeShowCountMap;
        if (!todayTypeShowCountMap.isEmpty()
                && todayTypeShowCountMap.containsKey(type)) {
            Integer todayTypeShowCount = todayTypeShowCountMap.get(type);
            if (todayTypeShowCount != null) {
                todayCount = todayTypeShowCount;
            }
        }
        return todayCount;
    }

    public int getTotalADPosShowCount(String positionId) {
        int totalCount = 0;
        // Totals survive rollovers, so this counts every show since the stored record was first
        // created.
        AdPositionCurrentShowCount adPositionCurrentShowCount = adPositionCurrentShowCount();
        ConcurrentHashMap<String, Integer> totalAdPositionShowCountMap =
                adPositionCurrentShowCount.totalAdPositionShowCountMap;
        if (!totalAdPositionShowCountMap.isEmpty()
                && totalAdPositionShowCountMap.containsKey(positionId)) {
            Integer totalAdPositionShowCount = totalAdPositionShowCountMap.get(positionId);
            if (totalAdPositionShowCount != null) {
                totalCount = totalAdPositionShowCount;
            }
        }
        return totalCount;
    }

    public int getTotalADTypeShowCount(int type) {
        int totalCount = 0;
        AdTypeShowCount adTypeShowCount = adTypeShowCount();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap =
                adTypeShowCount.totalTypeShowCountMap;
        if (!totalTypeShowCountMap.isEmpty()
                && totalTypeShowCountMap.containsKey(type)) {
            Integer totalTypeShowCount = totalTypeShowCountMap.get(type);
            if (totalTypeShowCount != null) {
                totalCount = totalTypeShowCount;
            }
        }
        return totalCount;
    }

    /**
     * Private, so the holder's instance from getInstance is the only one.
     */
    private AdShowCountCenter() {
    }
}
