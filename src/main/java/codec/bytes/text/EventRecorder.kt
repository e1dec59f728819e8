package codec.bytes.text

import garranor.osrket.scription.UmStaticsUtils
import org.json.JSONObject

/** Records a counted event with the second analytics (UmStaticsUtils). */
object EventRecorder {
    fun record(event: String, value: Int) {
        UmStaticsUtils.trackEvent(event, JSONObject().put(event, value))
    }
}
