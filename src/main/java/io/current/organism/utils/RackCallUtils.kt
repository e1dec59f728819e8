/*
 * Gates and reports ad activity using daily show counts and a configured keyword list. isPassCall
 * compares today's show count for an ad type from AdShowCountCenter against fixed caps. trackAdDev
 * matches ad text against keywords from ConfigManager and sends one track call through
 * trackEscalation on a high-eCPM hit.
 */
package io.current.organism.utils

import codec.bytes.text.DeviceIdentifiers
import codec.bytes.text.StringDecoder
import io.current.organism.config.AdShowCountCenter
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.viewmodel.TrackRequestModel
import org.json.JSONObject

object RackCallUtils {

    @JvmStatic
    fun isPassCall(type: Int): Boolean {
        // Type 2 is capped at 8 shows a day, so with 8 already shown the call is refused.
        if (type == 2) {
            val count = AdShowCountCenter.getInstance().getTodayADTypeShowCount(type)
            if (count >= 8) {
                return false
            }
        }
        // The cap of 25 for type 6 applies only when the device ROM check passes; on other devices
        // type 6 has no cap.
        if (DeviceIdentifiers.isXiaomiRom()) {
            if (type == 6) {
                val ecCount = AdShowCountCenter.getInstance().getTodayADTypeShowCount(type)
                if (ecCount >= 25) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 埋点投放信息
     */
    private fun trackEscalation(key: String, status: Int) {
        val requestModel = TrackRequestModel()
        requestModel.trackCall(key, status)
    }

    /**
     * 关键词统计字段
     */
    fun trackAdDev(ad_app_desc: String, ad_app_title: String, ad_ecpm: String) {
        // An eCPM that fails to parse leaves number at 0.0, below the 200 threshold, so nothing is
        // tracked.
        var number = 0.0
        try {
            number = ad_ecpm.toDouble()
        } catch (e: Exception) {
        }
        val keyWords = ConfigManager.keyWordHighEcpm
        if (keyWords.isEmpty()) return
        val jsonObject = JSONObject(keyWords)
        if (keyWords.isNotEmpty()) {
            val jsonArray = jsonObject.getJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val length = jsonArray.length()
            // The description is checked before the title, and break stops at the first match, so
            // at most one track call is sent.
            for (i in 0 until length) {
                val keyWord = jsonArray.getString(i)
                if (ad_app_desc.contains(keyWord) && number >= 200) {
                    trackEscalation(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                    break
                }
                if (ad_app_title.contains(keyWord) && number >= 200) {
                    trackEscalation(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                    break
                }
            }
        }
    }
}
