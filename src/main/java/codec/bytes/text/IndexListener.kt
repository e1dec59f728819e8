/*
 * Callback contract for being told a single integer index.
 */
package codec.bytes.text

interface IndexListener {
    fun onIndex(index: Int)
}
