/*
 * Binds a LinearLayout holding five text views. bind looks up about_us, feedback, privacy_policy,
 * tv_userid and user_agreement in that order. It builds the instance only when all five are found.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misanix.fileguardian.R;

/**
 * Typed references to the views of R.layout.fragment_my. bind is the only path to an instance,
 * so all fields are non-null.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView userAgreement;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs, @NonNull TextView feedback, @NonNull TextView privacyPolicy, @NonNull TextView tvUserid, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.feedback = feedback;
    this.privacyPolicy = privacyPolicy;
    this.tvUserid = tvUserid;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. parent still supplies
    // layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // The first ID not found ends the lookups. If about_us and feedback exist but privacy_policy
    // does not, the message names privacy_policy, even when later views are missing too.
    missingId: {
      id = R.id.about_us;
      // The typed assignment casts the found view, so an ID on a view that is not a TextView
      // throws ClassCastException.
      TextView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      // Also throws ClassCastException when the root is not a LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, aboutUs, feedback, privacyPolicy, tvUserid, userAgreement);
    }
    // Turns the numeric ID into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
