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
            val jsonObject = JSONObject(result)
            if (jsonObject.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == 200) {
                val jsonObjectData = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ConfigManager.setAppNewShutDown(
                    jsonObjectData?.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ?: false)
                ConfigManager.setAppNewVerify(false)
                ThinkingReporter.refreshState()
                block(false)
            } else {
                ConfigManager.setAppNewVerify(true)
                ThinkingReporter.refreshState()
                block(true)
            }
        } else {
            ConfigManager.setAppNewVerify(false)
            ThinkingReporter.refreshState()
            block(false)
        }
    }
}
