/*
 * Wraps Collections.singleton, giving an immutable one-element set that also accepts a null
 * element.
 */
package codec.bytes.text

fun <T> singletonSet(element: T): Set<T> = java.util.Collections.singleton(element)
