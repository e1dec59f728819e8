/*
 * Lazily maps each element of an underlying sequence through a transformer, applying it only when
 * next is called.
 */
package codec.bytes.text

class TransformSequence<T, R>(private val sequence: LazySequence<T>, private val transformer: (T) -> R) : LazySequence<R> {

    override fun iterator() = object : Iterator<R> {
        // Each iterator() call opens a fresh iterator on the source.
        private val iterator = sequence.iterator()

        override fun hasNext() = iterator.hasNext()
        override fun next() = transformer(iterator.next())
    }

    /**
     * Built from the source and transformer, not from this wrapper.
     */
    fun <E> flatMap(iterator: (R) -> Iterator<E>): LazySequence<E> = FlatteningSequence(sequence, transformer, iterator)
}
