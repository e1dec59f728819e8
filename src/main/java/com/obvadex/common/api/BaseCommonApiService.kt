/*
 * Builds the shared CommonApi2 service once, on first access, from NetworkApi and the provider's
 * base URL; the synchronized lazy gives concurrent callers one instance, returned by both the
 * property and the getter.
 */
package com.obvadex.common.api

import codec.bytes.text.CommonApi2
import codec.bytes.text.BaseUrlProvider
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import nu.vellania.catalyst.base.network.NetworkApi

val apiServiceLazy: Lazy<CommonApi2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
	val instance = NetworkApi.instance
	instance.create(CommonApi2::class.java, BaseUrlProvider.getBaseUrl())
}

/** 公共的 APIService */
val apiService: CommonApi2 get() = apiServiceLazy.value
@JvmName("commonApiService")
fun getApiService(): CommonApi2 = apiService
