/*
 * Binds the launch-screen layout: a ConstraintLayout root holding a single splash ImageView.
 * inflate inflates the layout, optionally adds it to a parent, and hands it to bind. bind checks
 * that the splash image exists, and a missing view ends in a NullPointerException that names its
 * resource.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLaunchSplash;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLaunchSplash) {
    this.rootView = rootView;
    this.imgLaunchSplash = imgLaunchSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and the view is added manually, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, if the view is missing, the error message names this
      // view.
      id = R.id.img_launch_splash;
      ImageView imgLaunchSplash = rootView.findViewById(R.id.img_launch_splash);
      if (imgLaunchSplash == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, imgLaunchSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
