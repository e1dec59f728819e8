/*
 * Gives typed access to the dialog_item_str layout: a shaped text view, an image, a shaped linear
 * container and a RecyclerView. The static inflate overloads build the tree and funnel into bind.
 * bind resolves the four children in a fixed order and either returns a binding holding them or
 * throws naming the first absent id.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.misanix.fileguardian.R;

public final class DialogItemStrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView butEnter;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout;

  @NonNull
  public final RecyclerView strRv;

  private DialogItemStrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView butEnter, @NonNull ImageView ivAdd,
      @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull RecyclerView strRv) {
    this.rootView = rootView;
    this.butEnter = butEnter;
    this.ivAdd = ivAdd;
    this.shapeLinearLayout = shapeLinearLayout;
    this.strRv = strRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemStrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemStrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and attaching happens only through addView below, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.dialog_item_str, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemStrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if ivAdd is absent, id is left at R.id.ivAdd, the break skips the return, and
      // the exception names that resource.
      id = R.id.butEnter;
      ShapeTextView butEnter = rootView.findViewById(id);
      if (butEnter == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeLinearLayout shapeLinearLayout = rootView.findViewById(id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.strRv;
      RecyclerView strRv = rootView.findViewById(id);
      if (strRv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new DialogItemStrBinding((ConstraintLayout) rootView, butEnter, ivAdd,
          shapeLinearLayout, strRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
