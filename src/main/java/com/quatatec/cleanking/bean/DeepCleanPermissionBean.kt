/*
 * Immutable data holder for an icon number, a title and content text, with its own string form.
 */
package com.quatatec.cleanking.bean

import codec.bytes.text.StringDecoder
data class DeepCleanPermissionBean(val icon: Int, val title: String, val content: String) {
  override fun toString(): String {
    // Decoded labels precede each field in declaration order, and the text ends with a closing
    // parenthesis.
    return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + icon +
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + title +
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content +
        ")"
  }
}
