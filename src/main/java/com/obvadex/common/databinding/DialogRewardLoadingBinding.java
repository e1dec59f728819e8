/*
 * Binds the dialog_reward_loading layout, whose root is a RelativeLayout, and exposes its single
 * ImageView as progressBar. inflate builds the view tree and forwards the root to bind, which
 * looks up the child once and fails if it is missing.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.common.R;

import codec.bytes.text.StringDecoder;

public final class DialogRewardLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView progressBar;

  private DialogRewardLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise the addView call on it
   * throws.
   */
  @NonNull
  public static DialogRewardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by returning the binding or by a break when progress_bar is
    // not found, which falls through to the exception.
    missingId: {
      id = R.id.progress_bar;
      ImageView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException.
      return new DialogRewardLoadingBinding((RelativeLayout) rootView, progressBar);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId1));
  }
}
