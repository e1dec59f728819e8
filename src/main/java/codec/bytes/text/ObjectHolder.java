package codec.bytes.text;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

/**
 * Only passes the value to ConstantValue and adds no behaviour.
 */
public abstract class ObjectHolder<T> extends ConstantValue<T> {
    public ObjectHolder(T t) {
        super(t);
    }
}
