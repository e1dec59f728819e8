package codec.bytes.text

import android.util.Log

object LogUtils2 {
    /** Logs a debug message under the app's log tag. */
    @JvmStatic
    fun tag(message: String) {
        Log.d("LogUtils2", message)
    }
}
