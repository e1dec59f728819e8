package codec.bytes.text;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public interface HasAnnotations {

    /**
     * Returns the annotations on this entity.
     *
     * @return the annotations on this entity
     */
    Annotations getAnnotations();
}
