package com.obvadex.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvadex.document.R;

public final class ActivityDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView llFileText;

  @NonNull
  public final ImageView llUpFile;

  @NonNull
  public final LinearLayout llfileR;

  @NonNull
  public final ShapeLinearLayout sllResult;

  private ActivityDocumentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fileRv,
      @NonNull ImageView ivBack, @NonNull TextView llFileText, @NonNull ImageView llUpFile,
      @NonNull LinearLayout llfileR, @NonNull ShapeLinearLayout sllResult) {
    this.rootView = rootView;
    this.fileRv = fileRv;
    this.ivBack = ivBack;
    this.llFileText = llFileText;
    this.llUpFile = llUpFile;
    this.llfileR = llfileR;
    this.sllResult = sllResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fileRv;
      RecyclerView fileRv = rootView.findViewById(id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_file_text;
      TextView llFileText = rootView.findViewById(id);
      if (llFileText == null) {
        break missingId;
      }

      id = R.id.ll_upFile;
      ImageView llUpFile = rootView.findViewById(id);
      if (llUpFile == null) {
        break missingId;
      }

      id = R.id.llfileR;
      LinearLayout llfileR = rootView.findViewById(id);
      if (llfileR == null) {
        break missingId;
      }

      id = R.id.sll_result;
      ShapeLinearLayout sllResult = rootView.findViewById(id);
      if (sllResult == null) {
        break missingId;
      }

      return new ActivityDocumentBinding((LinearLayout) rootView, fileRv, ivBack, llFileText,
          llUpFile, llfileR, sllResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
