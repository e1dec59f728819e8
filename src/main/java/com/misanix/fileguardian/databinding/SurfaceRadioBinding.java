/*
 * Provides typed references to a layout with a LinearLayout root holding a SurfaceView, two
 * RadioButtons and a CheckBox. Both inflate overloads end in bind, which finds the four children
 * by id and builds the binding. If a child is missing, bind throws a NullPointerException naming
 * the resource of the first missing one. Since every child is checked before construction, the
 * public fields are never null.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class SurfaceRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final CheckBox checkBox;

  private SurfaceRadioBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView surfaceView, @NonNull RadioButton firstRadioButton,
      @NonNull RadioButton secondRadioButton, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfaceRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurfaceRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching, so attachment is decided only by the flag below.
    View root = inflater.inflate(R.layout.fileguardianaagtvsykmgzgxmqcoyorxphpw, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurfaceRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run surface view, first radio button, second radio button, check box; for example,
      // if both radio buttons are missing, only the first one's id is reported.
      id = R.id.gkuporhlbtrhdozo;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.iwbajqqbawleuljr;
      // findViewById searches the root and all its descendants, so the button may sit at any
      // depth.
      RadioButton firstRadioButton = rootView.findViewById(id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.qheomzuykigpgbdc;
      RadioButton secondRadioButton = rootView.findViewById(id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.zotjeqhjebsudrld;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SurfaceRadioBinding((LinearLayout) rootView, surfaceView, firstRadioButton,
          secondRadioButton, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
