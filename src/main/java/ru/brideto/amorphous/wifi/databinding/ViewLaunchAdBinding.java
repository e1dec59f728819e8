/*
 * Gives typed access to the views of a launch layout: an ad container, a guideline, a default
 * picture view, a progress bar and a tips text. inflate builds the layout and delegates to bind.
 * bind finds the five children in a fixed order and casts each to its declared type. It throws a
 * NullPointerException naming the first id with no view, so a returned instance has every field
 * set. getRoot returns the ConstraintLayout root that bind received.
 */
package ru.brideto.amorphous.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.current.organ.R;

import codec.bytes.text.StringDecoder;

public final class ViewLaunchAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Guideline guide;

  /**
   * Declared as plain View rather than a specific widget, so any view type with this id is
   * accepted.
   */
  @NonNull
  public final View ivDefaultPic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTips;

  private ViewLaunchAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull Guideline guide, @NonNull View ivDefaultPic,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.guide = guide;
    this.ivDefaultPic = ivDefaultPic;
    this.progressBar = progressBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLaunchAdBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and reaching the
    // exception below.
    missingId: {
      id = 2131296387;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(2131296387);
      if (adContainer == null) {
        break missingId;
      }

      id = 2131299552;
      // The guideline is looked up and checked like the other children even though it only
      // positions views.
      Guideline guide = (Guideline) rootView.findViewById(2131299552);
      if (guide == null) {
        break missingId;
      }

      id = 2131300612;
      // No cast is applied here, so this lookup can fail only by returning null, not with a
      // ClassCastException.
      View ivDefaultPic = rootView.findViewById(2131300612);
      if (ivDefaultPic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131307114;
      TextView tvTips = (TextView) rootView.findViewById(2131307114);
      if (tvTips == null) {
        break missingId;
      }

      // All five children were found; the root cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new ViewLaunchAdBinding((ConstraintLayout) rootView, adContainer, guide, ivDefaultPic,
          progressBar, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the last id tried, which is the one that was
    // missing.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }

  @NonNull
  public static ViewLaunchAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so addView below is the only way the root joins the parent, and it
    // happens before bind validates the children.
    View root = inflater.inflate(2131498750, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
