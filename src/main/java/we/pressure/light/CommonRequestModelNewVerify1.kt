/*
 * Sends the new verification request. It collects the package name, version name, version code, a
 * constant zero and the channel read from the APK into a map. It serializes that map into a JSON
 * request body and posts it through the API service. The raw response is returned without being
 * parsed.
 */
package we.pressure.light

import codec.bytes.text.StringDecoder
import com.blankj.utilcode.util.AppUtils
import java.util.TreeMap
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.getApiService
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 新版联网校验
 */
class CommonRequestModelNewVerify {

    suspend operator fun invoke(): Response<ResponseBody> {
        // A TreeMap returns its entries in sorted key order, not insertion order; a repeated key
        // replaces the earlier value.
        val map = TreeMap<String, Any>().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ContextUtil.get().context.packageName,
            )
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppUtils.getAppVersionName())
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppUtils.getAppVersionCode())
            // The value 0 is the same on every call.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ChannelUtils.getChannelFromApk(ContextUtil.get().context)
            )

        }
        return getApiService().newVerify(NetworkApi.instance.toJsonRequestBody(map))
    }
}
