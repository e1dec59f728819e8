/*
 * Binds the views of the fragment_tab_1 layout to typed fields, so callers reach them without
 * their own findViewById lookups. inflate builds the tree from R.layout.fragment_tab_1 and hands
 * its root to bind. bind looks up each of the 29 child views by ID and passes them, with the root,
 * to the private constructor. All fields are final and set once, so an instance reflects one
 * inflated tree for its whole life. If any required view is absent, bind throws instead of
 * returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.misanix.fileguardian.R;

/**
 * Meets the ViewBinding contract by returning the NestedScrollView stored at construction from
 * getRoot.
 */
public final class FragmentTab1Binding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to NestedScrollView, so a root of any
   * other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final TextView fileTv;

  @NonNull
  public final ShapeLinearLayout ivFiles;

  @NonNull
  public final ShapeLinearLayout ivMusicFiles;

  @NonNull
  public final ShapeLinearLayout ivPicFiles;

  @NonNull
  public final ShapeLinearLayout ivVidFiles;

  @NonNull
  public final ShapeLinearLayout linearLayout3;

  @NonNull
  public final ShapeLinearLayout linearLayout5;

  @NonNull
  public final LinearLayout loadingFlowDataLayout;

  @NonNull
  public final ImageView loadingIconImg;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout ly4;

  @NonNull
  public final LinearLayout ly5;

  @NonNull
  public final ShapeLinearLayout noPermissionLayout;

  @NonNull
  public final TextView otherTv;

  @NonNull
  public final TextView permissionTextTv;

  @NonNull
  public final ImageView permissionsImg;

  @NonNull
  public final TextView photoTv;

  /**
   * seekBar1 through seekBar5 are five separate lookups; nothing in this class sets their progress
   * or range, so they start in whatever state the layout declares.
   */
  @NonNull
  public final AppCompatSeekBar seekBar1;

  @NonNull
  public final AppCompatSeekBar seekBar2;

  @NonNull
  public final AppCompatSeekBar seekBar3;

  @NonNull
  public final AppCompatSeekBar seekBar4;

  @NonNull
  public final AppCompatSeekBar seekBar5;

  /**
   * This field is a ShapeConstraintLayout despite its name, matching the type that bind assigns
   * the R.id.shapeLinearLayout lookup to, while shapeLinearLayout2 is a ShapeLinearLayout.
   */
  @NonNull
  public final ShapeConstraintLayout shapeLinearLayout;

  @NonNull
  public final ShapeLinearLayout shapeLinearLayout2;

  @NonNull
  public final ShapeConstraintLayout showDataLayout;

  @NonNull
  public final TextView videoTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private FragmentTab1Binding(@NonNull NestedScrollView rootView, @NonNull TextView audioTv,
      @NonNull TextView fileTv, @NonNull ShapeLinearLayout ivFiles,
      @NonNull ShapeLinearLayout ivMusicFiles, @NonNull ShapeLinearLayout ivPicFiles,
      @NonNull ShapeLinearLayout ivVidFiles, @NonNull ShapeLinearLayout linearLayout3,
      @NonNull ShapeLinearLayout linearLayout5, @NonNull LinearLayout loadingFlowDataLayout,
      @NonNull ImageView loadingIconImg, @NonNull LinearLayout ly1, @NonNull LinearLayout ly2,
      @NonNull LinearLayout ly3, @NonNull LinearLayout ly4, @NonNull LinearLayout ly5,
      @NonNull ShapeLinearLayout noPermissionLayout, @NonNull TextView otherTv,
      @NonNull TextView permissionTextTv, @NonNull ImageView permissionsImg,
      @NonNull TextView photoTv, @NonNull AppCompatSeekBar seekBar1,
      @NonNull AppCompatSeekBar seekBar2, @NonNull AppCompatSeekBar seekBar3,
      @NonNull AppCompatSeekBar seekBar4, @NonNull AppCompatSeekBar seekBar5,
      @NonNull ShapeConstraintLayout shapeLinearLayout,
      @NonNull ShapeLinearLayout shapeLinearLayout2, @NonNull ShapeConstraintLayout showDataLayout,
      @NonNull TextView videoTv) {
    this.rootView = rootView;
    this.audioTv = audioTv;
    this.fileTv = fileTv;
    this.ivFiles = ivFiles;
    this.ivMusicFiles = ivMusicFiles;
    this.ivPicFiles = ivPicFiles;
    this.ivVidFiles = ivVidFiles;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.loadingFlowDataLayout = loadingFlowDataLayout;
    this.loadingIconImg = loadingIconImg;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.ly5 = ly5;
    this.noPermissionLayout = noPermissionLayout;
    this.otherTv = otherTv;
    this.permissionTextTv = permissionTextTv;
    this.permissionsImg = permissionsImg;
    this.photoTv = photoTv;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.seekBar5 = seekBar5;
    this.shapeLinearLayout = shapeLinearLayout;
    this.shapeLinearLayout2 = shapeLinearLayout2;
    this.showDataLayout = showDataLayout;
    this.videoTv = videoTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached anywhere and the inflater has no container to
    // build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root rather than
    // the parent; passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.fragment_tab_1, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same root goes through bind, so both inflate paths apply the
    // same missing-view checks.
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Each lookup stores its ID before searching, so after a break id holds the first ID not
    // found; for example, if audioTv and fileTv are found but ivFiles is not, control leaves the
    // block with id equal to R.id.ivFiles and the later lookups never run.
    missingId: {
      id = R.id.audioTv;
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // in the tree, not only as a direct child.
      TextView audioTv = rootView.findViewById(id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.fileTv;
      TextView fileTv = rootView.findViewById(id);
      if (fileTv == null) {
        break missingId;
      }

      id = R.id.ivFiles;
      ShapeLinearLayout ivFiles = rootView.findViewById(id);
      if (ivFiles == null) {
        break missingId;
      }

      id = R.id.ivMusicFiles;
      ShapeLinearLayout ivMusicFiles = rootView.findViewById(id);
      if (ivMusicFiles == null) {
        break missingId;
      }

      id = R.id.ivPicFiles;
      ShapeLinearLayout ivPicFiles = rootView.findViewById(id);
      if (ivPicFiles == null) {
        break missingId;
      }

      id = R.id.ivVidFiles;
      ShapeLinearLayout ivVidFiles = rootView.findViewById(id);
      if (ivVidFiles == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ShapeLinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ShapeLinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.loadingFlowDataLayout;
      LinearLayout loadingFlowDataLayout = rootView.findViewById(id);
      if (loadingFlowDataLayout == null) {
        break missingId;
      }

      id = R.id.loadingIconImg;
      ImageView loadingIconImg = rootView.findViewById(id);
      if (loadingIconImg == null) {
        break missingId;
      }

      // The resource IDs here use underscores, such as ly_1 and no_permission_layout, while the
      // fields use camel case; only the ID has to match the layout.
      id = R.id.ly_1;
      LinearLayout ly1 = rootView.findViewById(id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly_2;
      LinearLayout ly2 = rootView.findViewById(id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly_3;
      LinearLayout ly3 = rootView.findViewById(id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.ly_4;
      LinearLayout ly4 = rootView.findViewById(id);
      if (ly4 == null) {
        break missingId;
      }

      id = R.id.ly_5;
      LinearLayout ly5 = rootView.findViewById(id);
      if (ly5 == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      ShapeLinearLayout noPermissionLayout = rootView.findViewById(id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.otherTv;
      TextView otherTv = rootView.findViewById(id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.permissionTextTv;
      TextView permissionTextTv = rootView.findViewById(id);
      if (permissionTextTv == null) {
        break missingId;
      }

      id = R.id.permissionsImg;
      ImageView permissionsImg = rootView.findViewById(id);
      if (permissionsImg == null) {
        break missingId;
      }

      id = R.id.photoTv;
      TextView photoTv = rootView.findViewById(id);
      if (photoTv == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      AppCompatSeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      AppCompatSeekBar seekBar2 = rootView.findViewById(id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      AppCompatSeekBar seekBar3 = rootView.findViewById(id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.seekBar4;
      AppCompatSeekBar seekBar4 = rootView.findViewById(id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = R.id.seekBar5;
      AppCompatSeekBar seekBar5 = rootView.findViewById(id);
      if (seekBar5 == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout;
      ShapeConstraintLayout shapeLinearLayout = rootView.findViewById(id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.shapeLinearLayout2;
      ShapeLinearLayout shapeLinearLayout2 = rootView.findViewById(id);
      if (shapeLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.showDataLayout;
      ShapeConstraintLayout showDataLayout = rootView.findViewById(id);
      if (showDataLayout == null) {
        break missingId;
      }

      id = R.id.videoTv;
      TextView videoTv = rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded, so every constructor argument is non-null.
      return new FragmentTab1Binding((NestedScrollView) rootView, audioTv, fileTv, ivFiles,
          ivMusicFiles, ivPicFiles, ivVidFiles, linearLayout3, linearLayout5, loadingFlowDataLayout,
          loadingIconImg, ly1, ly2, ly3, ly4, ly5, noPermissionLayout, otherTv, permissionTextTv,
          permissionsImg, photoTv, seekBar1, seekBar2, seekBar3, seekBar4, seekBar5,
          shapeLinearLayout, shapeLinearLayout2, showDataLayout, videoTv);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any view this binding requires ends here, and the caller gets no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
