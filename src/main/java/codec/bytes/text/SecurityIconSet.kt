/*
 * Holds three SecurityIcon entries, each pairing a drawable with decoded text. The getters read
 * fixed positions in that list.
 */
package codec.bytes.text

import com.innobi.cleanpro.R

class SecurityIconSet {

    @JvmField
    var icons = arrayListOf(
            SecurityIcon(R.drawable.icon_security_camera,
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())),
            SecurityIcon(R.drawable.icon_security_battery,
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf())),
            SecurityIcon(R.drawable.icon_security_red_packet_video,
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
                ""))

    /**
     * Throws IndexOutOfBoundsException if icons holds fewer than three entries.
     */
    val redPacketVideo: SecurityIcon
        get() = icons[2]

    val battery: SecurityIcon
        get() = icons[1]

    val camera: SecurityIcon
        get() = icons[0]

}
