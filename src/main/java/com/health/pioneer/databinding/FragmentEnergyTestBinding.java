/*
 * Holds typed references to the views of the fragment_energy_test layout, so callers need no
 * findViewById calls of their own. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child by ID, wraps the included title bar in its own binding, and passes
 * everything to the private constructor. If any required child is missing, binding stops with a
 * NullPointerException that names the first absent ID. Every field is final and set once, so an
 * instance does not change after it is built.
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
import com.health.pioneer.ui.view.AutoFitSurfaceView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

/**
 * Instances come only from bind, since the constructor is private; getRoot returns the layout's
 * outer ConstraintLayout.
 */
public final class FragmentEnergyTestBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout; it is kept private and exposed through getRoot, as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView clEnergyTesting;

  @NonNull
  public final NestedScrollView clScanning;

  @NonNull
  public final ConstraintLayout clTakePhoto;

  /**
   * Holds the binding of the included title bar rather than a raw view, so the title bar's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivScanningTop;

  @NonNull
  public final AppCompatImageView ivTestTop;

  @NonNull
  public final ProgressBar pbScanning;

  @NonNull
  public final ShapeImageView sivTakePhoto;

  @NonNull
  public final AutoFitSurfaceView svCamera;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvRenewTakePhoto;

  @NonNull
  public final AppCompatTextView tvScanningTip;

  @NonNull
  public final ShapeTextView tvState;

  @NonNull
  public final AppCompatTextView tvTakePhotoTip;

  @NonNull
  public final AppCompatTextView tvTestTip;

  /**
   * Stores views that bind has already checked for null, so the NonNull annotations hold for every
   * instance.
   */
  private FragmentEnergyTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView clEnergyTesting, @NonNull NestedScrollView clScanning,
      @NonNull ConstraintLayout clTakePhoto, @NonNull LayoutTitleBarBinding includeTitleBar,
      @NonNull AppCompatImageView ivQuestion, @NonNull AppCompatImageView ivScanningTop,
      @NonNull AppCompatImageView ivTestTop, @NonNull ProgressBar pbScanning,
      @NonNull ShapeImageView sivTakePhoto, @NonNull AutoFitSurfaceView svCamera,
      @NonNull ShapeTextView tvConfirm, @NonNull ShapeTextView tvRenewTakePhoto,
      @NonNull AppCompatTextView tvScanningTip, @NonNull ShapeTextView tvState,
      @NonNull AppCompatTextView tvTakePhotoTip, @NonNull AppCompatTextView tvTestTip) {
    this.rootView = rootView;
    this.clEnergyTesting = clEnergyTesting;
    this.clScanning = clScanning;
    this.clTakePhoto = clTakePhoto;
    this.includeTitleBar = includeTitleBar;
    this.ivQuestion = ivQuestion;
    this.ivScanningTop = ivScanningTop;
    this.ivTestTop = ivTestTop;
    this.pbScanning = pbScanning;
    this.sivTakePhoto = sivTakePhoto;
    this.svCamera = svCamera;
    this.tvConfirm = tvConfirm;
    this.tvRenewTakePhoto = tvRenewTakePhoto;
    this.tvScanningTip = tvScanningTip;
    this.tvState = tvState;
    this.tvTakePhotoTip = tvTakePhotoTip;
    this.tvTestTip = tvTestTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to build layout
   * params from, and the view is left detached.
   */
  @NonNull
  public static FragmentEnergyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnergyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params that match that container, but always
    // with attach false. That way inflate returns the layout's own root and not the parent, and
    // bind always receives the right view.
    View root = inflater.inflate(R.layout.fragment_energy_test, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that was inflated elsewhere. The root must be a ConstraintLayout, as the
   * cast before the constructor call requires, or a ClassCastException follows.
   */
  @NonNull
  public static FragmentEnergyTestBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still holds the ID that failed, which the
    // error message reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. Lookups run in a fixed order, so only the first missing view is reported. For
    // example, if cl_energy_testing exists but cl_scanning does not, binding stops at the second
    // lookup and the message names cl_scanning.
    missingId: {
      id = R.id.cl_energy_testing;
      NestedScrollView clEnergyTesting = rootView.findViewById(id);
      if (clEnergyTesting == null) {
        break missingId;
      }

      id = R.id.cl_scanning;
      NestedScrollView clScanning = rootView.findViewById(id);
      if (clScanning == null) {
        break missingId;
      }

      id = R.id.cl_take_photo;
      ConstraintLayout clTakePhoto = rootView.findViewById(id);
      if (clTakePhoto == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Reached only once the include was found, so the title bar binding is never handed null.
      LayoutTitleBarBinding binding_includeTitleBar = LayoutTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_scanning_top;
      AppCompatImageView ivScanningTop = rootView.findViewById(id);
      if (ivScanningTop == null) {
        break missingId;
      }

      id = R.id.iv_test_top;
      AppCompatImageView ivTestTop = rootView.findViewById(id);
      if (ivTestTop == null) {
        break missingId;
      }

      id = R.id.pb_scanning;
      ProgressBar pbScanning = rootView.findViewById(id);
      if (pbScanning == null) {
        break missingId;
      }

      id = R.id.siv_take_photo;
      ShapeImageView sivTakePhoto = rootView.findViewById(id);
      if (sivTakePhoto == null) {
        break missingId;
      }

      id = R.id.svCamera;
      AutoFitSurfaceView svCamera = rootView.findViewById(id);
      if (svCamera == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_renew_take_photo;
      ShapeTextView tvRenewTakePhoto = rootView.findViewById(id);
      if (tvRenewTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_scanning_tip;
      AppCompatTextView tvScanningTip = rootView.findViewById(id);
      if (tvScanningTip == null) {
        break missingId;
      }

      id = R.id.tv_state;
      ShapeTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_take_photo_tip;
      AppCompatTextView tvTakePhotoTip = rootView.findViewById(id);
      if (tvTakePhotoTip == null) {
        break missingId;
      }

      id = R.id.tv_test_tip;
      AppCompatTextView tvTestTip = rootView.findViewById(id);
      if (tvTestTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameter list.
      return new FragmentEnergyTestBinding((ConstraintLayout) rootView, clEnergyTesting, clScanning,
          clTakePhoto, binding_includeTitleBar, ivQuestion, ivScanningTop, ivTestTop, pbScanning,
          sivTakePhoto, svCamera, tvConfirm, tvRenewTakePhoto, tvScanningTip, tvState,
          tvTakePhotoTip, tvTestTip);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
