/*
 * Builds the error handler for the attribution request: it logs a launch event and then passes the
 * exception to the optional caller callback.
 */
package we.pressure.light

import codec.bytes.text.StringDecoder
import nu.vellania.catalyst.base.network.AppException
import garranor.osrket.scription.UmStaticsUtils

fun CommonRequestModelAttribution3(errorBlock: ((e: AppException) -> Unit)? = null,): (AppException) -> Unit {
    return { e ->
            UmStaticsUtils.trackLaunchEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        if (errorBlock != null) {
            errorBlock(e)
        }
    }
}
