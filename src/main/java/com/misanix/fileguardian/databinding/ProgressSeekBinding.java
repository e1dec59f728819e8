/*
 * Binds a layout rooted in a LinearLayout to a ProgressBar, a TimePicker, a SurfaceView and a
 * SeekBar, each resolved once by ID. Both inflate overloads hand the inflated root to bind. bind
 * returns a binding only when all four views are found, so the public fields are non-null after it
 * is built, and otherwise it throws naming the first missing ID.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class ProgressSeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final SeekBar seekBar;

    private ProgressSeekBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TimePicker timePicker, @NonNull SurfaceView surfaceView,
            @NonNull SeekBar seekBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.timePicker = timePicker;
        this.surfaceView = surfaceView;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressSeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressSeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching yields correct layout params, and
        // attaching is done separately by addView below.
        View root = inflater.inflate(R.layout.fileguardianahzeuibzgfkmbmqmnzkxgdcfc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressSeekBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that the ID being searched remains available after
        // a break.
        int id;
        // Lookups run in field order and end at the first miss. For example, if the SurfaceView is
        // absent, id is its ID and the SeekBar is never searched.
        missingId: {
            id = R.id.bwnweycppbnbmeeh;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.cwkzhrszxsvbtsue;
            TimePicker timePicker = rootView.findViewById(id);
            if (timePicker == null) {
                break missingId;
            }
            id = R.id.gjhwxttfribwipmx;
            SurfaceView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }
            id = R.id.wwtqqdtypmzdcdym;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new ProgressSeekBinding((LinearLayout) rootView, progressBar, timePicker,
                    surfaceView, seekBar);
        }
        // Resolves the failing numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
