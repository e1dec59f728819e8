/*
 * Carries a user record: a channel, an ascribe code, a user id, two nullable ad-type codes, and an
 * ifAscribe flag that defaults to true. The properties are private, so callers read them only
 * through the explicit getter functions.
 */
package ru.brideto.amorphous.wifi.launch.bean

import androidx.annotation.Keep
import codec.bytes.text.StringDecoder

@Keep
data class NewUserInfo (
    private val a_channel: String?,
    private val ascribe: Int,
    private val userId: String?,
    private val adType: Int?,
    private val advertType: Int?,
    private val ifAscribe: Boolean = true
) {

    /**
     * The getters return the private values unchanged, and adType and advertType may be null.
     */
    fun getAdType() = adType
    fun getAscribe() = ascribe
    fun getAdvertType() = advertType
    fun getIfAscribe() = ifAscribe
    fun getA_channel() = a_channel
    fun getUserId() = userId

    /**
     * Joins decoded text segments with all six fields in declaration order, ending with a closing
     * parenthesis.
     */
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$a_channel${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$ascribe${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$userId" +
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$adType${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$advertType" +
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${ifAscribe})"
    }
}
