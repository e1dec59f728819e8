package codec.bytes.text

/** The device's IMEI, as DeviceIdentifiers read it (empty before the privacy agreement). */
object PackageInfo2 {
    @JvmStatic
    val imei: String
        get() = DeviceIdentifiers.imei ?: ""
}
