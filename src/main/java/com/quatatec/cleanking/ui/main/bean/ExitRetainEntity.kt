/*
 * Mutable holder for exit-retain state: a total back count, a popup count and a last time value,
 * with a toString that joins decoded text pieces with those values.
 */
package com.quatatec.cleanking.ui.main.bean

import codec.bytes.text.StringDecoder
/**
 * @Description:  退出挽留数据存储类
 */
data class ExitRetainEntity(
    var backTotalCount: Int,
    var popupCount: Int,

    var lastTime: Long,

    ) {
    /**
     * Puts a StringDecoder.decode result before each of the three values, in declaration order,
     * and ends with ")".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + backTotalCount +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + popupCount +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastTime + ")"
    }
}
