/*
 * Binds the fragment_emergence_start layout. Its ConstraintLayout root holds a NestedScrollView,
 * an included title bar, a tips card with title and content texts, a steps ShapeTextView, a title
 * text and a guide ShapeTextView. inflate creates the tree and hands it to bind, which looks up
 * eight children in a fixed order. For the included title bar, bind wraps the found view in a
 * nested LayoutTitleBarBinding stored as includeTitleBar. The first null lookup aborts the chain,
 * and its id is reported in a NullPointerException.
 */
package com.health.pioneer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.health.pioneer.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentEmergenceStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView clEnergyTesting;

  /**
   * A nested binding, not a view. It is built by LayoutTitleBarBinding.bind from the view found
   * under include_title_bar.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ShapeConstraintLayout sclScienceTips;

  @NonNull
  public final ShapeTextView stvEmergenceSteps;

  @NonNull
  public final AppCompatTextView tvEmergenceTitle;

  @NonNull
  public final ShapeTextView tvEnterGuide;

  @NonNull
  public final AppCompatTextView tvScienceTipsTitle;

  @NonNull
  public final AppCompatTextView tvSciencewTipsContent;

  private FragmentEmergenceStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView clEnergyTesting, @NonNull LayoutTitleBarBinding includeTitleBar,
      @NonNull ShapeConstraintLayout sclScienceTips, @NonNull ShapeTextView stvEmergenceSteps,
      @NonNull AppCompatTextView tvEmergenceTitle, @NonNull ShapeTextView tvEnterGuide,
      @NonNull AppCompatTextView tvScienceTipsTitle,
      @NonNull AppCompatTextView tvSciencewTipsContent) {
    this.rootView = rootView;
    this.clEnergyTesting = clEnergyTesting;
    this.includeTitleBar = includeTitleBar;
    this.sclScienceTips = sclScienceTips;
    this.stvEmergenceSteps = stvEmergenceSteps;
    this.tvEmergenceTitle = tvEmergenceTitle;
    this.tvEnterGuide = tvEnterGuide;
    this.tvScienceTipsTitle = tvScienceTipsTitle;
    this.tvSciencewTipsContent = tvSciencewTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergenceStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergenceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view joins parent through the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emergence_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergenceStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_energy_testing;
      NestedScrollView clEnergyTesting = rootView.findViewById(id);
      if (clEnergyTesting == null) {
        break missingId;
      }

      // Found as a plain View; the concrete type is left to LayoutTitleBarBinding.bind.
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      // Any exception it throws leaves this method at once, not through the missing-id path below.
      LayoutTitleBarBinding binding_includeTitleBar = LayoutTitleBarBinding.bind(includeTitleBar);

      id = R.id.scl_science_tips;
      ShapeConstraintLayout sclScienceTips = rootView.findViewById(id);
      if (sclScienceTips == null) {
        break missingId;
      }

      id = R.id.stv_emergence_steps;
      ShapeTextView stvEmergenceSteps = rootView.findViewById(id);
      if (stvEmergenceSteps == null) {
        break missingId;
      }

      id = R.id.tv_emergence_title;
      AppCompatTextView tvEmergenceTitle = rootView.findViewById(id);
      if (tvEmergenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_enter_guide;
      ShapeTextView tvEnterGuide = rootView.findViewById(id);
      if (tvEnterGuide == null) {
        break missingId;
      }

      id = R.id.tv_science_tips_title;
      AppCompatTextView tvScienceTipsTitle = rootView.findViewById(id);
      if (tvScienceTipsTitle == null) {
        break missingId;
      }

      // Last lookup. If only this view is absent, the exception names tv_sciencew_tips_content
      // after all seven earlier views were found.
      id = R.id.tv_sciencew_tips_content;
      AppCompatTextView tvSciencewTipsContent = rootView.findViewById(id);
      if (tvSciencewTipsContent == null) {
        break missingId;
      }

      return new FragmentEmergenceStartBinding((ConstraintLayout) rootView, clEnergyTesting,
          binding_includeTitleBar, sclScienceTips, stvEmergenceSteps, tvEmergenceTitle,
          tvEnterGuide, tvScienceTipsTitle, tvSciencewTipsContent);
    }
    // id holds whichever lookup failed. getResourceName expands it to the package:id/name form
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
