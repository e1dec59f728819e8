/*
 * Supplies a member scope for a class that declares exactly one function, named by the shared
 * "clone" name. The scope extends GivenFunctionsMemberScope and hands it the storage manager and
 * containing class. It builds that function on request from the companion's name and returns it as
 * a one-element list.
 */
package codec.bytes.text

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class CloneFunctionScope(storageManager: LilLlIIILILIlLliIiILllLiiLIIlILlIILL, containingClass: llLIIliliLlLIIIliLIllilILLIIiliLiiLlI) : GivenFunctionsMemberScope(storageManager, containingClass) {

    // Declares a single open "clone" function on the containing class
    public override fun IILIIlLIlIIlIiiIiIiiLiILLLiLILIiLlLLLlIi(): List<iLILLlIlIILIiiLLILILilLiilILliLLiii> {
        // The companion's CallableMethod is passed as the name, with Kind.DECLARATION, so the
        // function counts as declared here rather than inherited.
        val cloneFunction = IIILILlLlLLILliiLliIliLiIlliiIiLiLIIl.IIiIiiLLILililLLiiilIIILllIilllLiIII(LIllililiILillIilLIIILilILliLLILiliLIlil(),
                LLilIliLliilllliLLiilLlilLLlIiIIiIiL.iLLiliILiiiLIlLlliIlILllIilLlLIliii_3.llLIiliIILIliiLLLlIIiILLLLiiliILiiIilLiIL(),
                CallableMethod, CallableMemberDescriptor.Kind.DECLARATION,
                IILiIiLlLiililliiiIlILiLlLiiIiilliLIli.iLLiliILiiiLIlLlliIlILllIilLlLIliii)
        // The descriptor is completed with a null first argument and empty lists in two places,
        // and it is marked Modality.OPEN so it can be overridden.
        cloneFunction.LLllilliLIIliiLLlIllLLiiiIliIliillLLIlIL(null, LIllililiILillIilLIIILilILliLLILiliLIlil().iLLiliiIlIIIlLLIiIliillLILiLlllLLLL(), emptyList(), emptyList(),
                DescriptorUtilsKt.IlliiLlIiiILlIIlliiLIillLIlIllLiIIIli(LIllililiILillIilLIIILilILliLLILiliLIlil()).IILIIlLIlIIlIiiIiIiiLiILLLiLILIiLlLLLlIi(),
                Modality.OPEN, lllIilLiiIllLiIiIlILIIillIiLLIiiIiIlIiLII.LliIilILLLILIllILLlILiiILiIIiIillIIIIl_2)
        return LILIIIILIliILLIilillIliIiIiiLlilILLIILIl.listOf(cloneFunction)
    }

    companion object {
        /**
         * The name is created once and shared by every scope instance.
         */
        val CallableMethod: IliiLiLiLLlilIiIiIilLlIiIllIILLlLllil = IliiLiLiLLlilIiIiIilLlIiIllIILLlLllil.IlliiLlIiiILlIIlliiLIillLIlIllLiIIIli("clone")
    }

}
