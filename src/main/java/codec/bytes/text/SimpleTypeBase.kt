/*
 * Abstract AdType whose copy-style methods each return a SimpleTypeBase.
 */
package codec.bytes.text

abstract class SimpleTypeBase : AdType() {
    /**
     * Because this is final, self is always this object.
     */
    final override val self: SimpleTypeBase
        get() = this

    abstract fun withNullability(newNullability: Boolean): SimpleTypeBase

    abstract fun withAnnotations(newAnnotations: Annotations): SimpleTypeBase

    abstract fun withTypeAttributes(newAttributes: TypeAttributes): SimpleTypeBase
}
