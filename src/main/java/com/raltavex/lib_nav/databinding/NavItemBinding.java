/*
 * Wraps the nav_item layout, a ConstraintLayout root holding a badge text, a Lottie animation icon
 * and a title text, in typed fields. Both inflate overloads inflate the layout detached and pass
 * its root to bind. bind can also be called on a view that already exists. bind looks up each
 * child by ID in a fixed order and throws with the resource name of the first view it cannot find.
 */
package com.raltavex.lib_nav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltavex.lib_nav.R;

public final class NavItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView navBadge;

  @NonNull
  public final LottieAnimationView navIcon;

  @NonNull
  public final TextView navTitle;

  private NavItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView navBadge,
      @NonNull LottieAnimationView navIcon, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.navBadge = navBadge;
    this.navIcon = navIcon;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so a caller must add it to
    // one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.nav_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.nav_badge;
      TextView navBadge = rootView.findViewById(id);
      if (navBadge == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      LottieAnimationView navIcon = rootView.findViewById(id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new NavItemBinding((ConstraintLayout) rootView, navBadge, navIcon, navTitle);
    }
    // id still holds the last ID that was tried, so if nav_icon is missing the message names
    // nav_icon and not nav_badge or nav_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
