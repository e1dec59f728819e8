package codec.bytes.text

import android.app.Activity
import android.content.Context
import nu.vellania.catalyst.base.utils.DiDiMMKVUtils

/** Once the user has agreed: the settings store learns the app's context (its migration reads the old preferences). */
object ProcessInitializer {
    @JvmStatic
    fun init(context: Context, activity: Activity) {
        DiDiMMKVUtils.get().init(context)
    }
}
