/*
 * Wraps the push SDK's PushManager singleton. init starts the SDK and attaches a debug logger, and
 * a flag makes repeat calls return early. The two feedback methods report a task message to the
 * SDK with the fixed action ids 60001 and 60002.
 */
package codec.bytes.text

import android.content.Context
import com.igexin.sdk.PushManager

object PushHelper {
    init {
        // 解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Public and writable, so setting it back to false lets the next init call initialize again.
     */
    @JvmField
    var initialized = false

    fun init(context: Context) {
        // 判断SDK是否已经初始化过，完成初始化
        if (initialized) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // 标记已初始化
        initialized = true

        // The flag is already set before this call, so if initialization throws, later init calls
        // still return early.
        PushManager.getInstance().initialize(context)

        //开启调试模式
        PushManager.getInstance().setDebugLogger(context) { msg: String -> logDebug(msg) }
    }

    /**
     * 调用SDK提供的反馈接口进行反馈，actionId 为 60001
     */
    fun sendFeedbackType1(
        context: Context?,
        taskId: String?,
        messageId: String?
    ): Boolean {
        return PushManager.getInstance().sendFeedbackMessage(
            context,
            taskId,
            messageId,
            60001
        )
    }

    /**
     * 调用SDK提供的反馈接口进行反馈，actionId 为 60002
     */
    fun sendFeedbackType2(
        context: Context?,
        taskId: String?,
        messageId: String?
    ): Boolean {
        return PushManager.getInstance().sendFeedbackMessage(
            context,
            taskId,
            messageId,
            60002
        )
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        // 拼接结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
    }
}
