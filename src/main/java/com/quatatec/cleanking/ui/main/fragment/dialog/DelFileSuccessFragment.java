/*
 * Built by newInstance with the freed size and the file count as already-formatted strings. The
 * view puts each into its own string resource, and the only button dismisses the dialog. It is a
 * framework android.app.DialogFragment.
 */
package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.innobi.cleanpro.R;

/** Tells how much was freed and how many files were deleted. */
public class DelFileSuccessFragment extends DialogFragment {

    private static final String SIZE = "size";
    private static final String COUNT = "count";

    /**
     * Both values are stored as given, and no number formatting happens here.
     */
    public static DelFileSuccessFragment newInstance(String size, String count) {
        DelFileSuccessFragment fragment = new DelFileSuccessFragment();
        Bundle args = new Bundle();
        args.putString(SIZE, size);
        args.putString(COUNT, count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view needs the arguments from newInstance; a directly constructed instance has none.
        View view = inflater.inflate(R.layout.dialog_del_file_success, container, false);
        ((TextView) view.findViewById(R.id.tv_size)).setText(getString(R.string.del_file_success_size, getArguments().getString(SIZE)));
        ((TextView) view.findViewById(R.id.tv_count)).setText(getString(R.string.del_file_success_count, getArguments().getString(COUNT)));
        // The button dismisses without a callback, and without throwing if state was already
        // saved.
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
