/*
 * Holds typed references to six views of the fragment_tab_3 layout plus its ConstraintLayout root.
 * inflate builds the tree from R.layout.fragment_tab_3 and passes the root to bind, which finds
 * each view by ID and hands them to the private constructor. If a lookup fails, bind throws with
 * the resource name of the first view it could not find.
 */
package com.misanix.fileguardian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.misanix.fileguardian.R;

public final class FragmentTab3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final TextView llFileText;

  @NonNull
  public final LinearLayout llReFile;

  /**
   * An ImageView, although its name begins with ll like the LinearLayout llReFile; bind assigns
   * the lookup to this type.
   */
  @NonNull
  public final ImageView llUpFile;

  @NonNull
  public final ShapeLinearLayout sllResult;

  @NonNull
  public final ShapeTextView stvReUpload;

  private FragmentTab3Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView fileRv,
      @NonNull TextView llFileText, @NonNull LinearLayout llReFile, @NonNull ImageView llUpFile,
      @NonNull ShapeLinearLayout sllResult, @NonNull ShapeTextView stvReUpload) {
    this.rootView = rootView;
    this.fileRv = fileRv;
    this.llFileText = llFileText;
    this.llReFile = llReFile;
    this.llUpFile = llUpFile;
    this.sllResult = sllResult;
    this.stvReUpload = stvReUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root itself when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's ID; with
    // fileRv absent, for example, the message names the R.id.fileRv resource.
    missingId: {
      id = R.id.fileRv;
      RecyclerView fileRv = rootView.findViewById(id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.ll_file_text;
      TextView llFileText = rootView.findViewById(id);
      if (llFileText == null) {
        break missingId;
      }

      id = R.id.ll_re_file;
      LinearLayout llReFile = rootView.findViewById(id);
      if (llReFile == null) {
        break missingId;
      }

      id = R.id.ll_upFile;
      ImageView llUpFile = rootView.findViewById(id);
      if (llUpFile == null) {
        break missingId;
      }

      id = R.id.sll_result;
      ShapeLinearLayout sllResult = rootView.findViewById(id);
      if (sllResult == null) {
        break missingId;
      }

      id = R.id.stv_re_upload;
      ShapeTextView stvReUpload = rootView.findViewById(id);
      if (stvReUpload == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentTab3Binding((ConstraintLayout) rootView, fileRv, llFileText, llReFile,
          llUpFile, sllResult, stvReUpload);
    }
    // Builds the full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
