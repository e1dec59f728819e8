/*
 * Binds the fragment_emergence_steps layout: a ConstraintLayout root with a ViewPager2, tv_last
 * and tv_next ShapeTextViews, a Barrier and an included title bar. inflate builds the tree and
 * passes its root to bind, which resolves the five children in order. bind wraps the included bar
 * in a LayoutTitleBarBinding and throws a NullPointerException naming the first id that finds no
 * view.
 */
package com.health.pioneer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.health.pioneer.R;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentEmergenceStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires a view with id barrier_last_next. If it is absent, binding stops before any
   * other view is looked up.
   */
  @NonNull
  public final Barrier barrierLastNext;

  /**
   * Nested binding built by LayoutTitleBarBinding.bind from the view found under
   * include_title_bar, not that view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ViewPager2 nsViewPager;

  @NonNull
  public final ShapeTextView tvLast;

  @NonNull
  public final ShapeTextView tvNext;

  private FragmentEmergenceStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLastNext, @NonNull LayoutTitleBarBinding includeTitleBar,
      @NonNull ViewPager2 nsViewPager, @NonNull ShapeTextView tvLast,
      @NonNull ShapeTextView tvNext) {
    this.rootView = rootView;
    this.barrierLastNext = barrierLastNext;
    this.includeTitleBar = includeTitleBar;
    this.nsViewPager = nsViewPager;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergenceStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergenceStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying layout params only. The addView below attaches the
    // view once, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emergence_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergenceStepsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // barrier_last_next is checked first, so if it and ns_view_pager are both missing, the error
      // names barrier_last_next.
      id = R.id.barrier_last_next;
      Barrier barrierLastNext = rootView.findViewById(id);
      if (barrierLastNext == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Called only after the null check, so a missing include is reported by this method's own
      // message rather than inside the nested bind.
      LayoutTitleBarBinding binding_includeTitleBar = LayoutTitleBarBinding.bind(includeTitleBar);

      id = R.id.ns_view_pager;
      ViewPager2 nsViewPager = rootView.findViewById(id);
      if (nsViewPager == null) {
        break missingId;
      }

      id = R.id.tv_last;
      ShapeTextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast to ConstraintLayout is the
      // final check.
      return new FragmentEmergenceStepsBinding((ConstraintLayout) rootView, barrierLastNext,
          binding_includeTitleBar, nsViewPager, tvLast, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
