/*
 * Mutable holder for external popup tracking: the time of the last popup and how many have been
 * shown.
 */
package com.quatatec.cleanking.ui.main.bean

import codec.bytes.text.StringDecoder
/**
 * @Description:  外弹次数实体
 */
data class ExternalPopNumEntity(
    /**
     * 上次外弹时间
     */
    var popupTime: Long,

    /**
     * 外弹次数
     */
    var popupCount: Int,
) {
    /**
     * Joins a decoded piece before popupTime and another before popupCount, then closes with ")".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + popupTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + popupCount + ")"
    }
}
