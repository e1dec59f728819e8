/*
 * Orders items by a selected key, placing null keys first through compareValues.
 */
package codec.bytes.text

class KeySelectorComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(o: T, o1: T): Int = compareValues(selector(o), selector(o1))
}
