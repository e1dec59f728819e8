/*
 * Fetches A/B test settings from the common API, saves them in PreferenceStore2 and answers later
 * lookups from the saved copies. initApiAbTest sends signed, key-sorted parameters and saves the
 * response's inner object under a per-test key, which getApiAbTest reads back. initConfigABTest
 * saves the whole response body under one key, which getBucketAbTest parses into a flag and a
 * group number. trackCall sends signed parameters and ignores the outcome. Until an init call has
 * saved data, getApiAbTest returns null and getBucketAbTest returns (false, 0).
 */
package com.obvadex.suite.viewmodel

import codec.bytes.text.DeviceInfoCollector
import codec.bytes.text.PreferenceStore2
import codec.bytes.text.ResultCallback
import codec.bytes.text.SignatureBuilder
import codec.bytes.text.StringDecoder
import com.obvadex.suite.api.getCommonApi
import java.util.TreeMap
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.ext.requestNoCheck
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.utils.AppUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import nu.vellania.catalyst.base.viewmodel.BaseViewModel
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class BaseCommonRequestModel : BaseViewModel() {
    private val TAG =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Prefix for per-test preference keys: each test is stored under apiAbTest + abTestKey, so
     * repeating a fetch for the same key overwrites only that test's entry.
     */
    val apiAbTest =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * One preference key for the whole bucket configuration, so each successful initConfigABTest
     * replaces everything saved before.
     */
    val bucketAbTest =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun saveApiAbTest(abTestKey: String, data: String) {
        PreferenceStore2.save(apiAbTest + abTestKey, data)
    }

    private fun saveBucketAbTest(data: String) {
        PreferenceStore2.save(bucketAbTest, data)
    }

    /**
     * Both callbacks are optional; with a null call the response is still saved.
     */
    fun initApiAbTest(abTestKey: String, call: ResultCallback? = null) {
        requestNoCheck({
            // TreeMap orders entries by key, so the parameters iterate in the same order on every
            // call regardless of insertion order.
            val params = TreeMap<String, Any?>()
            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = abTestKey
            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                DeviceInfoCollector.resolveChannel(ContextUtil.get().application)
            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0
            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = BaseParams.params.productId
            val api = getCommonApi()
            val networkApi = NetworkApi.instance
            // the signature is added to the params before the body is built
            SignatureBuilder.addSignature(params, AppUtils.mSecret)
            api.getAbTest(networkApi.toJsonRequestBody(params))
        }, { response: Response<ResponseBody> ->

            if (response.isSuccessful) {
                // A null body ends the handler without calling onSuccess or onFailed, so the
                // caller gets no result.
                val strData = response.body()?.string() ?: return@requestNoCheck
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + strData
                val jsonObject = JSONObject(strData)
                val data = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // A missing or non-object data field counts as failure and nothing is saved, so
                // any previously saved value for this key stays.
                if (data == null) {
                    call?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return@requestNoCheck
                }
                saveApiAbTest(abTestKey, data.toString())
                // The caller gets the full raw body, while only the inner data object is saved.
                call?.onSuccess(strData)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                call?.onFailed(response.message())
            }

        }, { e ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.errorMsg
            call?.onFailed(e.errorMsg)
        })
    }

    /**
     * Sends no parameters and no signature, unlike the other two requests.
     */
    fun initConfigABTest(call: ResultCallback? = null) {

        requestNoCheck({
            getCommonApi().getNewUserProcess()
        }, { response: Response<ResponseBody> ->


            if (response.isSuccessful) {
                val strData = response.body()?.string() ?: return@requestNoCheck
                // The body is saved unparsed, so malformed JSON only surfaces later, when
                // getBucketAbTest builds a JSONObject from it.
                saveBucketAbTest(strData)
                call?.onSuccess(strData)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                call?.onFailed(response.message())
            }

        }, { e ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.errorMsg
            call?.onFailed(e.errorMsg)
        })

    }

    /**
     * The result is never reported: success and error handlers only compute local values, and
     * there is no callback.
     */
    fun trackCall(codeKey: String, value: Int) {
        requestNoCheck({

            val params = TreeMap<String, Any?>()
            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = codeKey
            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = value
            val api = getCommonApi()
            val networkApi = NetworkApi.instance
            // the signature is added to the params before the body is built
            SignatureBuilder.addSignature(params, AppUtils.mSecret)
            api.trackEscalation(networkApi.toJsonRequestBody(params))

        }, { response: Response<ResponseBody> ->
            if (response.isSuccessful) {
                val tag = TAG
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

        }, { e ->
            val tag = TAG
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

    }

    @Throws(JSONException::class)
    fun getApiAbTest(abTestKey: String): JSONObject? {
        // A missing entry loads as the empty default, giving null; a saved value that is not valid
        // JSON makes the constructor throw JSONException.
        val data = PreferenceStore2.load(apiAbTest + abTestKey, "")
        if (data.isEmpty()) return null

        return JSONObject(data)
    }

    fun getBucketAbTest(abTestKey: String): Pair<Boolean, Int> {
        // 0: not configured; 2: always (true, 1); otherwise (true, 1) only when
        // the last character of the channel is in the configured list, else (true, 2)

        val data = PreferenceStore2.load(bucketAbTest, "") ?: return Pair(false, 0)
        if (data.isEmpty()) return Pair(false, 0)
        val dataConfig = JSONObject(data)

        // On an empty channel, lastOrNull gives null and toString turns it into the text "null",
        // which is then compared like any other character.
        val ip5 = DeviceInfoCollector.resolveChannel(ContextUtil.get().application).lastOrNull()
        val ip5Str = ip5.toString()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val channelInfo = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$ip5Str" +
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" +
            "${DeviceInfoCollector.resolveChannel(ContextUtil.get().application)}"

        // optInt returns 0 when the key is absent, so an unconfigured test gives (false, 0) even
        // though other tests exist in the saved data.
        val token = dataConfig.optInt(abTestKey, 0)
        if (token == 0) return Pair(false, 0)
        if (token == 2) return Pair(true, 1)

        val abChannel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Matching is exact string equality against the pieces of the split list. For example, a
        // token of 1 with a channel ending in '7' gives (true, 1) only if "7" is one of the
        // pieces; otherwise it gives (true, 2).
        if (abChannel.split(StringDecoder.decode(byteArrayOf(), byteArrayOf())).contains(ip5Str)) {
            return Pair(true, 1)
        }
        return Pair(true, 2)
    }

}
