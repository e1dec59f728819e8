/*
 * Gives typed access to the award notification layout: a LinearLayout root with two TextViews,
 * tvAwardContent and tvDesc. inflate creates the layout without attaching it, adds it to the
 * parent on request, and calls bind. bind checks tv_award_content before tv_desc; when either
 * lookup returns null it stops there and throws a NullPointerException ending in that id's
 * resource name, so only the first missing view is reported.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.common.R;

import codec.bytes.text.StringDecoder;

public final class CommonViewNotifyAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwardContent;

  @NonNull
  public final TextView tvDesc;

  private CommonViewNotifyAwardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAwardContent, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvAwardContent = tvAwardContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewNotifyAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewNotifyAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_notify_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewNotifyAwardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // If tv_award_content is absent, the break skips the tv_desc lookup entirely, so a layout
      // missing both views reports only tv_award_content.
      id = R.id.tv_award_content;
      TextView tvAwardContent = rootView.findViewById(id);
      if (tvAwardContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new CommonViewNotifyAwardBinding((LinearLayout) rootView, tvAwardContent, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
