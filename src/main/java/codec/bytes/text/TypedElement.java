/*
 * A MemberType that also reports a PrimitiveType from Kotlin's reflection builtins.
 */
package codec.bytes.text;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public interface TypedElement extends MemberType {
    PrimitiveType getType();
}
