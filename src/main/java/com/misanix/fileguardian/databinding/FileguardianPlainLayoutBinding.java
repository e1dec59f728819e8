/*
 * Keeps the LinearLayout root of one layout as its only reference. inflate loads the layout and
 * forwards to bind, which null-checks the view and casts it.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class FileguardianPlainLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FileguardianPlainLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileguardianPlainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardianPlainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Attaching is left to addView below, so
        // that it happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.fileguardianahxqoxhlnliaqthafaxwpflie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileguardianPlainLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root view is not a LinearLayout.
        return new FileguardianPlainLayoutBinding((LinearLayout) rootView);
    }
}
