/*
 * Posts a retention event through the API service and returns the parsed ApiResponse.
 */
package we.pressure.light

import codec.bytes.text.StringDecoder
import nu.vellania.catalyst.base.bean.ApiResponse
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.getApiService

/**
 * 留存打点
 */
class CommonRequestModelRequestRetaindot {

    //用户留存
    suspend operator fun invoke(): ApiResponse<Any?> =
        getApiService().retaindot(
            NetworkApi.instance.toJsonRequestBody(linkedMapOf<String, Any>().apply {
                // A linkedMapOf keeps insertion order, and with a single entry the JSON body holds
                // exactly one field.
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    ""
                )
            })
        )
}
