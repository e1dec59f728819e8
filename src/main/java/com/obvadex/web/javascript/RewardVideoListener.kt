/*
 * Turns reward-video lifecycle events into numbered `AdResult` codes sent through the
 * `AdCallback`. Start of loading sends 1, loaded 2, shown 3, closed 4 and reward verification 5,
 * while errors go to `reportError` with -1. Each override calls `super` first.
 */
package com.obvadex.web.javascript

import codec.bytes.text.AdCallback
import codec.bytes.text.AdResult
import codec.bytes.text.StringDecoder
import io.current.organism.preload.rewardvideo.SimpleRewardVideoListener

class RewardVideoListener(
    private val callback: AdCallback
) : SimpleRewardVideoListener() {
    override fun onAdClose() {
        super.onAdClose()
        callback.sendResult(AdResult(4, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), for_error = false)
        // Only closing marks the callback finished. An error reports -1 but leaves `isFinished`
        // unchanged.
        callback.isFinished = true
    }

    override fun onAdError(code: Int, errorMsg: String?) {
        super.onAdError(code, errorMsg)
        callback.reportError(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdLoad() {
        super.onAdLoad()
        callback.sendResult(AdResult(2, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), for_error = false)
    }

    override fun onAdShow() {
        super.onAdShow()
        callback.sendResult(AdResult(3, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), for_error = false)
    }

    override fun onAdStartLoad() {
        super.onAdStartLoad()
        callback.sendResult(AdResult(1, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), for_error = false)
    }

    override fun onRewardVerify(rewardVerify: Boolean) {
        super.onRewardVerify(rewardVerify)
        // Code 5 is sent whether `rewardVerify` is true or false.
        callback.sendResult(AdResult(5, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), for_error = false)
    }
}
