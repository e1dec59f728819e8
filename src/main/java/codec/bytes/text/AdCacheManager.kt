/*
 * Keeps at most one loaded ad loader per ad position key in a shared pool, loading through
 * MAdHolder and showing from the pool on demand. loadAd skips work when hasValidLoader finds a
 * fresh pooled loader; otherwise it loads, and on success it records the load time and pools the
 * holder's successful loader. Showing a pooled ad removes its entry, and a new load of that key
 * starts only once the whole pool is empty. Listeners are stored per key in currentListeners, and
 * the internal callbacks forward failure, show and close events to whichever listener is stored
 * when each event fires.
 */
package codec.bytes.text

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ActivityUtils
import io.current.organism.ErrorInfo
import io.current.organism.consts.AdPosTypeName
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.BaseAdLoader
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * 广告缓存管理器。
 *
 * 负责广告加载、缓存和展示，支持多广告位场景：
 * - [loadAd]：加载指定广告位
 * - [showCachedAd]：展示缓存广告
 */
@SuppressLint("StaticFieldLeak")
object AdCacheManager {
  val TAG = StringDecoder.tag(
    byteArrayOf(),
    byteArrayOf()
  )

  /** 缓存过期时间，默认 30 分钟 */
  var cacheExpireMillis: Long = TimeUnit.MINUTES.toMillis(30)

  /** 广告加载成功时间记录 */
  private val loadSuccessTimes: ConcurrentMap<String, Long> = ConcurrentHashMap()

  /** 广告缓存池：key=广告位 ID，value=已加载的 BaseAdLoader */
  private val loaderPool = ConcurrentHashMap<String, BaseAdLoader>()

  /** 读写锁 */
  private val lock: ReadWriteLock = ReentrantReadWriteLock()

  /** 正在加载中的广告位集合 */
  private val pendingKeys = mutableSetOf<String>()

  /** 各广告位当前的监听器引用 */
  private val currentListeners = mutableMapOf<String, SimpleAdListener?>()

  /**
   * 展示指定广告位的缓存广告。
   *
   * 缓存池为空时回调展示失败；未找到该广告位的缓存时返回 null。
   */
  fun showCachedAd(key: String, listener: SimpleAdListener?): BaseAdLoader? {
    // Stored before any check so that later events from a load already in flight for this key
    // reach this listener.
    currentListeners[key] = listener
    val activity = ActivityUtils.getTopActivity()
    // Only a fully empty pool reports a show failure; if the pool holds other keys but not this
    // one, null is returned with no callback.
    if (loaderPool.isEmpty()) {
      listener?.onAdShowFailed(
        ErrorInfo(
          -1,
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          )
        )
      )
      return null
    }
    val loader = loaderPool[key] ?: return null
    // The callbacks attached in loadAd then handle removal from the pool and listener
    // notification.
    loader.showAfterLoad(activity)
    return loader
  }

  /**
   * 将[loader]放入缓存
   */
  private fun cacheLoader(key: String, loader: BaseAdLoader?) {
    loader?.setHighEcpmPoolCache()
    putLoaderIfAbsent(key, loader)
  }

  /**
   * 尝试将[loader]放入缓存
   */
  private fun putLoaderIfAbsent(key: String, loader: BaseAdLoader?) {
    if (loader == null) return
    // Loaders reporting isHasTransferShow() are never pooled.
    if (loader.isHasTransferShow()) {
      StringDecoder.tag(
        byteArrayOf(),
        byteArrayOf()
      )
      return
    }

    // Both branches store the new loader, so a newer successful loader always replaces the key's
    // entry.
    if (loaderPool.containsKey(key)) {
      val old = loaderPool[key]
      // 旧loader已过期, 换成新加载成功的
      loaderPool[key] = loader
    } else {
      loaderPool[key] = loader
    }
  }

  /**
   * 检查广告缓存是否过期
   * @param key 广告缓存唯一标识
   * @return true 如果过期或无记录
   */
  private fun isExpired(key: String): Boolean {
    // A key with no recorded time counts as expired. Example: loaded at t=0 with the default
    // 1,800,000 ms, a check at exactly t=1,800,000 returns true because of >=.
    val lastSuccess = loadSuccessTimes[key] ?: return true
    return System.currentTimeMillis() - lastSuccess >= cacheExpireMillis
  }

  /**
   * 移除[key]对应的loader
   * @param key 广告缓存唯一标识
   */
  private fun logAndRemoveLoader(key: String, loader: BaseAdLoader?) {
    val msg =
      StringDecoder.tag(
        byteArrayOf(),
        byteArrayOf()
      ) + key
    removeLoaderEntry(key, loader)
  }

  /**
   * 尝试移除[key]对应的loader
   * @param key 广告缓存唯一标识
   * @param loader 广告加载器
   */
  private fun removeLoaderEntry(key: String?, loader: BaseAdLoader?) {
    if (key == null) return
    if (loaderPool.containsKey(key)) {
      loaderPool.remove(key)
    }
    StringDecoder.tag(
      byteArrayOf(),
      byteArrayOf()
    )
    // 仅当全局缓存为空时才触发下一轮加载
    if (loaderPool.isEmpty()) {
      // Showing key A while key B is still pooled leaves A unloaded until B also goes; the refill
      // uses loadAd defaults, so isFull is false and no listener is replaced.
      loadAd(key)
    }
  }

  /**
   * 判断指定广告位是否存在有效缓存加载器。
   *
   * 检查顺序：参数空校验 → 缓存池空校验 → 过期校验 → 缓存命中校验。
   *
   * @param key 广告缓存唯一标识
   * @return true 表示存在有效缓存加载器
   */
  private fun hasValidLoader(key: String): Boolean {
    if (key.isEmpty()) {
      return false
    }
    if (loaderPool.isEmpty()) {
      return false
    }
    if (isExpired(key)) {
      StringDecoder.tag(
        byteArrayOf(),
        byteArrayOf()
      ) + key + StringDecoder.tag(
        byteArrayOf(),
        byteArrayOf()
      )
      return false
    }
    // Expiry is checked first, so a key whose loader was removed after showing can pass isExpired
    // and still fail here.
    if (!loaderPool.containsKey(key)) {
      return false
    }
    StringDecoder.tag(
      byteArrayOf(),
      byteArrayOf()
    ) + key + StringDecoder.tag(
      byteArrayOf(),
      byteArrayOf()
    )
    return true
  }

  /**
   * 加载指定广告位；已有未过期的缓存时直接返回。
   *
   * @param adPosId  广告位 ID
   * @param canCache 写入加载参数的 full 标记
   * @param listener 广告监听器
   */
  fun loadAd(adPosId: String, canCache: Boolean = false, listener: SimpleAdListener? = null) {
    // On this early return the listener argument is not stored, so it receives no events from this
    // call.
    if (hasValidLoader(adPosId)) {
      StringDecoder.tag(
        byteArrayOf(),
        byteArrayOf()
      ) + adPosId + StringDecoder.tag(
        byteArrayOf(),
        byteArrayOf()
      )
      return
    }
    // 存储当前广告位的监听器引用
    listener?.let { currentListeners[adPosId] = it }

    val activity = ActivityUtils.getTopActivity()
    val params = AdHolderParams()
    params.adType =
      AdPosTypeName.getInstance().getAdType(adPosId).toInt()
    // canCache only sets isFull on the load parameters.
    params.isFull = canCache
    val holder = MAdHolder()

    // 标记当前广告位是否首次展示，用于仅通知一次
    var firstShow = true

    holder.load(
      activity,
      adPosId,
      params,
      object : SimpleAdListener() {
        override fun onAdLoaded() {
          super.onAdLoaded()
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          )
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          ) + adPosId + StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          )
          // The time is recorded even when cacheLoader then declines the loader, whether it is
          // null or reports a transfer show.
          loadSuccessTimes[adPosId] = System.currentTimeMillis()
          cacheLoader(adPosId, holder.getSuccessAdLoader())
          removePendingKey(adPosId)
        }

        override fun onAdFailed(msg: String?) {
          super.onAdFailed(msg)
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          )
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          ) + adPosId + StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          )
          removePendingKey(adPosId)
          // Forwarded to the listener stored at this moment, which a later showCachedAd may have
          // replaced.
          currentListeners[adPosId]?.onAdFailed(msg)
        }

        override fun onAdShowed() {
          super.onAdShowed()
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          )
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          ) + adPosId + StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          )
          // The entry is removed, and a refill may start, before the listener is notified.
          logAndRemoveLoader(adPosId, holder.getSuccessAdLoader())
          // 仅首次展示时通知
          if (firstShow) {
            // firstShow belongs to this loadAd call, so repeated onAdShowed callbacks from one
            // holder notify the listener once, while removal above runs every time.
            firstShow = false
            currentListeners[adPosId]?.onAdShowed()
          }
        }

        override fun onAdShowFailed(msg: ErrorInfo?) {
          super.onAdShowFailed(msg)
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          )
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          ) + adPosId + StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          ) + msg?.message
          currentListeners[adPosId]?.onAdShowFailed(msg)
        }

        override fun onAdClosed() {
          super.onAdClosed()
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          )
          StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          ) + adPosId + StringDecoder.tag(
            byteArrayOf(),
            byteArrayOf()
          )
          // Close events are forwarded on every call, without the once-only guard used for shows.
          currentListeners[adPosId]?.onAdClosed()
        }
      }
    )
  }

  /**
   * 移除指定广告位的待加载标记。
   *
   * @param tagId 广告位 ID
   */
  private fun removePendingKey(tagId: String) {
    // pendingKeys is changed under the write lock.
    lock.writeLock().withLock {
      pendingKeys.remove(tagId)
    }
  }
}
