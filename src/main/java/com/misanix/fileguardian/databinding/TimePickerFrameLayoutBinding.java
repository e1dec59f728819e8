/*
 * Binds a LinearLayout-rooted layout holding a TimePicker, a RadioButton and two FrameLayouts, and
 * exposes each as a final field. inflate creates the views and bind checks them by resolving four
 * IDs in sequence and stopping at the first missing one. The two FrameLayouts share a type, so
 * only their IDs tell them apart.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class TimePickerFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TimePicker timePicker;

  private TimePickerFrameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout firstFrameLayout, @NonNull RadioButton radioButton,
      @NonNull FrameLayout secondFrameLayout, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.firstFrameLayout = firstFrameLayout;
    this.radioButton = radioButton;
    this.secondFrameLayout = secondFrameLayout;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching happens below, and
    // attachToParent true requires a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.fileguardianeijkbqcwzdmiywzininydwfqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerFrameLayoutBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Order is time picker, radio button, first frame, then second frame. If only the second frame
    // is missing, three lookups succeed and the error names R.id.xjcjryhoehthecpd.
    missingId: {
      id = R.id.dtexphcjvtdyirqk;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.gmixxindakanhiqh;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.ndemhltvvnhawyzi;
      FrameLayout firstFrameLayout = rootView.findViewById(id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.xjcjryhoehthecpd;
      FrameLayout secondFrameLayout = rootView.findViewById(id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      // Both frame layouts share a type, so swapping them in this call would still compile and
      // bind each field to the other's view. firstFrameLayout must stay tied to
      // R.id.ndemhltvvnhawyzi.
      return new TimePickerFrameLayoutBinding((LinearLayout) rootView, firstFrameLayout,
          radioButton, secondFrameLayout, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
