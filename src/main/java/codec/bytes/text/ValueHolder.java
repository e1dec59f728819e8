/*
 * Wraps one public, mutable value that getValue returns as is.
 */
package codec.bytes.text;

public final class ValueHolder<T> {
    public T value;

    public ValueHolder(T t) {
        this.value = t;
    }

    public final T getValue() {
        return this.value;
    }
}
