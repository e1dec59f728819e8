/*
 * A framework android.app.DialogFragment that cannot be cancelled; newInstance stores the title
 * and message as arguments. setProgress may be called before or after the view exists: mProgress
 * holds the last value, and onCreateView pushes it into the bar and the text once they are found.
 */
package com.quatatec.cleanking.ui.main.fragment.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.innobi.cleanpro.R;

/** The progress of files being saved, in percent. */
public class FileCopyProgressDialogFragment extends DialogFragment {

    private static final String TITLE = "title";
    private static final String MESSAGE = "message";

    /**
     * This is the last value passed to setProgress, or 0 before any call.
     */
    private int mProgress;
    private ProgressBar mProgressBar;
    private TextView mTxtProgress;

    public static FileCopyProgressDialogFragment newInstance(String title, String message) {
        FileCopyProgressDialogFragment fragment = new FileCopyProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_file_copy_progress, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.tv_message)).setText(getArguments().getString(MESSAGE));
        mProgressBar = view.findViewById(R.id.progress_bar);
        mTxtProgress = view.findViewById(R.id.tv_progress);
        // For example, setProgress(40) before showing stores 40; here the bar is then set to 40
        // and the text to 40%.
        setProgress(mProgress);
        return view;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        // The bar is null until onCreateView, so earlier calls only store the value.
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            // Nothing is clamped here: the bar keeps within its own range, while the text shows
            // the number as passed.
            mTxtProgress.setText(progress + "%");
        }
    }
}
