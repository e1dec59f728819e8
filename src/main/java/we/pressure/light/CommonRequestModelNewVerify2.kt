/*
 * Reads the verification response and records the result in ConfigManager. It calls
 * ThinkingReporter.reportAppState and then passes the verify flag to the caller's block. Only a
 * successful HTTP response whose code field is not 200 produces true. A code of 200 or a failed
 * HTTP status produces false.
 */
package we.pressure.light

import codec.bytes.text.StringDecoder
import codec.bytes.text.ThinkingReporter
import nu.vellania.catalyst.base.config.ConfigManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class CommonRequestModelNewVerifySuccess(private val block: (Boolean) -> Unit) : (Response<ResponseBody>) -> Unit {

    override operator fun invoke(it: Response<ResponseBody>) {
        if (it.isSuccessful) {
            val result = it.body()?.string()
            // If the body is null or is not JSON, this constructor throws, so no flag is set and
            // block is never called.
            val jsonObject = JSONObject(result)
            if (jsonObject.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == 200) {
                val jsonObjectData = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // If the data object or its field is missing, the shutdown flag defaults to false.
                ConfigManager.isAppNewShutDown = jsonObjectData?.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ?: false
                // The verify flag must be set before reportAppState runs, so the report sees the
                // new value.
                ConfigManager.isAppNewVerify = false
                ThinkingReporter.reportAppState()
                block(false)
            } else {
                ConfigManager.isAppNewVerify = true
                ThinkingReporter.reportAppState()
                block(true)
            }
        } else {
            ConfigManager.isAppNewVerify = false
            ThinkingReporter.reportAppState()
            block(false)
        }
    }
}
