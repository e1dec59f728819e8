/*
 * A Visitable that also exposes its AdSource through getSource.
 */
package codec.bytes.text;

public interface SourceProvider extends Visitable {
    AdSource getSource();
}
