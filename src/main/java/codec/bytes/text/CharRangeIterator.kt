/*
 * Steps through chars from start toward endInclusive by a signed step, returning endInclusive last
 * and then stopping.
 */
package codec.bytes.text

import java.util.NoSuchElementException

class CharRangeIterator(start: Char, endInclusive: Char, private val step: Int) : CharIterator() {
    private val finalElement: Int = endInclusive.code
    private var hasNext: Boolean = if (step > 0) start <= endInclusive else start >= endInclusive
    private var next: Int = if (hasNext) start.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Reaching finalElement ends the iteration; an empty range starts at finalElement with
        // hasNext false, so the first call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
