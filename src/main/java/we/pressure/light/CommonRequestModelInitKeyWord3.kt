/*
 * Handles an AppException from the keyword request; ConfigManager is not touched on this path.
 */
package we.pressure.light

import codec.bytes.text.StringDecoder
import nu.vellania.catalyst.base.network.AppException

object CommonRequestModelInitKeyWordFailure : (AppException) -> Unit {

    override operator fun invoke(it: AppException) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.errorMsg
    }
}
