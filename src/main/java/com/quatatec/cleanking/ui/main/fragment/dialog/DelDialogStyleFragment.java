/*
 * Built by newInstance, which stores the title and content as fragment arguments so they survive
 * recreation, and the view reads them back. Cancel only dismisses, while Delete dismisses and then
 * calls the listener, if one is set. It extends the framework android.app.DialogFragment, so it is
 * shown through the framework fragment manager.
 */
package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.innobi.cleanpro.R;

/** Asks before files are deleted: its title and message, Cancel and Delete. */
public class DelDialogStyleFragment extends DialogFragment {

    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    /**
     * The listener is not part of the arguments, so a re-created dialog has no listener until
     * setOnConfirmListener runs again, and Delete then only closes it.
     */
    private OnConfirmListener mListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static DelDialogStyleFragment newInstance(String title, String content) {
        DelDialogStyleFragment fragment = new DelDialogStyleFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is non-null only for instances made by newInstance.
        View view = inflater.inflate(R.layout.dialog_del_style, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.tv_content)).setText(getArguments().getString(CONTENT));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // dismissAllowingStateLoss doesn't throw when state has already been saved.
            dismissAllowingStateLoss();
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
        return view;
    }
}
