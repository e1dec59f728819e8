/*
 * Declares two no-argument callbacks with no return values.
 */
package codec.bytes.text;

public interface Listener {
    void onAction();

    void onAlternate();
}
