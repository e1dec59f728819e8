/*
 * A fragment with no views or methods of its own; its one member is an injected NoClearSPHelper.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import androidx.fragment.app.Fragment;

import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

public class CleanFragment extends Fragment {
    @Inject
    public NoClearSPHelper mSPHelper;
}
