/*
 * Builds analytics events and hands them to ThinkTrackUtils, either from alternating key/value
 * strings or from a ready JSON object. The launch variants record a process, a message and the
 * milliseconds since lastProcessTime, then move lastProcessTime forward. Each launch event
 * therefore measures the gap since the previous launch event or since resetStartTime. Field keys
 * and the launch event name come from StringDecoder.
 */
package garranor.osrket.scription

import codec.bytes.text.DeviceIdentifiers
import codec.bytes.text.StringDecoder
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashMap

object UmStaticsUtils {

    @JvmField
    val LAUNCH_TAG: String
    /**
     * Starts at 0, so a launch event sent before resetStartTime or any earlier launch event
     * reports the whole current epoch time in millis as elapsed.
     */
    private var lastProcessTime: Long = 0
    init {
        val bs = byteArrayOf()
        val ds = byteArrayOf()
        LAUNCH_TAG = StringDecoder.decode(bs, ds)
    }

    private fun jsonObjectToMap(jsonObject: JSONObject): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject.optString(key)
            map[key] = value
        }
        return map
    }

    @JvmStatic
    fun trackEvent(event: String, vararg keyAndValues: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val crashInfo = keyAndValues.contentToString()
        val eventKey = event + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + crashInfo

        val bundle = keyAndValues.toMutableList()
        // Pad a trailing key that has no value
        if (bundle.size % 2 != 0) {
            bundle.add("")
        }
        try {
            val jsonObject = JSONObject()
            // Visits even indices only, reading each key with the value after it; an empty vararg
            // gives the empty range 0..-1 and an empty JSON object is still sent.
            for (i in 0..bundle.size - 1 step 2) {
                val key = bundle[i]
                val value = bundle[i + 1]
                // A repeated key replaces the earlier value, so the last pair wins.
                jsonObject.put(key, value)
            }
            // Any exception from building or sending the event is caught and dropped here, so
            // callers of this overload never see a failure.
            trackEvent(event, jsonObject)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun trackLaunchEvent(process: String, message: String) {
        val event = JSONObject()
        event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), process)
        event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        // The Android ID is read only when ConfigManager.isAgreePrivacy is true; otherwise a fixed
        // decoded string goes into the same field.
        event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (ConfigManager.isAgreePrivacy) {
            DeviceIdentifiers.getAndroidId(ContextUtil.get().context)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (System.currentTimeMillis() - lastProcessTime))

        val eventKey = process + "" + message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - lastProcessTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Reset only after the elapsed value has been stored, so the next launch event measures
        // from this call.
        lastProcessTime = System.currentTimeMillis()
        trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    fun resetStartTime() {
        lastProcessTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun trackEvent(event: String, jsonObject: JSONObject?) {
        // A null object selects the ThinkTrackUtils call without a payload.
        if (jsonObject == null) {
            ThinkTrackUtils.trackEvent(event)
        } else {
            ThinkTrackUtils.trackEvent(event, jsonObject)
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun trackLaunchEvent(process: String, message: String, vararg keyAndValues: String) {
        val event = JSONObject()
        event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), process)
        event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        event.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (System.currentTimeMillis() - lastProcessTime))

        val bundleList = keyAndValues.toMutableList()
        if (bundleList.size % 2 != 0) {
            bundleList.add("")
        }

        for (i in 0..bundleList.size - 1 step 2) {
            val key = bundleList[i]
            val value = bundleList[i + 1]
            // Caller pairs are written after the fixed fields, so a caller key equal to one of
            // them overwrites it.
            event.put(key, value)
        }

        val eventKey = process + "" + message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - lastProcessTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        lastProcessTime = System.currentTimeMillis()
        trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

}
