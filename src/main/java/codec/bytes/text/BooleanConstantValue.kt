/*
 * Wraps a Boolean as a compiler-internal constant value whose type resolves to the module's
 * built-in Boolean type.
 */
package codec.bytes.text

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class BooleanConstantValue(value: Boolean): ConstantValue<Boolean>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.booleanType
}
