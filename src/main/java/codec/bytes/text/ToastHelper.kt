/*
 * Shows a centered short toast with a custom inflated layout. It keeps the last toast so that each
 * new one cancels it first.
 */
package codec.bytes.text

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.health.pioneer.databinding.LayoutHealthPioneerToastBinding

object ToastHelper {
    @JvmField
    var currentToast: Toast?=null

    fun show(context: Context?, msg: String) {
        // A null context does nothing and leaves any current toast showing.
        if(context == null) return

        currentToast?.cancel() //取消上一次显示

        currentToast = Toast(context)
        currentToast?.view = LayoutHealthPioneerToastBinding.inflate(context.getLayoutInflater()!!).run {
            stvMsg.setText(msg)
            return@run root
        }
        currentToast?.setDuration(Toast.LENGTH_SHORT)
        currentToast?.setGravity(Gravity.CENTER, 0, 0)
        currentToast?.show()
    }
}
