/*
 * Wraps a response code, message and payload, and exposes them through ApiResult's accessors.
 */
package nu.vellania.catalyst.base.bean

import androidx.annotation.Keep
import codec.bytes.text.ApiResult

@Keep
data class ApiResponse<T>(
    val code: Int, //响应码
    val msg: String, // 响应消息
    val data: T //响应数据
) : ApiResult<T>() {
    override val responseCode: Int
        get() = code
    override val responseData: T
        get() = data
    override val responseMsg: String
        get() = msg

    override fun isSucces(): Boolean {
        // Only code 200 counts as success; any other code, even another 2xx, returns false.
        return code == 200
    }
}
