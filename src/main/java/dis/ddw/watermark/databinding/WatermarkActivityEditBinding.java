/*
 * View binding for the watermark edit layout. It inflates or takes a root LinearLayout, looks up
 * two image views and a text view once, and keeps them as final fields. bind fails fast, naming
 * the missing view's resource, instead of returning a partial binding.
 */
package dis.ddw.watermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dis.ddw.watermark.R;

public final class WatermarkActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvBC;

  private WatermarkActivityEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivView, @NonNull TextView tvBC) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivView = ivView;
    this.tvBC = tvBC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so layout params come from parent while the view
    // is added explicitly below.
    View root = inflater.inflate(R.layout.watermark_activity_edit, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkActivityEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it looked for, and the error
    // message below names that view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tv_b_c;
      TextView tvBC = rootView.findViewById(id);
      if (tvBC == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new WatermarkActivityEditBinding((LinearLayout) rootView, ivBack, ivView, tvBC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
