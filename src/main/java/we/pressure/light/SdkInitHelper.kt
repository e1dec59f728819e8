package we.pressure.light

import android.app.Application
import codec.bytes.text.ThinkingReporter
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.utils.ContextUtil

/** Starts the SDKs the app uses, each at the point of the launch that allows it. */
object SdkInitHelper {

    /**
     * arouter-compiler's route tables: ARouter's init finds them only in an APK's dex files (or through its Gradle
     * plugin), so each table's groups are added before it: ARouter's own services (the interceptor service that every
     * navigation goes through) and the app's Java routes.
     */
    private val routeModules = listOf("arouterapi", "app")

    fun initARouter(application: Application) {
        for (module in routeModules) {
            val groups = HashMap<String, Class<out IRouteGroup>>()
            val root = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
            (root.getDeclaredConstructor().newInstance() as IRouteRoot).loadInto(groups)
            groups.forEach { (group, type) -> LogisticsCenter.addRouteGroupDynamic(group, type.getDeclaredConstructor().newInstance()) }
        }
        ARouter.init(application)
    }

    /** Makes the Application known before onCreate, for what attachBaseContext already starts. */
    fun requireApplication(application: Application) {
        ContextUtil.get().initApplication(application)
    }

    /** The main process's start; the SDKs the built parts use wait for the privacy agreement, so none starts here yet. */
    fun initAppProcess(application: Application) {
    }

    /** Once the user has agreed to the privacy terms: analytics. */
    fun initSdkAfterConsent() {
        val params = BaseParams.params
        ThinkingReporter.init(ContextUtil.get().context, params.tdAppId, params.tdServerUrl)
    }
}
