/*
 * Runs a camera-based check: it opens the back camera through ScanManager, auto-captures one
 * frame, extracts the photo's dominant colour with Palette and maps its RGB ranges to a result
 * type. ScanManager callbacks drive the view switch from the take-photo panel to the blurred
 * testing panel. The confirm button starts a two-second progress animation, and its end reads the
 * colour and either opens EnergyResultFragment or resets the screen. The flags isTakingPhoto,
 * isTookPhoto and tryOpenCameraOnResume are shared between the click handlers, the camera
 * callbacks and onResume/onStop so the camera is not reopened once a photo exists.
 */
package com.health.pioneer.ui.fragment

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette

import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obvadex.common.vm.EmptyViewModel
import com.health.pioneer.R
import com.health.pioneer.databinding.FragmentEnergyTestBinding
import com.health.pioneer.permission.helper.PermissionHelper
import com.health.pioneer.scan.manager.ScanManager
import com.health.pioneer.ui.activity.BaseReplaceFragmentActivity
import com.health.pioneer.ui.dialog.EnergyStateDialog

import codec.bytes.text.DensityUtils
import codec.bytes.text.ScanCallback
import codec.bytes.text.ToastHelper
import codec.bytes.text.gone
import codec.bytes.text.visible

import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nu.vellania.catalyst.base.fragment.BaseVmFragment

class EnergyTestFragment : BaseVmFragment<FragmentEnergyTestBinding, EmptyViewModel>() {

    //是否正在拍照
    private var isTakingPhoto = false

    //是否以拍过照，已拍过照就不继续打开摄像头了
    private var isTookPhoto = false

    //是否打开过摄像头
    private var openedCamera = false

    //onStop()之后回到前台时是否需要重新打开摄像头
    private var tryOpenCameraOnResume = false

    //拍到的照片Bitmap
    private var picBitmap: Bitmap? = null

    /**
     * Starts as TRANSPARENT, which has red, green and blue of 0 and so gives result 0 unless the
     * Palette callback has replaced it. It becomes null if Palette passes a null palette, and
     * jumpResult then returns without doing anything.
     */
    @ColorInt
    private var picColorInt: Int? = Color.TRANSPARENT

    /**
     * Loaded on first use, so mActivity must be attached by the time scanning starts.
     */
    private val rotateAnim: Animation by lazy {
        AnimationUtils.loadAnimation(mActivity, R.anim.rotate_anim)
    }

    /**
     * The four strings are the permission name and the texts PermissionHelper shows; the lambda
     * runs takePhoto once the CAMERA permission is available.
     */
    private fun checkCameraPermission() {
        PermissionHelper.checkPermission(
            mActivity,
            this, listOf(Manifest.permission.CAMERA), "摄像头权限",
            "用于拍照等等",
            "为了正常拍照，需要使用摄像头权限",
            "摄像头权限已被拒绝，无法使用拍照功能！"
        ) {
            takePhoto()
        }
    }

    private fun haveCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            mActivity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Called from the end of the progress animation, so it uses whatever colour Palette has
     * produced within those two seconds.
     */
    private fun jumpResult() {
        val pc = picColorInt ?: return
        val r = Color.red(pc)
        val g = Color.green(pc)
        val b = Color.blue(pc)
        val rgbText = "提取的rgb=${r} ${g} ${b}"

        // 按主色的RGB区间判断结果类型，0表示无法识别
        val state = when {
            (r in 130..220 && g in 0..70 && b in 0..60) -> 1
            (r in 90..129 && g in 0..60 && b in 0..60) -> 2
            (r in 70..150 && g in 30..110 && b in 30..110
                    || r in 155..200 && g in 120..180 && b in 120..180)
            -> 3

            else -> 0
        }
        // An unrecognised colour restores the take-photo panel and clears both photo flags, so the
        // next tap can capture again.
        if (state == 0) {
            ToastHelper.show(mActivity, "扫描不出结果，请重拍！")
            binding.clTakePhoto.visible()
            binding.clEnergyTesting.gone()
            binding.clScanning.gone()
            isTakingPhoto = false
            isTookPhoto = false
            return
        }
        // The result type travels as the "result_type" argument, and this activity finishes so
        // Back does not return to the scan.
        BaseReplaceFragmentActivity.start(
            EnergyResultFragment().apply {
                arguments = bundleOf("result_type" to state)
            }, mActivity
        )
        mActivity.finish()
    }

    /**
     * Drives pbScanning from 0 to 100 over 2000 ms at a constant rate, about 5 units every 100 ms.
     */
    private fun startProgress() {
        val animator = ValueAnimator.ofInt(0, 100)
        animator.interpolator = LinearInterpolator() // 设置为匀速插值器
        animator.duration = (2 * 1000).toLong() // 总时长为2秒
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            binding.pbScanning.progress = value
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Stops the rotation started in startScanning before the result is evaluated.
                binding.ivScanningTop.clearAnimation()

                //播放完毕

                jumpResult()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * A recycled bitmap aborts before any animation starts; a null bitmap passes this check.
     */
    private fun startScanning() {
        picBitmap?.let {
            if (it.isRecycled) return
        }
        binding.ivScanningTop.startAnimation(rotateAnim)
        binding.pbScanning.progress = 0
        startProgress()
        // Palette.generate with a listener delivers its result asynchronously, racing with the
        // two-second animation that reads picColorInt.
        lifecycleScope.launch(Dispatchers.IO) {
            Palette.from(picBitmap!!).generate { palette ->
                picColorInt = palette?.getDominantColor(Color.BLACK)
            }
        }
    }

    /**
     * isTakingPhoto blocks repeated taps until a capture returns null or the user chooses to
     * retake.
     */
    private fun takePhoto() {
        if (isTakingPhoto) {
            ToastHelper.show(mActivity, "正在拍照中，请耐心等待！")
            return
        }
        isTakingPhoto = true
        //拍照
        ScanManager.openBackCamera(mActivity);
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeTitleBar.tvTitle.text = "极速体能闪充"
        binding.includeTitleBar.ivBack.setOnClickListener { mActivity.finish() }

        binding.sivTakePhoto.setOnClickListener {
            checkCameraPermission()
        }

        binding.ivQuestion.setOnClickListener {
            EnergyStateDialog.showDialog(childFragmentManager)
        }

        // Hides both panels, shows the scanning panel and begins colour extraction with the bitmap
        // from onPhotoCaptured.
        binding.tvConfirm.setOnClickListener {
            binding.clTakePhoto.gone()
            binding.clEnergyTesting.gone()
            binding.clScanning.visible()
            startScanning()
        }

        // Resets the flags and bitmap and restores the placeholder image before asking for
        // permission again, which reopens the camera.
        binding.tvRenewTakePhoto.setOnClickListener {
            binding.clTakePhoto.visible()
            binding.clEnergyTesting.gone()
            isTookPhoto = false
            isTakingPhoto = false
            picBitmap = null
            binding.ivTestTop.setImageResource(R.mipmap.energy_ic_fingerprint)
            checkCameraPermission()
        }

        // The order is surface available, then the session is created; camera opened, then
        // auto-capture; photo captured, then the camera closes.
        ScanManager.startBackgroundThread(object : ScanCallback {
            override fun onSurfaceAvailable() {
                //等视图加载完成后再创建捕获会话
                binding.root.post {
                    // Posting to the root view defers session creation until the pending layout
                    // pass has run.
                    ScanManager.createCaptureSession(binding.svCamera)
                }
            }

            override fun onCameraOpened() {
                ScanManager.setAspectRatio(binding.svCamera)
                openedCamera = true
                //延迟一秒后再自动拍摄
                if (!isTookPhoto) {
                    // The delay is tied to the fragment's lifecycleScope, so it is cancelled when
                    // that lifecycle ends; an invalid surface skips the capture.
                    lifecycleScope.launch {
                        delay(1000)
                        binding.svCamera.holder.surface?.let {
                            //判断 Surface 是否有效
                            if (!it.isValid) {
                                return@launch
                            }
                            //未拍摄则自动拍摄一次
                            ScanManager.captureSurfaceBitmap(binding.svCamera)
                        }
                    }
                }
            }

            override fun onPhotoCaptured(bitmap: Bitmap?) {
                // A null bitmap closes the camera and clears the in-progress flag so another
                // take-photo tap can start a new capture.
                if (bitmap == null) {
                    isTakingPhoto = false
                    ScanManager.closeCamera()
                }
                // A non-null bitmap marks the photo as taken, which stops later automatic captures
                // and reopening in onResume.
                bitmap?.let {
                    isTookPhoto = true
                    binding.clTakePhoto.gone()
                    binding.clEnergyTesting.visible() //切视图进入处理中动画
                    picBitmap = bitmap
                    // Shows a blurred copy of the capture (10 dp radius) in place of the
                    // fingerprint image while the user confirms.
                    Glide.with(mActivity).asBitmap().load(bitmap)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(DensityUtils.dpToPx(10))))
                        .into(binding.ivTestTop)

                    ScanManager.closeCamera()
                }
            }

            override fun onCameraClosed() {
            }
        })
    }

    /**
     * The camera background thread is stopped before the view is torn down.
     */
    override fun onDestroyView() {
        ScanManager.stopBackgroundThread()
        super.onDestroyView()
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On a grant, the camera is opened through takePhoto, so isTakingPhoto is set on this
        // path too.
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults) {
            takePhoto()
        }
    }

    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarLightMode(mActivity, true)
        // Reopens the camera only if onStop closed it, permission is still granted and no photo
        // has been kept.
        if (haveCameraPermission() && tryOpenCameraOnResume && !isTookPhoto) {
            tryOpenCameraOnResume = false
            ScanManager.openBackCamera(mActivity)
        }
    }

    /**
     * The flag makes the next onResume reopen the camera that is closed here.
     */
    override fun onStop() {
        tryOpenCameraOnResume = true
        ScanManager.closeCamera()
        super.onStop()
    }

    override fun lazyLoadData() {
    }

    /**
     * Inflates without attaching to the container, so the root layout's params come from the
     * layout's own defaults.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEnergyTestBinding {
        return FragmentEnergyTestBinding.inflate(inflater)
    }

    override fun createObserver() {
    }

}
