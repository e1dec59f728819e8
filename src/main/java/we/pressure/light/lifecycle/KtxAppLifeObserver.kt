package we.pressure.light.lifecycle

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import io.current.organism.GromoreAdSdk
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.utils.ContextUtil

/**
 * The app's own lifecycle: when the app comes back from the background, the warm-start screen shows its ad, once the
 * launch has started the ad SDK (not before the agreement, nor in privacy-only mode).
 */
object KtxAppLifeObserver : DefaultLifecycleObserver {
    private var wasInBackground = false

    override fun onCreate(owner: LifecycleOwner) {
        wasInBackground = false
    }

    override fun onStop(owner: LifecycleOwner) {
        wasInBackground = true
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!wasInBackground) return
        wasInBackground = false
        val params = BaseParams.params
        val hotLaunch = params.hotLaunchClazz ?: return
        if (GromoreAdSdk.getAdConfigParams() == null) return
        val top = ActivityUtils.getTopActivity()
        if (top == null || top.javaClass == params.launchClazz || top.javaClass == hotLaunch) return
        val application = ContextUtil.get().application
        application.startActivity(Intent(application, hotLaunch).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
