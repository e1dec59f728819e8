/*
 * Exposes the two image views of a widget layout with a FrameLayout root as typed fields. It uses
 * the same two child ids as the clean widget binding but inflates a different layout resource.
 * inflate delegates to bind. bind throws a NullPointerException naming the first of the two ids
 * that has no view, so a returned instance never holds a null field.
 */
package ru.brideto.amorphous.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import codec.bytes.text.StringDecoder;

public final class NewWifiAppWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNotificationBg;

  @NonNull
  public final ImageView vRemove;

  private NewWifiAppWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNotificationBg, @NonNull ImageView vRemove) {
    this.rootView = rootView;
    this.ivNotificationBg = ivNotificationBg;
    this.vRemove = vRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWifiAppWidgetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path below reports exactly the view that was not
    // found.
    int id;
    missingId: {
      id = 2131300685;
      ImageView ivNotificationBg = (ImageView) rootView.findViewById(2131300685);
      if (ivNotificationBg == null) {
        break missingId;
      }

      id = 2131307709;
      ImageView vRemove = (ImageView) rootView.findViewById(2131307709);
      if (vRemove == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new NewWifiAppWidgetBinding((FrameLayout) rootView, ivNotificationBg, vRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing id's resource name is concatenated onto the decoded message prefix to form the
    // exception text.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }

  @NonNull
  public static NewWifiAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewWifiAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens separately when
    // attachToParent is true.
    View root = inflater.inflate(2131498636, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
