/*
 * Gives typed access to a TextView, a SearchView, a SeekBar and a FrameLayout inside a layout
 * whose root is a LinearLayout. bind looks up the four children by id beneath the given root in a
 * fixed order and constructs the binding only when every one is found. inflate creates the view
 * from its layout resource, adds it to a parent if asked, and then hands it to bind, so inflated
 * and existing views are checked the same way.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class FileguardianSeekSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final FrameLayout frameLayout;

    private FileguardianSeekSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView, @NonNull SearchView searchView, @NonNull SeekBar seekBar,
            @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.textView = textView;
        this.searchView = searchView;
        this.seekBar = seekBar;
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static FileguardianSeekSearchBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first writes its id into id, so a break from this labeled block leaves id
        // holding the id that failed. For example, if the text view and search view are found but
        // the seek bar is not, the frame layout is never searched and the exception names the seek
        // bar's id.
        missingId: {
            id = R.id.joaumunlgzoiugtx;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.jrjwpewszxytfbwo;
            SearchView searchView = (SearchView) rootView.findViewById(id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.qgmvgfjmcttuglmr;
            SeekBar seekBar = (SeekBar) rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.zfbyemtjxppzxahy;
            FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            return new FileguardianSeekSearchBinding((LinearLayout) rootView, textView,
                    searchView, seekBar, frameLayout);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // exception text shows a readable name; it throws Resources.NotFoundException if the id is
        // not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FileguardianSeekSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FileguardianSeekSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fileguardiannyshjftmywvrjtgabieigecwe, parent, false);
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
