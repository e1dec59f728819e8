/*
 * Top-level factory, visible to Java as RendererOptionsFactory, that builds RenderingOptions from
 * three fixed integer arguments.
 */
@file:JvmName("RendererOptionsFactory")

package codec.bytes.text

fun create(): RenderingOptions =
    RenderingOptions(1, 5, 20)
