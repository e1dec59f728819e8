/*
 * Marker interface with no methods, used only as a type.
 */
package codec.bytes.text;

public interface DocumentMarker{
}
