package codec.bytes.text

import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.utils.AppUtils
import nu.vellania.catalyst.base.utils.ContextUtil

/** Process and privacy switches of the app's channel. */
object ChannelConfig {
    /** A process other than the app's main one: the app decides there which sub-processes stop early. */
    @JvmStatic
    fun needsProcessCheck(): Boolean {
        val context = ContextUtil.get().context
        return AppUtils.getCurProcessName(context) != context.packageName
    }

    /** Until the user agrees to the privacy terms, no installed-app list and no device ids go to the ad SDKs. */
    @JvmStatic
    fun isRestrictedMode(): Boolean = !ConfigManager.isAgreePrivacy
}
