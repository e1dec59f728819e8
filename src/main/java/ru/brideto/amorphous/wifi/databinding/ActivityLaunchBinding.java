/*
 * View binding for the activity_launch layout. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up the launchAdView child and throws at once if it is absent. The
 * root is cast to FrameLayout, so the layout's top element must be one.
 */
package ru.brideto.amorphous.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.brideto.amorphous.wifi.R;
import ru.brideto.amorphous.wifi.launch.view.LaunchAdView;

import codec.bytes.text.StringDecoder;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LaunchAdView launchAdView;

  private ActivityLaunchBinding(@NonNull FrameLayout rootView, @NonNull LaunchAdView launchAdView) {
    this.rootView = rootView;
    this.launchAdView = launchAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that only this method decides whether to add the root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a successful lookup returns from inside it. A break jumps to the error
    // path, with id still holding the view that was missing.
    missingId: {
      id = R.id.launchAdView;
      LaunchAdView launchAdView = rootView.findViewById(id);
      if (launchAdView == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((FrameLayout) rootView, launchAdView);
    }
    // Throws a NullPointerException whose message ends with the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
