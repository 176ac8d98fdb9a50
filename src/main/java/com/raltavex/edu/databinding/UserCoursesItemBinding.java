/*
 * Binds a ConstraintLayout row from R.layout.user_courses_item to a rounded cover image, a nested
 * RecyclerView for tags, and a title text view. inflate creates the row and passes it to bind.
 * bind resolves the three views in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.raltavex.edu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.raltavex.edu.R;

public final class UserCoursesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 imgCourseCover;

  /**
   * A RecyclerView inside a row, so it needs its own adapter and layout manager set by whoever
   * fills the row.
   */
  @NonNull
  public final RecyclerView rlvTags;

  @NonNull
  public final TextView tvCourseTitle;

  private UserCoursesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 imgCourseCover, @NonNull RecyclerView rlvTags,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.imgCourseCover = imgCourseCover;
    this.rlvTags = rlvTags;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCoursesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Adding to it happens in the branch
    // below, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_courses_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCoursesItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is cover, tags, title, and id tracks the one being tried, so a break names
    // the first absent view.
    missingId: {
      id = R.id.img_course_cover;
      // findViewById infers the target type, so a view of another class with this id throws
      // ClassCastException here rather than returning null.
      QMUIRadiusImageView2 imgCourseCover = rootView.findViewById(id);
      if (imgCourseCover == null) {
        break missingId;
      }

      id = R.id.rlv_tags;
      RecyclerView rlvTags = rootView.findViewById(id);
      if (rlvTags == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws.
      return new UserCoursesItemBinding((ConstraintLayout) rootView, imgCourseCover, rlvTags,
          tvCourseTitle);
    }
    // Turns the failing numeric id into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
