/*
 * Deprecated marker interface that declares no methods for implementers.
 */
package codec.bytes.text;

@Deprecated
public interface LegacyMarker {
}
