/*
 * Binds a LinearLayout-rooted layout containing a SurfaceView, a ProgressBar and a SearchView,
 * each held in a final field for direct access. inflate builds the view tree from one layout
 * resource, optionally adds it to a parent, and then passes it to bind. bind resolves the three
 * children in order and constructs the binding only if all of them are present.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class SurfaceProgressSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SurfaceView surfaceView;

  private SurfaceProgressSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SearchView searchView,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfaceProgressSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurfaceProgressSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fileguardianehzahqgragngynomeitcwrwcu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurfaceProgressSearchLayoutBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run surface view, progress bar, then search view, and the first null breaks out. For
    // example, if the first two are found but the search view is not, the message names
    // R.id.swemoiytvyhlgysi.
    missingId: {
      id = R.id.hhdxxwjawqvsufxq;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.nkzeemmzlbvbbbzj;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swemoiytvyhlgysi;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // The lookup order differs from the constructor's parameter order. Because the three types
      // are distinct, a misplaced argument here would not compile.
      return new SurfaceProgressSearchLayoutBinding((LinearLayout) rootView, progressBar,
          searchView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
