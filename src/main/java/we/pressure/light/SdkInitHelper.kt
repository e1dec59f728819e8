package we.pressure.light

import android.app.Application
import codec.bytes.text.ThinkingReporter
import com.alibaba.android.arouter.launcher.ARouter
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.utils.ContextUtil

/** Starts the SDKs the app uses, each at the point of the launch that allows it. */
object SdkInitHelper {

    fun initARouter(application: Application) {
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
