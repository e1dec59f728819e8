package codec.bytes.text

import android.graphics.Color

/** Parses a colour that the code hides; while the hidden strings are empty (README, Strings) it is [fallback]. */
object ColorParser {
    @JvmStatic
    fun parse(color: String, fallback: Int): Int = if (color.isEmpty()) fallback else Color.parseColor(color)
}
