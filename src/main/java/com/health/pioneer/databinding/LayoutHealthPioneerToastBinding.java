/*
 * Binds the layout_health_pioneer_toast layout, which is a single ShapeTextView, so the root
 * itself serves as the message view and no child lookup is needed.
 */
package com.health.pioneer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.pioneer.R;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutHealthPioneerToastBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * Same object as rootView, offered under its own name.
   */
  @NonNull
  public final ShapeTextView stvMsg;

  private LayoutHealthPioneerToastBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView stvMsg) {
    this.rootView = rootView;
    this.stvMsg = stvMsg;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthPioneerToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthPioneerToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_health_pioneer_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The explicit null check gives a NullPointerException naming rootView; a root of any type other
   * than ShapeTextView fails the cast with ClassCastException.
   */
  @NonNull
  public static LayoutHealthPioneerToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShapeTextView stvMsg = (ShapeTextView) rootView;

    return new LayoutHealthPioneerToastBinding((ShapeTextView) rootView, stvMsg);
  }
}
