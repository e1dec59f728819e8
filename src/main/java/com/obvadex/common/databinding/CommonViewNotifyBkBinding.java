/*
 * Holds typed references to the two ImageViews and four TextViews of the common_view_notify_bk
 * layout, whose root is a LinearLayout. Both inflate overloads inflate the layout and pass the
 * root to bind, which can also be called on a view that is already inflated. bind resolves every
 * child once, so the fields stay fixed for the life of the binding.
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

public final class CommonViewNotifyBkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nfAvatar;

  @NonNull
  public final TextView nfDesc;

  @NonNull
  public final TextView nfFriendTv;

  @NonNull
  public final TextView nfGoods;

  @NonNull
  public final ImageView nfLogo;

  @NonNull
  public final TextView nfName;

  private CommonViewNotifyBkBinding(@NonNull LinearLayout rootView, @NonNull ImageView nfAvatar,
      @NonNull TextView nfDesc, @NonNull TextView nfFriendTv, @NonNull TextView nfGoods,
      @NonNull ImageView nfLogo, @NonNull TextView nfName) {
    this.rootView = rootView;
    this.nfAvatar = nfAvatar;
    this.nfDesc = nfDesc;
    this.nfFriendTv = nfFriendTv;
    this.nfGoods = nfGoods;
    this.nfLogo = nfLogo;
    this.nfName = nfName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewNotifyBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it. The
   * inflater always receives false, so parent only supplies layout params and the root is never
   * added twice.
   */
  @NonNull
  public static CommonViewNotifyBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_notify_bk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewNotifyBkBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in a fixed order. The first one that is absent breaks out with id
    // still set to its id, and only a complete set reaches the return.
    missingId: {
      id = R.id.nf_avatar;
      ImageView nfAvatar = rootView.findViewById(id);
      if (nfAvatar == null) {
        break missingId;
      }

      id = R.id.nf_desc;
      TextView nfDesc = rootView.findViewById(id);
      if (nfDesc == null) {
        break missingId;
      }

      id = R.id.nf_friend_tv;
      TextView nfFriendTv = rootView.findViewById(id);
      if (nfFriendTv == null) {
        break missingId;
      }

      id = R.id.nf_goods;
      TextView nfGoods = rootView.findViewById(id);
      if (nfGoods == null) {
        break missingId;
      }

      id = R.id.nf_logo;
      ImageView nfLogo = rootView.findViewById(id);
      if (nfLogo == null) {
        break missingId;
      }

      id = R.id.nf_name;
      TextView nfName = rootView.findViewById(id);
      if (nfName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommonViewNotifyBkBinding((LinearLayout) rootView, nfAvatar, nfDesc, nfFriendTv,
          nfGoods, nfLogo, nfName);
    }
    // The message ends with the resource name of the missing view; for example, it is the name of
    // nf_goods when only that view is absent.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId1));
  }
}
