package codec.bytes.text

import android.content.Intent
import io.current.organism.utils.LogUtils
import ru.brideto.amorphous.wifi.launch.LaunchActivity

/** Launches that another page of the app sends on to the launch screens (their out-page extra): logged step by step. */
object FlowAdHelper {
    private const val TAG = "FlowAdHelper"

    @JvmStatic
    fun acceptsIntent(intent: Intent?): Boolean = intent != null && LaunchActivity.isFromOutPage(intent)

    @JvmStatic
    fun handleIntent(intent: Intent?) {
        if (acceptsIntent(intent)) LogUtils.d(TAG, "launch from another page")
    }

    @JvmStatic
    fun prepareLaunch() {
        LogUtils.d(TAG, "preparing the launch's ad")
    }

    @JvmStatic
    fun startLaunch() {
        LogUtils.d(TAG, "showing the launch's ad")
    }
}
