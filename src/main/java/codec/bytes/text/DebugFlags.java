/*
 * Holds one static switch, enabled, which stays false until code sets it.
 */
package codec.bytes.text;

public class DebugFlags {

    public static boolean enabled;
}
