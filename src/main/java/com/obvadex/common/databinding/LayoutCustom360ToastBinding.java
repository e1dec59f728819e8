/*
 * Binds the layout_custom_360_toast layout, a RelativeLayout root holding two TextViews, textView1
 * and tvCustomToastCenter. Callers inflate through either overload or call bind on an existing
 * view. bind looks up both children once and throws on the first one not found.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.common.R;

import codec.bytes.text.StringDecoder;

public final class LayoutCustom360ToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCustomToastCenter;

  private LayoutCustom360ToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView1,
      @NonNull TextView tvCustomToastCenter) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.tvCustomToastCenter = tvCustomToastCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustom360ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws NullPointerException. With a
   * non-null parent, the root still gets layout params derived from parent.
   */
  @NonNull
  public static LayoutCustom360ToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_360_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustom360ToastBinding bind(@NonNull View rootView) {
    int id;
    // textView1 is checked before tv_custom_toast_center, so if both are missing the error names
    // textView1.
    missingId: {
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_custom_toast_center;
      TextView tvCustomToastCenter = rootView.findViewById(id);
      if (tvCustomToastCenter == null) {
        break missingId;
      }

      return new LayoutCustom360ToastBinding((RelativeLayout) rootView, textView1,
          tvCustomToastCenter);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into the name
    // shown in the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId1));
  }
}
