/*
 * Shows how the device's used storage splits into images, videos, audio, documents and other, as
 * sizes and disabled progress bars, and opens a browser for each category once storage permission
 * is granted. Each time the tab becomes visible, onVisible calls initFun, which either shows a
 * permission prompt layout or calls getAndUpdateData; that shows a spinning loader and rescans
 * StorageScanner on an IO coroutine before writing results on the main thread. Permission flows go
 * through callPermission, which leads to the all-files settings screen on Android 11 and later or
 * to a runtime request dialog. Outcomes come back as "code,result" strings on the LiveDataBus key
 * "requestCode", observed in initView.
 */
package com.misanix.fileguardian.ui.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.quatatec.cleanking.bean.clean.FileType
import com.misanix.fileguardian.R
import com.misanix.fileguardian.databinding.FragmentTab1Binding
import com.quatatec.cleanking.ui.main.activity.CleanMusicManageActivity
import com.quatatec.cleanking.ui.main.activity.CleanVideoManageActivity
import com.quatatec.cleanking.ui.main.activity.ImageActivity
import com.quatatec.cleanking.ui.main.activity.PhoneInternalStorageActivity

import codec.bytes.text.FileSizeFormatter
import codec.bytes.text.LiveDataBus
import codec.bytes.text.StorageScanner

import nu.vellania.catalyst.base.fragment.BaseVmFragment

import we.ketone.titration.dialog.PermissionAskDialog
import com.obvadex.common.vm.EmptyViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/audit/FRAGMENT1")
class Tab1Fragment : BaseVmFragment<FragmentTab1Binding, EmptyViewModel>() {

    /**
     * Created in initView, so getAndUpdateData and getFlieCount must not run before initView.
     */
    private lateinit var rotateAnimation:ObjectAnimator

    /**
     * Recomputed on every read, so two reads during one scan can differ slightly; for example, 128
     * GB total with 40 GB free gives 88 GB.
     */
    private val usedSpace: Long
        get() = Environment.getDataDirectory().totalSpace - Environment.getDataDirectory().freeSpace

    override fun createObserver() {

    }

    /**
     * 判断权限
     */
    private fun callPermission(runnable: Runnable){
        // On Android 11 and later, all-files access is checked first; while it is missing, only
        // the explanation dialog is shown and runnable is not run, so the caller's action waits
        // for a later trigger.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                //申请管理所有文件的权限
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(R.string.zfile_11_title).setMessage("软件需要【允许管理所有文件权限】来提供文件访问服务以下服务：\n\t\t\t\t1.用于读取您手机上的图片或文件进行展示，以方便您查找数据或照片处理；\n\t\t\t\t2.用于读取您手机上的视频或音乐进行播放；\n\n您确认授权该权限吗？").setCancelable(false).setPositiveButton(
                    R.string.zfile_down
                ) { dialog, _ ->
                    toFileManagerPage()
                    dialog.dismiss()
                }.setNegativeButton(
                    R.string.zfile_cancel
                ) { dialog, _ -> dialog.dismiss() }.show()
            } else {
                checkHasPermission(runnable)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6 to 10 only the runtime read and write grants matter; below Android 6
            // they are granted at install, so the action runs at once.
            checkHasPermission(runnable)
        } else {
            runnable.run()
        }
    }

    /**
     * 判断权限
     */
    private fun checkHasPermission(jump: Runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the grants are missing, only the request dialog appears and jump is dropped;
            // the refresh then depends on the LiveDataBus message for request code 2024080202.
            if (!hasPermission()) {
                showPermissionDialog()
            } else {
                jump.run()
            }
        } else {
            jump.run()
        }
    }

    private fun getFlieCount() {
        // Without both grants nothing is scanned or updated.
        if(hasPermission()){
            binding.photoTv.text = "(统计中...)"
            binding.videoTv.text = "(统计中...)"
            binding.audioTv.text = "(统计中...)"
            binding.fileTv.text = "(统计中...)"
            // The rescan runs off the main thread, and all view writes are moved back to Main with
            // withContext.
            CoroutineScope(Dispatchers.IO).launch {
                StorageScanner.let {
                    it.rescan()
                    // totalBytes is set from the data partition's used space, presumably so the
                    // scanner can compute its percentages against it.
                    it.totalBytes = usedSpace
                    withContext(Dispatchers.Main){
                        binding.photoTv.text = FileSizeFormatter.instance.format(it.imageBytes).toString()
                        binding.videoTv.text = FileSizeFormatter.instance.format(it.videoBytes).toString()
                        binding.audioTv.text = FileSizeFormatter.instance.format(it.audioBytes).toString()
                        binding.fileTv.text = FileSizeFormatter.instance.format(it.documentBytes).toString()
                        // "Other" is whatever used space the scanner did not attribute to a
                        // category; usedSpace is read again here rather than reused.
                        binding.otherTv.text = FileSizeFormatter.instance.format(usedSpace-it.sumBytes).toString()
                        // Percentages are scaled by ten and truncated, so 12.57 becomes progress
                        // 125.
                        binding.seekBar1.progress = (it.imagePercent * 10).toInt()
                        binding.seekBar2.progress = (it.videoPercent * 10).toInt()
                        binding.seekBar3.progress = (it.audioPercent * 10).toInt()
                        binding.seekBar4.progress = (it.documentPercent * 10).toInt()
                        binding.seekBar5.progress = (it.otherPercent * 10).toInt()
                        // Cancelling leaves the icon at whatever angle it reached, so its rotation
                        // is reset to 0 before the data layout is shown.
                        rotateAnimation.cancel()
                        binding.loadingFlowDataLayout.visibility = View.GONE
                        binding.loadingIconImg.rotation = 0f
                        binding.showDataLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun gotoPhoneStorage(fileSelectType: FileType) {
        callPermission{
            // Types other than the four handled here are ignored without feedback.
            when (fileSelectType) {
                FileType.PICS -> startActivity(Intent(activity, ImageActivity::class.java))
                FileType.VIDEOS -> startActivity(Intent(activity, CleanVideoManageActivity::class.java))
                FileType.AUDIO -> startActivity(Intent(activity, CleanMusicManageActivity::class.java))
                FileType.DOCS -> PhoneInternalStorageActivity.start(requireContext(), FileType.DOCS.name)
                else -> {}
            }
        }
    }

    private fun hasPermission(): Boolean {
        // Both read and write must be granted; either one missing counts as no permission.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission(vararg requestPermission: String) {
        // This request code is the one the LiveDataBus observer matches to trigger a refresh.
        ActivityCompat.requestPermissions(requireActivity(), requestPermission, 2024080202)
    }

    private fun showPermissionDialog() {
        // Returns early so no dialog is attached to an activity that is closing.
        if (requireActivity().isFinishing) {
            return
        }
        PermissionAskDialog.PermissionAskHelper.ask(requireActivity()) { agree ->
            if (agree) {
                requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                Toast.makeText(
                    context,
                    "请先授予文件管理权限",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    private fun toFileManagerPage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //申请管理所有文件的权限
            if (!Environment.isExternalStorageManager()) {
                // First tries the settings page for this package only, addressed with a "package:"
                // URI.
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:" + AppUtils.getAppPackageName())
                try {
                    // Started from the host activity, so the result is delivered there, not to
                    // this fragment.
                    requireActivity().startActivityForResult(
                        intent,
                        2024080201
                    )
                } catch (e: ActivityNotFoundException) {
                    // If no activity handles the per-app page, this falls back to the general
                    // all-files access list under the same request code.
                    e.printStackTrace()
                    val intent_1 = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                    requireActivity().startActivityForResult(
                        intent_1,
                        2024080201
                    )
                }
            }
        }
    }

    fun getAndUpdateData(){
        // Hides both the prompt and the results so only the loader shows while scanning.
        binding.loadingFlowDataLayout.visibility = View.VISIBLE
        binding.noPermissionLayout.visibility = View.GONE
        binding.showDataLayout.visibility = View.GONE
        rotateAnimation.start()
        getFlieCount()
    }

    fun initFun(){
        // Without both grants, the prompt layout is shown and a tap goes through the full
        // permission flow before refreshing.
        if(!hasPermission()){
            binding.noPermissionLayout.visibility = View.VISIBLE
            binding.showDataLayout.visibility = View.GONE
            binding.noPermissionLayout.setOnClickListener {
                callPermission{
                    getAndUpdateData()
                }
            }
        }else{
            getAndUpdateData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //创建旋转动画
        rotateAnimation = ObjectAnimator.ofFloat(binding.loadingIconImg, "rotation", 0f, 360f)
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = ObjectAnimator.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()

        // Disabled so the bars only display proportions and cannot be dragged.
        binding.seekBar1.isEnabled = false
        binding.seekBar2.isEnabled = false
        binding.seekBar3.isEnabled = false
        binding.seekBar4.isEnabled = false
        binding.seekBar5.isEnabled = false
        binding.ivPicFiles.setOnClickListener {
            gotoPhoneStorage(FileType.PICS)
        }
        binding.ivVidFiles.setOnClickListener {
            gotoPhoneStorage(FileType.VIDEOS)
        }
        binding.ivMusicFiles.setOnClickListener {
            gotoPhoneStorage(FileType.AUDIO)
        }
        binding.ivFiles.setOnClickListener {
            gotoPhoneStorage(FileType.DOCS)
        }

        // 消息格式为 "请求码,结果码"
        LiveDataBus.instance().get("requestCode", String::class.java).observe(viewLifecycleOwner,{
            // A message like "2024080202,0" splits into the code and a result of 0, which triggers
            // a refresh; "2024080201,0" instead switches the prompt text and icon. The observer is
            // bound to the view lifecycle, so it stops when the view is destroyed.
            it.split(",").let {
                if(it[0] == "2024080201" && it[1].toInt() == 0){
                    binding.permissionTextTv.text = "当前功能需要【文件访问权限】访问文件数据"
                    binding.permissionsImg.setImageResource(R.mipmap.no_use_flow_icon)
                }else if(it[0] == "2024080202" && it[1].toInt() == 0){
                    getAndUpdateData()
                }
            }
        })
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTab1Binding {
        // Inflated without the container, so the parent's layout parameters are not applied to the
        // root view.
        return FragmentTab1Binding.inflate(inflater)
    }

    override fun lazyLoadData() {

    }

    /**
     * Runs initFun on every visibility change, so the permission state is rechecked and a full
     * rescan starts each time the tab is shown.
     */
    override fun onVisible() {
        super.onVisible()
        initFun()
    }

    /**
     * Left empty because this screen drives its own loader in getAndUpdateData.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    /**
     * Only delegates to the base class; the scan coroutine is not cancelled here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
