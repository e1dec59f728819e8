/*
 * Extension properties that unwrap a ValueType into a KotlinType, choosing the subclass or
 * superclass side when it is a SubclassValue.
 */
package codec.bytes.text

import kotlin.NoWhenBranchMatchedException

public val ValueType.value: KotlinType get() = when (val resolved = unwrap()) {
    is SubclassValue -> resolved.subclassValue()
    is KotlinType -> resolved
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Throws ClassCastException if the unwrapped value is not a SubclassValue, so check
 * isSubclassValue first.
 */
val ValueType.asSubclassValue: SubclassValue get() = unwrap() as SubclassValue

val ValueType.superclassValueOrSelf: KotlinType get() = when (val resolved = unwrap()) {
    is SubclassValue -> resolved.superclassValue()
    is KotlinType -> resolved
    else -> throw NoWhenBranchMatchedException()
}

val ValueType.isSubclassValue: Boolean get() = unwrap() is SubclassValue
