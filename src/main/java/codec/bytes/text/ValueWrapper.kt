/*
 * Declares an empty generic interface with one type parameter, R.
 */
package codec.bytes.text

interface ValueWrapper<R> {

}
