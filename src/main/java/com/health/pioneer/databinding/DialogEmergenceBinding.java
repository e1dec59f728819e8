/*
 * Binds the dialog_emergence layout: a ConstraintLayout root with a close image and a content text
 * view. Both inflate overloads lead into bind. bind looks up each child by id in a fixed order and
 * returns a binding holding all of them, or throws as soon as a lookup comes back null.
 */
package com.health.pioneer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.health.pioneer.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogEmergenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView tvContent;

  private DialogEmergenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmergenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmergenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is added to parent just below when
    // attachToParent is true, so it is never added twice.
    View root = inflater.inflate(R.layout.dialog_emergence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmergenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only after iv_close was found. If both views are missing, id still holds iv_close
      // and the error names that one.
      id = R.id.tv_content;
      ShapeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogEmergenceBinding((ConstraintLayout) rootView, ivClose, tvContent);
    }
    // getResourceName gives the package-qualified name, so a missing tv_content yields "Missing
    // required view with ID: com.health.pioneer:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
