/*
 * Binds the fragment_pressure_blaster layout: a ConstraintLayout root with three container views
 * (clStart, clTesting, clResult), an included title bar, and the tips, buttons and progress bar.
 * inflate creates the tree and hands its root to bind. bind looks up fourteen required views by ID
 * in a fixed order, wraps the included title bar in LayoutTitleBarBinding, and builds the
 * immutable binding through the private constructor. Any missing view stops binding with a
 * NullPointerException naming the first failed ID.
 */
package com.health.pioneer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.health.pioneer.R;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentPressureBlasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView clResult;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final NestedScrollView clTesting;

  /**
   * Holds the title bar's own binding, so its children are reached through includeTitleBar rather
   * than looked up again here.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final AppCompatImageView ivResultTop;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivTestTop;

  @NonNull
  public final ProgressBar pbTest;

  @NonNull
  public final ShapeTextView tvBack;

  @NonNull
  public final AppCompatTextView tvBottomTip;

  @NonNull
  public final ShapeTextView tvRenewRelease;

  @NonNull
  public final AppCompatTextView tvResultTip;

  @NonNull
  public final AppCompatTextView tvTestTip;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Only bind calls this, after checking each argument for null, which keeps the NonNull contract
   * on every field.
   */
  private FragmentPressureBlasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView clResult, @NonNull ConstraintLayout clStart,
      @NonNull NestedScrollView clTesting, @NonNull LayoutTitleBarBinding includeTitleBar,
      @NonNull AppCompatImageView ivResultTop, @NonNull AppCompatImageView ivStart,
      @NonNull AppCompatImageView ivTestTop, @NonNull ProgressBar pbTest,
      @NonNull ShapeTextView tvBack, @NonNull AppCompatTextView tvBottomTip,
      @NonNull ShapeTextView tvRenewRelease, @NonNull AppCompatTextView tvResultTip,
      @NonNull AppCompatTextView tvTestTip, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.clStart = clStart;
    this.clTesting = clTesting;
    this.includeTitleBar = includeTitleBar;
    this.ivResultTop = ivResultTop;
    this.ivStart = ivStart;
    this.ivTestTop = ivTestTop;
    this.pbTest = pbTest;
    this.tvBack = tvBack;
    this.tvBottomTip = tvBottomTip;
    this.tvRenewRelease = tvRenewRelease;
    this.tvResultTip = tvResultTip;
    this.tvTestTip = tvTestTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root's layout_* attributes have
   * no container to apply to.
   */
  @NonNull
  public static FragmentPressureBlasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressureBlasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root and not the parent. Passing
    // parent still lets layout params be generated for that container type.
    View root = inflater.inflate(R.layout.fragment_pressure_blaster, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere; the final cast needs the root to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentPressureBlasterBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to just past this block, where id still holds the failed ID. For
    // example, if tv_back is absent, cl_result through pb_test are found, the block exits at
    // tv_back, and the message names tv_back.
    missingId: {
      id = R.id.cl_result;
      NestedScrollView clResult = rootView.findViewById(id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = rootView.findViewById(id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.cl_testing;
      NestedScrollView clTesting = rootView.findViewById(id);
      if (clTesting == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Bound only after the null check, so the title bar binding never receives a missing view.
      LayoutTitleBarBinding binding_includeTitleBar = LayoutTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_result_top;
      AppCompatImageView ivResultTop = rootView.findViewById(id);
      if (ivResultTop == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AppCompatImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_test_top;
      AppCompatImageView ivTestTop = rootView.findViewById(id);
      if (ivTestTop == null) {
        break missingId;
      }

      id = R.id.pb_test;
      ProgressBar pbTest = rootView.findViewById(id);
      if (pbTest == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ShapeTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      AppCompatTextView tvBottomTip = rootView.findViewById(id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_renew_release;
      ShapeTextView tvRenewRelease = rootView.findViewById(id);
      if (tvRenewRelease == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      AppCompatTextView tvResultTip = rootView.findViewById(id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tv_test_tip;
      AppCompatTextView tvTestTip = rootView.findViewById(id);
      if (tvTestTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the argument order must match the
      // constructor's parameter list.
      return new FragmentPressureBlasterBinding((ConstraintLayout) rootView, clResult, clStart,
          clTesting, binding_includeTitleBar, ivResultTop, ivStart, ivTestTop, pbTest, tvBack,
          tvBottomTip, tvRenewRelease, tvResultTip, tvTestTip, tvTip);
    }
    // Converts the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
