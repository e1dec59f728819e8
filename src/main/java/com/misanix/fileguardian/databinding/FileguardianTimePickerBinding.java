/*
 * Binds a layout rooted in a LinearLayout to its single TimePicker. inflate loads the layout and
 * defers to bind, which finds the picker by ID and throws at once if it is absent, so the
 * timePicker field is never null.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class FileguardianTimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TimePicker timePicker;

    private FileguardianTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TimePicker timePicker) {
        this.rootView = rootView;
        this.timePicker = timePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FileguardianTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardianTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and addView below attaches the root only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fileguardianagjhdhjzmyawofbirirscagoe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FileguardianTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only way to reach the throw is a missing TimePicker, whose ID
        // id still holds.
        missingId: {
            id = R.id.xoudrwoqjrnhkjfd;
            TimePicker timePicker = rootView.findViewById(id);
            if (timePicker == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
            return new FileguardianTimePickerBinding((LinearLayout) rootView, timePicker);
        }
        // getResourceName gives a readable name for the missing ID, so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
