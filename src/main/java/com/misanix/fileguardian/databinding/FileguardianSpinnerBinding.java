/*
 * Binds a layout rooted in a LinearLayout to a FrameLayout, a TextView, a CheckBox and a Spinner,
 * each found once by ID. Both inflate overloads pass the inflated root to bind. bind either builds
 * the binding with all four views or throws naming the first one missing.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class FileguardianSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Spinner spinner;

  private FileguardianSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull CheckBox checkBox,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.checkBox = checkBox;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileguardianSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileguardianSpinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attachment, and addView below attaches the view
    // only on request.
    View root = inflater.inflate(R.layout.fileguardianahucpmhpofpnzuvvovpecpqwt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileguardianSpinnerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its last value survives a break and identifies the
    // missing view.
    int id;
    // Lookups stop at the first miss. For example, if the CheckBox is absent, id holds the
    // CheckBox's ID and the Spinner is never looked up.
    missingId: {
      id = R.id.dsnosdqmfcnpmfbe;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gzgpvylbfwcjpnpr;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.nfsjgteqnqkugbma;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.wszokrcmchxvugvh;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      return new FileguardianSpinnerBinding((LinearLayout) rootView, frameLayout,
          textView, checkBox, spinner);
    }
    // The numeric ID is turned into its resource name so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
