/*
 * Wraps the search_result_list_item layout, a FrameLayout holding one included view with ID
 * course_item. That included view is bound through HomeListItemCourseItemBinding, so its children
 * are reached through courseItem.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltavex.edu.R;

public final class SearchResultListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is a nested binding rather than a view. It is built by
   * HomeListItemCourseItemBinding.bind from the course_item view.
   */
  @NonNull
  public final HomeListItemCourseItemBinding courseItem;

  private SearchResultListItemBinding(@NonNull FrameLayout rootView,
      @NonNull HomeListItemCourseItemBinding courseItem) {
    this.rootView = rootView;
    this.courseItem = courseItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.course_item;
      // The view is kept as a plain View because it is passed to another bind method rather than
      // stored.
      View courseItem = rootView.findViewById(id);
      if (courseItem == null) {
        break missingId;
      }
      // This runs only after the null check. Any exception thrown by the nested bind propagates
      // out of this method and does not reach the throw below.
      HomeListItemCourseItemBinding binding_courseItem = HomeListItemCourseItemBinding.bind(courseItem);

      return new SearchResultListItemBinding((FrameLayout) rootView, binding_courseItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
