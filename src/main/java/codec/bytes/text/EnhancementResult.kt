/*
 * Pairs a result with the optional annotations from its enhancement.
 */
package codec.bytes.text

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

data class EnhancementResult<out T>(val result: T, val enhancementAnnotations: Annotations?)
