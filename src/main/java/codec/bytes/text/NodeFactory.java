package codec.bytes.text;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface NodeFactory {

    /**
     * @return a node for the given class file source.
     */
    Node createNode(ClassFileSource2 classFileSource);
}
