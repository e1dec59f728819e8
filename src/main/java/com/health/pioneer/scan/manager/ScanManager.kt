/*
 * Drives a Camera2 preview of the back camera onto a SurfaceView, grabs frames from that view as
 * bitmaps, and reports each stage through one ScanCallback. The expected order is
 * startBackgroundThread (stores the callback and creates the thread for camera events), then
 * openBackCamera, then setAspectRatio, and createCaptureSession once the surface and device both
 * exist. The camera manager, open device, chosen camera id, session and handler live in this
 * object and are shared by every call. captureSurfaceBitmap copies pixels off the view, and
 * closeCamera and stopBackgroundThread tear things down.
 */
package com.health.pioneer.scan.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import codec.bytes.text.ScanCallback
import codec.bytes.text.chooseOptimalSize
import com.health.pioneer.ui.view.AutoFitSurfaceView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The singleton holds a callback and camera objects for the app's lifetime; the activity is held
 * only through a WeakReference.
 */
@SuppressLint("StaticFieldLeak")
object ScanManager {
    private var cameraManager: CameraManager? = null
    private var cameraDevice: CameraDevice? = null
    /**
     * Set by openCamera and read by setAspectRatio to look up sizes, so a camera must be opened
     * before sizing.
     */
    private var cameraId: String? = ""
    private var captureSession: CameraCaptureSession? = null
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Set when an open is requested and cleared in each of the three device state callbacks.
     */
    private var cameraOpening=false
    /**
     * Camera, session and repeating-request callbacks are all delivered on this handler's thread.
     */
    private var backgroundHandler: Handler? = null
    private var handlerThread: HandlerThread? = null
    private var callback: ScanCallback? = null
    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            callback?.onSurfaceAvailable()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }
    }
    /**
     * The !! throws if no manager exists yet or the LENS_FACING key is absent.
     */
    fun getLensFacingName(cameraId: String): String {
        val characteristics = cameraManager?.getCameraCharacteristics(cameraId)
        return when (characteristics?.get(CameraCharacteristics.LENS_FACING)!!) {
            CameraCharacteristics.LENS_FACING_FRONT -> "前摄(Front)"
            CameraCharacteristics.LENS_FACING_BACK -> "后摄(Back)"
            CameraCharacteristics.LENS_FACING_EXTERNAL -> "外置(External)"
            else -> "Unknown"
        }
    }
    /**
     * Creates the CameraManager on first use and opens the first id whose lens faces back; if none
     * does, nothing opens and no callback fires.
     */
    fun openBackCamera(mActivity: AppCompatActivity){
        activityRef = WeakReference(mActivity)
        cameraManager = cameraManager
            ?: (mActivity.getSystemService(Context.CAMERA_SERVICE) as CameraManager)

        getCameraIdList()?.forEach { cameraId: String ->
            val characteristics: CameraCharacteristics? =
                cameraManager?.getCameraCharacteristics(cameraId)
            if (CameraCharacteristics.LENS_FACING_BACK == characteristics?.get(
                    CameraCharacteristics.LENS_FACING
                )!!
            ) {
                openCamera(cameraId)
                // A non-local return from the inline forEach, so at most one camera is opened.
                return
            }
            getLensFacingName(cameraId)

        }

    }


    fun setAspectRatio(svCamera: AutoFitSurfaceView){
        val clazz=SurfaceHolder::class.java
        var optimalSize: Size? =null
        // Runs on the main thread because it resizes the view and registers a holder callback.
        GlobalScope.launch(Dispatchers.Main) {
            val characteristics = cameraId?.let { cameraManager?.getCameraCharacteristics(it) }
            if (characteristics != null) {
                optimalSize = chooseOptimalSize(svCamera.display, characteristics, clazz)
            }
            // With no characteristics or no size found, the view keeps its current size but the
            // callbacks below still fire.
            if (optimalSize != null) {
                svCamera.setFixedAspectSize(optimalSize!!.width, optimalSize!!.height)
            }
            // The preview's session is made once its surface is there: at once, or when it is created.
            svCamera.holder.addCallback(surfaceCallback)
            if (svCamera.holder.surface?.isValid == true) callback?.onSurfaceAvailable()

            // When the surface was already valid, this fires after onSurfaceAvailable.
            callback?.onAspectRatioSet()
        }
    }



    /**
     * The bitmap takes the view's current size; createBitmap throws if the width or height is
     * zero, e.g. before layout.
     */
    fun captureSurfaceBitmap(surfaceView: SurfaceView) {
        // 函数式接口监听实现代码块
        var bitmap = Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)
        val listener = PixelCopy.OnPixelCopyFinishedListener { result ->
            handleCopyResult(bitmap,result )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val surface = surfaceView.holder.surface
                // With no valid surface no request is made, and neither success nor failure is
                // reported.
                if ((null != surface) && surface.isValid) {
                    // The listener runs on the view's handler.
                    PixelCopy.request(surfaceView, bitmap, listener, surfaceView.handler)
                }
        } else {
            // PixelCopy needs API 24, so older versions hand over the view's drawing cache
            // instead.
            callback?.onCopySuccess(surfaceView.drawingCache)
        }

    }

    private fun handleCopyResult(screenshot: Bitmap,result:Int) {
        if (result == PixelCopy.SUCCESS) {
            callback?.onCopySuccess(screenshot)
        } else {
            callback?.onCopyFailed( )
        }
    }

    /**
     * Must run before openCamera so the camera callbacks have a thread to run on.
     */
    fun startBackgroundThread(ll: ScanCallback) {
        handlerThread = HandlerThread("CameraThread")
        handlerThread?.start()
        backgroundHandler = handlerThread?.looper?.let { Handler(it) }
        callback=ll
    }

    fun getCameraIdList(): Array<String>? {
        return cameraManager?.cameraIdList
    }
    @SuppressLint("MissingPermission")
    fun openCamera(cameraId: String, ) {
        // A second open while one is pending is ignored.
        if (cameraOpening) return
        cameraOpening = true
        this.cameraId = cameraId
        cameraManager?.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                cameraDevice = device
                callback?.onCameraOpened()
                cameraOpening = false
            }

            override fun onDisconnected(device: CameraDevice) {
                cameraOpening = false
                device.close()
                // Clears the field only if it still holds this device, so a newer device isn't
                // dropped.
                if (cameraDevice == device) cameraDevice = null
            }

            override fun onError(device: CameraDevice, error: Int) {
                cameraOpening = false
                device.close()
                if (cameraDevice == device) cameraDevice = null
                Toast.makeText(activityRef?.get(), "openCamera Failed:$error", Toast.LENGTH_SHORT)
                    .show()
            }
        }, backgroundHandler)

    }

    /**
     * Needs an opened device and a valid surface; with no device nothing happens and no callback
     * fires.
     */
    fun createCaptureSession( svCamera: SurfaceView ) {
        // Here, we create a CameraCaptureSession for camera preview.
        val surfaces: List<Surface> = listOf(svCamera.holder.surface)
        cameraDevice?.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {

            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                // The preview request targets the same surface as the session; the repeating
                // request keeps frames coming until the session or device closes.
                cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)?.apply {
                    addTarget(svCamera.holder.surface)
                }?.run {
                    captureSession?.setRepeatingRequest(
                        build(), null, backgroundHandler
                    )
                }
            }
            override fun onConfigureFailed(session: CameraCaptureSession) {
                Toast.makeText(activityRef?.get(), "session configuration failed", Toast.LENGTH_SHORT)
                    .show()
            }
        }, backgroundHandler)
    }


    /**
     * Any error from closing is only printed.
     */
    fun closeCamera(){
        try {
            cameraDevice?.close()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun stopBackgroundThread() {
        // quitSafely handles messages already due, then stops the looper; the fields keep their
        // references.
        handlerThread?.quitSafely()
    }


}
