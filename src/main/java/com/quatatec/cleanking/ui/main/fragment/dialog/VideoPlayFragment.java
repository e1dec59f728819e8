/*
 * A dialog that shows four strings and, on confirm, closes and then calls an optional listener.
 * newInstance stores the strings in the arguments Bundle under the key constants, and onCreateView
 * reads them back into the text views. The host must call setOnConfirmListener before the tap for
 * the confirm button to reach it.
 */
package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.innobi.cleanpro.R;

/** A video's name, size and play time, with Play and Cancel. */
public class VideoPlayFragment extends DialogFragment {

    private static final String NAME = "name";
    private static final String SIZE = "size";
    private static final String DURATION = "duration";
    private static final String TITLE = "title";

    /**
     * The listener is not kept in the arguments, so a dialog the system recreates has this null,
     * and its confirm button then only closes it.
     */
    private OnConfirmListener mListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static VideoPlayFragment newInstance(String name, String size, String duration, String title) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putString(NAME, name);
        args.putString(SIZE, size);
        args.putString(DURATION, duration);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every text comes from getArguments, so the dialog has to be made through newInstance; a
        // key that is absent shows as empty text.
        View view = inflater.inflate(R.layout.dialog_video_play, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.tv_name)).setText(getArguments().getString(NAME));
        ((TextView) view.findViewById(R.id.tv_size)).setText(getArguments().getString(SIZE));
        ((TextView) view.findViewById(R.id.tv_duration)).setText(getArguments().getString(DURATION));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the listener acts while the
            // dialog is already closing.
            dismissAllowingStateLoss();
            if (mListener != null) {
                mListener.onConfirm();
            }
        });
        return view;
    }
}
