package nu.vellania.catalyst.base.suite.viewmodel

import codec.bytes.text.DeviceIdentifiers
import codec.bytes.text.DeviceInfoCollector
import codec.bytes.text.LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL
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

class SuiteRequestModel : BaseViewModel() {
    private val TAG = LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())

    // Sends the device's risk-check results to the server
    fun hrc() {
        requestNoCheck({
            val context = ContextUtil.get().getContext()
            val map: MutableMap<String, Any> = TreeMap()
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                DeviceInfoCollector.instance.resolveChannel(context)
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                DeviceIdentifiers.readOaid()
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                ProductUtils.getProductId()
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                RiskManager.isAppExist()
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                RiskManager.isMagisk()
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                RiskManager.isFridaHook()
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                RiskManager.isHook()
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                RiskManager.isInRoot()
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                DeviceIdentifiers.isSecureFlagSet(context)
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                DeviceIdentifiers.isSecureFlagEnabled(context)
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                RiskManager.isInVirtualApp()
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] =
                NetworkStatus.isVpnActive()

            val body = NetworkApi.getInstance().toJsonRequestBody(map)
            apiService.hrc(body)
        }, { rsp ->
            if (rsp.isSuccessful) {
                LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
                LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
            } else {
                LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
                LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
            }
        }, { err ->
            LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
            LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
        })
    }

    fun trackCall(codeKey: String, value: Int) {
        requestNoCheck ({
            val map: MutableMap<String, Any> = TreeMap()
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] = codeKey
            map[LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())] = value

            val body = NetworkApi.getInstance().toJsonRequestBody(map)


            apiService.trackEscalation(body)
        }, { rsp ->
            if (rsp.isSuccessful) {
                LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
            }
        }, { err ->
            LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
        })
    }

    // The city config is fetched at most once a day; otherwise the saved value is used
    fun getCityConfig(block: ((Boolean) -> Unit)? = null) {
        if (CDateUtils.isSameDay(SuiteHelper.getCityConfigRequestTime(), System.currentTimeMillis())) {
            block?.invoke(SuiteHelper.getCityConfig())
            return
        }

        SuiteHelper.saveCityConfigRequestTime()

        requestNoCheck({
            apiService.fetchCityConfig()
        }, { rsp ->
            if (rsp.isSuccessful) {
                val json = JSONObject(rsp.body()?.string())
                if (json.optInt(LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())) == 200) {
                    val data = json.optJSONObject(LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf()))
                    val open = data.optBoolean(LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf()))
                    val time = data.optLong(LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf()))
                    LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
                    data.toString()
                    SuiteHelper.saveCityConfig(open)

                    block?.invoke(open)
                }
            }
        }, { err ->
            block?.invoke(true)
        })
    }

    fun getCityConfigRealTime(block: ((Boolean, Long) -> Unit)? = null) {

        requestNoCheck({
            apiService.fetchCityConfig()
        }, { rsp ->
            if (rsp.isSuccessful) {
                val json = JSONObject(rsp.body()?.string())
                if (json.optInt(LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())) == 200) {
                    val data = json.optJSONObject(LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf()))
                    val open = data.optBoolean(LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf()))
                    val time = data.optLong(LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf()))
                    LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
                    data.toString()
                    SuiteHelper.saveCityConfig(open)

                    block?.invoke(open, time)
                }
            }
        }, { err ->
            block?.invoke(true, System.currentTimeMillis())
        })
    }

    fun getSuiteInfo(block: ((List<SuiteInfo>?) -> Unit)? = null) {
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
                LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf())
                block?.invoke(null)
                return@request
            }

            if (TestUtils.isDebug()) {
                LILiliiIliIlILiIlIiLiILiLLLiILIliLlIillL.iLLiliILiiiLIlLlliIlILllIilLlLIliii(byteArrayOf(), byteArrayOf()) + sources
            }
            SuiteHelper.saveRequestTime()
            SuiteHelper.saveConfig(GsonHelper.toJson(sources))

            block?.invoke(sources)
        }, { err ->
            block?.invoke(null)
        })
    }



}
