/*
 * Builds the success handler for the attribution request. The handler caches the returned user
 * info as JSON, takes the natural-user flag and channel from it, and reports launch and tracking
 * events. Only while the stored attribution counter equals 1 does it also save the timestamp and
 * send a one-time event. The counter goes up on every call. Non-buyers wait for a city
 * configuration lookup before the login time, callback and reporter steps run, while buyers run
 * those steps at once.
 */
package we.pressure.light

import codec.bytes.text.StringDecoder
import codec.bytes.text.ThinkingReporter
import com.qq.e.comm.managers.setting.GlobalSetting
import nu.vellania.catalyst.base.account.bean.AttrUserInfo
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.suite.viewmodel.SuiteRequestModel
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.GsonHelper
import org.json.JSONObject
import garranor.osrket.scription.UmStaticsUtils

fun CommonRequestModelAttribution2(
    successBlock: ((paySuccess: Boolean) -> Unit)? = null,
): (AttrUserInfo) -> Unit {

    return { attrUserInfo ->
        val keyUserInfo = GsonHelper.toJson(attrUserInfo)
        ConfigManager.keyUserInfo = keyUserInfo
        var paySuccess = attrUserInfo.isBuy
        val mediaSource = attrUserInfo.channel
        val attrTime = attrUserInfo.timestamp
        // A user whose purchase flag is false is marked as a natural user.
        ChannelUtils.setNatureUser(!attrUserInfo.isBuy)
        // A null or empty channel leaves the stored channel unchanged.
        if (!mediaSource.isNullOrEmpty()) {
            ChannelUtils.setChannel(mediaSource)
        }
        val state = if (paySuccess) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        UmStaticsUtils.trackLaunchEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)
        // The increment below comes after this check, so once the counter passes 1 this block
        // never runs again.
        if (ConfigManager.keyCountAttribution == 1) {
            ConfigManager.keyAttrTimeStamp = attrTime
            val properties = JSONObject()
            properties.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (paySuccess) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), properties)
        }
        ConfigManager.keyCountAttribution = ConfigManager.keyCountAttribution + 1
        // Auditing mode is the inverse of the buyer flag.
        ConfigManager.isAuditing = !paySuccess

        if (!paySuccess) {
            // The remaining steps run inside this callback, after the city blacklist flag has been
            // stored.
            SuiteRequestModel().getCityConfig { cBlack ->
                ConfigManager.isCityBlack = cBlack
                // The login time is written only while it is still 0, so the first recorded time
                // is kept.
                if (ConfigManager.key_ta_event_user_login_time == 0L) {
                    ConfigManager.key_ta_event_user_login_time = System.currentTimeMillis()
                }
                successBlock?.let { successBlock(paySuccess) }
                // The reporter calls follow the caller's callback, in the same order on both
                // branches.
                ThinkingReporter.setCommonProperties()
                ThinkingReporter.identifyUser()
                ThinkingReporter.reportUserInfo()
            }
        } else {
            if (paySuccess) {
                GlobalSetting.setEnableCollectAppInstallStatus(true)
            }
            if (ConfigManager.key_ta_event_user_login_time == 0L) {
                ConfigManager.key_ta_event_user_login_time = System.currentTimeMillis()
            }
            successBlock?.let { successBlock(paySuccess) }
            ThinkingReporter.setCommonProperties()
            ThinkingReporter.identifyUser()
            ThinkingReporter.reportUserInfo()
        }

    }
}
