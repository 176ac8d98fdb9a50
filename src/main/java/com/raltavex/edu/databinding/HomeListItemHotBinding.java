/*
 * Gives typed access to the home_list_item_hot layout: a LinearLayout root and the BannerViewPager
 * with id home_notification_banner. inflate builds the layout without attaching, optionally adds
 * it to a parent, and hands it to bind. bind can also be called on an existing view. If the banner
 * is absent, bind throws a NullPointerException carrying the resource name, so a returned binding
 * always holds the banner.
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

public final class HomeListItemHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager homeNotificationBanner;

  private HomeListItemHotBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager homeNotificationBanner) {
    this.rootView = rootView;
    this.homeNotificationBanner = homeNotificationBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means root is the layout's LinearLayout rather than the parent, matching
    // bind's cast.
    View root = inflater.inflate(R.layout.home_list_item_hot, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemHotBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets the failed lookup set id and jump to the error path; success returns
    // inside the block.
    missingId: {
      BannerViewPager homeNotificationBanner = rootView.findViewById(R.id.home_notification_banner);
      if (homeNotificationBanner == null) {
        id = R.id.home_notification_banner;
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException.
      return new HomeListItemHotBinding((LinearLayout) rootView, homeNotificationBanner);
    }
    // Looks up the id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
