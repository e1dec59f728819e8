/*
 * Wraps the window_top_tip2 layout, whose RelativeLayout root has no child fields, so the binding
 * only exposes getRoot. inflate forwards the inflated root to bind, which checks it and casts it.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.common.R;

import codec.bytes.text.StringDecoder;

public final class WindowTopTip2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WindowTopTip2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowTopTip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static WindowTopTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_top_tip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowTopTip2Binding bind(@NonNull View rootView) {
    // No children are looked up here, so this null check on the root and the cast below are the
    // only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return new WindowTopTip2Binding((RelativeLayout) rootView);
  }
}
