/*
 * A dialog whose single button only closes it; newInstance takes no arguments, and the dialog
 * passes no result back to its caller.
 */
package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.innobi.cleanpro.R;

/** Tells that files could not be saved. */
public class MFullDialogStyleFragment extends DialogFragment {

    public static MFullDialogStyleFragment newInstance() {
        return new MFullDialogStyleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_m_full_style, container, false);
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where dismiss would throw.
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
