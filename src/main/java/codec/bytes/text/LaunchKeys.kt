package codec.bytes.text

/** The extras that tell the launch screen where it was opened from. */
object LaunchKeys {
    const val FROM_NOTIFY_KEY = "from_notify"
}
