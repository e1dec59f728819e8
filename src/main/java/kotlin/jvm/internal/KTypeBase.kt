/*
 * Declares a KType extension that adds nullability and the backing Java reflection Type, and
 * restates classifier, arguments and annotations.
 */
package kotlin.jvm.internal

import codec.bytes.text.KClassifier
import codec.bytes.text.KType
import codec.bytes.text.KTypeProjection
import java.lang.annotation.Annotation
import java.lang.reflect.Type

interface KTypeBase : KType {
    val isMarkedNullable: Boolean
    val javaType: Type

    override val classifier: KClassifier?

    override val arguments: List<KTypeProjection>

    override val annotations: List<Annotation>
}
