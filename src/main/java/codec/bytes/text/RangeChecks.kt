/*
 * Range-check helper that Java code sees as the class RangeChecks.
 */
@file:JvmName("RangeChecks")

package codec.bytes.text

/**
 * Throws only when toIndex is greater than size, so (5, 5) passes.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
