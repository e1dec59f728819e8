/*
 * Marker interface that adds no members to ProjectionBase.
 */
package codec.bytes.text;

public interface TypeProjectionHolder extends ProjectionBase {
}
