package codec.bytes.text;

import java.util.Collection;

/**
 * A {@link TypeBase type} with {@link #getUpperBounds() upper bounds}.
 */
public interface UpperBoundedType extends TypeBase {

    /**
     * Get the upper bounds of the bounded type.
     *
     * @return the upper bounds of the bounded type.
     */
    Collection<BoundType> getUpperBounds();

}
