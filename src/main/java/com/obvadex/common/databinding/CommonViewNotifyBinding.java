/*
 * Binds the notification layout, exposing its LinearLayout root, one ImageView and three TextViews
 * as final fields set once in the private constructor. Instances come only from bind, reached
 * directly or through either inflate overload. Those overloads inflate the layout detached and
 * attach it to the parent afterwards only when asked. bind resolves the four children by id in a
 * fixed order and throws a NullPointerException naming the first one missing.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.common.R;

import codec.bytes.text.StringDecoder;

public final class CommonViewNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nfContent;

  @NonNull
  public final ImageView nfLogo;

  @NonNull
  public final TextView nfTime;

  @NonNull
  public final TextView nfTitle;

  private CommonViewNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView nfContent,
      @NonNull ImageView nfLogo, @NonNull TextView nfTime, @NonNull TextView nfTitle) {
    this.rootView = rootView;
    this.nfContent = nfContent;
    this.nfLogo = nfLogo;
    this.nfTime = nfTime;
    this.nfTitle = nfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewNotifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For example, if nf_content and nf_logo resolve but nf_time does not, the exception names
    // nf_time and nf_title is never looked up; reaching the return means all four lookups
    // succeeded.
    missingId: {
      id = R.id.nf_content;
      TextView nfContent = rootView.findViewById(id);
      if (nfContent == null) {
        break missingId;
      }

      id = R.id.nf_logo;
      ImageView nfLogo = rootView.findViewById(id);
      if (nfLogo == null) {
        break missingId;
      }

      id = R.id.nf_time;
      TextView nfTime = rootView.findViewById(id);
      if (nfTime == null) {
        break missingId;
      }

      id = R.id.nf_title;
      TextView nfTitle = rootView.findViewById(id);
      if (nfTitle == null) {
        break missingId;
      }

      return new CommonViewNotifyBinding((LinearLayout) rootView, nfContent, nfLogo, nfTime, nfTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
