package ru.brideto.amorphous.wifi

import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.consts.BaseParamsBuilder
import we.pressure.light.BaseApp

class WifiApp : BaseApp() {

    override fun initConfig() {
        BaseParams.params = BaseParamsBuilder(
            productId = "1001",
            UiStyle = 0,
            isOutInner = false,
            isLogDebug = false,
            isTestDebug = false,
            isTestHost = false,
            drawPath = "",
            excludeTask = true,
            tdAppId = packageName,
            tdServerUrl = getString(R.string.server_url),
        )
    }

    override fun initAdInfo() {
    }
}
