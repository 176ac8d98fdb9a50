/*
 * Gives typed access to the view tree of the home_list_item_banner layout: its LinearLayout root
 * and the BannerViewPager with id home_banner. Callers either call inflate, which builds the
 * layout and can attach it to a parent, or call bind on a view that is already inflated. Both
 * paths end in bind. bind looks up the banner and throws a NullPointerException that names the
 * missing resource, so any instance it returns holds a non-null banner.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HomeListItemBannerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager homeBanner;

  private HomeListItemBannerBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager homeBanner) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand below, so root stays the
    // layout's own top view rather than the parent. Passing parent still lets its layout params
    // apply.
    View root = inflater.inflate(R.layout.home_list_item_banner, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labelled block to the shared error
    // path. The return inside is the only exit that skips it.
    missingId: {
      BannerViewPager homeBanner = rootView.findViewById(R.id.home_banner);
      if (homeBanner == null) {
        id = R.id.home_banner;
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed in is not a LinearLayout.
      return new HomeListItemBannerBinding((LinearLayout) rootView, homeBanner);
    }
    // The numeric id is turned into its full resource name so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
