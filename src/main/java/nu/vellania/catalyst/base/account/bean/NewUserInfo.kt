/*
 * Immutable data class holding a channel, an ascribe code, user id, ad and advert types and an
 * ascribe flag that defaults to true, with a hand-built toString.
 */
package nu.vellania.catalyst.base.account.bean

import androidx.annotation.Keep
import codec.bytes.text.StringDecoder

@Keep
data class NewUserInfo(
    val a_channel: String?,
    val ascribe: Int,
    val userId: String?,
    val adType: Int?,
    val advertType: Int?,
    val ifAscribe: Boolean = true
) {
    // Text parts are decoded at runtime
    override fun toString(): String {
        // Decoded segments alternate with the six properties in declaration order; nulls print as
        // null, and a closing parenthesis ends the text.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + a_channel +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ascribe +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adType +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + advertType +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ifAscribe + ")"
    }
}
