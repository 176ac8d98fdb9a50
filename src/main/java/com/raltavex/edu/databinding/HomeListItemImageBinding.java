/*
 * Gives typed access to the home_list_item_image layout: a LinearLayout root and the RecyclerView
 * with id rlv_image_list. inflate builds the layout detached, can attach it to a parent, and
 * delegates to bind, which also works on an existing view. A missing list makes bind throw a
 * NullPointerException naming the resource, so any binding returned holds a non-null list.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class HomeListItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvImageList;

  private HomeListItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvImageList) {
    this.rootView = rootView;
    this.rlvImageList = rlvImageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned root is the layout's LinearLayout, not the parent, which bind
    // needs to cast.
    View root = inflater.inflate(R.layout.home_list_item_image, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup stores its id and breaks to the error path below.
    missingId: {
      RecyclerView rlvImageList = rootView.findViewById(R.id.rlv_image_list);
      if (rlvImageList == null) {
        id = R.id.rlv_image_list;
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new HomeListItemImageBinding((LinearLayout) rootView, rlvImageList);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
