/*
 * Application base that brings up shared libraries in two stages and serves as an app-wide
 * ViewModel store and lifecycle owner. attachBaseContext runs the subclass hooks initConfig and
 * initAdInfo and sets up routing. Only when BaseParams.params is set does it go on to context
 * helpers, MMKV and further SDK setup. onCreate applies debug flags, creates the ViewModel store
 * and lifecycle registry, and drives the registry from activity start and stop counts.
 * Process-dependent SDK work and WebView directory setup run last, and some processes skip them.
 */
package we.pressure.light

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication
import we.pressure.light.AppInitializer
import codec.bytes.text.ChannelConfig
import codec.bytes.text.StringDecoder
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.utils.AppUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import io.current.organism.utils.LogUtils
import nu.vellania.catalyst.base.utils.TestUtils
import we.pressure.light.lifecycle.KtxAppLifeObserver

abstract class BaseApp : MultiDexApplication(), ViewModelStoreOwner, LifecycleOwner {

    private val TAG = StringDecoder.tag(byteArrayOf(), byteArrayOf())
    /**
     * Both lateinit fields are assigned only in onCreate, so reading viewModelStore or lifecycle
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mAppViewModelStore: ViewModelStore
    private lateinit var mAppLifecycleRegistry: LifecycleRegistry
    private var mFactory: ViewModelProvider.Factory? = null

    abstract fun initConfig()

    abstract fun initAdInfo()

    /**
     * WebView.setDataDirectorySuffix needs API 28 and must be called before the process creates
     * any WebView, which is why it runs at the end of onCreate. The main process, whose name
     * equals the package name, keeps the default directory.
     */
    private fun adapterWebview() {
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                // Give every non-main process its own WebView data directory
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    // 获取 AppViewModel 的 ViewModelStore
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    // APP Context 的 ViewModelProvider 工厂
    private val appFactory: ViewModelProvider.Factory
        get() {
            // Built on first access and cached, so every appViewModelProvider shares one
            // AndroidViewModelFactory bound to this Application.
            if (mFactory == null) mFactory =
                ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            return mFactory ?: throw NullPointerException(
                StringDecoder.tag(
                    byteArrayOf(), byteArrayOf()
                )
            )
        }

    /**
     * The subclass hooks and routing setup run before the BaseParams.params check below, so they
     * run on every start.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        initConfig()
        initAdInfo()
        SdkInitHelper.initARouter(this)
        // With no params set, setup stops here, and ContextUtil, Utils, MMKV and
        // requireApplication are not run for this start.
        if (BaseParams.params == null) {
            StringDecoder.tag(byteArrayOf(), byteArrayOf())
            return
        }
        ContextUtil.get().initContext(base)
        Utils.init(this)
        ContextUtil.get().initContext(base)
        MMKV.initialize(this)
        SdkInitHelper.requireApplication(this)
    }

    // APP 级 ViewModelProvider
    val appViewModelProvider: ViewModelProvider
        get() = ViewModelProvider(
            this,
            appFactory
        )

    override fun onCreate() {
        super.onCreate()
        ContextUtil.get().initApplication(this)
        AppInitializer().start()
        LogUtils.setDebug(BaseParams.params.isLogDebug)
        TestUtils.setDebug(BaseParams.params.isTestDebug)
        TestUtils.setTestHost(BaseParams.params.isTestDebug)
        // The registry is moved to CREATED right after KtxAppLifeObserver is added, so the
        // observer receives ON_CREATE.
        mAppViewModelStore = ViewModelStore()
        mAppLifecycleRegistry = LifecycleRegistry(this)
        mAppLifecycleRegistry.addObserver(KtxAppLifeObserver)
        mAppLifecycleRegistry.currentState = Lifecycle.State.CREATED
        // The app is started while one of its activities is, and stopped when the last one stops (not for a rotation).
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            private var started = 0

            override fun onActivityStarted(activity: Activity) {
                // Example: A starts (0 to 1, ON_START), B starts (1 to 2, nothing), A stops (2 to
                // 1, nothing), B stops (1 to 0, ON_STOP).
                if (started++ == 0) mAppLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }

            override fun onActivityStopped(activity: Activity) {
                // The counter is still decremented during a configuration change, and only ON_STOP
                // is held back. The following restart takes the count from 0 to 1 and sends
                // ON_START to a registry that is already started.
                if (--started == 0 && !activity.isChangingConfigurations) {
                    mAppLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val curProcessName = AppUtils.getCurProcessName(this)
        // When the channel asks for a process check, a process whose name ends with either decoded
        // suffix returns here, skipping initAppProcess and the WebView setup.
        if (ChannelConfig.needsProcessCheck()) {
            if (curProcessName.endsWith(StringDecoder.tag(byteArrayOf(), byteArrayOf())) ||
                curProcessName.endsWith(StringDecoder.tag(byteArrayOf(), byteArrayOf()))
            ) return
        }
        SdkInitHelper.initAppProcess(this)
        adapterWebview()
    }

    override val lifecycle: Lifecycle
        get() = mAppLifecycleRegistry

}
