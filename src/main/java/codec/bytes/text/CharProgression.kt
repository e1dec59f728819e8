/*
 * Describes a stepped sequence of characters that is checked when built and iterated by
 * CharRangeIterator over first, last and step. All empty progressions compare equal to each other,
 * whatever their bounds.
 */
package codec.bytes.text

public open class CharProgression(
    start: Char,
    endInclusive: Char,
    step: Int
) : Iterable<Char> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Int.MIN_VALUE is rejected because toString negates negative steps, and negating it
        // overflows.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    public val first: Char = start
    // Last value actually reached when walking from start towards endInclusive by step
    public val last: Char = kotlin.ranges.CharProgression.fromClosedRange(start, endInclusive, step).last
    public val step: Int = step

    override fun iterator(): CharIterator = CharRangeIterator(first, last, step)

    /**
     * Empty when the bounds run against the step. For example, 'a' to 'c' with step -1 keeps last
     * at 'c', and 'a' < 'c' makes it empty.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    public override fun equals(other: Any?): Boolean =
        (other is CharProgression) && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    /**
     * Every empty progression hashes to -1, so hashCode agrees with equals.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first.code + last.code) + step)

    public override fun toString(): String =
        if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    public companion object {
        fun fromClosedRange(rangeStart: Char, rangeEnd: Char, step: Int): CharProgression = CharProgression(rangeStart, rangeEnd, step)
    }
}
