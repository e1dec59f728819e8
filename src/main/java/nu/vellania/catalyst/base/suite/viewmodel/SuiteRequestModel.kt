/*
 * Runs server calls through the request and requestNoCheck helpers and passes the results to
 * optional callbacks. Each call builds its request in the first lambda and handles success and
 * error in the next two. requestNoCheck hands back the raw HTTP response, while request hands back
 * an already parsed list. The city config and suite info calls share state through SuiteHelper: a
 * saved request time and a saved value. CDateUtils.isSameDay compares that saved time with the
 * current time to skip a network call within the same day.
 */
package nu.vellania.catalyst.base.suite.viewmodel

import codec.bytes.text.DeviceIdentifiers
import codec.bytes.text.DeviceInfoCollector
import codec.bytes.text.StringDecoder
import codec.bytes.text.NetworkStatus
import nu.vellania.catalyst.base.ext.request
import nu.vellania.catalyst.base.ext.requestNoCheck
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService
import nu.vellania.catalyst.base.product.ProductUtils
import nu.vellania.catalyst.base.suite.SuiteHelper
import nu.vellania.catalyst.base.suite.bean.SuiteInfo
import nu.vellania.catalyst.base.utils.CDateUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import nu.vellania.catalyst.base.utils.GsonHelper
import nu.vellania.catalyst.base.utils.TestUtils
import nu.vellania.catalyst.base.viewmodel.BaseViewModel
import androidx.security.crypto.RiskManager
import org.json.JSONObject
import java.util.TreeMap

/**
 * Holds no cached state itself; all saved times and values live in SuiteHelper, so every instance
 * shares the same daily cache.
 */
class SuiteRequestModel : BaseViewModel() {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Sends the device's risk-check results to the server
    fun hrc() {
        requestNoCheck({
            val context = ContextUtil.get().getContext()
            // A TreeMap orders entries by key, so the JSON field order is fixed; two keys that
            // decode to the same text would overwrite each other.
            val map: MutableMap<String, Any> = TreeMap()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                DeviceInfoCollector.resolveChannel(context)
            // orEmpty turns a missing OAID into an empty string, so the body never carries null
            // here.
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                DeviceIdentifiers.getOaid().orEmpty()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                ProductUtils.getProductId()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                RiskManager.isAppExist()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                RiskManager.isMagisk()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                RiskManager.isFridaHook()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                RiskManager.isHook()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                RiskManager.isInRoot()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                DeviceIdentifiers.isSecureFlagSet(context)
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                DeviceIdentifiers.isSecureFlagEnabled(context)
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                RiskManager.isInVirtualApp()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                NetworkStatus.isVpnActive()

            // The checks above run inside the request lambda, so each hrc call gathers fresh
            // results.
            val body = NetworkApi.instance.toJsonRequestBody(map)
            apiService.hrc(body)
        }, { rsp ->
            if (rsp.isSuccessful) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }, { err ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
    }

    /**
     * Posts a two-field body holding codeKey and value under their decoded keys; no callback is
     * offered, so callers cannot learn the outcome.
     */
    fun trackCall(codeKey: String, value: Int) {
        requestNoCheck ({
            val map: MutableMap<String, Any> = TreeMap()
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = codeKey
            map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = value

            val body = NetworkApi.instance.toJsonRequestBody(map)


            apiService.trackEscalation(body)
        }, { rsp ->
            if (rsp.isSuccessful) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }, { err ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
    }

    // The city config is fetched at most once a day; otherwise the saved value is used
    fun getCityConfig(block: ((Boolean) -> Unit)? = null) {
        // Example: a request time saved at 08:00 today and a call at 20:00 return the stored flag
        // without a fetch; a call tomorrow goes on to fetch.
        if (CDateUtils.isSameDay(SuiteHelper.getCityConfigRequestTime(), System.currentTimeMillis())) {
            block?.invoke(SuiteHelper.getCityConfig())
            return
        }

        // The time is saved before the request, so a failed or rejected fetch still blocks further
        // fetches until the next day. Later calls that day replay the previously stored flag.
        SuiteHelper.saveCityConfigRequestTime()

        // On error the callback receives true and the stored flag stays unchanged.
        requestNoCheck({
            apiService.fetchCityConfig()
        }, { rsp ->
            if (rsp.isSuccessful) {
                // The body is read once here. The response counts only when its decoded status
                // field equals 200; otherwise block is not called.
                val json = JSONObject(rsp.body()?.string())
                if (json.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == 200) {
                    val data = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val open = data.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val time = data.optLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    data.toString()
                    // Only the open flag is persisted; this is what SuiteHelper.getCityConfig
                    // returns in the same-day branch.
                    SuiteHelper.saveCityConfig(open)

                    block?.invoke(open)
                }
            }
        }, { err ->
            block?.invoke(true)
        })
    }

    /**
     * Always fetches, neither reading nor updating the saved request time, yet it overwrites the
     * stored flag that getCityConfig later replays. On error it reports true with the current
     * time.
     */
    fun getCityConfigRealTime(block: ((Boolean, Long) -> Unit)? = null) {

        requestNoCheck({
            apiService.fetchCityConfig()
        }, { rsp ->
            if (rsp.isSuccessful) {
                val json = JSONObject(rsp.body()?.string())
                if (json.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == 200) {
                    val data = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val open = data.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val time = data.optLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    data.toString()
                    SuiteHelper.saveCityConfig(open)

                    // If the data object has no time field, optLong yields 0.
                    block?.invoke(open, time)
                }
            }
        }, { err ->
            block?.invoke(true, System.currentTimeMillis())
        })
    }

    fun getSuiteInfo(block: ((List<SuiteInfo>?) -> Unit)? = null) {
        // The cache is used only when the last request was today and the saved JSON is non-empty;
        // a null or empty string falls through to a fetch.
        if (CDateUtils.isSameDay(SuiteHelper.getRequestTime(), System.currentTimeMillis())) {
            val config = SuiteHelper.getConfig()
            if (!config.isNullOrEmpty()) {
                block?.invoke(GsonHelper.fromJsonArray(config, SuiteInfo::class.java))
                return
            }
        }

        request({
            apiService.fetchSuiteInfo()
        }, { sources ->
            if (sources.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                block?.invoke(null)
                return@request
            }

            if (TestUtils.isDebug()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sources
            }
            // Both writes happen only for a non-empty list, and the same-day branch above replays
            // them through GsonHelper.fromJsonArray.
            SuiteHelper.saveRequestTime()
            SuiteHelper.saveConfig(GsonHelper.toJson(sources))

            block?.invoke(sources)
        }, { err ->
            block?.invoke(null)
        })
    }



}
