/*
 * Writes the authorization result to the launch tracking log, then routes the launch activity:
 * true opens the main page and false starts the auditing check.
 */
package ru.brideto.amorphous.wifi.launch

import codec.bytes.text.StringDecoder
import nu.vellania.catalyst.base.track.ThinkTrackUtils

class CheckAppNewVerifyCallback(private val activity: LaunchActivity) : (Boolean) -> Unit {
    override fun invoke(authResult: Boolean) {
        // Logging comes before routing, so the log entry is written for both outcomes; the second
        // argument is one of two decoded labels chosen by the result.
        ThinkTrackUtils.trackLaunchLog(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            if (authResult) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if(authResult) {
            activity.goMainPage()
        } else {
            activity.checkAuditing()
        }
    }
}
