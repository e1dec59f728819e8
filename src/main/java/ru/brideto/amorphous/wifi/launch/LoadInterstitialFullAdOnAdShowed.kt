/*
 * Waits ten seconds, decodes two strings without using the results, then calls the activity's
 * finishAd.
 */
package ru.brideto.amorphous.wifi.launch

import codec.bytes.text.StringDecoder
import kotlinx.coroutines.delay

suspend fun LaunchActivity.loadInterstitialFullAdOnAdShowed() {
    // If the coroutine is cancelled during this wait, finishAd is never called.
    delay(10000)
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    finishAd()
}
