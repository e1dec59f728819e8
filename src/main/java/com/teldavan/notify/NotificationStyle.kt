/*
 * Immutable value holding a notification layout id, background resource id and style name, kept by
 * @Keep from code shrinking; toString joins the three fields between decoded labels and a closing
 * parenthesis.
 */
package com.teldavan.notify

import androidx.annotation.Keep
import codec.bytes.text.StringDecoder
@Keep
data class NotificationStyle(
    val layoutId: Int,
    val backgroundResId: Int,
    val styleName: String
) {
    override fun toString(): String {
        return StringDecoder.tag(
            ByteArray(0),
            ByteArray(0)
        ) + layoutId + StringDecoder.tag(
            ByteArray(0),
            ByteArray(0)
        ) + backgroundResId + StringDecoder.tag(
            ByteArray(0),
            ByteArray(0)
        ) + styleName + ")"
    }
}
