/*
 * Binds a layout rooted in a LinearLayout to a RadioButton, a Button, a TimePicker and a
 * RelativeLayout, each found once by ID in bind. Both inflate overloads end in bind, which returns
 * a binding only when all four views exist, so its public fields are never null after it is built.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class FileguardianRadioTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final Button button;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final RelativeLayout relativeLayout;

  private FileguardianRadioTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButton, @NonNull Button button, @NonNull TimePicker timePicker,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.button = button;
    this.timePicker = timePicker;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileguardianRadioTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileguardianRadioTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and the view is attached by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fileguardianahiqcgbxfnefpltpazbtemity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileguardianRadioTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, a missing TimePicker
    // leaves id set to its ID, and the RelativeLayout is never searched.
    missingId: {
      id = R.id.fnijfhuzubulixyj;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.kcoskqyhqnzcjqlv;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.qpxqohlqkhimqjhv;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.xjborohmuqcaresv;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast, which throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new FileguardianRadioTimeBinding((LinearLayout) rootView, radioButton,
          button, timePicker, relativeLayout);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
