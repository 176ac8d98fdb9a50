/*
 * Wraps the home_list_item_banner_item layout, whose root is itself an ImageView, so the one
 * exposed view and the root are the same object. inflate builds the view, can add it to a parent,
 * then passes it to bind. bind does no id lookup and only casts the root.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class HomeListItemBannerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemBannerImage;

  private HomeListItemBannerItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView itemBannerImage) {
    this.rootView = rootView;
    this.itemBannerImage = itemBannerImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view keeps root as the ImageView itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.home_list_item_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemBannerItemBinding bind(@NonNull View rootView) {
    // No findViewById call runs here that would fail on null, and casting null succeeds. Without
    // this check, a null view would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at the same root view; a root of another type throws
    // ClassCastException.
    ImageView itemBannerImage = (ImageView) rootView;

    return new HomeListItemBannerItemBinding((ImageView) rootView, itemBannerImage);
  }
}
