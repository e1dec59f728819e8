/*
 * Handles the keyword request's response by saving the raw body text into
 * ConfigManager.keyWordHighEcpm; a failed HTTP status leaves the stored value unchanged.
 */
package we.pressure.light

import codec.bytes.text.StringDecoder
import nu.vellania.catalyst.base.config.ConfigManager
import okhttp3.ResponseBody
import retrofit2.Response

object CommonRequestModelInitKeyWordSuccess : (Response<ResponseBody>) -> Unit {

    override operator fun invoke(it: Response<ResponseBody>) {
        if (it.isSuccessful) {
            // The body is read as one string, which consumes it; a null body ends the handler with
            // nothing saved.
            val body = it.body()?.string() ?: return
            ConfigManager.keyWordHighEcpm = body
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + body
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
