/*
 * Binds a LinearLayout row holding one image and two text views. It offers only the three-argument
 * inflate, so a caller always names the parent and whether to attach.
 */
package com.innobi.cleanpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.innobi.cleanpro.R;

/** Typed references to the views of R.layout.item_finish_head_view_layout. */
public final class ItemFinishHeadViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionSubTitle;

  @NonNull
  public final TextView functionTitle;

  private ItemFinishHeadViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView functionIcon, @NonNull TextView functionSubTitle, @NonNull TextView functionTitle) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.functionSubTitle = functionSubTitle;
    this.functionTitle = functionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the row itself, not the parent; parent only supplies
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_finish_head_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishHeadViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Checked in the order function_icon, function_sub_title, function_title; the first one not
    // found is the only one the exception names.
    missingId: {
      id = R.id.function_icon;
      ImageView functionIcon = rootView.findViewById(id);
      if (functionIcon == null) {
        break missingId;
      }

      id = R.id.function_sub_title;
      TextView functionSubTitle = rootView.findViewById(id);
      if (functionSubTitle == null) {
        break missingId;
      }

      id = R.id.function_title;
      TextView functionTitle = rootView.findViewById(id);
      if (functionTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException instead of
      // the missing-view error.
      return new ItemFinishHeadViewLayoutBinding((LinearLayout) rootView, functionIcon, functionSubTitle, functionTitle);
    }
    // The numeric ID becomes its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
