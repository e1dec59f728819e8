/*
 * A bare androidx DialogFragment whose view is the loading layout.
 */
package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.innobi.cleanpro.R;

/** The spinner shown while files are deleted. */
public class CleanFileLoadingDialogFragment extends DialogFragment {

    /**
     * Returns a fresh instance with no arguments on each call.
     */
    public static CleanFileLoadingDialogFragment newInstance() {
        return new CleanFileLoadingDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps won't close it, so whoever shows it must dismiss it in
        // code.
        setCancelable(false);
        return inflater.inflate(R.layout.dialog_clean_file_loading, container, false);
    }
}
