/*
 * Binds a layout rooted in a LinearLayout to its two CheckBox views and one SurfaceView, which are
 * found once by ID so callers can use the public fields. The inflate overloads load the layout and
 * hand its root to bind. bind either returns a binding with every field filled or throws, so no
 * field is null once the binding is built.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class FileguardianCheckSurfaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final SurfaceView surfaceView;

    private FileguardianCheckSurfaceBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
            @NonNull SurfaceView surfaceView) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.surfaceView = surfaceView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileguardianCheckSurfaceBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardianCheckSurfaceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and the view is attached by addView below when
        // requested.
        View root = inflater.inflate(R.layout.fileguardianahafmewisuhqvfvmtmsfnkhqm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileguardianCheckSurfaceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // first view that was not found.
        int id;
        // Any failed lookup breaks out of this block and skips the constructor. For example, if
        // both checkboxes exist but the SurfaceView is missing, id holds the SurfaceView's ID when
        // control reaches the throw.
        missingId: {
            id = R.id.cmxqgficxuobfdpb;
            CheckBox firstCheckBox = rootView.findViewById(id);
            if (firstCheckBox == null) {
                break missingId;
            }
            id = R.id.gimqpbrrykuuhyza;
            CheckBox secondCheckBox = rootView.findViewById(id);
            if (secondCheckBox == null) {
                break missingId;
            }
            id = R.id.orvnmyajbjcaafdq;
            SurfaceView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }

            return new FileguardianCheckSurfaceBinding((LinearLayout) rootView,
                    firstCheckBox, secondCheckBox, surfaceView);
        }
        // getResourceName turns the numeric ID into its resource name, so the exception message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
