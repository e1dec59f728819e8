/*
 * Binds the dialog_energy_state layout, which holds a close image, a confirm ShapeTextView and
 * eight AppCompatTextViews: name, alert, three content lines and three detail lines. inflate
 * builds the tree and hands its root to bind, or a caller passes an existing root to bind
 * directly. bind resolves ten views by id one after another and keeps the id of the current lookup
 * in a single local. The first null result stops the chain and that id is reported. The binding
 * holds only these view references.
 */
package com.health.pioneer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.health.pioneer.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogEnergyStateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as the view to show. It is typed
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContentOne;

  @NonNull
  public final AppCompatTextView tvContentThree;

  @NonNull
  public final AppCompatTextView tvContentTwo;

  @NonNull
  public final AppCompatTextView tvDetailOne;

  @NonNull
  public final AppCompatTextView tvDetailThree;

  @NonNull
  public final AppCompatTextView tvDetailTwo;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so instances come only from bind, which passes each view only after finding it
   * non-null.
   */
  private DialogEnergyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvAlert,
      @NonNull ShapeTextView tvConfirm, @NonNull AppCompatTextView tvContentOne,
      @NonNull AppCompatTextView tvContentThree, @NonNull AppCompatTextView tvContentTwo,
      @NonNull AppCompatTextView tvDetailOne, @NonNull AppCompatTextView tvDetailThree,
      @NonNull AppCompatTextView tvDetailTwo, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAlert = tvAlert;
    this.tvConfirm = tvConfirm;
    this.tvContentOne = tvContentOne;
    this.tvContentThree = tvContentThree;
    this.tvContentTwo = tvContentTwo;
    this.tvDetailOne = tvDetailOne;
    this.tvDetailThree = tvDetailThree;
    this.tvDetailTwo = tvDetailTwo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnergyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnergyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent, which only lends layout params. The addView below attaches
    // the view when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_energy_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnergyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: iv_close, tv_alert, tv_confirm, then the content, detail and
      // name views. If tv_alert and tv_name were both absent, the exception names tv_alert,
      // because the chain stops there.
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      AppCompatTextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The result is assigned to a ShapeTextView, so a view of another type under tv_confirm
      // fails at this assignment with a ClassCastException.
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content_one;
      AppCompatTextView tvContentOne = rootView.findViewById(id);
      if (tvContentOne == null) {
        break missingId;
      }

      id = R.id.tv_content_three;
      AppCompatTextView tvContentThree = rootView.findViewById(id);
      if (tvContentThree == null) {
        break missingId;
      }

      id = R.id.tv_content_two;
      AppCompatTextView tvContentTwo = rootView.findViewById(id);
      if (tvContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_detail_one;
      AppCompatTextView tvDetailOne = rootView.findViewById(id);
      if (tvDetailOne == null) {
        break missingId;
      }

      id = R.id.tv_detail_three;
      AppCompatTextView tvDetailThree = rootView.findViewById(id);
      if (tvDetailThree == null) {
        break missingId;
      }

      id = R.id.tv_detail_two;
      AppCompatTextView tvDetailTwo = rootView.findViewById(id);
      if (tvDetailTwo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new DialogEnergyStateBinding((ConstraintLayout) rootView, ivClose, tvAlert, tvConfirm,
          tvContentOne, tvContentThree, tvContentTwo, tvDetailOne, tvDetailThree, tvDetailTwo,
          tvName);
    }
    // Reached only through a break, so id names the lookup that returned null. getResourceName
    // turns that id into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
