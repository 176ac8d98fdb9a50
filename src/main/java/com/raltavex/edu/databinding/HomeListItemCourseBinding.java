/*
 * Gives typed access to the home_list_item_course layout: a LinearLayout root holding the
 * RecyclerView with id rlv_course_list. inflate builds the layout detached, optionally adds it to
 * a parent, and delegates to bind, which callers can also use on an existing view. If the list is
 * not found, bind throws a NullPointerException naming the resource, so a returned binding always
 * holds a non-null list.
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

public final class HomeListItemCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvCourseList;

  private HomeListItemCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvCourseList) {
    this.rootView = rootView;
    this.rlvCourseList = rlvCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, not the parent, which is what
    // bind expects to cast.
    View root = inflater.inflate(R.layout.home_list_item_course, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and no parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block routes a failed lookup to the shared throw after it; success returns from
    // inside.
    missingId: {
      RecyclerView rlvCourseList = rootView.findViewById(R.id.rlv_course_list);
      if (rlvCourseList == null) {
        id = R.id.rlv_course_list;
        break missingId;
      }

      // ClassCastException results if the passed view's top is not a LinearLayout.
      return new HomeListItemCourseBinding((LinearLayout) rootView, rlvCourseList);
    }
    // Converts the stored id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
