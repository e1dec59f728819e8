/*
 * Abstract holder that only passes its value to AbstractValueHolder's constructor.
 */
package codec.bytes.text;

public abstract class ObjectHolderBase<T> extends AbstractValueHolder<T> {
    public ObjectHolderBase(T t) {
        super(t);
    }
}
