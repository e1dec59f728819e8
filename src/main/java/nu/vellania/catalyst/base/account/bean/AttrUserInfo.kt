/*
 * Immutable data class holding one record of channel, purchase flag, advert, back and attribution
 * types, timestamp and promoted account id, with a hand-built toString.
 */
package nu.vellania.catalyst.base.account.bean

import androidx.annotation.Keep
import codec.bytes.text.StringDecoder

@Keep
data class AttrUserInfo(
    val channel: String?,
    val isBuy: Boolean = false,
    val advertType: Int?,
    val backType: String?,
    val attrType: String?,
    val timestamp: Long,
    val promoteAccountId: String?
) {
    // Text parts are decoded at runtime
    override fun toString(): String {
        // Decoded segments alternate with the properties in declaration order; a null property
        // prints as null and the text ends with a literal parenthesis.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channel +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isBuy +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + advertType +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + backType +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + attrType +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timestamp +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            promoteAccountId + ")"
    }
}
