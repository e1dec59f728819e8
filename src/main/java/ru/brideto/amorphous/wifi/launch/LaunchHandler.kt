/*
 * Runs a one-time launch attribution: start fetches the device OAID and, at the same moment, arms
 * a 10-second timer on the main dispatcher, and whichever finishes first calls attribute. The
 * flags isLaunchStarted and linkAttributed are shared between the OAID callback and the timer, so
 * the later of the two does not attribute a second time. attribute sends the request through
 * CommonRequestModel, logs the outcome and ends in callBack on both the success and the failure
 * path.
 */
package ru.brideto.amorphous.wifi.launch

import codec.bytes.text.DeviceIdentifiers
import codec.bytes.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import garranor.osrket.scription.UmStaticsUtils
import we.pressure.light.CommonRequestModel
import we.pressure.light.appContext

/**
 * 启动信息处理器
 * 负责获取OAID等启动信息并上传到服务器
 */
object LaunchHandler {
    
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    /**
     * Set when the OAID callback arrives; it stops the timer from attributing.
     */
    private var isLaunchStarted = false
    private var launchJob: Job? = null
    /**
     * Set when the timer fires; it stops a late OAID callback from attributing.
     */
    private var linkAttributed = false
    
    /**
     * 开始处理启动信息
     */
    fun start(callBack: () -> Unit) {
        // Both flags are cleared first, so calling start again can attribute again.
        isLaunchStarted = false
        linkAttributed = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        // 获取OAID
        DeviceIdentifiers.fetchOaid(appContext) { oaid ->
            onAppContextReady(callBack, oaid)
        }
        
        // 设置超时处理
        launchJob = GlobalScope.launch(Dispatchers.Main) {
            // After 10000 ms with no OAID yet, attribution goes ahead without it.
            delay(10000) // 10秒超时
            linkAttributed = true
            
            if (!isLaunchStarted) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                attribute(callBack)
            }
        }
    }
    
    /** OAID获取完成后的处理，超时前到达时开始归因 */
    private fun onAppContextReady(callBack: () -> Unit, oaid: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        isLaunchStarted = true
        // Cancels the pending timer. If fetchOaid answers before launchJob is assigned, this
        // cancels nothing, but the timer later sees isLaunchStarted and skips attribution.
        launchJob?.cancel()
        
        // 将OAID存储到UMENG统计中
        UmStaticsUtils.trackLaunchEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oaid)
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        if (!linkAttributed) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            attribute(callBack)
        }
    }
    
    /** 主请求方法 */
    fun attribute(callBack: () -> Unit) {
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        UmStaticsUtils.trackLaunchEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The first lambda gets a Boolean result and picks one of two log labels from it. The
        // second lambda is the failure path. Both end the same way, with the two reset calls and
        // then callBack.
        CommonRequestModel().attribution({
            ThinkTrackUtils.trackLaunchLog(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (it) StringDecoder.decode(byteArrayOf(-30, -9, -74, -89, -127, -63, -31, -38, -82, -88, -114, -7), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(83, -13, 17, -109, 63, -62, 92, -32, 19, -110, 51, -61), byteArrayOf())
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            // Both reset methods have empty bodies, so these calls change no state, and the flags
            // keep their values until the next start.
            resetJobFlag(false)
            resetAttributedFlag(false)
            callBack()
        }, {
            // 失败回调 - 记录错误并直接调用回调
            ThinkTrackUtils.trackLaunchLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resetJobFlag(false)
            resetAttributedFlag(false)
            callBack()
        })
    }
    
    /**
     * 空实现
     */
    private fun resetJobFlag(value: Boolean) {
    }
    
    /**
     * 空实现
     */
    private fun resetAttributedFlag(value: Boolean) {
    }
}
