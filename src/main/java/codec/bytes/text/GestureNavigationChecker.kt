/*
 * Answers whether gesture navigation is on by reading one secure system setting.
 */
package codec.bytes.text

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

class GestureNavigationChecker : AdBlocker() {


    /**
     * 判断手势导航是否开启
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun isGestureNavigationEnabled(context: Context): Boolean {
        // A missing setting returns the default -1, so only a positive stored value counts as on.
        return Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", -1) > 0
    }
}
