/*
 * Gives typed access to the six required views of the fragment_health_pioneer layout, whose root
 * is a NestedScrollView. inflate builds the tree and passes its root to bind. bind finds each
 * child by ID in a fixed order and hands them to the private constructor, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.health.pioneer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.health.pioneer.R;

/**
 * The root here is a scroll view, so getRoot returns a NestedScrollView, and no title bar binding
 * is held.
 */
public final class FragmentHealthPioneerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivEnergyStation;

  @NonNull
  public final AppCompatImageView ivFirstAidGuide;

  @NonNull
  public final AppCompatImageView ivPerson;

  @NonNull
  public final AppCompatImageView ivPressureBlaster;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentHealthPioneerBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivEnergyStation, @NonNull AppCompatImageView ivFirstAidGuide,
      @NonNull AppCompatImageView ivPerson, @NonNull AppCompatImageView ivPressureBlaster,
      @NonNull AppCompatImageView ivTop, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivEnergyStation = ivEnergyStation;
    this.ivFirstAidGuide = ivFirstAidGuide;
    this.ivPerson = ivPerson;
    this.ivPressureBlaster = ivPressureBlaster;
    this.ivTop = ivTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthPioneerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthPioneerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the returned view is the
    // layout root. addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_health_pioneer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, as the cast at the end requires; a tree rooted in another
   * type fails with ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static FragmentHealthPioneerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set to the failed ID. For example, a
    // layout lacking iv_person reports iv_person even if later views are also absent.
    missingId: {
      id = R.id.iv_energy_station;
      AppCompatImageView ivEnergyStation = rootView.findViewById(id);
      if (ivEnergyStation == null) {
        break missingId;
      }

      id = R.id.iv_first_aid_guide;
      AppCompatImageView ivFirstAidGuide = rootView.findViewById(id);
      if (ivFirstAidGuide == null) {
        break missingId;
      }

      id = R.id.iv_person;
      AppCompatImageView ivPerson = rootView.findViewById(id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_pressure_blaster;
      AppCompatImageView ivPressureBlaster = rootView.findViewById(id);
      if (ivPressureBlaster == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHealthPioneerBinding((NestedScrollView) rootView, ivEnergyStation,
          ivFirstAidGuide, ivPerson, ivPressureBlaster, ivTop, tvTitle);
    }
    // Resolves the failed ID to its resource name, so the exception names the view rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
