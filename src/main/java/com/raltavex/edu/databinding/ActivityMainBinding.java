/*
 * Binds the main screen layout: a LinearLayout root holding a ViewPager2 for the pages and a
 * NavView for navigation. Both inflate variants funnel into bind, which fetches both views by id
 * in order and constructs the binding only when both are present. A null result from a lookup ends
 * the labeled block and is reported with the missing resource's name.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltavex.edu.R;
import com.raltavex.lib_nav.NavView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 mainPageView;

  @NonNull
  public final NavView navView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 mainPageView,
      @NonNull NavView navView) {
    this.rootView = rootView;
    this.mainPageView = mainPageView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the parent only supplies layout params and addView
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is checked first, so if both views are absent the exception names
      // main_page_view.
      id = R.id.main_page_view;
      ViewPager2 mainPageView = rootView.findViewById(R.id.main_page_view);
      if (mainPageView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, mainPageView, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
