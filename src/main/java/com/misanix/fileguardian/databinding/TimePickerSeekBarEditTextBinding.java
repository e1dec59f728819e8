/*
 * Binds a LinearLayout-rooted layout containing a TimePicker, a SeekBar and two EditTexts, held in
 * final fields. Both inflate overloads inflate one layout resource and pass the root to bind. bind
 * checks the four IDs in a fixed order and returns a binding only when every view exists.
 * Otherwise it throws with the resource name of the first missing one.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

public final class TimePickerSeekBarEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final TimePicker timePicker;

  private TimePickerSeekBarEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText firstEditText, @NonNull SeekBar seekBar,
      @NonNull EditText secondEditText, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.firstEditText = firstEditText;
    this.seekBar = seekBar;
    this.secondEditText = secondEditText;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerSeekBarEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root stands alone and its layout
    // attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerSeekBarEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fileguardianeiszervwumxohpejhivdhfpnq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerSeekBarEditTextBinding bind(@NonNull View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups go time picker, seek bar, first edit text, then second edit text. If the seek bar is
    // absent, neither edit text is looked up and the message names R.id.rhcqcyqvrgaevczf.
    missingId: {
      id = R.id.htrmnnwbzaysulqy;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.rhcqcyqvrgaevczf;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.rklrmnadbuzaxmvo;
      EditText firstEditText = rootView.findViewById(id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.xomdogibvmtstpcf;
      EditText secondEditText = rootView.findViewById(id);
      if (secondEditText == null) {
        break missingId;
      }

      // firstEditText comes from R.id.rklrmnadbuzaxmvo and secondEditText from
      // R.id.xomdogibvmtstpcf. Both are EditText, so reversing them here would compile and
      // silently swap the fields.
      return new TimePickerSeekBarEditTextBinding((LinearLayout) rootView, firstEditText, seekBar,
          secondEditText, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
