/*
 * Gives typed access to a SearchView, a Spinner, a TimePicker and a CheckBox inside a layout whose
 * root is a LinearLayout. bind looks up each child by id beneath the given root in a fixed order,
 * and only when all four are found does it store them with the root in final fields. inflate
 * creates the view from its layout resource, optionally attaches it to a parent, and finishes
 * through bind, so both entry points share the same checks and failure message.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class FileguardiannyhmemdmgwbghyxwgbkikcodfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final CheckBox checkBox;

    private FileguardiannyhmemdmgwbghyxwgbkikcodfBinding(@NonNull LinearLayout rootView,
            @NonNull SearchView searchView, @NonNull Spinner spinner,
            @NonNull TimePicker timePicker, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.spinner = spinner;
        this.timePicker = timePicker;
        this.checkBox = checkBox;
    }

    @NonNull
    public static FileguardiannyhmemdmgwbghyxwgbkikcodfBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in order and the first null ends the block, so id names the view
        // that was missing. For example, if the search view and spinner are found but the time
        // picker is not, the check box is never searched and the exception reports the time
        // picker's id.
        missingId: {
            id = R.id.ayalcnerhhgdijpm;
            SearchView searchView = (SearchView) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.gxygopfpmriebvzr;
            Spinner spinner = (Spinner) rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.hevrmdnbzznryyuq;
            TimePicker timePicker = (TimePicker) rootView.findViewById(id);
            if (timePicker == null) {
                break missingId;
            }

            id = R.id.wzqwfffydxchvlxh;
            CheckBox checkBox = (CheckBox) rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            // The root is cast only after every child has been found; a root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view error.
            return new FileguardiannyhmemdmgwbghyxwgbkikcodfBinding((LinearLayout) rootView, searchView,
                    spinner, timePicker, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FileguardiannyhmemdmgwbghyxwgbkikcodfBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and no attachment, so the caller must
        // place getRoot into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardiannyhmemdmgwbghyxwgbkikcodfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fileguardiannyhmemdmgwbghyxwgbkikcodf, parent, false);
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
