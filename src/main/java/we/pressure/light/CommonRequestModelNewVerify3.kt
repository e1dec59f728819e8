/*
 * Handles any AppException from the verification call the same way as a failed HTTP status: the
 * verify flag is cleared, the app state is reported and block receives false.
 */
package we.pressure.light

import codec.bytes.text.ThinkingReporter
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.network.AppException

class CommonRequestModelNewVerifyFailure(private val block: (Boolean) -> Unit) : (AppException) -> Unit {

    override operator fun invoke(it: AppException) {
        ConfigManager.isAppNewVerify = false
        ThinkingReporter.reportAppState()
        block(false)
    }
}
