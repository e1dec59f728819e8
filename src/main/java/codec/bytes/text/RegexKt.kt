/*
 * Extension helpers over java.util.regex that give index ranges for a match or group, OR-combine
 * flag values into one mask, and run matcher calls that return a RegexMatch or null.
 */
package codec.bytes.text

import java.util.regex.MatchResult
import java.util.regex.Matcher
import kotlin.text.MatcherMatchResult

/**
 * 正则工具类
 */
fun MatchResult.rangeOfGroup(index: Int): IntRange {
    // until makes the range end-exclusive like Java's end(), so start 2 and end 5 give 2..4.
    return this.start(index) until this.end(index)
}

fun MatchResult.rangeOfWhole(): IntRange {
    return this.start() until this.end()
}

fun MatchResult.rangeOfMatch(): IntRange {
    return rangeOfWhole()
}

fun Iterable<FlagValue>.combineFlags(): Int {
    var sum = 0
    for (flag in this) {
        // Bitwise OR makes duplicates harmless, so flags 2, 2 and 8 give 10, and an empty iterable
        // gives 0.
        sum = sum.or(flag.value)
    }
    return sum
}

fun Iterable<FlagValue>.combineFlagsRaw(): Int {
    return this.combineFlags()
}

fun Matcher.matchWhole(input: CharSequence): RegexMatch? = matchEntire(input)

fun Matcher.matchEntire(input: CharSequence): RegexMatch? = if (matches()) MatcherMatchResult(this, input) else null

fun Matcher.findFrom(startIndex: Int, input: CharSequence): RegexMatch? = findAt(startIndex, input)

fun Matcher.findAt(startIndex: Int, input: CharSequence): RegexMatch? {
    return if (find(startIndex)) MatcherMatchResult(this, input) else null
}

fun MatchResult.groupRange(index: Int): IntRange {
    return this.rangeOfGroup(index)
}
