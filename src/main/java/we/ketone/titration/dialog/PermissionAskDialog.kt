package we.ketone.titration.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import we.ketone.titration.R

/** Tells why the storage permission is needed before the system asks for it. */
class PermissionAskDialog(activity: Activity, private val callback: (Boolean) -> Unit) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_ask)
        setCancelable(false)
        findViewById<View>(R.id.tv_agree)!!.setOnClickListener {
            dismiss()
            callback(true)
        }
        findViewById<View>(R.id.tv_refuse)!!.setOnClickListener {
            dismiss()
            callback(false)
        }
    }

    object PermissionAskHelper {
        /** Shows the dialog; [callback] gets whether the user agreed. */
        fun ask(activity: Activity, callback: (Boolean) -> Unit) {
            PermissionAskDialog(activity, callback).show()
        }
    }
}
