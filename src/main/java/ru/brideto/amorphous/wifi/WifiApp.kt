/*
 * Supplies this app's launch settings and ad position table to BaseApp through the initConfig and
 * initAdInfo overrides. The ids come from string resources. The policy URL, the agreement URL and
 * the analytics server URL all share the server_url resource as their base.
 */
package ru.brideto.amorphous.wifi

import com.obvadex.common.ads.AdConfigBen
import io.current.organism.consts.AdPosTypeName
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.consts.BaseParamsBuilder
import ru.brideto.amorphous.wifi.launch.HotLaunchActivity
import ru.brideto.amorphous.wifi.launch.LaunchActivity
import we.pressure.light.BaseApp

class WifiApp : BaseApp() {

    override fun initConfig() {
        // Page names are appended without a separator, so server_url must already end with one for
        // policy.html to land under it.
        val serverUrl = getString(R.string.server_url)
        // Assigns the shared BaseParams.params, so anything that reads those params depends on
        // this having run first. tdAppId reuses the package name.
        BaseParams.params = BaseParamsBuilder(
            launchClazz = LaunchActivity::class.java,
            hotLaunchClazz = HotLaunchActivity::class.java,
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

    /** The ad positions by type (1 splash, 2 native, 4 reward, 6 interstitial), each with its code id at the network. */
    override fun initAdInfo() {
        // Hands the four entries to the AdPosTypeName singleton in the order listed. Each entry's
        // code id comes from its own string resource.
        AdPosTypeName.getInstance().setAdConfig(listOf(
            AdConfigBen("splash", "splash", "1", getString(R.string.splash_code_id)),
            AdConfigBen("native", "native", "2", getString(R.string.native_code_id)),
            AdConfigBen("reward", "reward", "4", getString(R.string.reward_code_id)),
            AdConfigBen("insert", "insert", "6", getString(R.string.insert_code_id)),
        ))
    }
}
