/*
 * Base for reacting to file loading results. Subclasses must implement onFilesLoaded for the
 * loaded ZFileBean list. The overridable defaults show string-resource error messages for the
 * Android 11 and permission cases through FileOperatorFactory and finish the activity.
 */
package codec.bytes.text

import androidx.fragment.app.FragmentActivity
import com.zp.z_file.R
import com.zp.z_file.content.ZFileBean

abstract class ZFileResultHandler {
    open fun showAndroid11Error(activity: FragmentActivity) {
        FileOperatorFactory.show(
            activity,
            FileOperatorFactory.getString(activity, R.string.zfile_11_bad)
        )
    }

    open fun showPermissionError(activity: FragmentActivity) {
        FileOperatorFactory.show(
            activity,
            FileOperatorFactory.getString(activity, R.string.zfile_permission_bad)
        )
    }

    open fun finishActivity(activity: FragmentActivity) {
        activity.finish()
    }

    abstract fun onFilesLoaded(files: MutableList<ZFileBean>)
}
