package codec.bytes.text

import nu.vellania.catalyst.base.track.ThinkTrackUtils
import org.json.JSONObject

object EventTracker {

/**
 * 上报两个键值字符串
 *
 * @param key1 键1
 * @param key2 键2
 */
@JvmStatic
fun trackPair(key1: String, key2: String) {
    val trackMap = JSONObject()
    trackMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    trackMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key1)
    trackMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key2)
    // 上报
    ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), trackMap)
}

/**
 * 上报特殊两个键值字符串
 *
 * @param key1 键1
 * @param key2 键2
 */
fun trackSecondPair(key1: String, key2: String) {
    val trackMap = JSONObject()
    trackMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    trackMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key1)
    trackMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key2)
    // 上报
    ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), trackMap)
}

/**
 * 上报多个键值字符串
 *
 * @param pairs 键值对
 */
@JvmStatic
fun trackPairs(vararg pairs: String) {
    val trackMap = JSONObject()
    trackMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    for (i in pairs.indices step 2) {
        trackMap.put(pairs[i], pairs[i + 1])
    }
    // 上报
    ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), trackMap)

}

/**
 * 上报信息
 *
 * @param key1 键1
 * @param key2 键2
 */
@JvmStatic
fun trackInfo(key1: String, key2: String) {
    val trackMap = JSONObject()
    trackMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    trackMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key1)
    trackMap.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), key2)
    // 上报
    ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), trackMap)
}

/** Reports an event with one key and value. */
@JvmStatic
fun onEvent(event: String, key: String, value: String) {
    ThinkTrackUtils.trackEvent(event, key, value)
}

/** Reports an error with one key and value, and the error. */
@JvmStatic
fun onError(event: String, key: String, value: String, error: Throwable) {
    ThinkTrackUtils.trackEvent(event, key, value, "error", error.toString())
}
}
