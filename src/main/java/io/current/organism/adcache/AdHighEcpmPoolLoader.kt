/*
 * Keeps a process-wide pool of preloaded ad loaders, one `BaseAdLoader` per ad position string,
 * each with a load timestamp that expires after 30 minutes. `startLoadAllTypeAd` saves the
 * position list and starts preloads for at most its first three entries. `preAdHighEcpmAdPool`
 * skips positions that already have a request in flight, tracked in a lock-guarded set, and stores
 * the loader once it loads. After a load succeeds or fails, a delayed check on the UI thread
 * reloads the saved list if the position still has no valid cache, waiting a little longer on each
 * retry. Showing an ad removes it from the pool, and an empty pool restarts preloading.
 */
package io.current.organism.adcache

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.windmill.sdk.interstitial.WMInterstitialAd
import codec.bytes.text.StringDecoder
import io.current.organism.GromoreAdSdk
import io.current.organism.consts.AdPosTypeName
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.BaseAdLoader
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import io.current.organism.utils.TTUtils
import io.current.organism.utils.ThreadUtils
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Being an object, every field below is a single shared instance, so all callers see the same
 * pool, timestamps and retry counts.
 */
internal object AdHighEcpmPoolLoader {
    /**
     * Limits how many positions one `startLoadAllTypeAd` call requests: with five positions, only
     * indices 0, 1 and 2 are loaded.
     */
    private val adLoadQueueSize = 3 //预加载广告数量

    /** 缓存的最大过期时间  */
    private var sMaxCacheTime = TimeUnit.MINUTES.toMillis(30)

    /**
     * Also runs from the delayed retry and when the pool empties, both passing `preAdPosList`. An
     * empty list returns before that field is overwritten, so later reloads keep the previous
     * list.
     */
    fun startLoadAllTypeAd(adPosList: List<String>) {
        val hasCacheList: MutableList<String> = ArrayList()
        for (adPos in adPosList) {
            if (highEcpmPoolHasCache(adPos)) {
                hasCacheList.add(adPos)
            }
        }
        if (adPosList.isEmpty()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // Saved so that retries and pool-empty reloads restart with the same positions.
        preAdPosList = adPosList
        // Same as min(size, 3): two positions give 2 and seven give 3.
        val requestNum = if (adPosList.size >= adLoadQueueSize) adLoadQueueSize else adPosList.size

        for (i in 0 until requestNum) {
            if (adPosList.isEmpty()) break
            preAdHighEcpmAdPool(adPosList[i])
        }
    }

    /** 获取缓存锁  */
    private val loadingCacheSceneAdIdRWL: ReadWriteLock = ReentrantReadWriteLock()

    /** 用于广告ID正在请求缓存  */
    private val requestCacheSceneAdId: MutableSet<String> = LinkedHashSet()

    //DelayCheck check if has high ecpm Cache
    private val delayCheckSet: MutableSet<String> = Collections.synchronizedSet(HashSet())
    /**
     * The last non-empty list passed to `startLoadAllTypeAd`. It starts empty, so a reload
     * triggered before the first call requests nothing.
     */
    private var preAdPosList: List<String> = ArrayList()
    /**
     * 每广告位请求次数记录集合
     */
    private val positionTypeRetryCount: MutableMap<String, Int> = LinkedHashMap()

    /**
     * Load time in epoch milliseconds per position, written only in `onAdLoaded`. A position with
     * no entry counts as expired.
     */
    private val mAdCacheTimes: ConcurrentMap<String, Long> = ConcurrentHashMap()

    /**
     * Overwrites rather than adds. Only the delayed check raises the count and nothing in this
     * object lowers it, so each position's wait only grows.
     */
    private fun addTypeRetryCount(cacheKey: String, currentRetryCount: Int) {
        positionTypeRetryCount[cacheKey] = currentRetryCount
    }

    /**
     * Returns the stored count, first storing 0 for an unseen key so later calls find an entry.
     */
    private fun getTypeRetryCount(cacheKey: String): Int {
        if (positionTypeRetryCount.containsKey(cacheKey)) {
            //防止缓存的key存在于缓存集合但对应value为null的情况
            if (positionTypeRetryCount[cacheKey] == null) {
                positionTypeRetryCount[cacheKey] = 0
            }
        } else {
            positionTypeRetryCount[cacheKey] = 0
        }
        return positionTypeRetryCount[cacheKey]!!
    }

    private fun calculateRetryTime(count: Int): Int {
        // Wait grows logarithmically: count 0 gives about 71.45*ln(19.09)-180 ≈ 30.73 s, count 1
        // about 32.80 s.
        val result = 71.45003445257866 * Math.log(0.5615468709932208 * (count + 34)) - 179.9974132387273
        // Seconds converted to whole milliseconds by truncation, so count 0 waits about 30730 ms.
        return (result * 1000).toInt()
    }

    /**
     * True only when the position has a timestamp under 30 minutes old and a stored loader. An
     * expired entry stays in the map here; `preAdHighEcpmAdPool` removes it before reloading.
     */
    private fun highEcpmPoolHasCache(adPos: String): Boolean {
        if (adPos.isEmpty()) return false
        if (stringAdLoaderHashMap.size == 0) {
            return false
        } else {
            if (isExpired(adPos)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return false
            }
            if (stringAdLoaderHashMap.containsKey(adPos)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
            return false
        }
    }

    private fun isExpired(position: String): Boolean {
        // Example: stored at 1,000,000 and now 2,800,000 is a difference of exactly 1,800,000 ms
        // (30 min), which counts as expired because of >=.
        val cacheTime = mAdCacheTimes[position] ?: return true
        return System.currentTimeMillis() - cacheTime >= sMaxCacheTime
    }

    /** 判断广告ID是否正在预缓存  */
    private fun isRequestCacheIng(sceneAdId: String): Boolean {
        try {
            // The read lock lets several queries run together, while the write lock in the add and
            // remove methods excludes them.
            loadingCacheSceneAdIdRWL.readLock().lock()
            return requestCacheSceneAdId.contains(sceneAdId)
        } finally {
            loadingCacheSceneAdIdRWL.readLock().unlock()
        }
    }

    /**
     * Called from both load callbacks, so a finished or failed position can be requested again.
     */
    fun removeCacheIng(sceneAdId: String) {
        try {
            loadingCacheSceneAdIdRWL.writeLock().lock()
            requestCacheSceneAdId.remove(sceneAdId)
        } finally {
            loadingCacheSceneAdIdRWL.writeLock().unlock()
        }
    }

    /** 设置广告ID正在预缓存  */
    private fun setRequestCacheIng(sceneAdId: String) {
        try {
            loadingCacheSceneAdIdRWL.writeLock().lock()
            requestCacheSceneAdId.add(sceneAdId)
        } finally {
            loadingCacheSceneAdIdRWL.writeLock().unlock()
        }
    }

    /**延时检测广告位是否有高ecpm广告缓存，如果没有则重新加载
     * @param cacheKey 广告位
     */
    fun startLoadHighEcpmAdPoolByDelayForCheck(cacheKey: String?) {
        // The key is asserted non-null, so a null argument throws `NullPointerException`. A fresh
        // cached position needs no check.
        if (highEcpmPoolHasCache(cacheKey!!)) return
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheKey + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // At most one timer is pending per position; repeat calls while it waits do nothing.
        if (delayCheckSet.contains(cacheKey)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheKey + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        //获取重试次数【每广告位维护一个次数】
        val retryCount = getTypeRetryCount(cacheKey)
        //计算需要等待的时间
        val waitTime = calculateRetryTime(retryCount)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheKey + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + waitTime
        // After `waitTime` ms on the UI thread, the pending mark is cleared first so a later call
        // can schedule again. If there is still no valid cache, the count rises and the whole
        // saved list is reloaded, not just this key.
        ThreadUtils.runInUIThreadDelay({
            delayCheckSet.remove(cacheKey)
            if (highEcpmPoolHasCache(cacheKey)) return@runInUIThreadDelay
            addTypeRetryCount(cacheKey, retryCount + 1)
            startLoadAllTypeAd(preAdPosList)
        }, waitTime)
        delayCheckSet.add(cacheKey)
    }


    /**
     * 广告加载器缓存Map
     * <p>
     * [广告id  对应一个广告加载器]
    </p> */
    private val stringAdLoaderHashMap = ConcurrentHashMap<String, BaseAdLoader>()

    /**
     * 高eCPM广告缓存策略类的内部方法，用于移除缓存广告
     * @param cacheKey key in cacheMap
     */
    private fun underStratumRemoveCache(cacheKey: String?, adLoader: BaseAdLoader?) {
        // The `adLoader` argument plays no part. Whenever the map is empty after removal, even if
        // the key was absent, preloading restarts from the saved list.
        if (cacheKey == null) return
        if (stringAdLoaderHashMap.containsKey(cacheKey)) {
            stringAdLoaderHashMap.remove(cacheKey)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (stringAdLoaderHashMap.isEmpty()) {
            startLoadAllTypeAd(preAdPosList)
        }
    }

    /**
     * Returns `ad2` only when its info exists and either `ad1` has none or has a strictly lower
     * ecpm, so ties keep `ad1`: 12.0 vs 12.0 gives `ad1`, 8.0 vs 12.0 gives `ad2`. Info with a
     * null `preEcpm` still counts, as 0.0.
     */
    fun compare(ad1: BaseAdLoader, ad2: BaseAdLoader): BaseAdLoader {
        var ad1Ecpm = 0.0
        var ad2Ecpm = 0.0
        var currentAdLoader = ad1
        // Selects which SDK's ad class to cast to. A failed `as?` cast yields null instead of
        // throwing.
        if (GromoreAdSdk.isUseToBid()) {
            val fullScreenVideoAd1 = ad1.getAd() as? WMInterstitialAd
            val fullScreenVideoAd2 = ad2.getAd() as? WMInterstitialAd
            val ad1Info = BaseAdLoader
                .getTobidHighEcpmAdInfo(fullScreenVideoAd1?.checkValidAdCaches())
            val ad2Info = BaseAdLoader
                .getTobidHighEcpmAdInfo(fullScreenVideoAd2?.checkValidAdCaches())
            if (ad1Info != null && ad1Info.preEcpm != null) {
                ad1Ecpm = ad1Info.preEcpm!!.toDouble()
            }
            if (ad2Info != null && ad2Info.preEcpm != null) {
                ad2Ecpm = ad2Info.preEcpm!!.toDouble()
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad1Ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad2Ecpm
            if (ad2Info != null) {
                if (ad1Info == null) {
                    //广告1没有ecpm信息，用广告2
                    currentAdLoader = ad2
                } else {
                    if (ad1Ecpm < ad2Ecpm) {
                        currentAdLoader = ad2
                    }
                }
            }
            return currentAdLoader
        }
        // Same selection rule as above, with ecpm read from the ad's mediation manager through
        // `TTUtils.printShowInfo`.
        val fullScreenVideoAd1 = ad1.getAd() as? TTFullScreenVideoAd
        val fullScreenVideoAd2 = ad2.getAd() as? TTFullScreenVideoAd
        val ad1Info =
            TTUtils.printShowInfo(fullScreenVideoAd1?.getMediationManager())
        val ad2Info =
            TTUtils.printShowInfo(fullScreenVideoAd2?.getMediationManager())
        if (ad1Info != null && ad1Info.preEcpm != null) {
            ad1Ecpm = ad1Info.preEcpm!!.toDouble()
        }
        if (ad2Info != null && ad2Info.preEcpm != null) {
            ad2Ecpm = ad2Info.preEcpm!!.toDouble()
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad1Ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad2Ecpm
        if (ad2Info != null) {
            if (ad1Info == null) {
                //广告1没有ecpm信息，用广告2
                currentAdLoader = ad2
            } else {
                if (ad1Ecpm < ad2Ecpm) {
                    currentAdLoader = ad2
                }
            }
        }
        return currentAdLoader
    }

    /**
     * Linear scan over the pool using each loader's `preAdInfo`; a missing ecpm counts as 0.0.
     * Starting from negative infinity means any non-empty pool returns a loader and an empty one
     * returns null. The strict > keeps the first of equal values in `ConcurrentHashMap` iteration
     * order.
     */
    val highestEcpmCache: BaseAdLoader?
        /**
         * 获取高CPM缓存
         */
        get() {
            var highestAdLoader: BaseAdLoader? = null
            try {
                var highestEcpm = Double.NEGATIVE_INFINITY
                for (adLoader in stringAdLoaderHashMap.values) {
                    var adEcpm = 0.0
                    val adInfo = adLoader.preAdInfo
                    if (adInfo != null && adInfo.preEcpm != null) {
                        adEcpm = adInfo.preEcpm!!.toDouble()
                    }
                    if (adEcpm > highestEcpm) {
                        highestAdLoader = adLoader
                        highestEcpm = adEcpm
                    }
                }
            } catch (ex: NoSuchElementException) {
            }
            return highestAdLoader
        }

    /** 预缓存高CPM广告到广告位池  */
    fun preAdHighEcpmAdPool(adPos: String)  {
        // Returns early if a request is in flight or a fresh loader is stored. Otherwise it loads
        // with the top activity and the position's ad type.
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos
        if (isRequestCacheIng(adPos)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos
            return
        }
        if (stringAdLoaderHashMap[adPos] != null) {
            if (!isExpired(adPos)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            // Dropping the expired loader is needed because `underStratumPutCache` refuses to
            // replace an existing entry.
            stringAdLoaderHashMap.remove(adPos)
        }
        val adHolder = MAdHolder()
        val context = ActivityUtils.getTopActivity()
        val adHolderParams = AdHolderParams()
        adHolderParams.setAdType(AdPosTypeName.getInstance().getAdType(adPos).toInt())
        adHolder.load(context, adPos, adHolderParams, object : SimpleAdListener() {
            // Clears the in-flight mark and schedules the delayed check, which retries after about
            // 30.7 s on the first failure.
            override fun onAdFailed(msg: String) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos
                removeCacheIng(adPos)
                startLoadHighEcpmAdPoolByDelayForCheck(adPos)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos
                // Timestamp is written before the put so the following cache check sees the entry
                // as fresh.
                mAdCacheTimes[adPos] = System.currentTimeMillis()
                putHighEcpmPoolCache(adPos, adHolder.getSuccessAdLoader())
                removeCacheIng(adPos)
                // Once the put has stored the loader, this check returns immediately. If the
                // loader was rejected, it schedules a retry instead.
                startLoadHighEcpmAdPoolByDelayForCheck(adPos)
            }

            // A shown ad is used up, so its entry leaves the pool; emptying the pool triggers a
            // full reload.
            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPos
                removeHighEcpmPoolCache(adPos, adHolder.getSuccessAdLoader())
            }
        })
        // Until a callback clears this mark, repeat preload calls for the position return early.
        setRequestCacheIng(adPos)
    }


    /**
     * Skips null loaders and those with `isHasTransferShow` set. The first loader stored for a
     * position stays until removed; later ones are ignored.
     */
    fun underStratumPutCache(adPos: String, cacheAdLoader: BaseAdLoader?) {
        if (cacheAdLoader == null) return
        if (cacheAdLoader.isHasTransferShow) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (stringAdLoaderHashMap.containsKey(adPos)) {
            //高eCPM广告位池中已经有此广告位缓存了
            stringAdLoaderHashMap[adPos]
            return
        }
        stringAdLoaderHashMap[adPos] = cacheAdLoader
    }

    /**
     * Flags the loader as pool-held before handing it to `underStratumPutCache`.
     */
    fun putHighEcpmPoolCache(adPos: String, adLoader: BaseAdLoader?) {
        if (adLoader == null) return
        adLoader.setHighEcpmPoolCache()
        underStratumPutCache(adPos, adLoader)
    }

    /**
     * Public entry for removal; the `adLoader` value is passed through to
     * `underStratumRemoveCache`.
     */
    fun removeHighEcpmPoolCache(key: String, adLoader: BaseAdLoader?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
        underStratumRemoveCache(key, adLoader)
    }
}
