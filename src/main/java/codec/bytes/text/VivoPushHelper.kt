package codec.bytes.text

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.vivo.push.util.VivoPushException
import nu.vellania.catalyst.base.utils.KeyValueUtils
import nu.vellania.catalyst.base.utils.RomUtils
import swipe.cackpage.uline.viewModel.PushViewModel

/**
 * Vivo push initialisation and regId handling
 */
object VivoPushHelper {
    @JvmField
    val adHolder = StringDecoder.tag(byteArrayOf(), byteArrayOf())

    init {
        StringDecoder.tag(byteArrayOf(), byteArrayOf())
    }

    @JvmStatic
    fun getRegIdAndPush(
        context: Context,
        onRegIdResult: ((String) -> Unit)?,
        onPushResult: ((Boolean) -> Unit)?,
        state: Int,
    ) {
        StringDecoder.tag(byteArrayOf(), byteArrayOf()) + state
        if (state == 0) {
            PushClient.getInstance(context).getRegId(object : IPushQueryActionListener {
                override fun onSuccess(regId: String) {
                    if (regId.isEmpty()) {
                        onRegIdResult?.invoke(StringDecoder.tag(byteArrayOf(), byteArrayOf()))
                        StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        return
                    }
                    val curTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringDecoder.tag(byteArrayOf(), byteArrayOf())))
                    if (curTime == KeyValueUtils.getString(StringDecoder.tag(byteArrayOf(), byteArrayOf()))) {
                        onRegIdResult?.invoke(curTime + StringDecoder.tag(byteArrayOf(), byteArrayOf()))
                        StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        curTime + StringDecoder.tag(byteArrayOf(), byteArrayOf())
                        return
                    }
                    StringDecoder.tag(byteArrayOf(), byteArrayOf())
                    StringDecoder.tag(byteArrayOf(), byteArrayOf()) + regId
                    onRegIdResult?.invoke(regId)
                    PushViewModel().vivoPushByRegId(regId, onPushResult) { onRegIdResult?.invoke(it.orEmpty()) }
                }

                override fun onFail(errorCode: Int) {
                    onRegIdFailed(errorCode)
                }

                fun onRegIdFailed(errState: Int) {
                    StringDecoder.tag(byteArrayOf(), byteArrayOf())
                    StringDecoder.tag(byteArrayOf(), byteArrayOf()) + errState
                    onRegIdResult?.invoke(StringDecoder.tag(byteArrayOf(), byteArrayOf()) + errState)
                }
            })
        } else {
            StringDecoder.tag(byteArrayOf(), byteArrayOf())
            onRegIdResult?.invoke(StringDecoder.tag(byteArrayOf(), byteArrayOf()) + state + StringDecoder.tag(byteArrayOf(), byteArrayOf()))
        }
    }

    fun initVivoPush(
        context: Context, onPushResult: ((Boolean) -> Unit)? = null,
        onRegIdResult: ((String) -> Unit)? = null,
    ) {
        if (RomUtils.isVivo()) {
            try {
                StringDecoder.tag(byteArrayOf(), byteArrayOf())
                val vivoPushConfig = PushConfig.Builder()
                    .agreePrivacyStatement(true)
                    .build()
                PushClient.getInstance(context).initialize(vivoPushConfig)
                onRegIdResult?.invoke(StringDecoder.tag(byteArrayOf(), byteArrayOf()))
            } catch (e: VivoPushException) {
                e.printStackTrace()
                onRegIdResult?.invoke(StringDecoder.tag(byteArrayOf(), byteArrayOf()))
            }
            PushClient.getInstance(context).turnOnPush {// 打开push开关
                getRegIdAndPush(context, onRegIdResult, onPushResult, it)
            }
        } else onRegIdResult?.invoke(StringDecoder.tag(byteArrayOf(), byteArrayOf()))
    }
}
