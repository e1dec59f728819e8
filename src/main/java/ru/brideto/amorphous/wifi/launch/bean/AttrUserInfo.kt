/*
 * Holds a nullable channel and a purchase flag, which defaults to false.
 */
package ru.brideto.amorphous.wifi.launch.bean

import androidx.annotation.Keep
import codec.bytes.text.StringDecoder

@Keep
data class AttrUserInfo (val channel: String?, val isBuy: Boolean = false) {

    /**
     * Interleaves decoded text segments with channel and isBuy, then appends a closing
     * parenthesis.
     */
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$channel${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$isBuy)"
    }
}
