/*
 * Converts dp to pixels by system display density, truncating any fraction.
 */
package codec.bytes.text

import android.content.res.Resources

fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

object DensityUtils {
    fun dpToPx(dp: Int): Int = dp.dpToPx()
}
