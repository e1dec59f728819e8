/*
 * Sets the mSPHelper field of a CleanFragment from outside the fragment by writing the given
 * helper directly into that instance.
 */
package codec.bytes.text;

import com.quatatec.cleanking.ui.newclean.fragment.CleanFragment;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

public final class CleanFragmentSPHelperInjector {
    public static void injectMSPHelper(CleanFragment instance, NoClearSPHelper mSPHelper) {
        instance.mSPHelper = mSPHelper;
    }
}
