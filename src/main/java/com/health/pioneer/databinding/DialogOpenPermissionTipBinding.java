/*
 * Binds the dialog_open_permission_tip layout, whose ShapeConstraintLayout root carries a title, a
 * content text and cancel and open buttons. Both inflate overloads produce the root and pass it to
 * bind. bind resolves four children by id and stops at the first one missing, throwing with its
 * name; otherwise it builds the binding.
 */
package com.health.pioneer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.pioneer.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogOpenPermissionTipBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from an id lookup.
   */
  @NonNull
  public final ShapeConstraintLayout layContent;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  private DialogOpenPermissionTipBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout layContent, @NonNull ShapeTextView tvCancel,
      @NonNull TextView tvContent, @NonNull ShapeTextView tvOpen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to the addView below, and only
    // happens when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_open_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenPermissionTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ShapeConstraintLayout fails with
      // a ClassCastException even when every child exists. For the same reason, this field needs
      // no missing-id check.
      ShapeConstraintLayout layContent = (ShapeConstraintLayout) rootView;
      // The lookup order is tvCancel, tv_content, tvOpen, tv_title. The first lookup that returns
      // null is the one named in the exception.
      id = R.id.tvCancel;
      ShapeTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      ShapeTextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOpenPermissionTipBinding((ShapeConstraintLayout) rootView, layContent,
          tvCancel, tvContent, tvOpen, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
