/*
 * The layout's root is the grid itself, so bind looks nothing up by ID: it casts the root and uses
 * it for both fields.
 */
package com.innobi.cleanpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.innobi.cleanpro.R;

/** Typed references to the views of R.layout.view_security_function_gridview_layout, whose root is the grid. */
public final class ViewSecurityFunctionGridviewLayoutBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gridView;

  private ViewSecurityFunctionGridviewLayoutBinding(@NonNull GridView rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityFunctionGridviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the grid itself is returned; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_security_function_gridview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityFunctionGridviewLayoutBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would give a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the root is any other view type.
    GridView gridView = (GridView) rootView;
    return new ViewSecurityFunctionGridviewLayoutBinding(gridView, gridView);
  }
}
