/*
 * View binding for the activity_splash layout, with the root FrameLayout and four children.
 * inflate creates the layout and hands it to bind. bind finds ivDefaultPic, progressBar,
 * splashContainer and tvUser in that order and builds the binding only when all four exist.
 * Otherwise it throws with the missing resource's name.
 */
package ru.brideto.amorphous.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.brideto.amorphous.wifi.R;

import codec.bytes.text.StringDecoder;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the layout element with this id may be any view class.
   */
  @NonNull
  public final View ivDefaultPic;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A FrameLayout child found under the id splashContainer.
   */
  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvUser;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull View ivDefaultPic,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout splashContainer,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivDefaultPic = ivDefaultPic;
    this.progressBar = progressBar;
    this.splashContainer = splashContainer;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent without being attached. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to the missing view. The later lookups are skipped.
    missingId: {
      id = R.id.ivDefaultPic;
      View ivDefaultPic = rootView.findViewById(id);
      if (ivDefaultPic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // Only reached when all four views were found. A root that is not a FrameLayout fails the
      // cast with ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, ivDefaultPic, progressBar,
          splashContainer, tvUser);
    }
    // The exception message ends with the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
