/*
 * Declares a mutable set of rendering options as write-only setters for each setting, plus one
 * readable excluded-class set. Two read-only flags are derived from the annotation arguments
 * policy, so implementers only need to supply the policy and the excluded set.
 */
package codec.bytes.text

import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy

interface RendererOptions {
    val annotationArgumentsRenderingPolicy: AnnotationArgumentsRenderingPolicy

    /**
     * Computed on every read, so it always follows the current annotationArgumentsRenderingPolicy
     * and has no setter of its own.
     */
    val includeAnnotationArguments: Boolean
        get() = annotationArgumentsRenderingPolicy.includeAnnotationArguments

    val includeEmptyAnnotationArguments: Boolean
        get() = annotationArgumentsRenderingPolicy.includeEmptyAnnotationArguments

    fun setClassifierNamePolicy(tag: ClassifierNamePolicy)

    fun setWithDefinedIn(tag: Boolean)

    fun setDebugMode(tag: Boolean)

    fun setWithoutSuperTypes(tag: Boolean)

    fun setModifiers(tag: Set<DescriptorRendererModifier>)

    fun setReceiverAfterName(tag: Boolean)

    fun setExcludedAnnotationClasses(tag: Set<FqName>)

    /**
     * Readable counterpart of setExcludedAnnotationClasses; the interface itself does not link the
     * two, so that is left to the implementation.
     */
    val excludedAnnotationClasses: Set<FqName>

    fun setEnhancedTypes(tag: Boolean)

    fun setParameterNameRenderingPolicy(tag: ParameterNameRenderingPolicy)

    fun setRenderCompanionObject(tag: Boolean)

    fun setRenderingFormat(tag: RenderingFormat)

    fun setVerboseTypes(tag: Boolean)
}
