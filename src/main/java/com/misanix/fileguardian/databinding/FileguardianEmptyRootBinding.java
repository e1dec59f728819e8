/*
 * Wraps a view whose root is a LinearLayout with no child views looked up by id, so binding is
 * just a null check and a cast. inflate builds the view from its layout resource, optionally adds
 * it to a parent, and then passes it to bind, so both entry points end in the same constructor.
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

public final class FileguardianEmptyRootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FileguardianEmptyRootBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FileguardianEmptyRootBinding bind(@NonNull View rootView) {
        // Casting null to LinearLayout would succeed silently and store a null root, so this
        // explicit check fails early with a message naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FileguardianEmptyRootBinding((LinearLayout) rootView);
    }

    @NonNull
    public static FileguardianEmptyRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardianEmptyRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs; a
        // non-null parent still supplies layout parameters, and the view is then attached by
        // addView only when attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.fileguardiannyejlnfevpbafxchyitztjzvb, parent, false);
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
