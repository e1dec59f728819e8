/*
 * Extends TypeSystemContext with queries on type markers: Nothing checks, annotations, type
 * parameters and their upper bounds, nullability conversion and primitive kinds. The nested
 * ReceiverUnwrap helper relies only on the context's capture methods to rebuild a captured type
 * from its arguments.
 */
package codec.bytes.text

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

interface TypeOperations : TypeSystemContext {
    fun isNothing(type: SimpleTypeMarker): Boolean
    fun hasAnnotation(type: KotlinTypeMarker, name: QualifiedName): Boolean
    fun getTypeParameter(type: SimpleTypeMarker): TypeParameterMarker?
    fun getUpperBound(parameter: TypeParameterMarker): KotlinTypeMarker
    fun toNullable(type: KotlinTypeMarker): KotlinTypeMarker
    fun toNotNullable(type: KotlinTypeMarker): KotlinTypeMarker
    fun isPrimitive(type: SimpleTypeMarker): Boolean
    fun getTypeParameters(type: SimpleTypeMarker): TypeParameterListMarker?
    fun getPrimitiveType(type: SimpleTypeMarker): PrimitiveType?
    fun getPrimitiveArrayType(type: SimpleTypeMarker): PrimitiveType?

    override fun getType(argument: TypeArgumentMarker): KotlinTypeMarker?

    object ReceiverUnwrap {
        @JvmStatic
        fun unwrapReceiver(context: TypeOperations, type: KotlinTypeMarker): KotlinTypeMarker {
            val captured = context.asCapturedType(type)
            // A type that the context does not report as captured is returned as is.
            return if (captured != null) context.captureFromArguments(captured, true) else type
        }
    }
}
