package codec.bytes.text

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for the phone-state permission (the device ids that attribution sends). What is granted already goes to the
 * callback at once; a request's answer goes to the activity's onRequestPermissionsResult under [REQUEST_CODE].
 */
class PermissionRequester private constructor(private val activity: Activity) {
    private var tag = ""

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun requestPermissions(callback: PermissionCallback) {
        val permissions = listOf(Manifest.permission.READ_PHONE_STATE)
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true)
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 100

        @JvmStatic
        fun getInstance(activity: Activity) = PermissionRequester(activity)
    }
}
