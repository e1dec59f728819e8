/*
 * Sends a one-entry request body, keyed by a decoded field name with the value 0, to the
 * attribution endpoint and returns the server's user attribution result.
 */
package we.pressure.light

import codec.bytes.text.ApiResult
import codec.bytes.text.StringDecoder
import java.util.TreeMap
import nu.vellania.catalyst.base.account.bean.AttrUserInfo
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService
import nu.vellania.catalyst.base.utils.ContextUtil

suspend fun attribution(): ApiResult<AttrUserInfo> {
    ContextUtil.get().context
    // TreeMap keeps the keys sorted, so the serialized field order is stable.
    val fieldMap = TreeMap<String, Any>()
    fieldMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0
    val requestBody = NetworkApi.instance.toJsonRequestBody(fieldMap)
    return apiService.attribution(requestBody)
}
