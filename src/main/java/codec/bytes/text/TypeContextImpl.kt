/*
 * Singleton TypeSystemContext that treats intersection types as impossible. Class lookup, name
 * rendering and type recording do nothing here.
 */
package codec.bytes.text

internal object TypeContextImpl : TypeSystemContext {
    override fun createIntersectionType(types: Collection<AdType>): AdType {
        // Fails fast and lists the offending types in the message.
        throw AssertionError("There should be no intersection type in existing descriptors, but found: ${types.joinToString()}")
    }

    /**
     * Always null, so no class type is ever found through this context.
     */
    override fun findClassType(classDescriptor: Node): ClassTypeInfo? {
        return null
    }

    override fun renderClassName(classDescriptor: Node): String? {
        return null
    }

    override fun recordType(kotlinType: AdType, descriptor: Node) {

    }
}
