/*
 * Gives typed access to a Button and an EditText inside a layout whose root is a LinearLayout.
 * bind searches beneath the given root for each child by id and, only if every child is present,
 * keeps them and the root in final fields. inflate creates the view from its layout resource,
 * optionally adds it to a parent, and then runs the same bind.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class FileguardianInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText editText;

    private FileguardianInputBinding(@NonNull LinearLayout rootView,
            @NonNull Button button, @NonNull EditText editText) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
    }

    @NonNull
    public static FileguardianInputBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this labeled block
        // leaves id holding the first id that was not found; for example, if the button is found
        // but the edit text is not, the exception names the edit text's id.
        missingId: {
            id = R.id.azmlafhrdfovxkkh;
            Button button = (Button) rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.mvcjlwrmpjwwivph;
            EditText editText = (EditText) rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            return new FileguardianInputBinding((LinearLayout) rootView, button,
                    editText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FileguardianInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardianInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the inflated root rather than the
        // parent, which is what bind needs.
        View view = inflater.inflate(R.layout.fileguardiannyisiihfibjwzatothciauvjk, parent, false);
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
