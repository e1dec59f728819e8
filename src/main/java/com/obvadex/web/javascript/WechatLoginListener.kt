/*
 * Converts a Boolean login outcome for the `AdCallback`: true sends an `AdResult` with code 200,
 * and false reports error -1.
 */
package com.obvadex.web.javascript

import codec.bytes.text.AdCallback
import codec.bytes.text.AdResult
import codec.bytes.text.StringDecoder
class WechatLoginListener(private val callback: AdCallback) : (Boolean) -> Unit {


    override fun invoke(success: Boolean) {
        if (success) {
            callback.sendResult(AdResult(200, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), for_error = false)
        } else {
            callback.reportError(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
