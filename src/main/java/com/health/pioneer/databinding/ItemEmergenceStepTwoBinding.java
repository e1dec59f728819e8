/*
 * Binds the item_emergence_step_two layout, whose root is a ShapeConstraintLayout, to typed fields
 * for its image, number and name views. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up the three children by id and constructs the immutable binding,
 * throwing if any of them is missing.
 */
package com.health.pioneer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.health.pioneer.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemEmergenceStepTwoBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final ShapeTextView stvNumber;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemEmergenceStepTwoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull ShapeTextView stvNumber,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.stvNumber = stvNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergenceStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergenceStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the explicit
    // addView below; with attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.item_emergence_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is set before each lookup, so a null result breaks out of the labelled block
   * with the failing id still in it. Lookups run ivPic, stvNumber, tvName in that order, and only
   * the first missing one is named in the exception.
   */
  @NonNull
  public static ItemEmergenceStepTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView ivPic = (AppCompatImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.stv_number;
      ShapeTextView stvNumber = (ShapeTextView) rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ShapeConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ItemEmergenceStepTwoBinding((ShapeConstraintLayout) rootView, ivPic, stvNumber,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
