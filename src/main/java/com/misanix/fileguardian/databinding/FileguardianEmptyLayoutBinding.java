/*
 * Binds a layout whose root is a LinearLayout and exposes only that root. Either inflate overload
 * leads to bind, which rejects a null view and casts the root to LinearLayout.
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

public final class FileguardianEmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FileguardianEmptyLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileguardianEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardianEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root correct layout params, and
        // addView below attaches it only if the caller asked for that.
        View root = inflater.inflate(R.layout.fileguardianagogwentoixjuknbaanrsetkg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileguardianEmptyLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout root is not a LinearLayout, this cast fails with ClassCastException.
        return new FileguardianEmptyLayoutBinding((LinearLayout) rootView);
    }
}
