/*
 * An OkHttp interceptor that rebuilds each outgoing request with productId, channel and appVersion
 * headers, then passes it down the chain.
 */
package codec.bytes.text

import nu.vellania.catalyst.base.utils.AppUtils
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import nu.vellania.catalyst.base.product.ProductUtils
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the app's identity to every request: product, channel and version. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = ContextUtil.get().context
        // header() replaces any value already set under the same name instead of adding a second
        // one.
        val request = chain.request().newBuilder()
            .header("productId", ProductUtils.getProductId())
            .header("channel", ChannelUtils.getChannelFromApk(context))
            .header("appVersion", AppUtils.getAppVersionName(context, context.packageName))
            .build()
        return chain.proceed(request)
    }
}
