/*
 * Shows a tip dialog asking the user to grant a permission in the system app settings. showDialog
 * stores the text and an optional callback in the companion, dismisses any dialog it showed
 * before, then shows a new one. initView reads those stored values, so they must be set before the
 * dialog is shown. Pressing open launches this app's details settings screen, runs the callback
 * and closes the dialog; cancel just closes it.
 */
package com.health.pioneer.permission.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.obvadex.common.base.AbstractFragmentDialog
import com.health.pioneer.databinding.DialogOpenPermissionTipBinding
import codec.bytes.text.DensityUtils

class OpenPermissionTipDialog : AbstractFragmentDialog<DialogOpenPermissionTipBinding>() {

	companion object {
		@SuppressLint("StaticFieldLeak")
		private var dialog: OpenPermissionTipDialog? = null
		private var tip: String = ""
		private var goSettingCallback: (() -> Unit)? = null

		fun showDialog(tip: String, fragmentManager: FragmentManager, function: (() -> Unit)? = null) {
			Companion.tip = tip
			goSettingCallback = function
			getDialog2()?.disMissDialog()
			setDialog(OpenPermissionTipDialog())
			// The binding class name serves as the fragment tag.
			getDialog2()?.showAllowingStateLoss(fragmentManager, DialogOpenPermissionTipBinding::class.java.name)
		}

		fun getDialog2(): OpenPermissionTipDialog? {
			return dialog
		}

		fun setDialog(dialog: OpenPermissionTipDialog) {
			Companion.dialog = dialog
		}
	}

	override fun isUseDataBinding(): Boolean {
		return false
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun initView() {
		binding.tvContent.text = tip
		binding.tvOpen.setOnClickListener {
			//拉起应用权限设置
			val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
			intent.data = Uri.fromParts("package", context?.packageName, null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			startActivity(intent)
			goSettingCallback?.invoke()
			disMissDialog()
		}
		binding.tvCancel.setOnClickListener {
			disMissDialog()
		}
	}

	/**
	 * Stops outside taps from cancelling the dialog and fixes its window width to 280 dp converted
	 * to pixels.
	 */
	override fun onStart() {
		super.onStart()
		dialog?.setCanceledOnTouchOutside(false)
		val wl = dialog?.window?.attributes
		wl?.width = DensityUtils.dpToPx(280)
		dialog?.window?.attributes = wl
	}

	override fun createViewBinding(inflater: LayoutInflater): DialogOpenPermissionTipBinding {
		return DialogOpenPermissionTipBinding.inflate(inflater)
	}
}
