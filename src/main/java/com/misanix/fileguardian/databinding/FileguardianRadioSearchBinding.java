/*
 * Gives typed access to a RelativeLayout, a SearchView and a RadioButton inside a layout whose
 * root is a LinearLayout. bind checks for the three children in order beneath the given root and
 * returns an immutable binding only if all are present; the first one missing ends the search with
 * an exception naming its id. Both inflate overloads create the view from its layout resource and
 * finish through bind.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class FileguardianRadioSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RadioButton radioButton;

    private FileguardianRadioSearchBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout relativeLayout, @NonNull SearchView searchView,
            @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.searchView = searchView;
        this.radioButton = radioButton;
    }

    @NonNull
    public static FileguardianRadioSearchBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the id that failed. For example, if the relative layout and search view are found
        // but the radio button is not, id holds the radio button's id when the block is left.
        missingId: {
            id = R.id.fjebqkkrkwrvcjma;
            RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.gutssyldgfsxervx;
            SearchView searchView = (SearchView) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.qmltvtsfxyqwerue;
            RadioButton radioButton = (RadioButton) rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            // The cast assumes the root itself is a LinearLayout; any other root type throws
            // ClassCastException here, only after all three children have been found.
            return new FileguardianRadioSearchBinding((LinearLayout) rootView,
                    relativeLayout, searchView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FileguardianRadioSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardianRadioSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fileguardiannyyualbdfxhaoyuvauxfjfvks, parent, false);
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
