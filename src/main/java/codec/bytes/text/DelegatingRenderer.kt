/*
 * Forwards normalize and render to the wrapped delegate; the normalized result is converted back
 * through toDescriptorVisibility.
 */
package codec.bytes.text

abstract class DelegatingRenderer(override val delegate: DescriptorRenderer) : VisibilityState() {
    override fun normalize(): VisibilityState =
        toDescriptorVisibility(delegate.normalize())

    override fun render(): String =
        delegate.render()
}
