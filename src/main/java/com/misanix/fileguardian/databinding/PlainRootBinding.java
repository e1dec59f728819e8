/*
 * Wraps a view whose root is a LinearLayout with no child views looked up by id, so binding is
 * only a null check and a cast. inflate builds the view from its layout resource, optionally adds
 * it to a parent, and then calls bind.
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

public final class PlainRootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private PlainRootBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PlainRootBinding bind(@NonNull View rootView) {
        // Without this check a null argument would pass the cast unchanged and be stored as the
        // root, so the failure would only appear later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PlainRootBinding((LinearLayout) rootView);
    }

    @NonNull
    public static PlainRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlainRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fileguardiannzbpqtpfwsorxyhwkjazbgoox, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
