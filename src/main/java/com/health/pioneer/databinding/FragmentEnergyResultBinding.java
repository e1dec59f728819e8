/*
 * Holds typed references to the views of the fragment_energy_result layout, including a nested
 * binding for an included title bar. The inflate overloads route through bind. bind resolves each
 * required id under the root in a fixed order and either builds the instance through the private
 * constructor or throws, naming the first id it could not find. Layout helpers such as Barrier and
 * Group are looked up and required exactly like visible widgets. The root stays private behind
 * getRoot, and every other field is public final and assigned once.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.health.pioneer.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentEnergyResultBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. bind casts the given view to ConstraintLayout, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views that carry ids, so bind treats them as
   * required children and a layout that drops one cannot be bound.
   */
  @NonNull
  public final Barrier barrierNormalBottom;

  @NonNull
  public final Barrier barrierWarningBottom;

  @NonNull
  public final NestedScrollView clEmergence;

  @NonNull
  public final NestedScrollView clNormal;

  @NonNull
  public final ConstraintLayout clSenseOrgan;

  @NonNull
  public final NestedScrollView clWarning;

  @NonNull
  public final ConstraintLayout clWarningChild;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing the
   * visibility of one of these fields affects several children at once.
   */
  @NonNull
  public final Group gpNormal;

  @NonNull
  public final Group gpNormalDetail;

  /**
   * Unlike the other fields, this is a binding and not a view. bind wraps the included layout in
   * LayoutTitleBarBinding, so the title bar's views are reached through that nested object rather
   * than directly from this class.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final AppCompatImageView ivEmergenceTop;

  @NonNull
  public final AppCompatImageView ivNormalBattery;

  @NonNull
  public final AppCompatImageView ivNormalPerson;

  @NonNull
  public final AppCompatImageView ivNormalTop;

  @NonNull
  public final AppCompatImageView ivWarningTop;

  @NonNull
  public final ProgressBar pbCharging;

  @NonNull
  public final ShapeConstraintLayout sclNormalDetailTop;

  @NonNull
  public final ShapeTextView tvBreathe;

  @NonNull
  public final AppCompatTextView tvChargeTip;

  @NonNull
  public final ShapeTextView tvEmergenceBack;

  @NonNull
  public final ShapeTextView tvHearing;

  @NonNull
  public final AppCompatTextView tvNormalAdvice;

  @NonNull
  public final AppCompatTextView tvNormalAdviceTip;

  @NonNull
  public final AppCompatTextView tvNormalGoodEnergy;

  @NonNull
  public final ShapeTextView tvNormalNext;

  @NonNull
  public final AppCompatTextView tvNormalText;

  @NonNull
  public final ShapeTextView tvRenewCheck;

  @NonNull
  public final ShapeTextView tvStartCharge;

  @NonNull
  public final ShapeTextView tvTouching;

  @NonNull
  public final ShapeTextView tvWaitSay;

  @NonNull
  public final ShapeTextView tvWarningBack;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that each of
   * the 31 child arguments was found.
   */
  private FragmentEnergyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierNormalBottom, @NonNull Barrier barrierWarningBottom,
      @NonNull NestedScrollView clEmergence, @NonNull NestedScrollView clNormal,
      @NonNull ConstraintLayout clSenseOrgan, @NonNull NestedScrollView clWarning,
      @NonNull ConstraintLayout clWarningChild, @NonNull Group gpNormal,
      @NonNull Group gpNormalDetail, @NonNull LayoutTitleBarBinding includeTitleBar,
      @NonNull AppCompatImageView ivEmergenceTop, @NonNull AppCompatImageView ivNormalBattery,
      @NonNull AppCompatImageView ivNormalPerson, @NonNull AppCompatImageView ivNormalTop,
      @NonNull AppCompatImageView ivWarningTop, @NonNull ProgressBar pbCharging,
      @NonNull ShapeConstraintLayout sclNormalDetailTop, @NonNull ShapeTextView tvBreathe,
      @NonNull AppCompatTextView tvChargeTip, @NonNull ShapeTextView tvEmergenceBack,
      @NonNull ShapeTextView tvHearing, @NonNull AppCompatTextView tvNormalAdvice,
      @NonNull AppCompatTextView tvNormalAdviceTip, @NonNull AppCompatTextView tvNormalGoodEnergy,
      @NonNull ShapeTextView tvNormalNext, @NonNull AppCompatTextView tvNormalText,
      @NonNull ShapeTextView tvRenewCheck, @NonNull ShapeTextView tvStartCharge,
      @NonNull ShapeTextView tvTouching, @NonNull ShapeTextView tvWaitSay,
      @NonNull ShapeTextView tvWarningBack) {
    this.rootView = rootView;
    this.barrierNormalBottom = barrierNormalBottom;
    this.barrierWarningBottom = barrierWarningBottom;
    this.clEmergence = clEmergence;
    this.clNormal = clNormal;
    this.clSenseOrgan = clSenseOrgan;
    this.clWarning = clWarning;
    this.clWarningChild = clWarningChild;
    this.gpNormal = gpNormal;
    this.gpNormalDetail = gpNormalDetail;
    this.includeTitleBar = includeTitleBar;
    this.ivEmergenceTop = ivEmergenceTop;
    this.ivNormalBattery = ivNormalBattery;
    this.ivNormalPerson = ivNormalPerson;
    this.ivNormalTop = ivNormalTop;
    this.ivWarningTop = ivWarningTop;
    this.pbCharging = pbCharging;
    this.sclNormalDetailTop = sclNormalDetailTop;
    this.tvBreathe = tvBreathe;
    this.tvChargeTip = tvChargeTip;
    this.tvEmergenceBack = tvEmergenceBack;
    this.tvHearing = tvHearing;
    this.tvNormalAdvice = tvNormalAdvice;
    this.tvNormalAdviceTip = tvNormalAdviceTip;
    this.tvNormalGoodEnergy = tvNormalGoodEnergy;
    this.tvNormalNext = tvNormalNext;
    this.tvNormalText = tvNormalText;
    this.tvRenewCheck = tvRenewCheck;
    this.tvStartCharge = tvStartCharge;
    this.tvTouching = tvTouching;
    this.tvWaitSay = tvWaitSay;
    this.tvWarningBack = tvWarningBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentEnergyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnergyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false so that inflate returns the
    // layout's own root for bind. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_energy_result, parent, false);
    // If this flag is true and parent is null, addView throws NullPointerException, so a caller
    // that asks to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, and the first null result stops the search, so only one missing
   * id is ever reported. Example: if both tv_hearing and tv_wait_say are absent, the first 20
   * lookups succeed, id stops at R.id.tv_hearing, and tv_wait_say is never looked up.
   */
  @NonNull
  public static FragmentEnergyResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrier_normal_bottom;
      // findViewById checks rootView and its descendants and casts to the declared type, so a view
      // with this id but a different class throws ClassCastException here instead of being
      // reported as missing.
      Barrier barrierNormalBottom = rootView.findViewById(id);
      if (barrierNormalBottom == null) {
        break missingId;
      }

      id = R.id.barrier_warning_bottom;
      Barrier barrierWarningBottom = rootView.findViewById(id);
      if (barrierWarningBottom == null) {
        break missingId;
      }

      id = R.id.cl_emergence;
      NestedScrollView clEmergence = rootView.findViewById(id);
      if (clEmergence == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      NestedScrollView clNormal = rootView.findViewById(id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.cl_sense_organ;
      ConstraintLayout clSenseOrgan = rootView.findViewById(id);
      if (clSenseOrgan == null) {
        break missingId;
      }

      id = R.id.cl_warning;
      NestedScrollView clWarning = rootView.findViewById(id);
      if (clWarning == null) {
        break missingId;
      }

      id = R.id.cl_warning_child;
      ConstraintLayout clWarningChild = rootView.findViewById(id);
      if (clWarningChild == null) {
        break missingId;
      }

      id = R.id.gp_normal;
      Group gpNormal = rootView.findViewById(id);
      if (gpNormal == null) {
        break missingId;
      }

      id = R.id.gp_normal_detail;
      Group gpNormalDetail = rootView.findViewById(id);
      if (gpNormalDetail == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // Fetched as a plain View because only the nested binding built from it is stored; a missing
      // include is reported like any other missing id.
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of this sequence. Any exception it throws leaves this
      // method before later ids such as iv_emergence_top are checked.
      LayoutTitleBarBinding binding_includeTitleBar = LayoutTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_emergence_top;
      AppCompatImageView ivEmergenceTop = rootView.findViewById(id);
      if (ivEmergenceTop == null) {
        break missingId;
      }

      id = R.id.iv_normal_battery;
      AppCompatImageView ivNormalBattery = rootView.findViewById(id);
      if (ivNormalBattery == null) {
        break missingId;
      }

      id = R.id.iv_normal_person;
      AppCompatImageView ivNormalPerson = rootView.findViewById(id);
      if (ivNormalPerson == null) {
        break missingId;
      }

      id = R.id.iv_normal_top;
      AppCompatImageView ivNormalTop = rootView.findViewById(id);
      if (ivNormalTop == null) {
        break missingId;
      }

      id = R.id.iv_warning_top;
      AppCompatImageView ivWarningTop = rootView.findViewById(id);
      if (ivWarningTop == null) {
        break missingId;
      }

      id = R.id.pb_charging;
      ProgressBar pbCharging = rootView.findViewById(id);
      if (pbCharging == null) {
        break missingId;
      }

      id = R.id.scl_normal_detail_top;
      ShapeConstraintLayout sclNormalDetailTop = rootView.findViewById(id);
      if (sclNormalDetailTop == null) {
        break missingId;
      }

      id = R.id.tv_breathe;
      ShapeTextView tvBreathe = rootView.findViewById(id);
      if (tvBreathe == null) {
        break missingId;
      }

      id = R.id.tv_charge_tip;
      AppCompatTextView tvChargeTip = rootView.findViewById(id);
      if (tvChargeTip == null) {
        break missingId;
      }

      id = R.id.tv_emergence_back;
      ShapeTextView tvEmergenceBack = rootView.findViewById(id);
      if (tvEmergenceBack == null) {
        break missingId;
      }

      id = R.id.tv_hearing;
      ShapeTextView tvHearing = rootView.findViewById(id);
      if (tvHearing == null) {
        break missingId;
      }

      id = R.id.tv_normal_advice;
      AppCompatTextView tvNormalAdvice = rootView.findViewById(id);
      if (tvNormalAdvice == null) {
        break missingId;
      }

      id = R.id.tv_normal_advice_tip;
      AppCompatTextView tvNormalAdviceTip = rootView.findViewById(id);
      if (tvNormalAdviceTip == null) {
        break missingId;
      }

      id = R.id.tv_normal_good_energy;
      AppCompatTextView tvNormalGoodEnergy = rootView.findViewById(id);
      if (tvNormalGoodEnergy == null) {
        break missingId;
      }

      id = R.id.tv_normal_next;
      ShapeTextView tvNormalNext = rootView.findViewById(id);
      if (tvNormalNext == null) {
        break missingId;
      }

      id = R.id.tv_normal_text;
      AppCompatTextView tvNormalText = rootView.findViewById(id);
      if (tvNormalText == null) {
        break missingId;
      }

      id = R.id.tv_renew_check;
      ShapeTextView tvRenewCheck = rootView.findViewById(id);
      if (tvRenewCheck == null) {
        break missingId;
      }

      id = R.id.tv_start_charge;
      ShapeTextView tvStartCharge = rootView.findViewById(id);
      if (tvStartCharge == null) {
        break missingId;
      }

      id = R.id.tv_touching;
      ShapeTextView tvTouching = rootView.findViewById(id);
      if (tvTouching == null) {
        break missingId;
      }

      id = R.id.tv_wait_say;
      ShapeTextView tvWaitSay = rootView.findViewById(id);
      if (tvWaitSay == null) {
        break missingId;
      }

      id = R.id.tv_warning_back;
      ShapeTextView tvWarningBack = rootView.findViewById(id);
      if (tvWarningBack == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have succeeded. The constructor receives the nested
      // title bar binding, not the raw included view.
      return new FragmentEnergyResultBinding((ConstraintLayout) rootView, barrierNormalBottom,
          barrierWarningBottom, clEmergence, clNormal, clSenseOrgan, clWarning, clWarningChild,
          gpNormal, gpNormalDetail, binding_includeTitleBar, ivEmergenceTop, ivNormalBattery,
          ivNormalPerson, ivNormalTop, ivWarningTop, pbCharging, sclNormalDetailTop, tvBreathe,
          tvChargeTip, tvEmergenceBack, tvHearing, tvNormalAdvice, tvNormalAdviceTip,
          tvNormalGoodEnergy, tvNormalNext, tvNormalText, tvRenewCheck, tvStartCharge, tvTouching,
          tvWaitSay, tvWarningBack);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into a package:type/entry string, so the message names the resource instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
