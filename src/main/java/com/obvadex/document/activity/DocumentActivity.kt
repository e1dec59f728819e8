/*
 * Shows a document screen where the user picks a Word file with the system picker and loads it
 * into a list. Tapping the picker row launches ACTION_OPEN_DOCUMENT with request code 8883;
 * onActivityResult matches that code and, on success, passes the returned URI to
 * DocumentUtils.loadFile with the shared adapter and the name label. The upload button delegates
 * to DocumentUtils.uploadFile. The status bar is made transparent at setup and switched to light
 * mode on every resume.
 */
package com.obvadex.document.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.obvadex.document.R
import com.obvadex.document.databinding.ActivityDocumentBinding
import com.obvadex.document.util.DocumentUtils
import com.obvadex.document.util.SpacesItemDecoration
import codec.bytes.text.DisplayUtils
import codec.bytes.text.hide
import nu.vellania.catalyst.base.activity.BaseVmActivity
import com.obvadex.common.vm.EmptyViewModel
import com.misanix.fileguardian.ui.fragment.DocumentAdapter as ImgAdapter

/**
 * 文档页面
 */
class DocumentActivity : BaseVmActivity<ActivityDocumentBinding, EmptyViewModel>() {

	private val mImgAdapter: ImgAdapter = ImgAdapter()

	companion object {}

	override fun getBinding(inflater: LayoutInflater): ActivityDocumentBinding {
		return ActivityDocumentBinding.inflate(inflater)
	}

	override fun initView(savedInstanceState: Bundle?) {
		BarUtils.transparentStatusBar(this)
		binding.ivBack.setOnClickListener {
			finish()
		}

		binding.llfileR.setOnClickListener {
			val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
				addCategory(Intent.CATEGORY_OPENABLE)
				type = "*/*"
				putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
					"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
					"application/msword"
				))
			}
			startActivityForResult(intent, 8883)
		}

		binding.llUpFile.setOnClickListener {
			DocumentUtils.uploadFile(this)
		}

		binding.fileRv.let {
			it.adapter = mImgAdapter
			it.layoutManager = LinearLayoutManager(this)
			// The same 10dp value sets both the item decoration spacing and the list's top and
			// bottom padding.
			val v = DisplayUtils.dpToPx(this, 10f).toInt()
			it.addItemDecoration(SpacesItemDecoration(v))
			it.setPadding(0, v, 0, v)
		}

	}

	override fun initData() {

	}

	override fun createObserver() {

	}

	override fun showLoading(message: String) {
	}

	override fun dismissLoading() {
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Matches the request code used when launching the picker; a cancelled pick or a missing
		// URI leaves the screen unchanged.
		if (requestCode == 8883) {
			if (resultCode == Activity.RESULT_OK) {
				data?.also {
					it.data?.also { uri ->
						binding.llUpFile.setImageResource(R.mipmap.ic_file)
						binding.llFileText.text = ""
						// The callback's type decides the layout: -1 clears the label again, while
						// any other value hides the result section; the picker row is hidden
						// either way.
						DocumentUtils.loadFile(this, supportFragmentManager, uri, mImgAdapter, binding.llFileText) { type ->
							if (type == -1) {
								Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
								binding.llFileText.text = ""
								binding.llfileR.hide()
							} else {
								binding.sllResult.hide()
								binding.llfileR.hide()
							}
						}
					}
				}
			}
		}
	}
	override fun onResume() {
		super.onResume()
		BarUtils.setStatusBarLightMode(this, true)
	}

}
