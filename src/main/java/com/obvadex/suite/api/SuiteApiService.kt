package com.obvadex.suite.api

import codec.bytes.text.CommonApi2
import nu.vellania.catalyst.base.network.ApiService

/** The suite module's APIs: the app's ApiService and the common API. */
fun getSuiteApiService(): ApiService = nu.vellania.catalyst.base.network.apiService

fun getCommonApi(): CommonApi2 = com.obvadex.common.api.apiService
