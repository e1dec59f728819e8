/*
 * Shows one permission-explanation popup at a time along the top of an activity window and closes
 * it on request. The singleton keeps the current PopupWindow and its binding, so showPopup
 * replaces any popup already showing and dismiss acts on whichever popup is current.
 */
package com.health.pioneer.permission.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.health.pioneer.R
import com.health.pioneer.databinding.DialogPermissionExplainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import codec.bytes.text.DensityUtils

object PermissionExplainPopupDialog {

    private lateinit var binding: DialogPermissionExplainBinding
    private var popupWindow: PopupWindow? = null

    @SuppressLint("SetTextI18n")
    fun showPopup(
        mActivity: Activity, permissionName: String, explainMsg: String,
        @DrawableRes icon: Int?
    ): PopupWindow {
        // Closes the previous popup before the field is overwritten, so it is not left on screen
        // without a reference.
        if (popupWindow?.isShowing == true) popupWindow?.dismiss()
        binding = DialogPermissionExplainBinding.inflate(mActivity.layoutInflater)
        binding.tvTitle.text = "${permissionName}使用说明"
        binding.tvContent.text = explainMsg
        // A null icon becomes resource id 0.
        binding.ivIcon.setImageResource(icon ?: 0)
        popupWindow = PopupWindow(
            binding.root,
            ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(32),
            WindowManager.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow?.let {
            it.isOutsideTouchable = false
            it.elevation = 20f
            it.animationStyle = R.style.TopToBottomAnim
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.bg_transparent
                )
            )
            it.showAtLocation(
                mActivity.window.decorView,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                0,
                0
            )
        }
        return popupWindow!!
    }

    fun dismiss() {
        if (popupWindow?.isShowing == true) {
            // The field is read only after the 50 ms delay, so a popup shown during that wait is
            // the one that gets closed.
            CoroutineScope(Dispatchers.Main).launch {
                delay(50)
                popupWindow?.dismiss()
            }
        }
    }

}
