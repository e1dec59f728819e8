/*
 * Declares one no-argument release operation for implementers to define.
 */
package codec.bytes.text;

public interface Releasable {
    void release();
}
