/*
 * Reports ad eCPM values and heartbeat times to a backend. Each report launches a GlobalScope
 * coroutine that builds a map, turns it into a JSON body with NetworkApi.instance and sends it
 * through apiService. commonTrackAdEvent always forwards the parsed eCPM to trackAdEcpm, and adds
 * a positive value to the running total in ConfigManager.keyEcpmShow. Callers get no result back.
 */
package garranor.osrket.scription

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import codec.bytes.text.StringDecoder

import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService

object StaticsUtils {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmStatic
    fun commonTrackAdEvent(
        preEcpm: String,
        status: Int,
        media: Int,
        adpos_id: String,
        adClassification:Int
    ) {

        val keyEcpmShow = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +ConfigManager.keyEcpmShow +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +ConfigManager.keyEcpmThreshold
        // A value that does not parse is still reported, as 0.0; for example "abc" or "" sends
        // 0.0, while "1.5" sends 1.5.
        trackAdEcpm(preEcpm.toDoubleOrNull() ?: 0.0, media.toString(), adpos_id,adClassification)
        // Only a parsable value above zero changes the total, so "", "0" and "-2" leave it as is,
        // while "1.5" raises 3.0 to 4.5.
        if (preEcpm.isNotEmpty() && (preEcpm.toDoubleOrNull() ?: 0.0) > 0) {
            ConfigManager.keyEcpmShow+=preEcpm.toDouble()
            val keyEcpmShow = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ConfigManager.keyEcpmShow +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +ConfigManager.keyEcpmThreshold
        }
    }


    private fun trackAdEcpm(
        ecpm:Double,
        media: String,
        adpos_id: String,
        adClassification:Int
    ){
        // Returns at once, and the caller cannot await or cancel the upload.
        GlobalScope.launch {
            // runCatching keeps any exception from body building or the request inside the
            // coroutine.
            runCatching {
                // linkedMapOf keeps insertion order, so toJsonRequestBody gets the entries in the
                // order listed.
                val data = linkedMapOf<String,Any>(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to media,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to adClassification,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to adpos_id,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to ecpm,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to adClassification
                )
                val body = NetworkApi.instance.toJsonRequestBody(data)
                apiService.trackAdEcpm(body)
            }.onSuccess {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }.onFailure {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    @JvmStatic
    fun trackHeart(currentTime:Int) {
        GlobalScope.launch {
            runCatching {
                // sortedMapOf orders the keys; with a single entry, only currentTime is sent.
                val data = sortedMapOf<String,Any>(StringDecoder.decode(byteArrayOf(), byteArrayOf()) to currentTime)
                val body = NetworkApi.instance.toJsonRequestBody(data)
                apiService.heartbeat(body)
            }.onSuccess {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }.onFailure {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

}
