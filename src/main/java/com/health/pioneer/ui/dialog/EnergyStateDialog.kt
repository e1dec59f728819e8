/*
 * Shows a centered, fixed-width dialog whose close icon and confirm button both just dismiss it. A
 * static companion reference holds the last shown instance so that each showDialog call dismisses
 * an earlier dialog that is still attached before it shows a new one. onStart then uses that same
 * reference to block outside-touch cancelling and to set the window's gravity and width.
 */
package com.health.pioneer.ui.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.fragment.app.FragmentManager
import codec.bytes.text.DensityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obvadex.common.base.AbstractFragmentDialog
import com.health.pioneer.databinding.DialogEnergyStateBinding

class EnergyStateDialog : AbstractFragmentDialog<DialogEnergyStateBinding>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        //init listener
        binding.ivClose.setOnClickListener { disMissDialog() }
        // Confirm does nothing beyond closing, the same as the close icon.
        binding.tvConfirm.setOnClickListener { disMissDialog() }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var dialog: EnergyStateDialog? = null

        fun showDialog(fragmentManager: FragmentManager) {
            //dismiss the previously shown dialog, if it is still attached
            if (null != dialog?.fragmentManager) {
                dialog?.disMissDialog()
            }
            // A fresh instance is created on every call, and the static field is overwritten so
            // that onStart styles this one.
            dialog = EnergyStateDialog()
            dialog?.showAllowingStateLoss(fragmentManager, DialogEnergyStateBinding::class.java.name)
        }
    }

    override fun onStart() {
        super.onStart()
        // This goes through the static field rather than this, so it applies to the latest
        // instance created by showDialog.
        dialog?.setCanceledOnTouchOutside(false) //touching outside does not close the dialog
        val dialogWindow: Window? = dialog?.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.CENTER
        // The width leaves dpToPx(36) pixels less than the full screen width, centered by the
        // gravity set above.
        lp?.width = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(36)
        dialog?.window?.setAttributes(lp)
    }

    override fun createViewBinding(inflater: LayoutInflater): DialogEnergyStateBinding {
        return DialogEnergyStateBinding.inflate(inflater)
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }
}
