/*
 * Wraps the home_list_item_image_item layout, whose root is an ImageView that is also the exposed
 * imgIconCover. inflate builds the view detached, can add it to a parent, and passes it to bind.
 * bind does no lookup; it checks for null and casts.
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

public final class HomeListItemImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgIconCover;

  private HomeListItemImageItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgIconCover) {
    this.rootView = rootView;
    this.imgIconCover = imgIconCover;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the ImageView itself rather than the parent.
    View root = inflater.inflate(R.layout.home_list_item_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemImageItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null view would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference the root view; a non-ImageView root throws ClassCastException.
    ImageView imgIconCover = (ImageView) rootView;

    return new HomeListItemImageItemBinding((ImageView) rootView, imgIconCover);
  }
}
