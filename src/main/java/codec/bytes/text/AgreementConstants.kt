package codec.bytes.text

/** The agreement and privacy policy pages shown to the audit channel. */
object AgreementConstants {
    @JvmField
    val AUDIT_URL_AGREEMENT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val AUDIT_URL_POLICY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
