package codec.bytes.text

import kotlin.math.roundToInt

object SizeUtils2 {
    /** A measured size in whole pixels. */
    fun fitSize(size: Float): Int = size.roundToInt()
}
