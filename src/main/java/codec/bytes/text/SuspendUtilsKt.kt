package codec.bytes.text

// Delegate-style accessors: both simply return the wrapped value.
public fun <T> ValueSupplier<out T>.callSupplier(owner: Any?, property: PropertyRef<*>): T = invoke()

public fun <T> ValueBlock<out T>.callBlock(owner: Any?, property: PropertyRef<*>): T = invoke()
