package codec.bytes.text;

public interface HasAnnotations {

    /**
     * Returns the annotations on this entity.
     *
     * @return the annotations on this entity
     */
    Annotations getAnnotations();
}
