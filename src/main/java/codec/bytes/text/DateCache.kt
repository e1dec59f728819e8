package codec.bytes.text

/** The date the app was installed, in the launch's date format; empty until it is known. */
object DateCache {
    @JvmField
    var installDate: String = ""
}
