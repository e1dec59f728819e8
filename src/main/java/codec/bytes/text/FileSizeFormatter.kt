/*
 * Formats byte counts through the one shared instance, since the constructor is private.
 */
package codec.bytes.text

import java.util.Locale

/** Byte counts as readable sizes in steps of 1024, e.g. 1536 gives "1.50KB". */
class FileSizeFormatter private constructor() {

    fun format(bytes: Long): String {
        var size = bytes.toDouble()
        var unit = 0
        // Divides by 1024 until the value is below 1024 or has reached TB, so 3145728 becomes
        // 3.00MB.
        while (size >= 1024 && unit < UNITS.size - 1) {
            size /= 1024
            unit++
        }
        // Below 1024 it prints the raw count without decimals, e.g. 512B. Locale.ROOT keeps a dot
        // as the decimal separator.
        return if (unit == 0) "${bytes}B" else String.format(Locale.ROOT, "%.2f%s", size, UNITS[unit])
    }

    companion object {
        private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

        val instance = FileSizeFormatter()
    }
}
