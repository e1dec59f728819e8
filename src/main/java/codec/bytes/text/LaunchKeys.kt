package codec.bytes.text

/** The extras that tell the launch screen where it was opened from, and the count of its launches. */
object LaunchKeys {
    const val FROM_NOTIFY_KEY = "from_notify"
    const val FROM_WIDGET_KEY = "from_widget"
    const val WIDGET_ACCELERATION_KEY = "widget_acceleration"
    const val WIDGET_CLEAN_KEY = "widget_clean"
    const val LAUNCH_COUNT_KEY = "launch_count"
}
