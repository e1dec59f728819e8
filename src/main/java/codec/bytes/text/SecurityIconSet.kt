package codec.bytes.text

import com.innobi.cleanpro.R

class SecurityIconSet {

    @JvmField
    var icons = arrayListOf(
            SecurityIcon(R.drawable.icon_security_camera,
                StringDecrypt.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecrypt.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecrypt.decrypt(byteArrayOf(), byteArrayOf())),
            SecurityIcon(R.drawable.icon_security_battery,
                StringDecrypt.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecrypt.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecrypt.decrypt(byteArrayOf(), byteArrayOf())),
            SecurityIcon(R.drawable.icon_security_red_packet_video,
                StringDecrypt.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecrypt.decrypt(byteArrayOf(), byteArrayOf()),
                ""))

    val redPacketVideo: SecurityIcon
        get() = icons[2]

    val battery: SecurityIcon
        get() = icons[1]

    val camera: SecurityIcon
        get() = icons[0]

}
