/*
 * Holds typed references to the views of the fragment_emergence_steps_list layout, so callers
 * reach them without repeated id lookups. Both inflate overloads end in bind. bind looks up each
 * required id under the root and builds the instance through the private constructor only when
 * every one is found; otherwise it throws an exception. The root is kept private and returned by
 * getRoot, while the child views are public final fields that are set once.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.health.pioneer.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class FragmentEmergenceStepsListBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. bind casts the view it is given to ConstraintLayout, so a
   * layout whose top element is another type fails with ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLamp;

  @NonNull
  public final NestedScrollView nslStepList;

  @NonNull
  public final NestedScrollView nslStepOne;

  @NonNull
  public final RecyclerView rvStepTwoList;

  @NonNull
  public final ShapeConstraintLayout sclGoldTime;

  @NonNull
  public final ShapeConstraintLayout sclStepOneTips;

  @NonNull
  public final AppCompatTextView tvGoldTimeContent;

  @NonNull
  public final AppCompatTextView tvGoldTimeTitle;

  @NonNull
  public final AppCompatTextView tvScienceTipsTitle;

  @NonNull
  public final AppCompatTextView tvSciencewTipsContent;

  @NonNull
  public final AppCompatTextView tvStepOneTitle;

  @NonNull
  public final AppCompatTextView tvStepTwoSmallTitle;

  @NonNull
  public final AppCompatTextView tvStepTwoTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private FragmentEmergenceStepsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLamp, @NonNull NestedScrollView nslStepList,
      @NonNull NestedScrollView nslStepOne, @NonNull RecyclerView rvStepTwoList,
      @NonNull ShapeConstraintLayout sclGoldTime, @NonNull ShapeConstraintLayout sclStepOneTips,
      @NonNull AppCompatTextView tvGoldTimeContent, @NonNull AppCompatTextView tvGoldTimeTitle,
      @NonNull AppCompatTextView tvScienceTipsTitle,
      @NonNull AppCompatTextView tvSciencewTipsContent, @NonNull AppCompatTextView tvStepOneTitle,
      @NonNull AppCompatTextView tvStepTwoSmallTitle, @NonNull AppCompatTextView tvStepTwoTitle) {
    this.rootView = rootView;
    this.ivLamp = ivLamp;
    this.nslStepList = nslStepList;
    this.nslStepOne = nslStepOne;
    this.rvStepTwoList = rvStepTwoList;
    this.sclGoldTime = sclGoldTime;
    this.sclStepOneTips = sclStepOneTips;
    this.tvGoldTimeContent = tvGoldTimeContent;
    this.tvGoldTimeTitle = tvGoldTimeTitle;
    this.tvScienceTipsTitle = tvScienceTipsTitle;
    this.tvSciencewTipsContent = tvSciencewTipsContent;
    this.tvStepOneTitle = tvStepOneTitle;
    this.tvStepTwoSmallTitle = tvStepTwoSmallTitle;
    this.tvStepTwoTitle = tvStepTwoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached and receives no layout
   * params from a container.
   */
  @NonNull
  public static FragmentEmergenceStepsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergenceStepsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply to the root. attachToRoot stays false
    // so that inflate returns the layout's own root, which bind needs, rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_emergence_steps_list, parent, false);
    // If this flag is true and parent is null, addView throws NullPointerException, so callers
    // that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order, and the first null result stops the search, so
   * only one id is reported even when several are missing. Example: if tv_step_one_title is
   * absent, the ten earlier lookups succeed, id is left at R.id.tv_step_one_title, and the
   * exception message ends with that resource's name.
   */
  @NonNull
  public static FragmentEmergenceStepsListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_lamp;
      // findViewById checks rootView and its descendants and casts the result to the declared
      // type. A view that has this id but a different class therefore throws ClassCastException
      // here rather than being treated as missing.
      AppCompatImageView ivLamp = rootView.findViewById(id);
      if (ivLamp == null) {
        break missingId;
      }

      id = R.id.nsl_step_list;
      NestedScrollView nslStepList = rootView.findViewById(id);
      if (nslStepList == null) {
        break missingId;
      }

      id = R.id.nsl_step_one;
      NestedScrollView nslStepOne = rootView.findViewById(id);
      if (nslStepOne == null) {
        break missingId;
      }

      id = R.id.rv_step_two_list;
      RecyclerView rvStepTwoList = rootView.findViewById(id);
      if (rvStepTwoList == null) {
        break missingId;
      }

      id = R.id.scl_gold_time;
      ShapeConstraintLayout sclGoldTime = rootView.findViewById(id);
      if (sclGoldTime == null) {
        break missingId;
      }

      id = R.id.scl_step_one_tips;
      ShapeConstraintLayout sclStepOneTips = rootView.findViewById(id);
      if (sclStepOneTips == null) {
        break missingId;
      }

      id = R.id.tv_gold_time_content;
      AppCompatTextView tvGoldTimeContent = rootView.findViewById(id);
      if (tvGoldTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_gold_time_title;
      AppCompatTextView tvGoldTimeTitle = rootView.findViewById(id);
      if (tvGoldTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_science_tips_title;
      AppCompatTextView tvScienceTipsTitle = rootView.findViewById(id);
      if (tvScienceTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_sciencew_tips_content;
      AppCompatTextView tvSciencewTipsContent = rootView.findViewById(id);
      if (tvSciencewTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_step_one_title;
      AppCompatTextView tvStepOneTitle = rootView.findViewById(id);
      if (tvStepOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_two_small_title;
      AppCompatTextView tvStepTwoSmallTitle = rootView.findViewById(id);
      if (tvStepTwoSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_two_title;
      AppCompatTextView tvStepTwoTitle = rootView.findViewById(id);
      if (tvStepTwoTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have returned non-null views.
      return new FragmentEmergenceStepsListBinding((ConstraintLayout) rootView, ivLamp,
          nslStepList, nslStepOne, rvStepTwoList, sclGoldTime, sclStepOneTips, tvGoldTimeContent,
          tvGoldTimeTitle, tvScienceTipsTitle, tvSciencewTipsContent, tvStepOneTitle,
          tvStepTwoSmallTitle, tvStepTwoTitle);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
