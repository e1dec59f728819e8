package codec.bytes.text;

/**
 * Only passes the value to AbstractValueHolder and adds no behaviour.
 */
public abstract class ObjectHolder<T> extends AbstractValueHolder<T> {
    public ObjectHolder(T t) {
        super(t);
    }
}
