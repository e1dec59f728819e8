/*
 * Sends a tracking event with a code key and an integer value to the backend through
 * requestNoCheck.
 */
package nu.vellania.catalyst.base.viewmodel

import codec.bytes.text.StringDecoder
import nu.vellania.catalyst.base.ext.requestNoCheck
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService
import java.util.TreeMap

class TrackRequestModel : BaseViewModel() {

    fun trackCall(codeKey: String, value: Int) {
        requestNoCheck(
            call = {
                val jsonMap: TreeMap<String, Any> = TreeMap()
                jsonMap[StringDecoder.tag(byteArrayOf(), byteArrayOf())] = codeKey
                jsonMap[StringDecoder.tag(byteArrayOf(), byteArrayOf())] = value
                val body = NetworkApi.instance.toJsonRequestBody(jsonMap)
                apiService.trackEscalation(body)
            },
            success = {
                it.isSuccessful
            },
            error = {

            }
        )
    }
}
