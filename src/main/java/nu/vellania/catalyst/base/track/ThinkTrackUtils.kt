/*
 * Builds a JSON property object from each call's arguments and hands it, under an event name, to
 * ThinkingReporter. Most public methods decode an event name and their property keys through
 * StringDecoder, fill an org.json JSONObject with a put per key, and then call trackEvent(String,
 * JSONObject?), which forwards to ThinkingReporter.trackEvent. The two key/value overloads build
 * the object from paired arguments and take the same route, while the one-argument trackEvent goes
 * to ThinkingReporter.trackSimpleEvent with no properties. The object keeps no state between calls
 * apart from TAG, so methods may be called in any order. Only trackLaunchLog has a gate, checking
 * ThinkingReporter.isSameDay first.
 */
package nu.vellania.catalyst.base.track

import codec.bytes.text.StringDecoder
import codec.bytes.text.ThinkingReporter
import org.json.JSONObject

object ThinkTrackUtils {
    /**
     * Decoded once, when the object is first initialized, rather than on every call.
     */
    private val TAG = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    /**
     * 广告曝光事件
     * @param ad_type 广告类型
     * @param ad_placement_name 广告位名称
     * @param ad_unit_id 广告ID
     * @param third_ad_platform 广告平台
     * @param realAdPos 真实广告位位置
     * @param innerAdPos 内部广告位标记
     * @param ad_app_name  广告所属的app名
     * @param ad_ecpm  广告的ecmp
     * @param entrance  广告所属的在主app的入口名
     */
    @JvmStatic
    fun trackAdShow(
        ad_type: String,
        innerAdPos: String,
        ad_ecpm: String,
        ad_placement_name: String,
        realAdPos: String,
        ad_unit_id: String,
        third_ad_platform: String,
        ad_app_name: String?,
        segment_id: String,
        todayTypeShowCount: Int = 0,
        totalTypeShowCount: Int = 0,
        todayPosIdShowCount: Int = 0,
        totalPosIdShowCount: Int = 0,
        entrance: String = ""
    ) {
        // The event name and every key below are decoded again on each call, so a key change has
        // to be made inside the StringDecoder arguments at that exact put.
        val eventName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        // All values put here are non-null, so every key is present in the sent object; org.json
        // drops a key when its value is null, which matters in the methods that take nullable
        // arguments.
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), third_ad_platform)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), realAdPos)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_unit_id)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_type)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_placement_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), innerAdPos)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), segment_id)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_ecpm.toDoubleOrNull() ?: 0.0)
        }
        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_type +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + third_ad_platform +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + realAdPos +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_unit_id +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_placement_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + innerAdPos +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_ecpm +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + segment_id +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_app_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + todayTypeShowCount +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + totalTypeShowCount +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + todayPosIdShowCount +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + totalPosIdShowCount +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + entrance
        // Only the JSONObject reaches the reporter; the strings built just above are not part of
        // what is tracked.
        trackEvent(eventName, eventObject)
    }

    /**
     * 广告请求事件（当前不上报）
     */
    @JvmStatic
    fun trackAdRequest(
        ad_type: String,
        innerAdPos: String,
        ad_placement_name: String,
        realAdPos: String
    ) {
        // This object stays local, because the method ends without calling trackEvent, so nothing
        // built here reaches ThinkingReporter.
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_type)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_placement_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), innerAdPos)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), realAdPos)
        }

        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_type +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + realAdPos +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_placement_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + innerAdPos
    }

    /**
     * 广告填充结果事件（当前不上报）
     */
    @JvmStatic
    fun trackAdResponse(
        ad_type: String,
        innerAdPos: String,
        ad_placement_name: String,
        realAdPos: String?,
        ad_unit_id: String?,
        third_ad_platform: String?,
        is_filled_success: Boolean,
        error_detail_code: Int? = 0,
        error_detail_info: String? = null
    ) {
        // Four of the values here are nullable; org.json removes a key whose value is null, so a
        // null platform, position, unit id or error info leaves that key out of the object.
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), third_ad_platform)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), realAdPos)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_type)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_placement_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), innerAdPos)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_unit_id)
            // Stored through the boolean overload, so it becomes a JSON true or false rather than
            // a string.
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), is_filled_success)
            // Converted with toString, so the code always yields a string key: the default 0
            // becomes "0", and an explicit null becomes the text "null" instead of being dropped.
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), error_detail_code.toString())
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), error_detail_info)
        }

        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_type +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + third_ad_platform +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + realAdPos +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_unit_id +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_placement_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + innerAdPos +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + is_filled_success +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + error_detail_code +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + error_detail_info
    }

    /**
     * 广告点击事件
     */
    @JvmStatic
    fun trackAdClick(
        ad_type: String,
        innerAdPos: String,
        ad_ecpm: String?,
        ad_placement_name: String,
        realAdPos: String,
        ad_unit_id: String,
        third_ad_platform: String,
        ad_app_name: String?,
        entrance: String = ""
    ) {
        // Click events go through trackEvent like show events, but their ecpm handling differs, as
        // shown below.
        val eventName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), third_ad_platform)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), realAdPos)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_unit_id)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_type)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_placement_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), innerAdPos)
            // The ecpm key is written only for a non-empty string: null or "" leaves it out, "3.2"
            // becomes 3.2, and "abc" parses to null, so org.json drops the key too. Unlike
            // trackAdShow, a bad value gives no 0.0.
            if (ad_ecpm.isNullOrEmpty().not())
                put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_ecpm?.toDoubleOrNull())
            // A null ad_app_name removes this key, while entrance defaults to "" and is therefore
            // always present, possibly as an empty string.
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_app_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), entrance)
        }
        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_type +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + third_ad_platform +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + realAdPos +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_unit_id +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_placement_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + innerAdPos +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_ecpm +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_app_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + entrance
        // Sends the click object, which has between six and nine keys depending on which nullable
        // values were given.
        trackEvent(eventName, eventObject)
    }

    /**
     * 广告关闭事件（当前不上报）
     */
    @JvmStatic
    fun trackAdClose(
        ad_type: String,
        innerAdPos: String,
        ad_ecpm: String,
        ad_placement_name: String,
        realAdPos: String,
        ad_unit_id: String,
        third_ad_platform: String,
        ad_app_name: String?
    ) {
        // Ecpm here falls back to 0.0 as in trackAdShow, but the object is not forwarded to
        // trackEvent before the method returns.
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), third_ad_platform)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), realAdPos)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_unit_id)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_type)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_placement_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), innerAdPos)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_ecpm.toDoubleOrNull() ?: 0.0)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_app_name)
        }
        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_type +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + third_ad_platform +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + realAdPos +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_unit_id +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_placement_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + innerAdPos +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_ecpm +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_app_name
    }

    /**
     * 广告开发者信息事件
     */
    @JvmStatic
    fun trackAdDevInfo(
        ad_type: String,
        innerAdPos: String,
        ad_ecpm: String,
        ad_placement_name: String,
        third_ad_id: String,
        third_ad_platform: String,
        ad_app_name: String?,
        ad_developer_name: String? = null,
        ad_package_name: String? = null,
        ad_app_desc: String? = null,
        ad_app_title: String? = null
    ) {
        // Decoded per call like the other event names, then passed to trackEvent at the end of
        // this method.
        val eventName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), third_ad_platform)
            // This event identifies the ad by third_ad_id and has no real ad position key, unlike
            // the show and click events.
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), third_ad_id)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_type)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_placement_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), innerAdPos)
            // Same fallback as trackAdShow: a missing or non-numeric ecpm string is sent as 0.0.
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_ecpm.toDoubleOrNull() ?: 0.0)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_app_name)
            // These four optional values default to null, so each key appears only when the caller
            // supplies a non-null value.
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_developer_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_package_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_app_desc)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ad_app_title)
        }
        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_type +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + third_ad_platform +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + third_ad_id +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_placement_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + innerAdPos +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_ecpm +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_app_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_app_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_developer_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_package_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_app_desc +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + ad_app_title
        // Sends the developer-info object; its key count varies with how many optional values were
        // non-null.
        trackEvent(eventName, eventObject)
    }

    /**
     * Sends one property holding num, stored through the int overload so it arrives as a JSON
     * number.
     */
    @JvmStatic
    fun trackPingPongEvent(num: Int) {
        val eventName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), num)
        }
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + num
        // Forwards through the shared JSONObject overload like every other event here.
        trackEvent(eventName, eventObject)
    }

    /**
     * TAB 事件（当前不上报）
     */
    @JvmStatic
    fun trackTABEvent(property_name: String, property_state: String? = null) {
        // With the default null state, org.json leaves property_state out, so the object holds
        // only the name; this object is also not forwarded before the method returns.
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), property_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), property_state)
        }
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + property_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + property_state
    }

    /**
     * 壁纸行为事件
     */
    @JvmStatic
    fun trackWallpaperEvent(property_name: String, property_state: String? = null) {
        // Wallpaper, widget and notify events share this two-property shape and differ only in the
        // decoded event name and keys.
        val eventName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), property_name)
            // Calling with only property_name leaves this key absent, because org.json removes a
            // key whose value is null.
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), property_state)
        }
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + property_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + property_state
        trackEvent(eventName, eventObject)
    }

    /**
     * 小组件行为事件
     */
    @JvmStatic
    fun trackWidgetEvent(property_name: String, property_state: String? = null) {
        // Same shape as the wallpaper event: the name is always present, and the state key only
        // when the state is non-null.
        val eventName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), property_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), property_state)
        }
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + property_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + property_state
        trackEvent(eventName, eventObject)
    }

    /**
     * 通知弹窗行为
     */
    @JvmStatic
    fun trackNotifyEvent(property_name: String, property_state: String? = null) {
        // Same two-property shape again; a null property_state gives a one-key object.
        val eventName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), property_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), property_state)
        }
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + property_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + property_state
        trackEvent(eventName, eventObject)
    }

    /**
     * 启动日志事件，只在当天内记录
     */
    @JvmStatic
    fun trackLaunchLog(property_name: String, property_state: String? = null) {
        // The check runs with the current time before any JSON is built, so when isSameDay returns
        // false the method exits and sends nothing.
        if (ThinkingReporter.isSameDay(System.currentTimeMillis()).not()) {
            //非当天 不记录
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            return
        }
        // Reached only after the same-day check has passed; from here on it follows the same
        // two-property path as the widget and notify events.
        val eventName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), property_name)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), property_state)
        }
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + property_name +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + property_state
        trackEvent(eventName, eventObject)
    }

    /**
     * 页面浏览结束事件
     */
    @JvmStatic
    fun trackPageViewEnd(page_id: String, entrance: String) {
        // Both parameters are non-null, so the sent object always holds both keys, though either
        // value may be an empty string.
        val eventName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), page_id)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), entrance)
        }
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + page_id +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + entrance
        trackEvent(eventName, eventObject)
    }

    /**
     * 页面浏览开始事件
     */
    @JvmStatic
    fun trackPageViewStart(page_id: String, entrance: String) {
        // Same two keys as the end event and differs only by the decoded event name, so both
        // events carry page_id and entrance.
        val eventName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val eventObject = JSONObject().apply {
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), page_id)
            put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), entrance)
        }
        val logMessage = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + page_id +
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + entrance
        trackEvent(eventName, eventObject)
    }

    /**
     * 按 key, value, key, value ... 的顺序组装事件属性，个数为奇数时补一个空值
     */
    @JvmStatic
    fun trackEvent(event: String, vararg keyAndValues: String) {
        // Arguments alternate key, value, key, value; for example ("a", "1", "b", "2") becomes {a:
        // "1", b: "2"}.
        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        val args = event + StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) + keyAndValues.toList()
        // toMutableList makes a new list, so the padding below changes this copy and leaves the
        // caller's array as it was.
        val keyValues = keyAndValues.toMutableList()
        // Padding makes the size even: ("a", "1", "b") becomes ["a", "1", "b", ""] and is sent as
        // {a: "1", b: ""}.
        if (keyValues.size % 2 != 0) {
            keyValues.add("")
        }
        // Any exception thrown while building or forwarding is caught and dropped, so the event is
        // simply not sent and the caller gets no signal.
        try {
            val eventObject = JSONObject()
            // Because the size is even, i + 1 is always in range. An empty vararg gives lastIndex
            // -1, so the loop does not run and an empty object is sent. A repeated key keeps its
            // last value.
            for (i in 0..keyValues.lastIndex step 2) {
                eventObject.put(keyValues[i], keyValues[i + 1])
            }
            trackEvent(event, eventObject)
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike the vararg version, this pads the caller's own list in place, so a list with an odd
     * size grows by one "" after the call.
     */
    @JvmStatic
    fun trackEvent(event: String, params: MutableList<Any>) {
        if (params.size % 2 != 0) {
            params.add("")
        }
        try {
            val eventObject = JSONObject()
            for (i in 0..params.lastIndex step 2) {
                // Keys come from toString on each even element, and values keep their own types; a
                // null value drops its key under org.json, and a repeated key keeps its last
                // value.
                eventObject.put(params[i].toString(), params[i + 1])
            }
            trackEvent(event, eventObject)
        } catch (e: Exception) {
        }
    }

    /**
     * Every object-based path in this file ends here; a null eventObject is passed on unchanged,
     * and its handling is left to ThinkingReporter.
     */
    @JvmStatic
    fun trackEvent(eventName: String, eventObject: JSONObject?) {
        ThinkingReporter.trackEvent(eventName, eventObject)
    }

    /**
     * Reports the event through trackSimpleEvent with no property object.
     */
    @JvmStatic
    fun trackEvent(eventName: String) {
        ThinkingReporter.trackSimpleEvent(eventName)
    }
}
