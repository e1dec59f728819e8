/*
 * Exposes a single `ApiService` built on first use from the shared `NetworkApi` and the base URL,
 * with a getter named for Java callers.
 */
@file:JvmName("NetworkApiKt")

package nu.vellania.catalyst.base.network

import codec.bytes.text.BaseUrlProvider

val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.instance.create(ApiService::class.java, BaseUrlProvider.getBaseUrl())
}

@JvmName("apiServiceOf")
fun getApiService(): ApiService = apiService
