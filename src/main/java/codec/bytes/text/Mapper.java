/*
 * Single-method function type that maps one value of type T to a result of type R.
 */
package codec.bytes.text;

@FunctionalInterface
public interface Mapper<T, R> {
    R apply(T t);
}
