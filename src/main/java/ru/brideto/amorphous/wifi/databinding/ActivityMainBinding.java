/*
 * View binding for the activity_main layout. It holds the root FrameLayout and sixteen children:
 * thirteen Buttons, two FrameLayouts and one TextView. Both inflate overloads end in bind, which
 * finds each child by id and builds the binding only when every one exists. The first missing
 * child turns into a NullPointerException that names its resource.
 */
package ru.brideto.amorphous.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.brideto.amorphous.wifi.R;

import codec.bytes.text.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cachead;

  @NonNull
  public final Button showad;

  /**
   * The FrameLayout found under the id fl_ad.
   */
  @NonNull
  public final FrameLayout flAd;

  /**
   * The FrameLayout found under the id fl_splash_container.
   */
  @NonNull
  public final FrameLayout flSplashContainer;

  @NonNull
  public final Button initPush;

  @NonNull
  public final Button preloadFsc;

  @NonNull
  public final Button preloadFullIn;

  @NonNull
  public final Button preloadInterAd;

  @NonNull
  public final Button preloadSplash;

  @NonNull
  public final Button showFsc;

  @NonNull
  public final Button showFullIn;

  @NonNull
  public final Button showInterAd;

  @NonNull
  public final Button showLs;

  @NonNull
  public final Button showNativead;

  @NonNull
  public final Button showSplash;

  /**
   * The only non-Button, non-FrameLayout child, found under text_content.
   */
  @NonNull
  public final TextView textContent;

  /**
   * Private: instances come only from bind, which has checked every argument for null first.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull Button cachead,
      @NonNull Button showad,
      @NonNull FrameLayout flAd,
      @NonNull FrameLayout flSplashContainer,
      @NonNull Button initPush,
      @NonNull Button preloadFsc,
      @NonNull Button preloadFullIn,
      @NonNull Button preloadInterAd,
      @NonNull Button preloadSplash,
      @NonNull Button showFsc,
      @NonNull Button showFullIn,
      @NonNull Button showInterAd,
      @NonNull Button showLs,
      @NonNull Button showNativead,
      @NonNull Button showSplash,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.cachead = cachead;
    this.showad = showad;
    this.flAd = flAd;
    this.flSplashContainer = flSplashContainer;
    this.initPush = initPush;
    this.preloadFsc = preloadFsc;
    this.preloadFullIn = preloadFullIn;
    this.preloadInterAd = preloadInterAd;
    this.preloadSplash = preloadSplash;
    this.showFsc = showFsc;
    this.showFullIn = showFullIn;
    this.showInterAd = showInterAd;
    this.showLs = showLs;
    this.showNativead = showNativead;
    this.showSplash = showSplash;
    this.textContent = textContent;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take its layout params from parent. It is
    // then added only when attachToParent asks for it, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. rootView must be the layout's root FrameLayout, because
   * the lookups search beneath it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving in id the resource that was not
    // found.
    missingId: {
      // The lookups run in the order of the constructor's arguments. The first absent view stops
      // the chain, so only that id is reported, even if later ones are also missing.
      id = R.id.cachead;
      Button cachead = rootView.findViewById(id);
      if (cachead == null) {
        break missingId;
      }

      id = R.id.showad;
      Button showad = rootView.findViewById(id);
      if (showad == null) {
        break missingId;
      }

      // Underscored ids in the layout map to camelCase fields, so fl_ad becomes flAd and
      // show_full_in becomes showFullIn.
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_splash_container;
      FrameLayout flSplashContainer = rootView.findViewById(id);
      if (flSplashContainer == null) {
        break missingId;
      }

      id = R.id.init_push;
      Button initPush = rootView.findViewById(id);
      if (initPush == null) {
        break missingId;
      }

      id = R.id.preload_fsc;
      Button preloadFsc = rootView.findViewById(id);
      if (preloadFsc == null) {
        break missingId;
      }

      id = R.id.preload_full_in;
      Button preloadFullIn = rootView.findViewById(id);
      if (preloadFullIn == null) {
        break missingId;
      }

      id = R.id.preload_inter_ad;
      Button preloadInterAd = rootView.findViewById(id);
      if (preloadInterAd == null) {
        break missingId;
      }

      id = R.id.preload_splash;
      Button preloadSplash = rootView.findViewById(id);
      if (preloadSplash == null) {
        break missingId;
      }

      id = R.id.show_fsc;
      Button showFsc = rootView.findViewById(id);
      if (showFsc == null) {
        break missingId;
      }

      id = R.id.show_full_in;
      Button showFullIn = rootView.findViewById(id);
      if (showFullIn == null) {
        break missingId;
      }

      id = R.id.show_inter_ad;
      Button showInterAd = rootView.findViewById(id);
      if (showInterAd == null) {
        break missingId;
      }

      id = R.id.show_ls;
      Button showLs = rootView.findViewById(id);
      if (showLs == null) {
        break missingId;
      }

      id = R.id.show_nativead;
      Button showNativead = rootView.findViewById(id);
      if (showNativead == null) {
        break missingId;
      }

      id = R.id.show_splash;
      Button showSplash = rootView.findViewById(id);
      if (showSplash == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, cachead, showad, flAd, flSplashContainer, initPush, preloadFsc, preloadFullIn, preloadInterAd, preloadSplash, showFsc, showFullIn, showInterAd, showLs, showNativead, showSplash, textContent);
    }
    // getResourceName gives the full package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
