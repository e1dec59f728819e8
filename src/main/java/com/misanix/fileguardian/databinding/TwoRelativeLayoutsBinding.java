/*
 * Binds a LinearLayout-rooted layout holding two RelativeLayouts, exposed as firstRelativeLayout
 * and secondRelativeLayout. inflate builds the tree and may attach it to a parent, and bind then
 * resolves both children by ID. A missing child stops binding with an exception that names its
 * resource.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class TwoRelativeLayoutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  private TwoRelativeLayoutsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout firstRelativeLayout,
      @NonNull RelativeLayout secondRelativeLayout) {
    this.rootView = rootView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoRelativeLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoRelativeLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attachToParent controls attachment below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fileguardianeiszusizpiwswmelpuxothfmh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoRelativeLayoutsBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The first layout is resolved first; if it is missing, the second ID is never checked.
      id = R.id.bivcyhutnutbosru;
      RelativeLayout firstRelativeLayout = rootView.findViewById(id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.lszsneygljdtswqd;
      RelativeLayout secondRelativeLayout = rootView.findViewById(id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      // Both children are RelativeLayout, so only argument position ties firstRelativeLayout to
      // R.id.bivcyhutnutbosru and secondRelativeLayout to R.id.lszsneygljdtswqd.
      return new TwoRelativeLayoutsBinding((LinearLayout) rootView, firstRelativeLayout,
          secondRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
