package codec.bytes.text

import android.content.Intent
import io.current.organism.utils.LogUtils

/** Logs a launch from the resident notification, with the style that it was shown in. */
object NotifyLog {
    @JvmStatic
    fun logIntent(intent: Intent?) {
        if (intent?.getBooleanExtra(LaunchKeys.FROM_NOTIFY_KEY, false) == true) {
            LogUtils.d("NotifyLog", "opened from the notification, style " + FloatNotifier.getStyleName())
        }
    }
}
