/*
 * Binds the views of the item_emergence_step_three layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind finds each of nine child views by id, casts it to its widget
 * type and builds the instance through the private constructor. The fields come in plain and
 * Special-suffixed pairs for the number, name and content texts, alongside clSpecial, sclNormal
 * and ivPic. A missing id makes bind throw rather than return a partly filled binding, so every
 * field of a returned instance is set.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemEmergenceStepThreeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot; bind requires it
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpecial;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final ShapeConstraintLayout sclNormal;

  @NonNull
  public final ShapeTextView stvNumber;

  @NonNull
  public final ShapeTextView stvNumberSpecial;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContentSpecial;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameSpecial;

  private ItemEmergenceStepThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpecial, @NonNull AppCompatImageView ivPic,
      @NonNull ShapeConstraintLayout sclNormal, @NonNull ShapeTextView stvNumber,
      @NonNull ShapeTextView stvNumberSpecial, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvContentSpecial, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNameSpecial) {
    this.rootView = rootView;
    this.clSpecial = clSpecial;
    this.ivPic = ivPic;
    this.sclNormal = sclNormal;
    this.stvNumber = stvNumber;
    this.stvNumberSpecial = stvNumberSpecial;
    this.tvContent = tvContent;
    this.tvContentSpecial = tvContentSpecial;
    this.tvName = tvName;
    this.tvNameSpecial = tvNameSpecial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's own
   * layout attributes are not applied; this suits callers that attach the view themselves.
   */
  @NonNull
  public static ItemEmergenceStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergenceStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so the root's layout params are built for it,
    // while attaching is left to the explicit addView below; attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.item_emergence_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so when a lookup returns null and breaks out of the
   * labelled block, id still names that view and getResourceName can report it. For example, if
   * tv_name is absent the message ends with its resource name. Views are checked in the order
   * written and only the first missing one is reported; a view of the wrong type fails its cast
   * with ClassCastException instead.
   */
  @NonNull
  public static ItemEmergenceStepThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_special;
      ConstraintLayout clSpecial = (ConstraintLayout) rootView.findViewById(id);
      if (clSpecial == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = (AppCompatImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.scl_normal;
      ShapeConstraintLayout sclNormal = (ShapeConstraintLayout) rootView.findViewById(id);
      if (sclNormal == null) {
        break missingId;
      }

      id = R.id.stv_number;
      ShapeTextView stvNumber = (ShapeTextView) rootView.findViewById(id);
      if (stvNumber == null) {
        break missingId;
      }

      id = R.id.stv_number_special;
      ShapeTextView stvNumberSpecial = (ShapeTextView) rootView.findViewById(id);
      if (stvNumberSpecial == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_special;
      AppCompatTextView tvContentSpecial = (AppCompatTextView) rootView.findViewById(id);
      if (tvContentSpecial == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_special;
      AppCompatTextView tvNameSpecial = (AppCompatTextView) rootView.findViewById(id);
      if (tvNameSpecial == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new ItemEmergenceStepThreeBinding((ConstraintLayout) rootView, clSpecial, ivPic,
          sclNormal, stvNumber, stvNumberSpecial, tvContent, tvContentSpecial, tvName,
          tvNameSpecial);
    }
    // Runs only after a break, when id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
