/*
 * Holds typed references to the child views of one dialog layout, so callers need no repeated
 * findViewById lookups. Callers get an instance from inflate, which inflates the layout resource
 * and hands the root to bind, or from bind with a view that is already inflated. bind looks up
 * each child by resource id in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find, so every field of a returned instance is set. The instance keeps no other state,
 * and getRoot returns the view that bind received.
 */
package ru.brideto.amorphous.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

import codec.bytes.text.StringDecoder;

public final class DialogPrivacyAgreementLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agree;

  @NonNull
  public final AppCompatTextView disagree;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout shapeConstraintLayout;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvContent;

  private DialogPrivacyAgreementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agree, @NonNull AppCompatTextView disagree,
      @NonNull ImageView imageView2, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout shapeConstraintLayout, @NonNull TextView text2,
      @NonNull TextView textView7, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.agree = agree;
    this.disagree = disagree;
    this.imageView2 = imageView2;
    this.ivClose = ivClose;
    this.shapeConstraintLayout = shapeConstraintLayout;
    this.text2 = text2;
    this.textView7 = textView7;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementLayoutBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block below is left early it still holds the id
    // that findViewById returned null for.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path; reaching the return means all eight lookups found a view.
    missingId: {
      id = 2131296464;
      AppCompatTextView agree = (AppCompatTextView) rootView.findViewById(2131296464);
      if (agree == null) {
        break missingId;
      }

      id = 2131298076;
      AppCompatTextView disagree = (AppCompatTextView) rootView.findViewById(2131298076);
      if (disagree == null) {
        break missingId;
      }

      id = 2131300305;
      ImageView imageView2 = (ImageView) rootView.findViewById(2131300305);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131300609;
      ImageView ivClose = (ImageView) rootView.findViewById(2131300609);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131305782;
      ConstraintLayout shapeConstraintLayout = (ConstraintLayout) rootView.findViewById(2131305782);
      if (shapeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      id = 2131306369;
      TextView textView7 = (TextView) rootView.findViewById(2131306369);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131306800;
      TextView tvContent = (TextView) rootView.findViewById(2131306800);
      if (tvContent == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another type fails here with a
      // ClassCastException even when every child was found.
      return new DialogPrivacyAgreementLayoutBinding((ConstraintLayout) rootView, agree, disagree,
          imageView2, ivClose, shapeConstraintLayout, text2, textView7, tvContent);
    }
    // Converts the numeric id into its resource name so the exception says which view was absent;
    // getResourceName itself throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }

  @NonNull
  public static DialogPrivacyAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(2131493100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws while the root is already added to
    // the parent.
    return bind(root);
  }
}
