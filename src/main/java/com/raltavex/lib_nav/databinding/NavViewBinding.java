/*
 * Wraps the nav_view layout, a LinearLayout root with one NavItemView child with ID tab_home,
 * following the same steps as the item binding. The inflate overloads inflate detached, optionally
 * add the root to the parent, and then bind, which fails with the resource name if tab_home is
 * absent.
 */
package com.raltavex.lib_nav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.lib_nav.NavItemView;
import com.raltavex.lib_nav.R;

public final class NavViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavItemView tabHome;

  private NavViewBinding(@NonNull LinearLayout rootView, @NonNull NavItemView tabHome) {
    this.rootView = rootView;
    this.tabHome = tabHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the parent supply layout params but
    // returns the LinearLayout root itself.
    View root = inflater.inflate(R.layout.nav_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewBinding bind(@NonNull View rootView) {
    int id = R.id.tab_home;
    NavItemView tabHome = rootView.findViewById(id);
    if (tabHome == null) {
      // The resource name, not the raw integer ID, goes into the message so a missing tab_home can
      // be read directly.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root passed to bind must be a LinearLayout, or this cast throws.
    return new NavViewBinding((LinearLayout) rootView, tabHome);
  }
}
