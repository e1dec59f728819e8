/*
 * Wraps a layout whose root is a LinearLayout and exposes its EditText, FrameLayout and inner
 * LinearLayout as final fields that are set once, at construction. Both inflate overloads lead
 * into bind. bind looks up each child by ID in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. Callers then use the views through the fields and
 * the root through getRoot.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class EditTextFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  private EditTextFrameLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without attaching it. Attaching is done separately below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fileguardianeikqtfoywtpkodxyohueznyoi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextFrameLayoutBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bhfjlqlijwcdankr;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ddgzeqncojyfclub;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.htxgheofnahbsmpd;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new EditTextFrameLayoutBinding((LinearLayout) rootView, editText, frameLayout,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
