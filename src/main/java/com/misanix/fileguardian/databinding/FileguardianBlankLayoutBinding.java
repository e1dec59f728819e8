/*
 * Holds the LinearLayout root of one inflated layout and nothing else. The two inflate overloads
 * load the layout and pass its root to bind, which does the null check and the cast.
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

public final class FileguardianBlankLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FileguardianBlankLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileguardianBlankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardianBlankLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create matching layout params. The view is
        // not attached here, because addView below does that when attachToParent is true.
        View root = inflater.inflate(R.layout.fileguardianagywdhtnrhdjilvsmsacgsjrv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileguardianBlankLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is any other view type.
        return new FileguardianBlankLayoutBinding((LinearLayout) rootView);
    }
}
