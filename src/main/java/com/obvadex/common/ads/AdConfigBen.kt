/*
 * Holds four ad settings as strings, each defaulting so the class can be built without arguments,
 * and renders them as text by joining runtime-decoded labels with each field in declaration order.
 */
package com.obvadex.common.ads

import androidx.annotation.Keep
import codec.bytes.text.StringDecoder

/**
 * Keeps the class and its members from being stripped or renamed by code shrinking.
 */
@Keep
data class AdConfigBen(var identifying:String = "",
                       var adName:String = "",
                       var adTypeName:String = "",
                       var adId:String = "") {
    // The field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + identifying +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adTypeName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId + ")"
    }
}
