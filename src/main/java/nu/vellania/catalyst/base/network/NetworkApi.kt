/*
 * Supplies the OkHttp and Retrofit settings that `ApiProvider` applies when building services. It
 * also holds one shared lazily built instance and a helper that turns maps into JSON request
 * bodies.
 */
package nu.vellania.catalyst.base.network

import codec.bytes.text.ApiProvider
import codec.bytes.text.HeaderInterceptor
import codec.bytes.text.LoggingInterceptor
import codec.bytes.text.StringDecoder
import codec.bytes.text.ilLllLLliLILiLIIiLiiLliLlliIiLiIlLlII
import nu.vellania.catalyst.base.utils.GsonHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class NetworkApi : ApiProvider() {

    // 添加拦截器和其他配置
    override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Interceptors run in the order added, so the logging interceptor sees the request as
        // `HeaderInterceptor` passes it on.
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(LoggingInterceptor())

        builder.retryOnConnectionFailure(true)
        // Each 20-second limit applies to its own phase (connect, read or write), not to the whole
        // call.
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)

        return builder
    }

    // Custom configuration for Retrofit
    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(ilLllLLliLILiLIIiLiiLliLlliIiLiIlLlII.createDefault())
        return builder
    }

    /**
     * `SYNCHRONIZED` lazy means concurrent first accesses still build exactly one `NetworkApi`.
     */
    companion object {
        // 创建 NetworkApi 的单例
        val instance: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    /**
     * Serializes the map with `GsonHelper` and wraps the text with the decoded media type. If
     * `toMediaTypeOrNull` returns null, the body carries no content type.
     */
    fun toJsonRequestBody(map: Map<String, Any?>): RequestBody {
        val gson = GsonHelper.toJson(map)
        return gson.toRequestBody(StringDecoder.tag(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull())
    }
}
