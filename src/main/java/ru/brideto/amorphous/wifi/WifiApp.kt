package ru.brideto.amorphous.wifi

import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.consts.BaseParamsBuilder
import we.pressure.light.BaseApp

class WifiApp : BaseApp() {

    override fun initConfig() {
        val serverUrl = getString(R.string.server_url)
        BaseParams.params = BaseParamsBuilder(
            URL_POLICY = serverUrl + "policy.html",
            URL_AGREEMENT = serverUrl + "agreement.html",
            GRO_MORE_APPID = getString(R.string.gro_more_app_id),
            TOBID_APPID = getString(R.string.tobid_app_id),
            CSJ_ENHANCE_APPID = getString(R.string.csj_enhance_app_id),
            productId = "1001",
            UiStyle = 0,
            isOutInner = false,
            isLogDebug = false,
            isTestDebug = false,
            isTestHost = false,
            drawPath = "",
            excludeTask = true,
            tdAppId = packageName,
            tdServerUrl = serverUrl,
        )
    }

    override fun initAdInfo() {
    }
}
