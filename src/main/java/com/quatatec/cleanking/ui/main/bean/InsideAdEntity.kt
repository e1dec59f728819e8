/*
 * Mutable holder for in-app popup tracking: the last popup time and the popup count.
 */
package com.quatatec.cleanking.ui.main.bean

import codec.bytes.text.StringDecoder
data class InsideAdEntity(
    /**
     * 最后一次弹窗时间
     */
    var time: Long,

    /**
     * 弹窗次数
     */
    var count: Int,
) {
    /**
     * Joins a decoded piece before time and before count, then appends ")".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + time +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count + ")"
    }

}
