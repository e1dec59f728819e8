package codec.bytes.text

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a time in milliseconds with the given pattern. */
object TimeFormatter {
    @JvmStatic
    fun tag(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
