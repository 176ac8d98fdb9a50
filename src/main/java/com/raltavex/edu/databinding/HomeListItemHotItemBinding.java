/*
 * Gives typed access to the home_list_item_hot_item layout: a ConstraintLayout root and the
 * TextView with id item_banner_notification_title. inflate builds the view detached, can add it to
 * a parent, and delegates to bind. bind finds the title inside the root and throws a
 * NullPointerException naming the resource if it is absent, so a returned binding always has a
 * non-null title.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class HomeListItemHotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBannerNotificationTitle;

  private HomeListItemHotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBannerNotificationTitle) {
    this.rootView = rootView;
    this.itemBannerNotificationTitle = itemBannerNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the ConstraintLayout root itself, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.home_list_item_hot_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemHotItemBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup's failure breaks out of this labelled block to the shared throw.
    missingId: {
      TextView itemBannerNotificationTitle = rootView.findViewById(R.id.item_banner_notification_title);
      if (itemBannerNotificationTitle == null) {
        id = R.id.item_banner_notification_title;
        break missingId;
      }

      // ClassCastException is thrown if the passed view is not a ConstraintLayout.
      return new HomeListItemHotItemBinding((ConstraintLayout) rootView,
          itemBannerNotificationTitle);
    }
    // Reached only when the title lookup failed; its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
