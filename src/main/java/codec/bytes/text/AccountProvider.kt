package codec.bytes.text

import nu.vellania.catalyst.base.account.bean.AttrUserInfo
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.utils.GsonHelper

/** The user's attribution info, as the attribution answer stored it in ConfigManager. */
object AccountProvider {
    @JvmStatic
    fun getAccountInfo(): AttrUserInfo? = try {
        GsonHelper.fromJson(ConfigManager.keyUserInfo, AttrUserInfo::class.java)
    } catch (e: Exception) {
        null
    }
}
