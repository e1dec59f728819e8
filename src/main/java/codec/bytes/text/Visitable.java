/*
 * Visitor-accepting node that can also produce a copy or an alias.
 */
package codec.bytes.text;

    public interface Visitable extends Traversable, HasAnnotations {
       <R,D> R accept(Visitor<R,D> v, D arg);
       Visitable selfCopy();
       Visitable selfAlias();
    }
