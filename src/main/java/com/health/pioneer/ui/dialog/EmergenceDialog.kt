/*
 * Shows a centered dialog that renders an HTML string and closes only from its close icon. The
 * text reaches the new instance through a static companion field: showDialog stores it and then
 * shows the dialog, and initView reads it later when the view is built, so the field must be set
 * before showing. A static reference to the most recently shown instance lets the next showDialog
 * call dismiss it first. onStart sizes and centers that referenced instance's window.
 */
package com.health.pioneer.ui.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import codec.bytes.text.DensityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obvadex.common.base.AbstractFragmentDialog
import com.health.pioneer.databinding.DialogEmergenceBinding

class EmergenceDialog : AbstractFragmentDialog<DialogEmergenceBinding>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Null content becomes empty text, and flag 0 is HtmlCompat's legacy parsing mode.
        binding.tvContent.text = HtmlCompat.fromHtml(content ?: "", 0)
        //init listener
        binding.ivClose.setOnClickListener { disMissDialog() }
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var dialog: EmergenceDialog? = null

        /**
         * Shared by all instances, so every dialog shows whatever string the latest showDialog
         * call stored.
         */
        private var content:String? = ""

        fun showDialog(fragmentManager: FragmentManager,str:String?) {
            //dismiss the previously shown dialog, if it is still attached
            if (null != dialog?.fragmentManager) {
                dialog?.disMissDialog()
            }
            // Stored before the instance is created, so initView of this new dialog sees this
            // call's text.
            content = str
            dialog = EmergenceDialog()
            // Every show uses the binding class name as its fragment tag.
            dialog?.showAllowingStateLoss(fragmentManager, DialogEmergenceBinding::class.java.name)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart acts on the static reference, not on this, so it styles whichever instance
        // showDialog created last.
        dialog?.setCanceledOnTouchOutside(false) //touching outside does not close the dialog
        val dialogWindow: Window? = dialog?.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.CENTER
        // Width is the screen width minus the result of dpToPx(36); for example, a 1080 px screen
        // and a result of 108 give 972 px.
        lp?.width = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(36)
        dialog?.window?.setAttributes(lp)
    }

    override fun createViewBinding(inflater: LayoutInflater): DialogEmergenceBinding {
        return DialogEmergenceBinding.inflate(inflater)
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }
}
