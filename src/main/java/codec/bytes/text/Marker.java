/*
 * Empty marker interface with no methods; it only tags the types that implement it.
 */
package codec.bytes.text;

public interface Marker {
}
