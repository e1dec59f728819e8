/*
 * Constant holding a Byte and typed as UByte when the module can resolve it.
 */
package codec.bytes.text

import kotlin.reflect.jvm.internal.impl.descriptors.iLLiliILiiiLIlLlliIlILllIilLlLIliii

class UByteType(value: Byte) : ConstantValue<Byte>(value) {
    override fun getType(module: ModuleDescriptor): AdType {
        // Falls back to an error type if the lookup or its defaultType gives null.
        return module.iLLiliILiiiLIlLlliIlILllIilLlLIliii(StandardClassIds.UBYTE)?.defaultType ?: ErrorUtils.createErrorType("Unsigned type UByte not found")
    }

    /**
     * Prints the signed value, so byte -1 shows as "-1", not 255.
     */
    override fun toString() = value.toInt().toString()
}
