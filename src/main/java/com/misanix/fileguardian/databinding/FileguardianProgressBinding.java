/*
 * Gives typed access to a RadioButton, a CheckBox and a ProgressBar inside a layout whose root is
 * a LinearLayout. bind searches beneath the given root for each required child by id and builds
 * the binding only when all three are found; otherwise it throws naming the missing id. inflate
 * creates the view from its layout resource, optionally adds it to a parent, and then delegates to
 * bind, so both paths apply the same checks.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class FileguardianProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ProgressBar progressBar;

    private FileguardianProgressBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton radioButton, @NonNull CheckBox checkBox,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FileguardianProgressBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order and stop at the first missing view, so later views are
        // not searched. Because id is overwritten before each search, the break leaves it set to
        // the id that failed, and the code after the block turns it into the exception message.
        missingId: {
            id = R.id.fwgomauftgnczgsx;
            RadioButton radioButton = (RadioButton) rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.lytcqxajtmxagoco;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.rdvlmnnukfgregey;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            return new FileguardianProgressBinding((LinearLayout) rootView, radioButton,
                    checkBox, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FileguardianProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardianProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root rather
        // than the parent, which is what bind casts to LinearLayout. A non-null parent still
        // supplies layout parameters. The view is added to parent only when attachToParent is
        // true, which then requires parent to be non-null.
        View view = inflater.inflate(R.layout.fileguardiannzdbhhpzqavokcdyndhucldgs, parent, false);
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
