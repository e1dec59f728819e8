package codec.bytes.text

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the Retrofit services. Subclasses add their interceptors and converters. Every request goes to the
 * server that the app's settings name (BaseUrlProvider), the absolute URLs in the services included.
 */
abstract class ApiProvider {

    abstract fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder

    fun <T> create(serviceClass: Class<T>, baseUrl: String): T {
        val server = BaseUrlProvider.getBaseUrl().toHttpUrl()
        val client = configureClient(OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }).build()
        return configureRetrofit(Retrofit.Builder().baseUrl(baseUrl).client(client)).build().create(serviceClass)
    }
}
