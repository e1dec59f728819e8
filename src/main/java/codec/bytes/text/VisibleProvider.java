/*
 * A Visitable that can also report its current VisibilityState.
 */
package codec.bytes.text;

public interface VisibleProvider extends Visitable {

    VisibilityState getVisibility();

}
