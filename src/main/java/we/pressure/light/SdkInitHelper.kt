package we.pressure.light

import android.app.Application
import codec.bytes.text.DeviceIdentifiers
import codec.bytes.text.HeartbeatScheduler
import codec.bytes.text.ThinkingReporter
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import io.current.organism.GromoreAdSdk
import io.current.organism.config.GromoreSdkBuilder
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.utils.ContextUtil
import nu.vellania.catalyst.base.utils.TestUtils

/** Starts the SDKs the app uses, each at the point of the launch that allows it. */
object SdkInitHelper {

    /**
     * arouter-compiler's route tables: ARouter's init finds them only in an APK's dex files (or through its Gradle
     * plugin), so each table's groups are added before it: ARouter's own services (the interceptor service that every
     * navigation goes through) and the app's routes. The services found by their interface (navigation(Class)) are
     * registered as that plugin does, through LogisticsCenter's register.
     */
    private val routeModules = listOf("arouterapi", "app")

    fun initARouter(application: Application) {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        for (module in routeModules) {
            val groups = HashMap<String, Class<out IRouteGroup>>()
            val root = Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
            (root.getDeclaredConstructor().newInstance() as IRouteRoot).loadInto(groups)
            groups.forEach { (group, type) -> LogisticsCenter.addRouteGroupDynamic(group, type.getDeclaredConstructor().newInstance()) }
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$$module")
        }
        ARouter.init(application)
    }

    /** Makes the Application known before onCreate, for what attachBaseContext already starts. */
    fun requireApplication(application: Application) {
        ContextUtil.get().initApplication(application)
    }

    /** The main process's start: the SDKs wait for the privacy agreement, which a returning user has given. */
    fun initAppProcess(application: Application) {
        if (ConfigManager.isAgreePrivacy) initSdkAfterConsent()
    }

    /** The launch's first step after the agreement: analytics, which the launch's steps report to. */
    fun initThirdPartySdks() {
        initSdkAfterConsent()
    }

    /** The ad SDK (GroMore), with the app's ids. */
    fun initGromore(application: Application) {
        val params = BaseParams.params
        GromoreAdSdk.initAdSdk(
            application, GromoreSdkBuilder.Builder()
                .setAppName(AppUtils.getAppName())
                .setIsDebug(TestUtils.isDebug())
                .setAppId(params.GRO_MORE_APPID!!)
                .setDeviceId(DeviceIdentifiers.getAndroidId(application))
                .setBaiduAppId(params.BAIDU_APPID)
                .setLaunchClazz(params.launchClazz)
                .setCsjAppId(params.CSJ_ENHANCE_APPID!!)
                .build()
        )
    }

    /** Once the user has agreed to the privacy terms: analytics and the heartbeat. */
    fun initSdkAfterConsent() {
        val params = BaseParams.params
        ThinkingReporter.init(ContextUtil.get().context, params.tdAppId, params.tdServerUrl)
        HeartbeatScheduler.start(ContextUtil.get().application)
    }
}
