/*
 * Returns the outcome of the first entry in checks whose test accepts the descriptor, or a fixed
 * default value when none does, so the order of checks sets priority.
 */
package codec.bytes.text

import kotlin.reflect.jvm.internal.impl.util.Checks

abstract class FirstMatchChecker {
    fun check(functionDescriptor: iLILLlIlIILIiiLLILILilLiilILliLLiii): lIIILILIIiiiLilLIlIliILLLlliIlLllIIii {
        checks.firstOrNull { it.llLIiliIILIliiLLLlIIiILLLLiiliILiiIilLiIL(functionDescriptor) }?.let {
            return it.iLLiliILiiiLIlLlliIlILllIilLlLIliii(functionDescriptor)
        }
        return lIIILILIIiiiLilLIlIliILLLlliIlLllIIii.iLLiliILiiiLIlLlliIlILllIilLlLIliii
    }

    abstract val checks: List<Checks>
}
